/*
 * Adds a header row with status tabs and summary texts, plus a load-more footer, around the
 * booking rows drawn by BookRoomAdapter. Positions run header at 0, data rows from 1, then the
 * footer last. getItemCount and getItemViewType encode this layout, and onCreateViewHolder builds
 * the matching holder. onBindViewHolder shifts data positions down by one before handing them to
 * the parent's onBindViewHolder2. selectedStatus, labelText and valueText are read on each header
 * bind, so changes show when the header is rebound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.StatusBookRoom;

public final class BookRoomAdapter2 extends BookRoomAdapter {

    /**
     * Tab order of the header; the first entry, UNKNOWN, is shown as the tab labelled All.
     */
    public final StatusBookRoom[] statuses = new StatusBookRoom[]{StatusBookRoom.UNKNOWN, StatusBookRoom.WAIT,
            StatusBookRoom.ARRIVED, StatusBookRoom.COMPLETED, StatusBookRoom.CANCELLED, StatusBookRoom.EXPIRED};
    /**
     * Status whose tab is selected when the header is bound; it starts as UNKNOWN, so the All tab
     * is selected at first.
     */
    public StatusBookRoom selectedStatus = StatusBookRoom.UNKNOWN;
    /**
     * Shown in the header's tv_label_tips on each bind.
     */
    public String labelText;
    /**
     * Shown in the header's tv_commission_amount on each bind.
     */
    public String valueText;

    public BookRoomAdapter2(Context context) {
        super(context);
    }

    private static final int ITEM_VIEW_HEADER = 1133;

    @Override
    public int getItemCount() {
        // With three rows the count is 5: header, three rows and footer. With null or empty data
        // only the header is counted, so no footer appears.
        return (data == null || data.isEmpty()) ? 1 : data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_VIEW_HEADER;
        }
        // Only the last position is the footer type 1122. With count 5, positions 1 to 3 are type
        // 0 and 4 is the footer. With count 1, position 0 is caught by the header check first.
        if (position + 1 != getItemCount()) {
            return 0;
        }
        return 1122;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(viewGroup);
        } else if (viewType == ITEM_VIEW_HEADER) {
            // Inflated without attaching; the parent only supplies layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_header_my_book_room, viewGroup, false);
            // Look up every header view; the first missing one is reported by its resource name
            int missingId = R.id.cl_container_data;
            ConstraintLayout clContainerData = (ConstraintLayout) ViewBindingHelper.findChildViewById(R.id.cl_container_data, view);
            if (clContainerData != null) {
                missingId = R.id.guide;
                Guideline guide = (Guideline) ViewBindingHelper.findChildViewById(R.id.guide, view);
                if (guide != null) {
                    missingId = R.id.tab_category;
                    TabLayout tabCategory = (TabLayout) ViewBindingHelper.findChildViewById(R.id.tab_category, view);
                    if (tabCategory != null) {
                        missingId = R.id.tv_commission_amount;
                        TextView tvCommissionAmount = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_commission_amount, view);
                        if (tvCommissionAmount != null) {
                            missingId = R.id.tv_label_book_room;
                            TextView tvLabelBookRoom = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_book_room, view);
                            if (tvLabelBookRoom != null) {
                                missingId = R.id.tv_label_pay;
                                TextView tvLabelPay = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_pay, view);
                                if (tvLabelPay != null) {
                                    missingId = R.id.tv_label_pay_tips;
                                    TextView tvLabelPayTips = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_pay_tips, view);
                                    if (tvLabelPayTips != null) {
                                        missingId = R.id.tv_label_tips;
                                        TextView tvLabelTips = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_tips, view);
                                        if (tvLabelTips != null) {
                                            missingId = R.id.tv_pay_count;
                                            TextView tvPayCount = (TextView) ViewBindingHelper.findChildViewById(R.id.tv_pay_count, view);
                                            if (tvPayCount != null) {
                                                // All nine child views were found, so the binding
                                                // wraps the root, which must be a ConstraintLayout
                                                // for this cast to hold.
                                                ItemHeaderMyBookRoomBinding binding = new ItemHeaderMyBookRoomBinding((ConstraintLayout) view,
                                                        clContainerData, guide, tabCategory, tvCommissionAmount, tvLabelBookRoom,
                                                        tvLabelPay, tvLabelPayTips, tvLabelTips, tvPayCount);
                                                return new BookRoomHeaderHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. missingId still names the failed view,
            // since each step sets it just before its own lookup.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Any other view type is a data row built by the parent.
            return onCreateViewHolder2(viewGroup, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            FooterLoadMoreAdapter.FooterViewHolder footerHolder = (FooterLoadMoreAdapter.FooterViewHolder) holder;
            bindFooter(footerHolder);
        } else if (holder instanceof BookRoomHeaderHolder) {
            BookRoomHeaderHolder headerHolder = (BookRoomHeaderHolder) holder;
            headerHolder.binding.tvLabelTips.setText(labelText);
            headerHolder.binding.tvCommissionAmount.setText(valueText);
            TabLayout tabCategory = headerHolder.binding.tabCategory;
            // Tabs are rebuilt on every bind because a recycled header may still hold the tabs
            // from an earlier bind.
            tabCategory.removeAllTabs();
            // Old listeners are removed before tabs are added, and the new listener is attached
            // only after the loop. Adding and selecting tabs here therefore reaches no listener.
            tabCategory.clearOnTabSelectedListeners();
            for (StatusBookRoom status : statuses) {
                TabLayout.Tab tab = tabCategory.newTab();
                if (StatusBookRoom.UNKNOWN.equals(status)) {
                    tab.setText("全部");
                } else {
                    tab.setText(status.getName());
                }
                tabCategory.addTab(tab);
                // If no status matches selectedStatus, the selection stays as TabLayout set it
                // while adding tabs.
                if (status.equals(selectedStatus)) {
                    tabCategory.selectTab(tab);
                }
            }
            tabCategory.addOnTabSelectedListener(new TabSelectionListener(this));
        } else {
            // Subtracting one turns the adapter position into a data index, so position 1 binds
            // data item 0.
            onBindViewHolder2(holder, position - 1);
        }
    }

    /**
     * Holds the hand-assembled header binding so onBindViewHolder can reach its views.
     */
    public final class BookRoomHeaderHolder extends RecyclerView.ViewHolder {

        public final ItemHeaderMyBookRoomBinding binding;

        public BookRoomHeaderHolder(ItemHeaderMyBookRoomBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
