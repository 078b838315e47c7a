/*
 * Holds final references to the confirm screen's views, so the activity can fill the project
 * header, prices and tags and list the hands without looking views up again. getRoot gives the
 * ConstraintLayout to set as content.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.garvono.shop.share.widget.TitleView;

/**
 * View binding over activity_hand_order_confirm (HandOrderConfirmActivity): project header with its prices, and the hand rows.
 */
public final class HandOrderConfirmBinding implements RootViewProvider {

    public final ConstraintLayout rootView;
    public final View buttonBackground;
    public final Button confirmButton;
    public final View divider;
    public final ImageView avatarImage;
    public final RecyclerView recyclerView;
    public final TitleView titleView;
    public final TextView projectFirstText;
    public final TextView projectNameText;
    public final TextView projectSecondText;
    public final TextView projectThirdText;
    public final TextView roundClockTag;
    public final TextView upperBellText;
    public final TextView upperBellThirdText;
    public final TextView upperBellTypeText;

    /**
     * Only stores what it is given and checks nothing. Each view must already have been found in
     * the inflated layout, and a null passed here stays null for every later reader.
     */
    public HandOrderConfirmBinding(
            ConstraintLayout rootView,
            View buttonBackground,
            Button confirmButton,
            View divider,
            ImageView avatarImage,
            RecyclerView recyclerView,
            TitleView titleView,
            TextView projectFirstText,
            TextView projectNameText,
            TextView projectSecondText,
            TextView projectThirdText,
            TextView roundClockTag,
            TextView upperBellText,
            TextView upperBellThirdText,
            TextView upperBellTypeText) {
        this.rootView = rootView;
        this.buttonBackground = buttonBackground;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.projectFirstText = projectFirstText;
        this.projectNameText = projectNameText;
        this.projectSecondText = projectSecondText;
        this.projectThirdText = projectThirdText;
        this.roundClockTag = roundClockTag;
        this.upperBellText = upperBellText;
        this.upperBellThirdText = upperBellThirdText;
        this.upperBellTypeText = upperBellTypeText;
    }

    /**
     * Part of RootViewProvider; returns the same root passed to the constructor, never a new view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
