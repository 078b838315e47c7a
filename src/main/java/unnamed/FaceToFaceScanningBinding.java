/*
 * Holds the root ConstraintLayout and its seven child views as final fields, filled once by the
 * constructor; getRoot hands back the root so callers can use it as the screen's content.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_face_to_face_scanning.
 */
public final class FaceToFaceScanningBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final Button btnSave;
    public final ConstraintLayout clyContainer;
    public final ImageView imgAvatar;
    public final ImageView imgQrCode;
    public final TextView tvNickName;
    public final TextView tvTips;
    public final View viewBg;

    /**
     * Stores the views exactly as passed; no lookup or null check happens here, so the caller must
     * supply every view.
     */
    public FaceToFaceScanningBinding(ConstraintLayout rootView, Button btnSave, ConstraintLayout clyContainer, ImageView imgAvatar, ImageView imgQrCode, TextView tvNickName, TextView tvTips, View viewBg) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clyContainer = clyContainer;
        this.imgAvatar = imgAvatar;
        this.imgQrCode = imgQrCode;
        this.tvNickName = tvNickName;
        this.tvTips = tvTips;
        this.viewBg = viewBg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
