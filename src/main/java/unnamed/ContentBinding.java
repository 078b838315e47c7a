/*
 * Holds the views of the ID card upload layout as final fields that the constructor fills once,
 * and returns the root ConstraintLayout through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * View binding of activity_upload_id_card.
 */
public final class ContentBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    /**
     * Each Group is a ConstraintLayout helper that changes the visibility of all the views it
     * references together, so a button and its label can be shown or hidden in one call.
     */
    public final Group groupBtnAvatar;
    public final Group groupBtnAvatarLabel;
    public final Group groupBtnCard;
    public final Group groupBtnCardLabel;
    /**
     * Two parallel sets of fields follow: the card fields and their Avatar counterparts, one set
     * for each photo slot.
     */
    public final ImageView imgCard;
    public final ImageView imgCardAvatar;
    public final ImageView imgDelete;
    public final ImageView imgDeleteAvatar;
    public final ImageView imgEye;
    public final ImageView imgEyeAvatar;
    public final ImageView imgLabelTake;
    public final ImageView imgLabelTakeAvatar;

    /**
     * The constructor takes the views in field order and does no null checks, so a view passed as
     * null stays null in its field.
     */
    public ContentBinding(ConstraintLayout rootView, Group groupBtnAvatar, Group groupBtnAvatarLabel, Group groupBtnCard, Group groupBtnCardLabel, ImageView imgCard, ImageView imgCardAvatar, ImageView imgDelete, ImageView imgDeleteAvatar, ImageView imgEye, ImageView imgEyeAvatar, ImageView imgLabelTake, ImageView imgLabelTakeAvatar) {
        this.rootView = rootView;
        this.groupBtnAvatar = groupBtnAvatar;
        this.groupBtnAvatarLabel = groupBtnAvatarLabel;
        this.groupBtnCard = groupBtnCard;
        this.groupBtnCardLabel = groupBtnCardLabel;
        this.imgCard = imgCard;
        this.imgCardAvatar = imgCardAvatar;
        this.imgDelete = imgDelete;
        this.imgDeleteAvatar = imgDeleteAvatar;
        this.imgEye = imgEye;
        this.imgEyeAvatar = imgEyeAvatar;
        this.imgLabelTake = imgLabelTake;
        this.imgLabelTakeAvatar = imgLabelTakeAvatar;
    }

    @Override
    public View getRoot() {
        // Returns the same layout passed in as rootView.
        return rootView;
    }
}
