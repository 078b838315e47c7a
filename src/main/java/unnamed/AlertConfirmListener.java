/*
 * Sets the shared AlertResult's confirmed flag before dismissing the alert's dialog, so whatever
 * reads the result after dismissal sees true.
 */
package unnamed;

import android.view.View;

/**
 * The confirm button of BaseActivity2.showAlert: notes the answer and closes the alert.
 */
public final class AlertConfirmListener implements View.OnClickListener {
    public final CustomAlertDialog alert;
    public final AlertResult result;

    public AlertConfirmListener(CustomAlertDialog alert, AlertResult result) {
        this.alert = alert;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        result.confirmed = true;
        alert.dialog.dismiss();
    }
}
