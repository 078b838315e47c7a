/*
 * Holds ready references to the views of one multiple-select page so callers reach them as fields
 * instead of looking them up: two recycler lists, a title, tip and tech texts, a divider, a
 * confirm button over its background, and an empty-content view. The constructor only stores what
 * it is given, and getRoot hands the constraint layout back to RootViewProvider callers so they
 * can attach the page.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

/**
 * View binding over activity_tech_multiple_select (MultipleSelectTechActivity): groups on one
 * side, the techs of the chosen group on the other, the chosen serial numbers and confirm.
 */
public final class MultipleSelectBinding implements RootViewProvider {

    public final ConstraintLayout rootView;
    public final View buttonBackground;
    public final Button confirmButton;
    public final View divider;
    public final RecyclerView groupRecycler;
    public final RecyclerView techRecycler;
    public final TitleView titleView;
    public final TextView tipsText;
    public final TextView techText;
    public final ViewNoContent noContentView;
    /** Layout variant number given by the page; not read. */
    public final int variant;

    /**
     * Every view arrives already found by the caller; nothing here inflates or checks them, so a
     * null passed in stays null in its field.
     */
    public MultipleSelectBinding(
            ConstraintLayout rootView,
            View buttonBackground,
            Button confirmButton,
            View divider,
            RecyclerView groupRecycler,
            RecyclerView techRecycler,
            TitleView titleView,
            TextView tipsText,
            TextView techText,
            ViewNoContent noContentView,
            int variant) {
        this.rootView = rootView;
        this.buttonBackground = buttonBackground;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.groupRecycler = groupRecycler;
        this.techRecycler = techRecycler;
        this.titleView = titleView;
        this.tipsText = tipsText;
        this.techText = techText;
        this.noContentView = noContentView;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        // Returns the same root layout that was given to the constructor, on every call.
        return rootView;
    }
}
