/*
 * Handles a cancelled bell dialog by carrying on with the pending step on the presenter, but only
 * under rule "2".
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.bean.sort.RuleOption;

/**
 * "不回原位" under rule "2": the tech change (action 1) or next tech (action 3) without sending the
 * current tech back.
 */
public final class BellCancelCallback implements DialogInterface.OnCancelListener {
    public final int action;
    public final RuleOption option;
    public final RoomDetailPresenter presenter;

    public BellCancelCallback(int action, RuleOption option, RoomDetailPresenter presenter) {
        this.action = action;
        this.option = option;
        this.presenter = presenter;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // A null option or any other rule code makes the cancel do nothing.
        if (option == null || !"2".equals(option.getCode())) {
            return;
        }
        // Any action other than 3 goes to onGroupConfirm with the presenter's current bell type,
        // group and tech.
        if (action == 3) {
            presenter.forcePlaceOrder(false);
        } else {
            presenter.onGroupConfirm(presenter.bellType, presenter.groupInfo, presenter.techInfo, false, false);
        }
    }
}
