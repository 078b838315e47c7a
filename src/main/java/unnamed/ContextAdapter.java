/*
 * A presenter subclass that only passes a Context on to BasePresenter4, typed for RefreshableView.
 */
package unnamed;

import android.content.Context;

public final class ContextAdapter extends BasePresenter4<RefreshableView, Object> {
    public ContextAdapter(Context context) {
        super(context);
    }
}
