/*
 * Lists service items for single selection: each row shows a name and a price line, and the
 * selected row is highlighted. Tapping a row marks only that item selected and redraws the whole
 * list. The selection lives in each item's own select flag. itemSelectListener is called while a
 * selected row is being bound.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ServiceItemInfo;

import java.util.List;

/**
 * 单项选择
 */
@Deprecated
public final class ServiceItemAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ServiceItemInfo> items;
    public ItemSelectListener<ServiceItemInfo> itemSelectListener;

    // 原则1: 创建 xxxViewHolder 用于注入 view 组件.
    // 原则2: 实现 onCreateViewHolder(..), 并返回 xxxViewHolder
    // 原则3: 在 onBindViewHolder(..) 中加载数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, final int position) {
        // items must be set before any bind; getItemCount reports 0 while it is null, so no row is
        // bound.
        final ServiceItemInfo info = items.get(position);
        ServiceItemViewHolder holder = (ServiceItemViewHolder)genericHolder;

        // The listener fires on every bind of a selected row, so scrolling or a full redraw
        // reports the same selection again.
        if (info.isSelect()) {
            holder.itemView.setBackgroundColor(Color.parseColor("#ebf4fe"));
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(position, info);
            }
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.nameView.setText(info.getItemName());
        // Joins the formatted price, then 元/, then the count and unit name; a count of 2 with unit
        // 件 ends in 元/2件.
        String detail = String.format("%s元/%s%s", MoneyFormatter.formatMoney(info.getPrice()), info.getNum(), info.getUnitName());

        holder.detailView.setText(detail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time; the whole list is redrawn because the
                // previously selected row changes as well.
                selectItem(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the flag on index and clears it on every other item, so at most one is selected; an
     * index outside the list clears them all.
     */
    public final void selectItem(int index) {
        for (int i = 0; i < items.size(); i++) {
            if (i == index) {
                items.get(i).setSelect(true);
            } else {
                items.get(i).setSelect(false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int type) {
        final View itemView = AppUtils2.inflateView(parentView, R.layout.item_update_project, parentView, false);
        return new ServiceItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public final class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView detailView, nameView;

        public ServiceItemViewHolder(View item) {
            super(item);
            this.nameView = itemView.findViewById(R.id.tv_project);
            this.detailView = itemView.findViewById(R.id.tv_detail);
        }
    }
}
