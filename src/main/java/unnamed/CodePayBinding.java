/*
 * Keeps the code pay screen's QR image, club name and amount views next to its root layout, so the
 * screen fills them without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_code_pay that the screen keeps.
 */
public final class CodePayBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final ImageView qrImage;
    public final TextView tvClubName;
    public final TextView tvPayAmount;

    public CodePayBinding(ConstraintLayout rootView, ImageView qrImage, TextView tvClubName, TextView tvPayAmount) {
        this.rootView = rootView;
        this.qrImage = qrImage;
        this.tvClubName = tvClubName;
        this.tvPayAmount = tvPayAmount;
    }

    /**
     * Returns the root ConstraintLayout as the plain View the provider interface asks for.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
