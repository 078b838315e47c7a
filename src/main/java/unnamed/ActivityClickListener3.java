/*
 * Handles the two buttons of the statement project line page, chosen by mode. Both submit paths
 * end with result code 9898, so the opening screen sees the same code whether the line was saved
 * on the server or returned in memory.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.statement.RqStatementService;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;

/**
 * Mode 0 opens the remark dialog of a statement project line. Any other mode submits the line: a
 * saved statement saves it on the server, otherwise it goes back to the statement page.
 */
public final class ActivityClickListener3 implements View.OnClickListener {
    public final AccountingAddProjectActivity activity;
    public final int mode;

    public ActivityClickListener3(AccountingAddProjectActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // An unchecked cast: the activity's presenter must be a StatementServicePresenter or every
        // click throws ClassCastException, including in mode 0.
        StatementServicePresenter presenter = (StatementServicePresenter) activity.presenter;
        if (mode == 0) {
            // The dialog is built once and kept on the activity, so later clicks reuse the same
            // instance and its EventRouter listener.
            if (activity.remarkPopup == null) {
                activity.remarkPopup = new RemarkDialog2(activity);
                activity.remarkPopup.listener = new EventRouter(activity, 3);
            }
            activity.remarkPopup.show();
            return;
        }
        // A positive statementId means the statement already exists, so the line is saved
        // remotely; 0 or below hands it back in the result instead.
        if (presenter.statementId > 0) {
            activity.showLoading();
            RqStatementService request = new RqStatementService(presenter.serviceItem, presenter.statementId);
            HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopApi.class).saveStatementService(request), new HttpObserver(0) {
                @Override
                public final void onSuccess2(Object data) {
                    activity.dismissLoading();
                    activity.setResult(9898);
                    activity.finishPage();
                }

                @Override
                public final void onFailure(ServerException e) {
                    activity.dismissLoading();
                    activity.showToast(e.getMessage());
                }
            });
        } else {
            presenter.serviceItem.setType(1);
            // Status 5 when there is a commission amount, otherwise 1; for example, a commission
            // of 0 gives status 1.
            presenter.serviceItem.setStatus(presenter.serviceItem.getCommissionAmount() != 0 ? 5 : 1);
            // Only this branch carries serviceData, because the line exists nowhere else yet; the
            // saved branch sends the result code alone.
            activity.setResult(9898, new Intent().putExtra("serviceData", presenter.serviceItem));
            activity.finishPage();
        }
    }
}
