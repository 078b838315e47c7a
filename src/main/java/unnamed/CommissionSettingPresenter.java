/*
 * Presenter for the sale commission setting screen. It only passes the context on to
 * BasePresenter4 and adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;

/**
 * Presenter of the sale commission setting; the save request is built by the screen's button.
 */
public final class CommissionSettingPresenter extends BasePresenter4<CommissionSettingView, Object> {
    public CommissionSettingPresenter(Context context) {
        super(context);
    }
}
