/*
 * Holds the root layout, the title and the two order buttons of the place-an-order screen, all
 * passed in by the constructor. getRoot returns the root so the screen can set it as its content
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.widget.TitleView;

/**
 * View binding of activity_place_an_order.
 */
public final class PlaceAnOrderBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final Button orderGoodsButton;
    public final Button projectOrderButton;
    public final TitleView titleView;

    public PlaceAnOrderBinding(ConstraintLayout rootView, Button orderGoodsButton, Button projectOrderButton, TitleView titleView) {
        this.rootView = rootView;
        this.orderGoodsButton = orderGoodsButton;
        this.projectOrderButton = projectOrderButton;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
