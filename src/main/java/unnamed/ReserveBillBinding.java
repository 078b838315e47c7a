/*
 * Holds the views of one booking bill row, so an adapter can fill them without looking each one up
 * again. The constructor only stores the views it is given. getRoot returns the row's
 * ConstraintLayout for the list to attach.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.common.library.widget.CircleImageView;

/**
 * View binding over item_customer_book_room_order: one bill row of a booking. The name, the
 * "room - amount" text and the operator sit in tv_custom, tv_floor and tv_serial_no.
 */
public final class ReserveBillBinding implements RootViewProvider {

    public final ConstraintLayout root;
    /**
     * Binding of the divider included in the row, kept so its views can be reached through it.
     */
    public final DividerBinding divider;
    public final CircleImageView avatarImage;
    public final ImageView labelNextImage;
    public final TextView nicknameText;
    public final TextView roomAmountText;
    public final TextView operatorText;
    public final TextView statusText;
    public final TextView timeText;
    /** Layout variant number given by the inflating adapter; not read. */
    public final int variant;

    /**
     * Every view arrives already found by the caller; nothing is looked up or checked here.
     */
    public ReserveBillBinding(ConstraintLayout root, DividerBinding divider, CircleImageView avatarImage,
                              ImageView labelNextImage, TextView nicknameText, TextView roomAmountText,
                              TextView operatorText, TextView statusText, TextView timeText, int variant) {
        this.root = root;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.labelNextImage = labelNextImage;
        this.nicknameText = nicknameText;
        this.roomAmountText = roomAmountText;
        this.operatorText = operatorText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.variant = variant;
    }

    /**
     * The same ConstraintLayout passed to the constructor, the outermost view of the row.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
