/*
 * Builds all rows in code. Position 0 holds one coloured chip per commission type, the middle rows
 * show a technician's number and formatted commission, and the last row is the shared load-more
 * footer. refreshItems copies the records into items with each type's switch applied, then sorts
 * them. A chip tap flips its switch and reruns refreshItems on dataList, so dataList must hold the
 * current records.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statistics.BellListBean;
import com.garvono.shop.share.bean.statistics.TechCommissionStatistics;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The commission ranking: a header with one switch per commission type, then the technicians by
 * the commission of the switched-on types, largest first, and the load-more footer last.
 */
public final class BellListAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List dataList;
    public final ArrayList<BellListBean> bellList = new ArrayList<>();
    public final ArrayList<TechCommissionStatistics> items = new ArrayList<>();
    public int selectedIndex;
    public AutoLoadMoreView.OnLoadMoreListener moreListener;

    public BellListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Applies the switches to the records and sorts them by what they now count.
     */
    public final void refreshItems(List records) {
        items.clear();
        // Null records leave items empty.
        if (records == null) {
            return;
        }
        for (Object record : records) {
            TechCommissionStatistics item = (TechCommissionStatistics) record;
            // The record objects themselves are changed, so the same instances in dataList carry
            // the switch state.
            item.setItemEnable(isSelected("round"));
            item.setGoodsEnable(isSelected("specify"));
            items.add(item);
        }
        Collections.sort(items, new TechCommissionComparator());
    }

    private boolean isSelected(String code) {
        for (BellListBean bell : bellList) {
            if (code.equals(bell.getCode())) {
                return bell.isSelect();
            }
        }
        // A type missing from bellList counts as switched on.
        return true;
    }

    @Override
    public void onLoadMore() {
        if (moreListener != null) {
            moreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // With three items the count is 5: the header at 0, the items at 1 to 3 and the footer at
        // 4.
        return dataList == null ? 1 : items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Position 0 is checked first, so the lone row shown while dataList is null is the header,
        // not the footer; onCreateViewHolder turns type 1122 into the footer holder.
        return position + 1 == getItemCount() ? 1122 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        // Header and item rows share the same bare LinearLayout, which onBindViewHolder refills;
        // horizontal padding is 15dp and vertical padding is half of that.
        LinearLayout layout = new LinearLayout(context);
        int padding = DensityUtil.dp2px(context, 15f);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(layout) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        LinearLayout layout = (LinearLayout) holder.itemView;
        // Recycled rows keep their old children, so these are cleared before the row is rebuilt.
        layout.removeAllViews();
        if (position == 0) {
            for (int index = 0; index < bellList.size(); index++) {
                BellListBean bell = bellList.get(index);
                TextView chip = addText(layout, bell.getBellName(), bell.isSelect() ? R.color.colorPrimary : R.color.text9);
                chip.setPadding(0, 0, DensityUtil.dp2px(context, 20f), 0);
                final int chipIndex = index;
                chip.setOnClickListener(v -> {
                    bell.setSelect(!bell.isSelect());
                    // The tapped chip's index is kept in selectedIndex, and the whole list is
                    // redrawn because the sort order may change.
                    selectedIndex = chipIndex;
                    refreshItems(dataList);
                    notifyDataSetChanged();
                });
            }
            return;
        }
        // Item rows start at position 1, so the position doubles as the 1-based rank shown before
        // the serial number; a null serial number shows as blank.
        TechCommissionStatistics item = items.get(position - 1);
        TextView name = addText(layout, String.format(Locale.CHINA, "%d. %s", position, item.getSerialNo() == null ? "" : item.getSerialNo()), R.color.text3);
        // Weight 1 with zero width gives the name all the width the amount leaves over.
        name.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView amount = addText(layout, String.format("¥%s", MoneyFormatter.formatAmount(item.getTotalCommissionAmount())), R.color.text3);
        amount.setGravity(Gravity.END);
    }

    private TextView addText(LinearLayout parent, String text, int colorRes) {
        TextView view = new TextView(context);
        view.setTextSize(14);
        view.setText(text);
        view.setTextColor(ColorResources.Compat.getColor(context, colorRes));
        parent.addView(view);
        return view;
    }
}
