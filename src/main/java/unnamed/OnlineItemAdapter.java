/*
 * Lists online service items in a RecyclerView with one footer row at the end, which the base
 * class builds and binds. Each item row shows the image, name, price line and linked technician
 * numbers. Edit goes through an ActionClickListener with type 12, and the link row calls
 * itemSelectListener with type 2. Reaching the footer ends up in onLoadMore, which calls
 * loadMoreListener. data and the listeners are set from outside, and the adapter keeps no paging
 * state.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.club.OnlineItemInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

/**
 * Online service items with a load-more footer. Edit reports the item with type 1, linking techs
 * with type 2, to itemSelectListener.
 */
public final class OnlineItemAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<OnlineItemInfo> data;
    public ItemSelectListener<OnlineItemInfo> itemSelectListener;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public OnlineItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final void onLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public final int getItemCount() {
        // An empty or null list shows no rows at all, not even the footer. Otherwise one footer
        // row follows the items, so 3 items give 4 rows.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position gets the footer type 1122. With 3 items, position 3 is the footer
        // and positions 0 to 2 are items.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are told apart by holder class. Every other holder is assumed to be an
        // ItemViewHolder, and data.get(position) is safe because the footer is the only position
        // past the list.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        ItemViewHolder vh = (ItemViewHolder) holder;
        OnlineItemInfo info = data.get(position);
        ImageLoader2.getInstance().load(vh.image, info.getHeadImage(), 0);
        vh.nameView.setText(info.getName());
        // Both amounts pass through formatMoney. With a price formatted as 98, num 60, unit 分钟 and
        // a fee formatted as 20, the text reads ¥98/60分钟  预约费¥20.
        vh.priceView.setText(String.format("¥%s/%d%s  预约费¥%s", MoneyFormatter.formatMoney(info.getPrice()), info.getNum(),
                info.getUnitName(), MoneyFormatter.formatMoney(info.getApptPrice())));
        List<String> serialNos = info.getSerialNoList();
        // A null or empty serial list shows 未关联技师. Otherwise the numbers are joined with 、 after
        // 技师：.
        vh.techView.setText(serialNos == null || serialNos.isEmpty() ? "未关联技师" : "技师：" + TextUtils.join("、", serialNos));
        vh.editView.setOnClickListener(new ActionClickListener(12, this, info));
        // The lambda captures this row's info, so a recycled row reports the item it was last
        // bound to. The listener is read when the row is clicked, so it may be set after binding.
        vh.relationView.setOnClickListener(v -> {
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelected(2, info);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        // Inflating against the parent without attaching keeps the row's XML layout params.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_online_item, parent, false));
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView nameView;
        public final TextView priceView;
        public final TextView techView;
        public final TextView relationView;
        public final TextView editView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_project);
            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            techView = itemView.findViewById(R.id.tv_tech);
            relationView = itemView.findViewById(R.id.tv_relation);
            editView = itemView.findViewById(R.id.tv_edit);
        }
    }
}
