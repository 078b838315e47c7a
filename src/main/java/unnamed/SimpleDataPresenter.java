/*
 * Presenter for SimpleDataView that only passes its context to the base presenter.
 */
package unnamed;

import android.content.Context;

public final class SimpleDataPresenter extends BasePresenter4<SimpleDataView, Object> {
    public SimpleDataPresenter(Context context) {
        super(context);
    }
}
