/*
 * Binds a list of ConsumerDetail entries to checkout rows. Each row shows the customer's sn, a
 * selected or unselected check icon, the total formatted with a yen prefix and the per-service
 * breakdown in a ConsumerDetailView. Rows whose detail is not enabled also show the pay-status
 * label and the background overlay. Each row tap goes to a ContactClickListener built from this
 * adapter, the detail and the row position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.ConsumerServiceDetail;
import com.garvono.shop.share.room.pay.ConsumerDetailView;

import java.util.List;

public final class CustomerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null, which getItemCount reports as zero rows, so binding never runs against a null
     * list.
     */
    public List<ConsumerDetail> details;
    public ItemSelectListener<ConsumerDetail> itemListener;

    /**
     * Looks up each child view once per inflated row, so rebinding only sets values.
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final View bgView;
        public final ConsumerDetailView detailView;
        public final ImageView selectImage;
        public final TextView totalAmountText;
        public final TextView payStatusText;
        public final TextView userNoText;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            this.bgView = itemView.findViewById(R.id.view_bg);
            this.userNoText = (TextView) itemView.findViewById(R.id.tv_user_no);
            this.selectImage = (ImageView) itemView.findViewById(R.id.img_select);
            this.payStatusText = (TextView) itemView.findViewById(R.id.tv_pay_status);
            this.totalAmountText = (TextView) itemView.findViewById(R.id.tv_total_amount);
            this.detailView = (ConsumerDetailView) itemView.findViewById(R.id.consumer_detail);
        }
    }

    @Override
    public int getItemCount() {
        List list = this.details;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerViewHolder viewHolder = (CustomerViewHolder) holder;
        ConsumerDetail detail = this.details.get(position);
        // Example: a detail whose sn is "3" shows "客人：3".
        viewHolder.userNoText.setText(String.format("客人：%s", new Object[]{detail.getSn()}));
        viewHolder.selectImage.setImageResource(detail.isSelect() ? R.mipmap.icon_checkout_selected : R.mipmap.icon_checkout_unselect);
        viewHolder.totalAmountText.setText("¥" + MoneyFormatter.format(detail.getTotalAmount()));
        // 8 is View.GONE and 0 is View.VISIBLE, so the status label appears only for disabled
        // details. The background at the bind step below follows the same rule.
        viewHolder.payStatusText.setVisibility(detail.isEnable() ? 8 : 0);
        List<ConsumerServiceDetail> serviceDetails = detail.getConsumerServiceList();
        viewHolder.detailView.setStatementData(serviceDetails);
        viewHolder.bgView.setVisibility(detail.isEnable() ? 8 : 0);
        // A new listener is made on every bind, so it captures the detail and position of the
        // current binding rather than those of a recycled row.
        viewHolder.itemView.setOnClickListener(new ContactClickListener(this, detail, position, 12));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomerViewHolder(AppUtils2.inflateView(parent, R.layout.item_checkout_customer1, parent, false));
    }
}
