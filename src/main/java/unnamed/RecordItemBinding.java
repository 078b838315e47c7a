/*
 * Holds the views of one settlement record row, which are passed in already found, and hands back
 * the row's root. All fields are final and set once in the constructor, so a binding always refers
 * to the same row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for item_shop_settlement_record.
 */
public final class RecordItemBinding implements RootViewProvider {
    public final ConstraintLayout root;
    /**
     * A nested binding for the row's divider, not a plain view.
     */
    public final DividerBinding divider;
    public final ImageView nextIcon;
    public final TextView settlementLabel;
    public final TextView tipsLabel;
    public final TextView countView;
    public final TextView amountView;
    public final TextView settleTimeView;
    public final TextView periodView;
    public final int variant;

    /**
     * The arguments are stored exactly as given; nothing here looks views up or checks them for
     * null.
     */
    public RecordItemBinding(ConstraintLayout root, DividerBinding divider, ImageView nextIcon, TextView settlementLabel,
                             TextView tipsLabel, TextView countView, TextView amountView, TextView settleTimeView,
                             TextView periodView, int variant) {
        this.root = root;
        this.divider = divider;
        this.nextIcon = nextIcon;
        this.settlementLabel = settlementLabel;
        this.tipsLabel = tipsLabel;
        this.countView = countView;
        this.amountView = amountView;
        this.settleTimeView = settleTimeView;
        this.periodView = periodView;
        this.variant = variant;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
