/*
 * Feeds coupon pay records into a RecyclerView, followed by one load-more footer row. Rows are
 * typed by position: the last position gets view type 1122 and is created and bound by the footer
 * helpers of FooterLoadMoreAdapter. Every other position is a record row bound from records at the
 * same index. The showGroup flag, fixed at construction, switches every row between the receive
 * layout with its status badge and the pay layout. Load-more triggers from the footer are passed
 * to the optional listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponPayRecord;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

public final class CouponPayRecordAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    /**
     * Null makes the list empty, footer included.
     */
    public List<CouponPayRecord> records;
    public final Context context;
    /**
     * True shows the receive group and status badge; false shows the pay group instead.
     */
    public final boolean showGroup;
    /**
     * May be null, in which case load-more triggers are ignored.
     */
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public CouponPayRecordAdapter(Context context, boolean showGroup) {
        this.context = context;
        this.showGroup = showGroup;
    }

    @Override
    public final void onLoadMore() {
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.onLoadMore();
    }

    @Override
    public final int getItemCount() {
        // One extra slot holds the footer, e.g. 3 records give a count of 4. An empty but non-null
        // list still shows the footer alone.
        return records == null ? 0 : 1 + records.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // 最后一项为加载更多的底部视图
        if (position + 1 == getItemCount())
            return 1122;
        // Every record row shares type 0.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows are recognised by holder class rather than by position.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            bindFooter(footerViewHolder);
            return;
        }

        CouponRecordViewHolder couponRecordViewHolder = (CouponRecordViewHolder) holder;
        // Record positions map straight to list indices because the only extra row is the footer,
        // and it comes last.
        CouponPayRecord record = records.get(position);

        couponRecordViewHolder.receiveGroup.setVisibility(showGroup ? View.VISIBLE : View.GONE);
        couponRecordViewHolder.payGroup.setVisibility(showGroup ? View.GONE : View.VISIBLE);
        couponRecordViewHolder.statusText.setVisibility(showGroup ? View.VISIBLE : View.GONE);

        couponRecordViewHolder.statusText.setText(record.getStatus());
        // Status codes not handled by the switch keep this default, the same tint as code 1. Codes
        // 2 and 10 share text9, and code 3 uses grayBg.
        int tintRes = R.color.onlineYBg;
        switch (record.getStatusCode()) {
            case 1: {
                tintRes = R.color.onlineYBg;
                break;
            }
            case 2: {
                tintRes = R.color.text9;
                break;
            }
            case 3: {
                tintRes = R.color.grayBg;
                break;
            }
            case 10: {
                tintRes = R.color.text9;
                break;
            }
        }
        // Tinting keeps the existing background drawable and only recolours it.
        couponRecordViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(ColorResources.ColorGetter.getColor(context, tintRes)));
        ImageLoader2.getInstance().loadImage(couponRecordViewHolder.avatar, record.getAvatarUrl(), R.mipmap.icon_default_item_cover);
        couponRecordViewHolder.nameText.setText(record.getNickname());
        couponRecordViewHolder.phoneText.setText(record.getTelephone());
        couponRecordViewHolder.receiveTimeText.setText(record.getDeliveryTime());
        // For example, used 2 and remaining 3 gives 已使用2次，还剩3次.
        couponRecordViewHolder.usedCountText.setText(String.format("已使用%d次，还剩%d次", record.getUsedCount(), record.getSurplusCount()));
        couponRecordViewHolder.payTimeText.setText(record.getDeliveryTime());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1122 matches the footer type from getItemViewType; any other type inflates a record row.
        if (viewType == 1122) {
            return createFooter(parent);
        }
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_pay_record, parent, false);
        return new CouponRecordViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder, so binding does no findViewById calls.
     */
    public final class CouponRecordViewHolder extends RecyclerView.ViewHolder {
        public final CircleImageView avatar;
        public final TextView nameText;
        public final TextView phoneText;
        public final TextView receiveTimeText;
        public final Group receiveGroup;
        public final Group payGroup;
        public final TextView usedCountText;
        public final TextView payTimeText;
        public final TextView statusText;

        public CouponRecordViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone_num);
            receiveTimeText = itemView.findViewById(R.id.tv_receive_time);
            receiveGroup = itemView.findViewById(R.id.group_receive);
            usedCountText = itemView.findViewById(R.id.tv_used_count);
            payTimeText = itemView.findViewById(R.id.tv_pay_time);
            payGroup = itemView.findViewById(R.id.group_pay);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
