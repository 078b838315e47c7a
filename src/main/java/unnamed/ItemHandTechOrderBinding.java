/*
 * Holds every view of one hand row, passed in already found by whoever builds the binding. It does
 * not inflate, look up or change any view itself. getRoot returns rootView as the item view for
 * RootViewProvider, while the row's two containers, the two groups and the named text and image
 * views stay public and final, so the adapter sets avatar, gender, name, numbers and statuses
 * directly on them. Because all fields are final, a binding belongs to exactly one inflated row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.app.common.library.widget.CircleImageView;

/**
 * View binding over item_hand_tech_order, one hand row of HandTechOrderAdapter.
 */
public final class ItemHandTechOrderBinding implements RootViewProvider {

    public final ConstraintLayout rootView;
    public final ConstraintLayout clyContainerHand;
    public final ConstraintLayout clyContainerTech;
    public final Group group;
    public final Group groupTech;
    public final CircleImageView imgAvatar;
    public final ImageView imgDelete;
    public final ImageView imgGender;
    public final TextView tvHandNumber;
    public final TextView tvHandStatus;
    public final TextView tvLabelTech;
    public final TextView tvName;
    public final TextView tvTechStatus;
    public final TextView tvUpperBell;
    public final View viewBg;

    public ItemHandTechOrderBinding(
            ConstraintLayout rootView,
            ConstraintLayout clyContainerHand,
            ConstraintLayout clyContainerTech,
            Group group,
            Group groupTech,
            CircleImageView imgAvatar,
            ImageView imgDelete,
            ImageView imgGender,
            TextView tvHandNumber,
            TextView tvHandStatus,
            TextView tvLabelTech,
            TextView tvName,
            TextView tvTechStatus,
            TextView tvUpperBell,
            View viewBg) {
        this.rootView = rootView;
        this.clyContainerHand = clyContainerHand;
        this.clyContainerTech = clyContainerTech;
        this.group = group;
        this.groupTech = groupTech;
        this.imgAvatar = imgAvatar;
        this.imgDelete = imgDelete;
        this.imgGender = imgGender;
        this.tvHandNumber = tvHandNumber;
        this.tvHandStatus = tvHandStatus;
        this.tvLabelTech = tvLabelTech;
        this.tvName = tvName;
        this.tvTechStatus = tvTechStatus;
        this.tvUpperBell = tvUpperBell;
        this.viewBg = viewBg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
