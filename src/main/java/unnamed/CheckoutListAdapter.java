/*
 * A RecyclerView adapter for a mixed checkout list: UnpaidOrderInfo entries and ConsumerDetail
 * entries share one items list, and each kind gets its own row layout and holder. getItemViewType
 * maps the entry's class to type 1 or 2, and onCreateViewHolder picks the layout from that type.
 * onBindViewHolder then tells the two kinds apart by the holder's class, so all three must stay in
 * agreement. Order rows show the amount, room, customer, time and a pay-method label. Customer
 * rows show a selection icon, the total, service details and an overlay for disabled consumers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.ConsumerServiceDetail;
import com.garvono.shop.share.bean.order.UnpaidOrderInfo;
import com.garvono.shop.share.room.pay.ConsumerDetailView;

import java.util.ArrayList;
import java.util.List;

public final class CheckoutListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any entry that isn't an UnpaidOrderInfo is treated as a ConsumerDetail, so an entry of any
     * other type would fail the cast in onBindViewHolder.
     */
    public ArrayList<Object> items;
    public ItemSelectListener<Object> itemClickListener;

    @Override
    public final int getItemCount() {
        ArrayList<Object> arrayList = items;
        // A null list is shown as empty rather than failing.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final int getItemViewType(int index) {
        // Type 1 is for orders and 2 is for everything else; onCreateViewHolder checks the same
        // number.
        return items.get(index) instanceof UnpaidOrderInfo ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        Object obj = items.get(index);
        if (viewHolder instanceof OrderViewHolder) {
            OrderViewHolder orderHolder = (OrderViewHolder) viewHolder;
            UnpaidOrderInfo orderInfo = (UnpaidOrderInfo) obj;
            orderHolder.orderAmountView.setText(MoneyFormatter.formatAmount(orderInfo.getAmount()));
            String roomId_new = orderInfo.getRoomName();
            orderHolder.roomView.setText(roomId_new);
            String consumerSn = orderInfo.getConsumerSn();
            orderHolder.customerView.setText(consumerSn);
            String createTime = orderInfo.getCreateTime();
            orderHolder.payTimeView.setText(createTime);
            int payChannel = orderInfo.getPayChannel();
            // The label starts empty, so a pay channel with no label, such as 0 or 7, shows blank
            // text.
            String payText = "";
            // The nested switches act as one lookup. Channels 1, 2, 3, 4, 6, 8 and 10 get fixed
            // labels, and 9, 101 and 102 all get the combined-payment label. Channel 5 gets a
            // badge label followed by the scan serial number.
            switch (payChannel) {
                case 1:
                    payText = "用户扫码支付";
                    break;
                case 2:
                    payText = "pos机收款";
                    break;
                case 3:
                    payText = "会员支付";
                    break;
                case 4:
                    payText = "其他记账";
                    break;
                case 6:
                    payText = "房间二维码";
                    break;
                default:
                    switch (payChannel) {
                        case 101:
                        case 102:
                            payText = "组合支付";
                            break;
                        default:
                            switch (payChannel) {
                                case 8:
                                    payText = "水牌支付";
                                    break;
                                case 9:
                                    payText = "组合支付";
                                    break;
                                case 10:
                                    payText = "小摩盒支付";
                                    break;
                                default:
                                    switch (payChannel) {
                                        case 5:
                                            payText = "工牌" + orderInfo.getScanSerialNo();
                                            break;
                                    }
                            }
                    }
            }
            // Pay tool 70 overrides any channel label. For example, channel 2 with tool 70 shows
            // the combined-payment label.
            if (orderInfo.getPayTool() == 70) {
                payText = "组合支付";
            }
            orderHolder.payTypeView.setText(payText);
            // The listener captures this entry and its index at bind time.
            orderHolder.itemView.setOnClickListener(new CouponToggleListener(this, orderInfo, index, 10));
        } else {
            CustomerViewHolder customerHolder = (CustomerViewHolder) viewHolder;
            ConsumerDetail consumerDetail = (ConsumerDetail) obj;
            // Puts the consumer serial after a fixed guest prefix.
            customerHolder.userNoView.setText(String.format("客人：%s", consumerDetail.getSn()));
            int resId = consumerDetail.isSelect() ? R.mipmap.icon_checkout_selected : R.mipmap.icon_checkout_unselect;
            customerHolder.selectImage.setImageResource(resId);
            // Puts a yuan sign in front of the formatted total.
            String totalAmount = "¥" + MoneyFormatter.formatMoney(consumerDetail.getTotalAmount());
            customerHolder.totalAmountView.setText(totalAmount);
            // 8 and 0 are View.GONE and View.VISIBLE. The pay-status label here and the background
            // overlay below appear only when the consumer is not enabled.
            customerHolder.payStatusView.setVisibility(consumerDetail.isEnable() ? 8 : 0);
            List<ConsumerServiceDetail> serviceDetails = consumerDetail.getConsumerServiceList();
            customerHolder.detailView.setStatementData(serviceDetails);
            int vis = consumerDetail.isEnable() ? 8 : 0;
            customerHolder.bgView.setVisibility(vis);
            customerHolder.itemView.setOnClickListener(new ContactClickListener(this, consumerDetail, index, 14));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType 1 gets an order row; any other type, in practice 2, gets the customer layout.
        if (viewType == 1) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            View view = inflater.inflate(R.layout.item_checkout_order, parent, false);
            return new OrderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_checkout_customer1, parent, false);
            return new CustomerViewHolder(view);
        }
    }

    /**
     * Holder for ConsumerDetail rows, built from the customer layout.
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public final View bgView;
        public final ConsumerDetailView detailView;
        public final ImageView selectImage;
        public final TextView payStatusView;
        public final TextView totalAmountView;
        public final TextView userNoView;

        public CustomerViewHolder(View view) {
            super(view);
            bgView = view.findViewById(R.id.view_bg);
            userNoView = view.findViewById(R.id.tv_user_no);
            selectImage = view.findViewById(R.id.img_select);
            payStatusView = view.findViewById(R.id.tv_pay_status);
            totalAmountView = view.findViewById(R.id.tv_total_amount);
            detailView = view.findViewById(R.id.consumer_detail);
        }
    }

    /**
     * Holder for UnpaidOrderInfo rows.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final TextView customerView;
        public final TextView orderAmountView;
        public final TextView payTimeView;
        public final TextView payTypeView;
        public final TextView roomView;

        public OrderViewHolder(View view) {
            super(view);
            orderAmountView = view.findViewById(R.id.tv_pay_amount);
            roomView = view.findViewById(R.id.tv_room);
            customerView = view.findViewById(R.id.tv_pay_customer);
            payTimeView = view.findViewById(R.id.tv_pay_time);
            payTypeView = view.findViewById(R.id.tv_pay_type);
        }
    }
}
