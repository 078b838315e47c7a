/*
 * Holds the technician selection screen's views as final fields, set once in the constructor. The
 * screen offers an auto and a hand selection mode, each with its own Group and label. Two
 * RecyclerViews show the count and filter lists. getRoot returns the root ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of activity_tech_select.
 */
public final class ActivityTechSelectBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clyContainer;
    public final ConstraintLayout clyModelSelect;
    public final View divider;
    /**
     * Each mode has a ConstraintLayout Group, which applies one visibility to all the views it
     * references, so switching modes can hide one set and show the other.
     */
    public final Group groupAutoSelect;
    public final Group groupHandSelect;
    /**
     * This binding only holds the two RecyclerViews and sets no adapter on either.
     */
    public final RecyclerView recyclerCount;
    public final RecyclerView recyclerFilter;
    public final TextView tvAutoSelect;
    public final TextView tvHandSelect;
    public final TextView tvLabelCount;
    public final TextView tvTips;
    public final View viewBg;

    /**
     * Several parameters share a type (three ConstraintLayouts, two Groups, two RecyclerViews,
     * four TextViews), so passing them in the wrong order compiles but binds the wrong view.
     */
    public ActivityTechSelectBinding(ConstraintLayout rootView, ConstraintLayout clyContainer, ConstraintLayout clyModelSelect,
                                     View divider, Group groupAutoSelect, Group groupHandSelect, RecyclerView recyclerCount,
                                     RecyclerView recyclerFilter, TextView tvAutoSelect, TextView tvHandSelect,
                                     TextView tvLabelCount, TextView tvTips, View viewBg) {
        this.rootView = rootView;
        this.clyContainer = clyContainer;
        this.clyModelSelect = clyModelSelect;
        this.divider = divider;
        this.groupAutoSelect = groupAutoSelect;
        this.groupHandSelect = groupHandSelect;
        this.recyclerCount = recyclerCount;
        this.recyclerFilter = recyclerFilter;
        this.tvAutoSelect = tvAutoSelect;
        this.tvHandSelect = tvHandSelect;
        this.tvLabelCount = tvLabelCount;
        this.tvTips = tvTips;
        this.viewBg = viewBg;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
