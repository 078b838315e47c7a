/*
 * Holds the views of one inflated layout, so code reaches them through typed fields instead of
 * lookups. getRoot returns the top-level ConstraintLayout to whoever attaches it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.widget.view.ViewNoContent;

/**
 * View binding of activity_task_center.
 */
public final class TaskCenterBinding implements RootViewProvider {
    /**
     * rootView is both the layout's root and the value getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout clyContainer;
    public final ImageView imgBack;
    public final TextView tvAmount;
    public final TextView tvRule;
    public final View viewBg;
    public final ViewNoContent viewNoContent;

    /**
     * The caller must pass views it has already found in the inflated layout; the constructor only
     * stores them and checks nothing.
     */
    public TaskCenterBinding(ConstraintLayout rootView, ConstraintLayout clyContainer, ImageView imgBack, TextView tvAmount, TextView tvRule, View viewBg, ViewNoContent viewNoContent) {
        this.rootView = rootView;
        this.clyContainer = clyContainer;
        this.imgBack = imgBack;
        this.tvAmount = tvAmount;
        this.tvRule = tvRule;
        this.viewBg = viewBg;
        this.viewNoContent = viewNoContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
