/*
 * On confirm, type 0 builds a request body with the presenter's employeeId as techId, shows
 * loading and sends the leave request through HttpEngine. The anonymous observer hides loading in
 * both outcomes. Success shows a toast, sets RESULT_OK and finishes the activity, and failure
 * shows the server message.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;

import java.util.HashMap;

/**
 * Confirm button of TechPersonalActivity's dialogs; type 0 makes the technician leave the club.
 */
public final class TechConfirmListener implements DialogInterface.OnClickListener {
    public final TechPersonalActivity activity;
    public final int type;

    public TechConfirmListener(TechPersonalActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any type other than 0 ignores the click.
        switch (type) {
            case 0: {
                // The cast requires the activity's presenter to be an EmployeeInfoPresenter; its
                // employeeId names the technician who leaves.
                EmployeeInfoPresenter presenter = (EmployeeInfoPresenter) activity.presenter;
                HashMap<String, Object> params = new HashMap<>();
                params.put("techId", presenter.employeeId);
                // Loading shows before the request is built and sent, and both callbacks hide it,
                // so it never stays up after a reply.
                activity.showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class)
                        .createDimission(HttpParamUtil.createBody(params));
                HttpEngine.getInstance().request(request, new HttpObserver(0) {
                    @Override
                    public final void onSuccess2(Object data) {
                        activity.hideLoading();
                        ToastUtils.showToast("离职成功");
                        // RESULT_OK is set before finish, so the screen that started this one
                        // receives it.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public final void onFailure(ServerException e) {
                        activity.hideLoading();
                        activity.showToast(e.getMessage());
                    }
                });
                break;
            }
        }
    }
}
