/*
 * Handles the answer to an employee-number lookup for UpdateEmployeeActivity and writes the result
 * straight into that activity's fields and views. The subscription handle is kept on the activity,
 * and failures go to the activity's handler. On success the callback decides whether the number
 * can be used and records that choice as a Boolean tag on inputField.
 */
package unnamed;

import android.view.View;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.TechUserInfo;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;

import java.util.Locale;

public final class EmployeeNumberCallback extends HttpObserver {
    public final UpdateEmployeeActivity activity;
    public final String employeeNo;

    public EmployeeNumberCallback(UpdateEmployeeActivity updateEmployeeActivity, String str) {
        super(0);
        this.activity = updateEmployeeActivity;
        this.employeeNo = str;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        this.activity.updateRequest = disposable;
    }

    @Override
    public final void onFailure(ServerException e) {
        this.activity.handleServerException(e);
    }

    /**
     * There are three cases. When no user is found, both views are hidden and the field is tagged
     * true. A user with status 2 gets a disabled tip naming employeeNo, the field is tagged false,
     * and quitTechView is shown with the same message as its tag. Any other status hides both
     * views and tags the field true.
     */
    @Override
    public final void onSuccess2(Object obj) {
        UpdateEmployeeActivity updateEmployeeActivity = this.activity;
        updateEmployeeActivity.techUserBySerial = (TechUserInfo) obj;
        if (updateEmployeeActivity.techUserBySerial == null) {
            updateEmployeeActivity.quitTechView.setVisibility(View.GONE);
            updateEmployeeActivity.tipsView.setVisibility(View.GONE);
            updateEmployeeActivity.inputField.setTag(true);
        } else if (updateEmployeeActivity.techUserBySerial.getStatus() == 2) {
            String message = String.format(Locale.CHINA, "此工号已被占用，离职原%s号技师才可以使用", this.employeeNo);
            updateEmployeeActivity.tipsView.setText(message);
            updateEmployeeActivity.tipsView.setVisibility(View.VISIBLE);
            updateEmployeeActivity.tipsView.setEnabled(false);
            updateEmployeeActivity.inputField.setTag(false);
            updateEmployeeActivity.quitTechView.setVisibility(View.VISIBLE);
            updateEmployeeActivity.quitTechView.setTag(message);
        } else {
            updateEmployeeActivity.tipsView.setVisibility(View.GONE);
            updateEmployeeActivity.quitTechView.setVisibility(View.GONE);
            updateEmployeeActivity.inputField.setTag(true);
        }
    }
}
