/*
 * Holds the views of the settlement header layout: the settled and pending amount views, the label
 * views, a guideline and the inner container, with root returned as the binding's view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Binding for item_header_shop_settlement.
 */
public final class SettlementHeaderBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final Guideline guide;
    public final TextView commissionAmountView;
    public final TextView bookRoomLabel;
    public final TextView payTipsLabel;
    public final TextView settlementLabel;
    public final TextView tipsLabel;
    public final TextView wayLabel;
    public final TextView pendingAmountView;

    /**
     * Stores each view exactly as passed. Nothing is looked up or checked for null here, so the
     * caller must supply views from the inflated header.
     */
    public SettlementHeaderBinding(ConstraintLayout root, ConstraintLayout container, Guideline guide,
                                   TextView commissionAmountView, TextView bookRoomLabel, TextView payTipsLabel,
                                   TextView settlementLabel, TextView tipsLabel, TextView wayLabel,
                                   TextView pendingAmountView) {
        this.root = root;
        this.container = container;
        this.guide = guide;
        this.commissionAmountView = commissionAmountView;
        this.bookRoomLabel = bookRoomLabel;
        this.payTipsLabel = payTipsLabel;
        this.settlementLabel = settlementLabel;
        this.tipsLabel = tipsLabel;
        this.wayLabel = wayLabel;
        this.pendingAmountView = pendingAmountView;
    }

    @Override
    public final View getRoot() {
        // The root layout is what callers add to the list as the header view.
        return root;
    }
}
