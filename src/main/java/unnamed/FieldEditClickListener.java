/*
 * Click handler that asks the TechEditActivity's presenter, cast to EmployeePresenter, to open an
 * editor for one field, chosen by the index given at construction.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.employee.edit.TechEditActivity;

public final class FieldEditClickListener implements View.OnClickListener {
    public final int fieldIndex;
    public final TechEditActivity activity;

    public FieldEditClickListener(final TechEditActivity techEditActivity, final int n) {
        fieldIndex = n;
        activity = techEditActivity;
    }

    @Override
    public final void onClick(final View view) {
        // Only index 0 opens "firstName"; every other value, including negatives, falls through to
        // "specialty".
        switch (fieldIndex) {
            case 0: {
                ((EmployeePresenter) activity.presenter).openEditor("firstName");
                return;
            }
            default: {
                ((EmployeePresenter) activity.presenter).openEditor("specialty");
                return;
            }
        }
    }
}
