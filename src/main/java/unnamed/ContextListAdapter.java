/*
 * Subclasses BasePresenter4 for BaseView, passing the Context up and adding nothing else.
 */
package unnamed;

import android.content.Context;

public final class ContextListAdapter extends BasePresenter4<BaseView, Object> {

    public ContextListAdapter(Context context) {
        super(context);
    }
}
