/*
 * Asks for confirmation before making the tech with the typed serial number leave, then lets
 * DialogClickListener act on the answer.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.employee.add.AddEmployeeActivity;

import java.util.Locale;

/**
 * Clicks on the add-employee form; action 1 asks whether the tech who holds the typed serial
 * number should leave.
 */
public final class EmployeeActionListener implements View.OnClickListener {
    public final AddEmployeeActivity activity;
    public final int action;

    public EmployeeActionListener(AddEmployeeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog is built per click, so the serial number is read when tapped, not when the
        // listener was made.
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.contentText.setText(String.format(Locale.CHINA, "是否离职原%s号技师？",
                activity.serialNoEdit.getText().toString()));
        // action and the activity are handed on unchanged to the confirm listener.
        dialog.confirmListener = new DialogClickListener(action, activity);
        dialog.show();
    }
}
