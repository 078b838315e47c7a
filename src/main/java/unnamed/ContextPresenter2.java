/*
 * Presenter bound to a Context, with no behaviour beyond BasePresenter4.
 */
package unnamed;

import android.content.Context;

public final class ContextPresenter2 extends BasePresenter4<SuccessCallback2, Object> {
    public ContextPresenter2(Context context) {
        super(context);
    }
}
