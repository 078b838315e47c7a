/*
 * Keeps final references to the views of the call screen, so code can reach them without lookups.
 * These are the root and container layouts, the exit, offline and online sections with their
 * tvExitTech, tvOfflineTech and tvOnlineTech texts, and tvTechCount. There are also two border
 * lines and four background views. Every field is set once in the constructor and never changes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for fragment_call1.
 */
public final class FragmentCallBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final View borderLine;
    public final View borderLine1;
    public final ConstraintLayout clyContainer;
    public final ConstraintLayout clyExit;
    public final ConstraintLayout clyOffline;
    public final ConstraintLayout clyOnline;
    public final TextView tvExitTech;
    public final TextView tvOfflineTech;
    public final TextView tvOnlineTech;
    public final TextView tvTechCount;
    public final View viewBg;
    public final View viewCalendarBg;
    public final View viewCustomerNoReceive;
    public final View viewTechNoReply;

    /**
     * Every argument is stored exactly as given; none is checked for null.
     */
    public FragmentCallBinding(ConstraintLayout rootView, View borderLine, View borderLine1, ConstraintLayout clyContainer,
                               ConstraintLayout clyExit, ConstraintLayout clyOffline, ConstraintLayout clyOnline,
                               TextView tvExitTech, TextView tvOfflineTech, TextView tvOnlineTech, TextView tvTechCount,
                               View viewBg, View viewCalendarBg, View viewCustomerNoReceive, View viewTechNoReply) {
        this.rootView = rootView;
        this.borderLine = borderLine;
        this.borderLine1 = borderLine1;
        this.clyContainer = clyContainer;
        this.clyExit = clyExit;
        this.clyOffline = clyOffline;
        this.clyOnline = clyOnline;
        this.tvExitTech = tvExitTech;
        this.tvOfflineTech = tvOfflineTech;
        this.tvOnlineTech = tvOnlineTech;
        this.tvTechCount = tvTechCount;
        this.viewBg = viewBg;
        this.viewCalendarBg = viewCalendarBg;
        this.viewCustomerNoReceive = viewCustomerNoReceive;
        this.viewTechNoReply = viewTechNoReply;
    }

    /**
     * Returns the root layout passed to the constructor, as RootViewProvider requires.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
