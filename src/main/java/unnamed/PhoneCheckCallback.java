/*
 * Applies the result of an HTTP check on a phone number to UpdateEmployeeActivity. It keeps the
 * request's Disposable and passes failures to the activity's handleServerError. On success it
 * stores the returned TechUserInfo and sets the tip text, the tip's visibility, a Boolean tag on
 * inputField and the visibility of containerLayout.
 */
package unnamed;

import android.view.View;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.TechUserInfo;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;

public final class PhoneCheckCallback extends HttpObserver {
    public final UpdateEmployeeActivity activity;

    public PhoneCheckCallback(UpdateEmployeeActivity updateEmployeeActivity) {
        super(0);
        this.activity = updateEmployeeActivity;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        // Keeping the Disposable in the activity lets the activity dispose this request later.
        activity.phoneRequest = disposable;
    }

    @Override
    public final void onFailure(ServerException exception) {
        this.activity.handleServerError(exception);
    }

    @Override
    public final void onSuccess2(Object result) {
        TechUserInfo techUserInfo = (TechUserInfo) result;
        UpdateEmployeeActivity activity = this.activity;
        activity.techUser = techUserInfo;
        // A null result, status 3 and status 4 all end the same way: the tip is empty and hidden,
        // inputField is tagged TRUE and the container is hidden.
        if (techUserInfo == null) {
            activity.tipsView.setText("");
            activity.tipsView.setVisibility(View.GONE);
            activity.inputField.setTag(Boolean.TRUE);
            activity.containerLayout.setVisibility(View.GONE);
        } else {
            int status = techUserInfo.getStatus();
            // Status 1 shows a disabled tip and hides the container, while status 2 shows an
            // enabled tip and reveals the container; both tag inputField FALSE. Any other status
            // only stores techUser and leaves the views as they were.
            if (status == 1) {
                activity.tipsView.setText("\u624b\u673a\u53f7\u5df2\u5b58\u5728\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                activity.tipsView.setVisibility(View.VISIBLE);
                activity.tipsView.setEnabled(false);
                activity.inputField.setTag(Boolean.FALSE);
                activity.containerLayout.setVisibility(View.GONE);
            } else if (status == 2) {
                activity.tipsView.setText("\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u6ce8\u518c\uff0c\u9700\u8981\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801");
                activity.tipsView.setVisibility(View.VISIBLE);
                activity.tipsView.setEnabled(true);
                activity.inputField.setTag(Boolean.FALSE);
                activity.containerLayout.setVisibility(View.VISIBLE);
            } else if (status == 3) {
                activity.tipsView.setText("");
                activity.tipsView.setVisibility(View.GONE);
                activity.inputField.setTag(Boolean.TRUE);
                activity.containerLayout.setVisibility(View.GONE);
            } else if (status == 4) {
                activity.tipsView.setText("");
                activity.tipsView.setVisibility(View.GONE);
                activity.inputField.setTag(Boolean.TRUE);
                activity.containerLayout.setVisibility(View.GONE);
            }
        }
    }
}
