/*
 * One click listener class serves three buttons of the employee detail screen and tells them apart
 * by the action code given at construction: 0 opens the service editor, 1 shows the activity's
 * dialog if it exists, and any other code opens the password editor.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;

public final class EmployeeDetailClickListener2 implements View.OnClickListener {
    public final int action;
    public final EmployeeDetailActivity activity;

    public EmployeeDetailClickListener2(EmployeeDetailActivity employeeDetailActivity, int action) {
        this.action = action;
        this.activity = employeeDetailActivity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ((EmployeeEditPresenter) activity.presenter).openEditor("service");
                break;
            case 1:
                if (activity.dialog != null) {
                    activity.dialog.show();
                }
                break;
            default:
                ((EmployeeEditPresenter) activity.presenter).openEditor("pwd");
                break;
        }
    }

}
