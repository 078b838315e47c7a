/*
 * Click listener for EmployeeDetailActivity, where a fixed action code picks the behaviour. Code 0
 * turns on move mode, collapses the move panel, expands the info panel, and animates the move
 * panel with false and a MoveStateCallback. Any other code asks the presenter, cast to
 * EmployeeEditPresenter, to open the editor for "serialNo".
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;

public final class EmployeeDetailClickListener3 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EmployeeDetailActivity host = this.activity;
                host.moveMode = true;
                EmployeeDetailActivity.MovePanel panel = host.movePanel;
                host.collapsePanel(panel);
                host.expandPanel(host.infoPanel);
                host.animatePanel(panel, false, new EmployeeDetailActivity.MoveStateCallback(host));
                break;
            default:
                ((EmployeeEditPresenter) this.activity.presenter).openEditor("serialNo");
                break;
        }
    }

    public EmployeeDetailClickListener3(EmployeeDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;
    public final EmployeeDetailActivity activity;
}
