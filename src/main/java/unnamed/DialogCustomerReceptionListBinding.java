/*
 * Holds the views of the reception list dialog exactly as passed in and hands out the root: a
 * close icon, the list, and three label and value pairs.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.widget.recycler.WidgetListView;

/**
 * Binding for dialog_customer_reception_list: the waiting summary and the waiting customers.
 */
public final class DialogCustomerReceptionListBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final ImageView imgClose;
    public final WidgetListView listView;
    public final TextView tvLabelToday;
    public final TextView tvLabelTodayLost;
    public final TextView tvLabelYesterday;
    public final TextView tvToday;
    public final TextView tvTodayLost;
    public final TextView tvYesterday;
    /**
     * Background view of the dialog.
     */
    public final View viewBg;

    /**
     * Six TextViews come in a row, three labels followed by their three values in the same order.
     * A swap still compiles but puts text in the wrong place.
     */
    public DialogCustomerReceptionListBinding(ConstraintLayout root, ImageView imgClose, WidgetListView listView,
                                              TextView tvLabelToday, TextView tvLabelTodayLost, TextView tvLabelYesterday,
                                              TextView tvToday, TextView tvTodayLost, TextView tvYesterday, View viewBg) {
        this.root = root;
        this.imgClose = imgClose;
        this.listView = listView;
        this.tvLabelToday = tvLabelToday;
        this.tvLabelTodayLost = tvLabelTodayLost;
        this.tvLabelYesterday = tvLabelYesterday;
        this.tvToday = tvToday;
        this.tvTodayLost = tvTodayLost;
        this.tvYesterday = tvYesterday;
        this.viewBg = viewBg;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
