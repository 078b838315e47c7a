/*
 * Handles the positive button of the bell dialog by carrying on with the presenter, using a
 * send-back flag taken from the rule.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.bean.sort.RuleOption;

/**
 * Confirms the tech change (action 1) or the next tech (action 3); under every rule but "1" the
 * current tech goes back to position.
 */
public final class BellSelectCallback implements DialogInterface.OnClickListener {
    public final int action;
    public final RuleOption option;
    public final RoomDetailPresenter presenter;

    public BellSelectCallback(int action, RuleOption option, RoomDetailPresenter presenter) {
        this.action = action;
        this.option = option;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // back is false only for rule "1"; a null option or code "2" gives true.
        boolean back = option == null || !"1".equals(option.getCode());
        // Action 3 forces the order with that flag; every other action goes to onGroupConfirm with
        // the presenter's current bell type, group and tech.
        if (action == 3) {
            presenter.forcePlaceOrder(back);
        } else {
            presenter.onGroupConfirm(presenter.bellType, presenter.groupInfo, presenter.techInfo, back, false);
        }
    }
}
