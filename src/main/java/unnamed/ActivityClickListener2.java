/*
 * Routes a click on the add-project screen by mode: mode 0 opens the activity's commission popup,
 * and every other mode shows a delete confirmation whose confirm action is a DialogClickListener3
 * of kind 5 bound to the same activity.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;

public final class ActivityClickListener2 implements View.OnClickListener {
    public final int mode;

    public ActivityClickListener2(AccountingAddProjectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        AccountingAddProjectActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = AccountingAddProjectActivity.DEFAULT_VALUE;
                activity.getCommissionPopup().show();
                return;
            default:
                // The confirm dialog is created on first use and cached on the activity, so later
                // clicks reuse it and only overwrite its title, message and confirm listener.
                if (activity.exitDialog == null) {
                    activity.exitDialog = new ConfirmDialog(activity);
                }
                ConfirmDialog confirmDialog = activity.exitDialog;
                confirmDialog.titleText.setText("\u5220\u9664\u9879\u76ee");
                confirmDialog.contentText.setText("\u786e\u5b9a\u5220\u9664\u6b64\u5546\u54c1\uff1f");
                confirmDialog.confirmListener = new DialogClickListener3(5, activity);
                confirmDialog.show();
                return;
        }
    }

    public final AccountingAddProjectActivity activity;
}
