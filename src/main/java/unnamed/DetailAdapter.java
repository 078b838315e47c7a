/*
 * Shows a bill in a RecyclerView. Position 0 is always an OrderAmountInfoView header fed from
 * orderInfo and callback, and each later position p shows detailList item p - 1. The fields are
 * set by the caller and are only read on bind, so a notify call is needed after changing them.
 * User rows are built in code, as vertical LinearLayouts of three TextViews held by
 * UserViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.DetailListBean;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.widget.view.OrderAmountInfoView;

import java.util.List;

/**
 * A bill's detail: the order's amounts and payments at the top, then one row per room user with
 * the room, the services and the user's total. A tap on a payment reaches callback.
 */
public final class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * May be null, in which case only the header is shown.
     */
    public List<RoomUserInfo> detailList;
    public PayOrderInfo orderInfo;
    public TypedCallback<DetailListBean> callback;

    public DetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header: 3 users give 4 items, and a null list gives 1.
        return detailList == null ? 1 : detailList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            OrderAmountInfoView view = new OrderAmountInfoView(context, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The header needs no fields, but ViewHolder is abstract, so an empty anonymous
            // subclass is used.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new UserViewHolder(new LinearLayout(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            OrderAmountInfoView view = (OrderAmountInfoView) holder.itemView;
            // The callback is set on every bind, even before orderInfo arrives, so payment taps
            // are wired from the start.
            view.setCallBack(callback);
            // A null orderInfo leaves the header's previous content in place.
            if (orderInfo != null) {
                view.setOrderInfo(orderInfo);
            }
            return;
        }
        // The position is shifted by one for the header, so position 1 reads detailList index 0.
        RoomUserInfo user = detailList.get(position - 1);
        UserViewHolder userHolder = (UserViewHolder) holder;
        // A null room name or number prints as empty, and two spaces always separate the two.
        userHolder.roomView.setText(String.format("%s  %s", user.getRoomName() == null ? "" : user.getRoomName(),
                user.getNumber() == null ? "" : user.getNumber()));
        StringBuilder services = new StringBuilder();
        List<RoomServiceList> serviceList = user.getServiceList();
        if (serviceList != null) {
            for (RoomServiceList service : serviceList) {
                // A newline goes only between services, so there is no trailing blank line, and no
                // services gives empty text.
                if (services.length() > 0) {
                    services.append("\n");
                }
                // %d needs getNum() to return an integer type, and a null name prints as the word
                // null.
                services.append(String.format("%s x%d  ¥%s", service.getName(), service.getNum(),
                        MoneyFormatter.formatAmount(service.getAmount())));
            }
        }
        userHolder.servicesView.setText(services.toString());
        userHolder.amountView.setText(String.format("¥%s", MoneyFormatter.formatAmount(user.getTotalAmount())));
    }

    public static final class UserViewHolder extends RecyclerView.ViewHolder {
        public final TextView roomView;
        public final TextView servicesView;
        public final TextView amountView;

        public UserViewHolder(LinearLayout itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // 15 dp on the sides and half of that at top and bottom. Example: at density 2, this
            // gives 30 px and 15 px.
            int padding = DensityUtil.dp2px(context, 15f);
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setPadding(padding, padding / 2, padding, padding / 2);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            roomView = addText(itemView, 15, R.color.text3);
            servicesView = addText(itemView, 13, R.color.text9);
            amountView = addText(itemView, 14, R.color.text3);
            // END gravity right-aligns the total within the full-width row.
            amountView.setGravity(Gravity.END);
        }

        private static TextView addText(LinearLayout parent, int sizeSp, int colorRes) {
            TextView text = new TextView(parent.getContext());
            text.setTextSize(sizeSp);
            // setTextSize with a plain number takes sp. Colours are resolved once, when the view
            // is created.
            text.setTextColor(ColorResources.Compat.getColor(parent.getContext(), colorRes));
            parent.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return text;
        }
    }
}
