/*
 * Keeps the root layout and four child views of a location screen, passed in already found.
 * getRoot exposes the root to code that works through RootViewProvider. Fields are final, so each
 * binding belongs to one inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.widget.TitleView;

/**
 * Views of activity_location1 that the screen keeps.
 */
public final class LocationBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final ClearEditText editSearch;
    public final RecyclerView locationRecycler;
    public final ImageView mapView;
    public final TitleView titleView;

    /**
     * Does no lookups itself; every view must come from the same inflated layout.
     */
    public LocationBinding(ConstraintLayout rootView, ClearEditText editSearch, RecyclerView locationRecycler, ImageView mapView, TitleView titleView) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.locationRecycler = locationRecycler;
        this.mapView = mapView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
