/*
 * Handles the server reply to a change-tech request built by TechDetailPresenter.changeTech. It
 * keeps the original bell type, group, tech choice and force flag so the same request can be sent
 * again from a dialog. On success it reloads the room detail and shows a toast. On failure it
 * picks a dialog, or a reload plus a toast, from the server status code.
 */
package unnamed;

import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;

/**
 * 修改技师的回调
 */
public final class ChangeTechCallback extends HttpObserver {
    /**
     * Owning presenter. It receives the subscription, and its view, dialogs and reload are used by
     * every outcome.
     */
    public final TechDetailPresenter presenter;
    /**
     * Passed on unchanged to ContinueOrderListener, so a retry keeps the force setting of the
     * first request.
     */
    public final boolean force;
    public final UpperBellType bellType;
    public final GroupInfo groupInfo;
    public final TechSortInfo sortInfo;

    public ChangeTechCallback(UpperBellType bellType, GroupInfo groupInfo, TechSortInfo sortInfo,
                              TechDetailPresenter presenter, boolean force) {
        super(0);
        this.presenter = presenter;
        this.force = force;
        this.bellType = bellType;
        this.groupInfo = groupInfo;
        this.sortInfo = sortInfo;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // Registers the subscription with the presenter, as its other requests do.
        presenter.addDisposable(d);
    }

    @Override
    public final void onFailure(ServerException e) {
        TechDetailPresenter detailPresenter = presenter;
        // Loading is hidden before branching, so each failure path ends the spinner shown by
        // changeTech.
        detailPresenter.view.hideLoading();
        Logger2.log(Log.INFO, detailPresenter.tag, e.getMessage());
        int code = e.statusCode;
        // For status 80020 the server's info text becomes the dialog body. The cancel button
        // ("继续下单") re-sends the saved arguments through ContinueOrderListener, and the confirm
        // button ("重新选择") uses ActionClickListener4 with kind 7. The new dialog replaces any
        // earlier presenter.orderDialog.
        if (code == 80020) {
            final String content = e.info;
            final boolean finalForce = force;
            final UpperBellType finalBellType = bellType;
            final GroupInfo finalGroupInfo = groupInfo;
            final TechSortInfo finalTechInfo = sortInfo;
            detailPresenter.orderDialog = new ConfirmDialog(detailPresenter.getContext());
            detailPresenter.orderDialog.cancelText.setText("继续下单");
            detailPresenter.orderDialog.cancelListener =
                    new ContinueOrderListener(finalBellType, finalGroupInfo, finalTechInfo, detailPresenter, finalForce);
            detailPresenter.orderDialog.confirmText.setText("重新选择");
            detailPresenter.orderDialog.confirmListener = new ActionClickListener4(7, detailPresenter);
            detailPresenter.orderDialog.contentText.setText(content);
            detailPresenter.orderDialog.hideSubTitle();
            detailPresenter.orderDialog.titleText.setText("温馨提示");
            detailPresenter.orderDialog.contentText.setGravity(Gravity.CENTER);
            detailPresenter.orderDialog.show();
        } else if (code == 80032) {
            TipDialog tipDialog = new TipDialog(detailPresenter.getContext());
            tipDialog.titleView.setText("刷新页面");
            tipDialog.contentView.setText("选择的技师状态已变更，请重新修改技师");
            tipDialog.subTitleView.setVisibility(View.GONE);
            tipDialog.okButton.setText("确定");
            tipDialog.show();
        } else {
            // Any other status reloads the room detail and shows the server message.
            detailPresenter.loadDetail();
            detailPresenter.view.showToast(e.getMessage());
        }
    }

    @Override
    public final void onSuccess2(Object result) {
        // The detail reload is started before loading is hidden and the success toast is shown.
        presenter.loadDetail();
        TechDetailPresenter detailPresenter = presenter;
        detailPresenter.view.hideLoading();
        detailPresenter.view.showToast("修改成功");
    }
}
