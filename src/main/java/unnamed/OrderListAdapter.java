/*
 * Lists orders in a RecyclerView, with a header row showing totalCount above them and a load-more
 * footer below. Adapter positions are shifted by one for the header, so order k sits at position
 * k+1, and view types 1133 and 1122 mark the header and the footer. checkable shows the selection
 * box, whose image follows each order's isSelect flag. Row clicks go to ClickDispatcher2 with the
 * order and its adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.control.OrderInfo;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;

public final class OrderListAdapter extends BaseRecyclerAdapter<OrderInfo> {
    public boolean checkable = false;
    /**
     * Shown in the header; it is set apart from data, not derived from the number of loaded
     * orders.
     */
    public int totalCount = 0;

    public final class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView countText;

        public HeaderHolder(View view) {
            super(view);
            this.countText = ((TextView) view.findViewById(R.id.tv_all_order_count));
        }
    }

    public final class OrderHolder extends RecyclerView.ViewHolder {
        public final TextView amountText;
        public final ImageView checkImage;
        public final View divider;
        public final TextView refundTag;
        public final TextView timeText;
        public final TextView typeText;

        public OrderHolder(View view) {
            super(view);
            view.findViewById(R.id.tv_label_amount);
            this.amountText = (TextView) view.findViewById(R.id.tv_order_amount);
            this.typeText = (TextView) view.findViewById(R.id.tv_order_type);
            this.timeText = (TextView) view.findViewById(R.id.tv_time);
            this.checkImage = ((ImageView) view.findViewById(R.id.img_select));
            this.divider = view.findViewById(R.id.divider_layout);
            this.refundTag = ((TextView) view.findViewById(R.id.tv_refund_order));
        }
    }

    public OrderListAdapter(Context context) {
        super(context);
    }

    // One header row and one footer row surround the orders.
    @Override
    public final int getItemCount() {
        // A null or empty list gives 0 rows, so neither header nor footer appears. Example: 3
        // orders give 5 rows, with the header at 0, the orders at 1 to 3 and the footer at 4.
        if (this.data != null && !this.data.isEmpty()) {
            return 2 + this.data.size();
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is tested first, so the header type always wins at the top.
        if (position == 0) return 1133;
        if (position == getItemCount() - 1) return 1122;
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Footer and header holders are bound before the order cast below, which would fail for
        // them.
        if ((viewHolder instanceof FooterLoadMoreAdapter.FooterViewHolder)) {
            bindFooter((FooterLoadMoreAdapter.FooterViewHolder) viewHolder);
            return;
        }
        if ((viewHolder instanceof HeaderHolder)) {
            ((HeaderHolder) viewHolder).countText.setText(String.valueOf(this.totalCount));
            return;
        }
        // Subtracting 1 skips the header row to reach the order's index in data.
        OrderInfo orderInfo = this.data.get(position - 1);
        OrderHolder holder = (OrderHolder) viewHolder;
        holder.checkImage.setVisibility(this.checkable ? View.VISIBLE : View.GONE);
        holder.amountText.setText(MoneyFormatter.formatAmount(orderInfo.getPayAmount()));
        // Formatting with %s prints a null type name as the text null instead of throwing.
        holder.typeText.setText(String.format("%s", new Object[]{orderInfo.getBusinessTypeName()}));
        holder.timeText.setText(orderInfo.getPayTime());
        int refundVisibility;
        // Trade type 2 shows the refund tag; any other type hides it.
        if (orderInfo.getTradeType() == 2) {
            refundVisibility = View.VISIBLE;
        } else {
            refundVisibility = View.GONE;
        }
        holder.refundTag.setVisibility(refundVisibility);
        // The last order gets the rounded bottom background. Its divider is set INVISIBLE,
        // which keeps its space.
        if (position - 1 == this.data.size() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.common_bg_white_bottom_4dp);
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            // Other rows reset to a white background and a visible divider, since a recycled
            // holder may still carry the last row's styling.
            holder.itemView.setBackgroundColor(DisplayUtils.getColor(this.context, R.color.colorWhite));
            holder.divider.setVisibility(View.VISIBLE);
        }
        if (orderInfo.isSelect()) {
            holder.checkImage.setImageResource(R.mipmap.icon_check_box);
        } else {
            holder.checkImage.setImageResource(R.mipmap.icon_unselected_box);
        }
        // The listener receives the adapter position, one more than the order's index in data,
        // along with case id 3.
        holder.itemView.setOnClickListener(new ClickDispatcher2(this, orderInfo, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // FooterLoadMoreAdapter creates footer holders, and bindFooter binds them.
        if (viewType == 1122) {
            return FooterLoadMoreAdapter.createFooter(parent);
        }
        View itemView;
        if (viewType == 1133) {
            itemView = AppUtils2.inflateView(parent, R.layout.item_header_order_operate, parent, false);
            return new HeaderHolder(itemView);
        }
        itemView = AppUtils2.inflateView(parent, R.layout.item_order_operate_list, parent, false);
        return new OrderHolder(itemView);
    }
}
