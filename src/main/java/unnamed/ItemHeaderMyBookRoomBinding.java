/*
 * Holds the views of the header above the booking list, passed in already found. The constructor
 * takes every view of the layout but keeps only the four that are used.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of item_header_my_book_room (the summary card and status tabs above the bookings).
 */
public final class ItemHeaderMyBookRoomBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final TabLayout tabCategory;
    public final TextView tvCommissionAmount;
    public final TextView tvLabelTips;

    public ItemHeaderMyBookRoomBinding(ConstraintLayout root, ConstraintLayout clContainerData, Guideline guide,
                                       TabLayout tabCategory, TextView tvCommissionAmount, TextView tvLabelBookRoom,
                                       TextView tvLabelPay, TextView tvLabelPayTips, TextView tvLabelTips,
                                       TextView tvPayCount) {
        // The container, guideline and the label and count text views are accepted but not stored,
        // so they can't be reached through this binding.
        this.root = root;
        this.tabCategory = tabCategory;
        this.tvCommissionAmount = tvCommissionAmount;
        this.tvLabelTips = tvLabelTips;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
