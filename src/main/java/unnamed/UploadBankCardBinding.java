/*
 * Groups the views of the bank-card upload layout as final fields, so callers reach each one
 * directly once the binding is built. Two Group widgets, five ImageViews and the label TextView
 * sit under the ConstraintLayout root. getRoot hands back that root through RootViewProvider.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of activity_upload_bank_card.
 */
public final class UploadBankCardBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final Group groupBtnAvatar;
    public final Group groupBtnAvatarLabel;
    public final ImageView imgCardAvatar;
    public final ImageView imgDeleteAvatar;
    public final ImageView imgEyeAvatar;
    public final ImageView imgLabelTakeAvatar;
    public final ImageView imgMarkAvatar;
    public final TextView tvLabelCard;

    /**
     * Every argument is stored as given and none is checked, so a null passed here only shows up
     * when that field is used.
     */
    public UploadBankCardBinding(ConstraintLayout rootView, Group groupBtnAvatar, Group groupBtnAvatarLabel, ImageView imgCardAvatar, ImageView imgDeleteAvatar, ImageView imgEyeAvatar, ImageView imgLabelTakeAvatar, ImageView imgMarkAvatar, TextView tvLabelCard) {
        this.rootView = rootView;
        this.groupBtnAvatar = groupBtnAvatar;
        this.groupBtnAvatarLabel = groupBtnAvatarLabel;
        this.imgCardAvatar = imgCardAvatar;
        this.imgDeleteAvatar = imgDeleteAvatar;
        this.imgEyeAvatar = imgEyeAvatar;
        this.imgLabelTakeAvatar = imgLabelTakeAvatar;
        this.imgMarkAvatar = imgMarkAvatar;
        this.tvLabelCard = tvLabelCard;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
