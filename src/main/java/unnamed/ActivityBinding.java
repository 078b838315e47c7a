/*
 * Holds the room multi-select screen's views as final fields, set once in the constructor and
 * never reassigned. getRoot returns the ConstraintLayout passed as the first argument.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_room_multiple_select: priceText is the confirm button, leftView the
 * room list, subtitleText the chosen rooms' names.
 */
public final class ActivityBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final View bgButton;
    /**
     * Typed as a plain View even though it acts as the confirm button; a click listener can be
     * attached to any View.
     */
    public final View priceText;
    public final View divider;
    public final View leftView;
    public final View titleView;
    public final View labelTips;
    public final TextView subtitleText;

    /**
     * Seven of the parameters are plain Views, so passing two of them in the wrong order still
     * compiles but binds the wrong child.
     */
    public ActivityBinding(ConstraintLayout rootView, View bgButton, View priceText, View divider, View leftView,
                           View titleView, View labelTips, TextView subtitleText) {
        this.rootView = rootView;
        this.bgButton = bgButton;
        this.priceText = priceText;
        this.divider = divider;
        this.leftView = leftView;
        this.titleView = titleView;
        this.labelTips = labelTips;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
