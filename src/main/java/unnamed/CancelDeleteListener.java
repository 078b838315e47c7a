/*
 * Listens for the tech-change dialog being cancelled. Under rule "2" that means 删除不回原位: the
 * current service is deleted through operateService while the tech keeps their position. Any other
 * rule code makes cancelling do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.bean.sort.RuleOption;

/**
 * "删除不回原位" under rule "2": deletes the current service and keeps the tech's position.
 */
public final class CancelDeleteListener implements DialogInterface.OnCancelListener {
    public final RoomDetailPresenter presenter;
    public final RuleOption option;

    public CancelDeleteListener(RoomDetailPresenter presenter, RuleOption option) {
        this.presenter = presenter;
        this.option = option;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The option's code decides; only rule "2" offers this choice in the dialog.
        if ("2".equals(option.getCode())) {
            presenter.operateService(4, presenter.serviceList.getServiceId(), null, null, false);
        }
    }
}
