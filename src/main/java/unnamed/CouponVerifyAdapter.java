/*
 * Adapter for verified coupon records, with one load-more footer after them. Record rows show the
 * avatar, nickname, coupon type and name, verify count, operator and time. The
 * FooterLoadMoreAdapter base creates and binds the footer, and load-more requests are forwarded to
 * loadMoreListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponVerifyRecord;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

/**
 * Verified coupons, followed by a load-more footer. A row tap reports the record.
 */
public final class CouponVerifyAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    public List<CouponVerifyRecord> data;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;
    public ItemCallback itemClickListener;

    public CouponVerifyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // An empty or null list shows nothing, not even the footer; otherwise the footer adds one
        // item, so 3 records give 4 items.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position gets footer type 1122: with 4 items, position 3 matches because 3
        // + 1 equals 4.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_verify_record, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has no record, so this returns before data.get, which would be out of range
        // at that position.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        CouponVerifyRecord record = data.get(position);
        View item = holder.itemView;
        ImageLoader2.getInstance().loadAvatar((ImageView) item.findViewById(R.id.img_avatar), record.getAvatarUrl());
        ((TextView) item.findViewById(R.id.tv_name)).setText(record.getNickname());
        ((TextView) item.findViewById(R.id.tv_status)).setText(record.getCouponTypeName());
        ((TextView) item.findViewById(R.id.tv_detail)).setText(record.getCouponName());
        ((TextView) item.findViewById(R.id.tv_surplus_count)).setText("x" + record.getNowVerifyCount());
        ((TextView) item.findViewById(R.id.tv_operator)).setText(record.getOperatorName());
        ((TextView) item.findViewById(R.id.tv_verify_time)).setText(record.getVerifyTime());
        // The click reports the bound position and record; nothing happens when itemClickListener
        // is null.
        item.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, record);
            }
        });
    }

    @Override
    public final void onLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }
}
