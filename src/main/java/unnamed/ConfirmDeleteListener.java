/*
 * Dialog button handler that sends a delete of the presenter's current service when pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.bean.sort.RuleOption;

/**
 * Confirms deleting the current service (operate type 4). Under every rule but "1" the tech goes
 * back to position.
 */
public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final int type;
    public final RoomDetailPresenter presenter;
    public final RuleOption option;

    public ConfirmDeleteListener(int type, RoomDetailPresenter presenter, RuleOption option) {
        this.type = type;
        this.presenter = presenter;
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Operate type 4 is sent with the current service id and two nulls. The last flag is true
        // for every option code except "1", and a null code also gives true because equals is
        // called on the literal.
        presenter.operateService(4, presenter.serviceList.getServiceId(), null, null, !"1".equals(option.getCode()));
    }
}
