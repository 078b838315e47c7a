/*
 * Holds the views of the call statistics layout: the tile containers and the four count text
 * views. getRoot hands back the outer ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for fragment_call.
 */
public final class CallStatsBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clyContainer;
    public final ConstraintLayout clyExit;
    public final ConstraintLayout clyOffline;
    public final ConstraintLayout clyOnline;
    public final TextView exitNumView;
    public final TextView offlineNumView;
    public final TextView onlineNumView;
    public final TextView allNumView;
    public final View viewBg;
    public final View viewCalendarBg;

    /**
     * The tv-named parameters fill the num-named fields one to one: tvExitTech goes to
     * exitNumView, tvOfflineTech to offlineNumView, tvOnlineTech to onlineNumView and tvTechCount
     * to allNumView.
     */
    public CallStatsBinding(ConstraintLayout rootView, ConstraintLayout clyContainer, ConstraintLayout clyExit,
                            ConstraintLayout clyOffline, ConstraintLayout clyOnline, TextView tvExitTech,
                            TextView tvOfflineTech, TextView tvOnlineTech, TextView tvTechCount, View viewBg,
                            View viewCalendarBg) {
        this.rootView = rootView;
        this.clyContainer = clyContainer;
        this.clyExit = clyExit;
        this.clyOffline = clyOffline;
        this.clyOnline = clyOnline;
        this.exitNumView = tvExitTech;
        this.offlineNumView = tvOfflineTech;
        this.onlineNumView = tvOnlineTech;
        this.allNumView = tvTechCount;
        this.viewBg = viewBg;
        this.viewCalendarBg = viewCalendarBg;
    }

    @Override
    public final View getRoot() {
        // The root is the layout passed first to the constructor, which is the view to attach or
        // return from the fragment.
        return rootView;
    }
}
