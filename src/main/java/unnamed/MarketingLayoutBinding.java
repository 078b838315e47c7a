/*
 * Holds the views of an inflated layout and returns the ConstraintLayout as the root. The first
 * constructor takes typed views and fixes variant to 1. The second accepts plain View and Object
 * arguments and an explicit variant, so other layouts can share this class. Because the fields are
 * final, each constructor must assign every one of them. The declarations after getRoot are also
 * part of that set.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

public final class MarketingLayoutBinding implements RootViewProvider {

    public final View listView;

    public final View recyclerView;

    public final ConstraintLayout rootLayout;

    public final View titleView;

    /**
     * The argument order differs from the second constructor. In particular, listView and
     * recyclerView come before titleView and titleText here, and after them there.
     */
    public MarketingLayoutBinding(ConstraintLayout rootLayout, View dataHolder, Button primaryView, View secondaryView, RecyclerView listView, RecyclerView recyclerView, TitleView titleView, TextView titleText, ViewNoContent emptyView) {
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.dataHolder = dataHolder;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.listView = listView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.titleText = titleText;
        this.emptyView = emptyView;
    }

    /**
     * dataHolder is stored as a plain Object, so callers have to cast it back to whatever they
     * passed in.
     */
    public MarketingLayoutBinding(ConstraintLayout rootLayout, Object dataHolder, View primaryView, View secondaryView, TextView titleText, View emptyView, View listView, View recyclerView, View titleView, int variant) {
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.dataHolder = dataHolder;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.emptyView = emptyView;
        this.listView = listView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so every variant returns rootLayout.
        switch (this.variant) {
            default:
                return this.rootLayout;
        }
    }

    public final TextView titleText;

    public final int variant;

    public final Object dataHolder;

    public final View primaryView;

    public final View secondaryView;

    public final View emptyView;
}
