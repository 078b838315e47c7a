/*
 * Binds a page of pending orders plus one trailing footer row. getItemCount adds the footer only
 * when data holds rows, getItemViewType marks the last position with type 1122, and
 * onCreateViewHolder builds the footer for that type through the base class. Load-more triggers
 * are forwarded to loadMoreListener. The presenter's status decides whether each row shows the
 * accept or refund actions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.club.PendingOrderInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

/**
 * Online-platform orders with a load-more footer. A row tap goes to itemClickListener. With a
 * presenter, the "not received" tab (status 2) offers accept and reject, the refund tab (status
 * 4) approve and reject of the refund.
 */
public final class PendingOrderAdapter extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * clearList empties this same list object in place, so any other holder of the reference sees
     * the rows go as well.
     */
    public List<PendingOrderInfo> data;
    public PendingOrderPresenter presenter;
    public ItemSelectListener<PendingOrderInfo> itemClickListener;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;
    public int pageCount;

    public PendingOrderAdapter(Context context) {
        this.context = context;
    }

    public final void clearList() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onLoadMore() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public final int getItemCount() {
        // A null or empty list gives 0 rows rather than a lone footer; three orders give 4 rows,
        // the last being the footer.
        return data == null || data.isEmpty() ? 0 : data.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // With three orders, position 3 is the last of 4 rows and gets the footer type, while
        // positions 0 to 2 get 0.
        return position + 1 == getItemCount() ? 1122 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer must be caught before the cast and the data lookup, since its position is one
        // past the last order.
        if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
            return;
        }
        OrderViewHolder vh = (OrderViewHolder) holder;
        PendingOrderInfo info = data.get(position);
        vh.nameView.setText(String.format("%s %s", info.getUserName(), info.getPhone()));
        vh.statusView.setText(info.getStatusName());
        vh.projectView.setText(String.format("%s x%d  %s", info.getItemName(), info.getItemNum(), info.getTechName()));
        vh.timeView.setText(String.format("预约时间：%s %s", info.getBookDate(), info.getBookTime()));
        vh.amountView.setText(String.format("实付：¥%s", MoneyFormatter.formatMoney(info.getPayAmount())));
        // The listener receives the adapter position and the order bound to this row.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(position, info);
            }
        });
        // Without a presenter the status counts as 0, so no action buttons appear and the lambdas
        // below never touch a null presenter.
        int status = presenter == null ? 0 : presenter.status;
        if (status == 2 || status == 4) {
            vh.actionLayout.setVisibility(View.VISIBLE);
            // One pair of buttons serves both tabs; only their texts and the codes passed on
            // differ.
            vh.confirmView.setText(status == 2 ? "接受" : "同意退款");
            vh.refuseView.setText(status == 2 ? "拒绝" : "拒绝退款");
            // Passes 1 on the not-received tab and 3 on the refund tab, the numbers
            // PendingOrderConfirmListener lists for accepting and for approving a refund.
            vh.confirmView.setOnClickListener(v -> presenter.showConfirmDialog(status == 2 ? 1 : 3, info.getUserOrderId()));
            // Position 19 tells the click listener that the refusal is of a refund.
            vh.refuseView.setOnClickListener(new RecyclerItemClickListener(this, status == 2 ? 0 : 19, info, 5));
        } else {
            // Set explicitly because a recycled holder may still show the actions from a row of
            // another status.
            vh.actionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1122) {
            return createFooter(parent);
        }
        return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pending_order, parent, false));
    }

    /**
     * Looks up each row view once at creation, so binding only sets texts and listeners.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView statusView;
        public final TextView projectView;
        public final TextView timeView;
        public final TextView amountView;
        public final View actionLayout;
        public final TextView refuseView;
        public final TextView confirmView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            statusView = itemView.findViewById(R.id.tv_status);
            projectView = itemView.findViewById(R.id.tv_project_name);
            timeView = itemView.findViewById(R.id.tv_time);
            amountView = itemView.findViewById(R.id.tv_amount);
            actionLayout = itemView.findViewById(R.id.ly_container);
            refuseView = itemView.findViewById(R.id.tv_refuse);
            confirmView = itemView.findViewById(R.id.tv_confirm);
        }
    }
}
