/*
 * Handles the RuleOption reply of a request started by TechDetailPresenter and turns it into a
 * confirmation dialog. Subscriptions are handed to the presenter's disposables. On success one
 * CancelableDialog, cached on the presenter, is bound to either the presenter's room service list
 * or the rule option, given new cancel and confirm listeners built from the same four values, and
 * shown. On failure loading is hidden, the message is logged at INFO level and shown on the view.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.bean.sort.TechSortInfo;

public final class SortRuleCallback extends HttpObserver {
    public final UpperBellType bellType;
    public final GroupInfo groupInfo;
    public final TechDetailPresenter presenter;
    public final TechSortInfo techSortInfo;

    public SortRuleCallback(TechDetailPresenter techDetailPresenter, UpperBellType upperBellType, GroupInfo groupInfo, TechSortInfo techSortInfo) {
        super(0);
        this.presenter = techDetailPresenter;
        this.bellType = upperBellType;
        this.groupInfo = groupInfo;
        this.techSortInfo = techSortInfo;
    }

    @Override
    public void onSubscribeDirect(Disposable disposable) {
        // Registering the subscription with the presenter lets it dispose the request together
        // with its other work.
        this.presenter.addDisposable(disposable);
    }

    @Override
    public void onSuccess2(Object object) {
        final RuleOption ruleOption = (RuleOption) object;
        this.presenter.view.hideLoading();
        UpperBellType upperBellType = this.bellType;
        GroupInfo groupInfo = this.groupInfo;
        TechSortInfo techSortInfo = this.techSortInfo;
        TechDetailPresenter techDetailPresenter = this.presenter;
        // The dialog is created on the first reply and reused afterwards, so it must be rebound
        // every time.
        if (techDetailPresenter.pendingDialog == null) {
            techDetailPresenter.pendingDialog = new CancelableDialog(techDetailPresenter.getContext());
        }
        RoomServiceList roomServiceList = techDetailPresenter.serviceList;
        // When the service list exists and has status 6, the dialog shows that list; otherwise,
        // including when the list is null, it shows the fetched rule option.
        if (roomServiceList != null && roomServiceList.getStatus() == 6) {
            techDetailPresenter.pendingDialog.bindRoomService(techDetailPresenter.serviceList, techSortInfo, 0);
        } else {
            techDetailPresenter.pendingDialog.bindRuleOption(ruleOption, techDetailPresenter.serviceList, techSortInfo, 0);
        }
        CancelableDialog dialog = techDetailPresenter.pendingDialog;
        // Both listeners are replaced on each success so they act on this reply's rule option
        // rather than an earlier one.
        dialog.cancelListener = new SortCancelListener(upperBellType, groupInfo, ruleOption, techSortInfo, techDetailPresenter);
        dialog.confirmListener = new SortRuleDialogClick(upperBellType, groupInfo, ruleOption, techSortInfo, techDetailPresenter);
        dialog.show();
    }

    @Override
    public void onFailure(ServerException e) {
        RoomServiceView roomServiceView = this.presenter.view;
        roomServiceView.hideLoading();
        Logger2.log(Log.INFO, this.presenter.tag, e.getMessage());
        this.presenter.view.showMessage(e.getMessage());
    }
}
