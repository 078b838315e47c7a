/*
 * Shows a list of commission records between a header holding the total order count and a
 * load-more footer. getItemCount and getItemViewType put the header at position 0 and the footer
 * at the last position. onCreateViewHolder inflates the holder for each type, and onBindViewHolder
 * picks the binding by holder class. Data rows sit at positions 1 to size, so each maps to data
 * index position - 1. The public fields selectable and allOrderCount are read only at bind time.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.control.CommissionInfo;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

import java.util.List;
import java.util.Locale;

public final class CommissionListAdapter extends BaseRecyclerAdapter<CommissionInfo> {
    /**
     * Header and footer view types; both must differ from 0, the type returned for data rows.
     */
    private static final int TYPE_ALL_COUNT_HEADER = 1133;
    private static final int TYPE_FOOTER = 1122;

    /**
     * When true every bound row shows its check icon; rows already on screen keep their old look
     * until they are bound again.
     */
    public boolean selectable = false;
    public int allOrderCount = 0;

    public CommissionListAdapter(Context context) {
        super(context);
    }

    // One header and one footer around the items, nothing at all when there are no items
    @Override
    public int getItemCount() {
        List<CommissionInfo> data = this.data;
        return (data == null || data.isEmpty()) ? 0 : this.data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With three items the count is 5: position 0 is the header, 1 to 3 are rows and 4 is the
        // footer.
        if (position == 0) {
            return TYPE_ALL_COUNT_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders come from FooterLoadMoreAdapter.createFooter, so this class test matches
        // what onCreateViewHolder returned for TYPE_FOOTER.
        if (holder instanceof FooterLoadMoreAdapter.FooterViewHolder) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) holder);
        } else if (holder instanceof AllCountViewHolder) {
            AllCountViewHolder viewHolder = (AllCountViewHolder) holder;
            viewHolder.countView.setText(String.valueOf(allOrderCount));
        } else {
            int index = position - 1;
            CommissionInfo info = data.get(index);
            bindCommission((CommissionViewHolder) holder, info, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return FooterLoadMoreAdapter.createFooter(parent);
        } else if (viewType == TYPE_ALL_COUNT_HEADER) {
            View view = AppUtils2.inflateView(parent, R.layout.item_header_order_operate, parent, false);
            return new AllCountViewHolder(view);
        } else {
            View view = AppUtils2.inflateView(parent, R.layout.item_order_operate_list, parent, false);
            return new CommissionViewHolder(view);
        }
    }


    public final class AllCountViewHolder extends RecyclerView.ViewHolder {
        public final TextView countView;

        public AllCountViewHolder(View view) {
            super(view);
            countView = (TextView) view.findViewById(R.id.tv_all_order_count);
        }
    }

    public final class CommissionViewHolder extends RecyclerView.ViewHolder {
        public final TextView amountView;
        public final TextView typeView;
        public final TextView timeView;
        public final ImageView checkView;
        public final View dividerView;

        public CommissionViewHolder(View view) {
            super(view);
            TextView labelAmountView = (TextView) view.findViewById(R.id.tv_label_amount);
            amountView = (TextView) view.findViewById(R.id.tv_order_amount);
            typeView = (TextView) view.findViewById(R.id.tv_order_type);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            checkView = (ImageView) view.findViewById(R.id.img_select);
            dividerView = view.findViewById(R.id.divider_layout);
            TextView refundOrderView = (TextView) view.findViewById(R.id.tv_refund_order);
        }
    }

    /**
     * The type label shows nickname and serial number as "N(7)", only the nickname as "N", only
     * the serial as "(7)", or an empty string. Its tint is white when both are empty and the
     * primary color otherwise.
     */
    private void bindCommission(CommissionViewHolder holder, CommissionInfo info, int position) {
        if (selectable) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
        String priceStr = MoneyFormatter.formatAmount(info.getCommissionAmount());
        holder.amountView.setText(priceStr);
        holder.typeView.setBackgroundResource(R.drawable.shape_upper_bell_bg);
        if (TextUtils.isEmpty(info.getNickName())
                && TextUtils.isEmpty(info.getSerialNo())) {
            holder.typeView.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(context, R.color.colorWhite)));
        } else {
            holder.typeView.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(context, R.color.colorPrimary)));
        }
        if (TextUtils.isEmpty(info.getNickName())) {
            holder.typeView.setText(TextUtils.isEmpty(info.getSerialNo()) ?
                    "" : String.format(Locale.CHINA, "(%s)", info.getSerialNo()));
        } else {
            holder.typeView.setText(TextUtils.isEmpty(info.getSerialNo()) ? info.getNickName() :
                    String.format(Locale.CHINA, "%s(%s)", info.getNickName(), info.getSerialNo()));
        }
        String timeStr = info.getPayTime();
        holder.timeView.setText(timeStr);
        // position - 1 equals the last data index only for the final row, which gets a rounded
        // bottom background and a hidden divider. Both branches set background and divider, so a
        // recycled holder never keeps the last-row look.
        if (position - 1 == data.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.common_bg_white_bottom_4dp);
            holder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setBackgroundColor(DisplayUtils.getColor(context, R.color.colorWhite));
            holder.dividerView.setVisibility(View.VISIBLE);
        }
        // The icon image follows info.isSelect() even while the icon is hidden because selectable
        // is false.
        if (info.isSelect()) {
            holder.checkView.setImageResource(R.mipmap.icon_check_box);
        } else {
            holder.checkView.setImageResource(R.mipmap.icon_unselected_box);
        }
        // A new listener is made on each bind, with this adapter, the record and the adapter
        // position.
        holder.itemView.setOnClickListener(new ContactClickListener(this, info, position, 10));
    }
}
