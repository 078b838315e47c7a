/*
 * Looks up the club card's views once from the inflated root and keeps them as fields, so the
 * dialog reads them without searching again. The send button (tv_send) is kept as actionView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * View binding of dialog_club_card.
 */
public final class ClubCardBinding implements RootViewProvider {
    public final View root;
    public final View logoView;
    public final TextView nameView;
    public final TextView addressView;
    public final View mapView;
    public final View actionView;

    public ClubCardBinding(View root, View logoView, TextView nameView, TextView addressView, View mapView, View actionView) {
        this.root = root;
        this.logoView = logoView;
        this.nameView = nameView;
        this.addressView = addressView;
        this.mapView = mapView;
        this.actionView = actionView;
    }

    /**
     * findViewById returns null for an id not in the given view tree, so passing a view other than
     * the card layout leaves those fields null.
     */
    public static ClubCardBinding bind(View view) {
        return new ClubCardBinding(view, view.findViewById(com.garvono.shop.share.R.id.img_logo),
                view.findViewById(com.garvono.shop.share.R.id.tv_club_name), view.findViewById(com.garvono.shop.share.R.id.tv_club_address),
                view.findViewById(com.garvono.shop.share.R.id.img_map), view.findViewById(com.garvono.shop.share.R.id.tv_send));
    }

    @Override
    public View getRoot() {
        // The view passed to bind, i.e. the card's own root.
        return root;
    }
}
