/*
 * Holds the views of the pay result screen, all handed in by the constructor, and returns the root
 * layout from getRoot so a screen can set it as its content. The status image and texts show the
 * outcome.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * Views of activity_pay_result that the screen keeps.
 */
public final class PayResultBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final Button btnCancel;
    public final Button btnConfirm;
    /**
     * Constraint groups switch the visibility of several views at once, so the failure views and
     * the success views each change with one call.
     */
    public final Group groupFail;
    public final Group groupPaySuccess;
    public final ImageView imgStatus;
    public final TextView tvClubName;
    public final TextView tvPayAmount;
    public final TextView tvPayStatus;

    public PayResultBinding(ConstraintLayout rootView, Button btnCancel, Button btnConfirm, Group groupFail,
                            Group groupPaySuccess, ImageView imgStatus, TextView tvClubName, TextView tvPayAmount,
                            TextView tvPayStatus) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.groupFail = groupFail;
        this.groupPaySuccess = groupPaySuccess;
        this.imgStatus = imgStatus;
        this.tvClubName = tvClubName;
        this.tvPayAmount = tvPayAmount;
        this.tvPayStatus = tvPayStatus;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
