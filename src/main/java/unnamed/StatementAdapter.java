/*
 * Fills a RecyclerView list of statement entries, one item_statement row per StatementItemInfo.
 * Each bind sets every part of the row from the item: an optional month header, serial number,
 * amount, label icon, order type, commission, pay time, pay-tool icon and text, and up to four
 * service rows. Each part is set or hidden on every bind, so a recycled holder shows nothing left
 * over from the entry it held before. The holder looks up its views once, keeping the service rows
 * and their covers in two parallel lists. A click listener carrying the position and item is
 * attached to the row's button.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statement.StatementItemInfo;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final public class StatementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A null list counts as empty, so no row is bound.
     */
    public List<StatementItemInfo> items;
    public ItemSelectListener<StatementItemInfo> selector;
    /**
     * When false, no row ever shows a month header.
     */
    public boolean showDateHeaders;

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder only creates StatementViewHolder
        // instances.
        StatementItemInfo item = items.get(position);
        StatementViewHolder itemHolder = (StatementViewHolder) holder;
        boolean showDate;
        if (showDateHeaders) {
            // The first row always opens with a header. Any later row gets one only when the month
            // number (1 to 12) of its pay time differs from that of the row before it.
            if (position != 0) {
                Calendar currentItem = Calendar.getInstance();
                currentItem.setTime(DateFormatUtil.parseDateTime(items.get(position).getPayTime()));
                int currentMonth = currentItem.get(Calendar.MONTH) + 1;
                currentItem.setTime(DateFormatUtil.parseDateTime(items.get(position - 1).getPayTime()));
                showDate = currentMonth != currentItem.get(Calendar.MONTH) + 1;
            } else {
                showDate = true;
            }
        } else {
            showDate = false;
        }
        String payDatetime;
        if (showDate) {
            itemHolder.dateView.setVisibility(View.VISIBLE);
            // Rewrites the pay time from "yyyy-MM-dd HH:mm:ss" into a year-and-month label for the
            // header.
            payDatetime = DateFormatUtil.reformatDate(item.getPayTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月");
            itemHolder.dateView.setText(payDatetime);
        } else {
            itemHolder.dateView.setVisibility(View.GONE);
        }
        // 流水号
        if (TextUtils.isEmpty(item.getSellerSerialNo())) {
            itemHolder.payOriginView.setVisibility(View.GONE);
        } else {
            itemHolder.payOriginView.setVisibility(View.VISIBLE);
            String sellerSerialNo = item.getSellerSerialNo();
            itemHolder.payOriginView.setText(sellerSerialNo);
        }
        // 金额数值
        final String amount = "￥" + MoneyFormatter.format(item.getIncomeAmount());
        itemHolder.amountView.setText(amount);
        // 是否贴标
        int unmarkIcon = 0;
        // Status 1 shows the unlabelled icon and status 5 the labelled icon. Any other status
        // passes resource 0, which sets no image.
        if (item.getLabelledStatus() == 1) {
            unmarkIcon = R.mipmap.icon_statement_unlabelled;
        } else if (item.getLabelledStatus() == 5) {
            unmarkIcon = R.mipmap.icon_statement_labelled;
        }
        itemHolder.labelledIcon.setImageResource(unmarkIcon);
        // 订单类型
        String tipsTitle = item.getOrderTypeDisPlay();
        itemHolder.orderTypeView.setText(tipsTitle);
        // 提成数值
        int hasDisCount = item.getCommissionAmount();
        TextView commissionView = itemHolder.commissionView;
        // Commission is shown only when it is non-negative and the entry has at least one service.
        // A zero commission with services still shows as a zero amount.
        if (hasDisCount >= 0 && item.getServiceList() != null && item.getServiceList().size() != 0) {
            commissionView.setVisibility(View.VISIBLE);
            String commission = "提成" + "￥" + MoneyFormatter.format(item.getCommissionAmount());
            commissionView.setText(commission);
        } else {
            commissionView.setVisibility(View.GONE);
        }
        // 时间
        String time = item.getPayTime();
        itemHolder.timeView.setText(time);
        // 支付方式
        int payTool = item.getPayTool();
        ImageView sign = itemHolder.payToolIcon;
        TextView signTitle = itemHolder.payToolText;
        // Codes 10, 11, 12, 30 and 70 each get their own icon and label. Code 60 and every
        // unlisted code reuse the cash icon.
        switch (payTool) {
            case 30: {
                sign.setImageResource(R.mipmap.icon_statement_pay_tool_member);
                signTitle.setText("会员支付");
                break;
            }
            case 10: {
                sign.setImageResource(R.mipmap.icon_statement_pay_tool_wechat);
                signTitle.setText("微信支付");
                break;
            }
            case 11: {
                sign.setImageResource(R.mipmap.icon_statement_pay_tool_alipay);
                signTitle.setText("支付宝支付");
                break;
            }
            case 12: {
                sign.setImageResource(R.mipmap.icon_statement_pay_tool_union);
                signTitle.setText("银联支付");
                break;
            }
            case 70: {
                sign.setImageResource(R.mipmap.icon_combination);
                signTitle.setText("组合支付");
                break;
            }
            case 60: {
                sign.setImageResource(R.mipmap.icon_statement_pay_tool_cash);
                signTitle.setText("抵扣");
                break;
            }
            default: {
                sign.setImageResource(R.mipmap.icon_statement_pay_tool_cash);
                // Unlisted codes show the item's bookkeeping type name, or "其他记账" when that name
                // is empty or null.
                if (!TextUtils.isEmpty(item.getBookkeepingTypeName())) {
                    signTitle.setText(item.getBookkeepingTypeName());
                } else {
                    signTitle.setText("其他记账");
                }
                break;
            }
        }
        // 服务项目
        List<StatementServiceItemInfo> serviceItemInfos = item.getServiceList();
        ConstraintLayout serviceContainer = itemHolder.itemContainer;
        // A null or empty service list hides the whole service block.
        if (serviceItemInfos != null && serviceItemInfos.size() != 0) {
            serviceContainer.setVisibility(View.VISIBLE);
            ArrayList<LinearLayout> layouts = itemHolder.serviceRows;
            ArrayList<ImageView> covers = itemHolder.serviceCovers;
            itemHolder.serviceCountContainer.setVisibility(View.VISIBLE);
            // The count shows the full list size even though only four rows exist. For six
            // services the text reads 共6项 while just the first four are drawn.
            String serviceCount = "共" + serviceItemInfos.size() + "项";
            itemHolder.serviceCountView.setText(serviceCount);
            // Each row j is filled from service j when the list has at least j+1 entries, and is
            // made INVISIBLE otherwise, so it keeps its space. For two services, rows 0 and 1 are
            // filled and rows 2 and 3 are hidden.
            for (int j = 0; j < layouts.size(); j++) {
                int k = j + 1;
                if (serviceItemInfos.size() < k) {
                    layouts.get(j).setVisibility(View.INVISIBLE);
                } else {
                    layouts.get(j).setVisibility(View.VISIBLE);
                    LinearLayout itemLinear = layouts.get(j);
                    ImageView cover = covers.get(j);
                    // Each row's label and description TextViews are found by their view tags, not
                    // by id.
                    TextView serviceNameView = itemLinear.findViewWithTag("tv_label");
                    TextView numberView = itemLinear.findViewWithTag("tv_desc");
                    // Loads the cover with corners rounded by 4dp converted to pixels, using the
                    // default cover image as the fallback.
                    ImageLoader2.getInstance().loadRounded(DensityUtil.dp2px(itemHolder.itemView.getContext(), 4.0F), R.mipmap.icon_default_item_cover, cover, serviceItemInfos.get(j).getHeadImageUrl());
                    serviceNameView.setText(serviceItemInfos.get(j).getName());
                    // Type 1 services show serial number and bell name joined by "-". Every other
                    // type shows "数量*" followed by the quantity.
                    String note = serviceItemInfos.get(j).getType() == 1 ? serviceItemInfos.get(j).getSerialNo() + "-" + serviceItemInfos.get(j).getBellName() : "数量*" + serviceItemInfos.get(j).getNum();
                    numberView.setText(note);
                }
            }
        } else {
            serviceContainer.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, replacing the one set for whichever entry the
        // holder showed before.
        itemHolder.itemView.findViewById(R.id.v_statement_btn).setOnClickListener(new ItemClickListener(this, position, item, 12));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = AppUtils2.inflateView(parent, R.layout.item_statement, parent, false);
        return new StatementViewHolder(itemView);
    }

    /**
     * Caches the row's views so binding does no lookups.
     */
    final public class StatementViewHolder extends RecyclerView.ViewHolder {

        public final ImageView labelledIcon;
        public final TextView payOriginView;
        public final TextView dateView;
        public final TextView amountView;
        public final ConstraintLayout itemContainer;
        /**
         * Rows and covers are added in 1st to 4th order, so index j in both lists refers to the
         * same service slot.
         */
        public final ArrayList<LinearLayout> serviceRows;
        public final ArrayList<ImageView> serviceCovers;
        public final TextView orderTypeView;
        public final TextView commissionView;
        public final TextView timeView;
        public final ImageView payToolIcon;
        public final FrameLayout serviceCountContainer;
        public final TextView serviceCountView;
        public final TextView payToolText;

        public StatementViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_date);
            LinearLayout mainContainer = itemView.findViewById(R.id.ll_statement_container);
            payToolIcon = itemView.findViewById(R.id.img_pay_tool);
            payToolText = itemView.findViewById(R.id.tv_pay_tool);
            payOriginView = itemView.findViewById(R.id.tv_pay_origin);
            amountView = itemView.findViewById(R.id.tv_amount);
            labelledIcon = itemView.findViewById(R.id.img_labelled_status);
            itemContainer = itemView.findViewById(R.id.cl_item_container);
            LinearLayout serviceRow1 = itemView.findViewById(R.id.ll_item_1st);
            LinearLayout serviceRow2 = itemView.findViewById(R.id.ll_item_2nd);
            LinearLayout serviceRow3 = itemView.findViewById(R.id.ll_item_3rd);
            LinearLayout serviceRow4 = itemView.findViewById(R.id.ll_item_4th);
            ImageView cover1 = itemView.findViewById(R.id.img_cover_1st);
            ImageView cover2 = itemView.findViewById(R.id.img_cover_2nd);
            ImageView cover3 = itemView.findViewById(R.id.img_cover_3rd);
            ImageView cover4 = itemView.findViewById(R.id.img_cover_4th);
            serviceCountContainer = itemView.findViewById(R.id.fl_service_count);
            serviceCountView = itemView.findViewById(R.id.tv_service_count);
            orderTypeView = itemView.findViewById(R.id.tv_order_type);
            commissionView = itemView.findViewById(R.id.tv_commission);
            timeView = itemView.findViewById(R.id.tv_time);
            serviceRows = new ArrayList<>();
            serviceRows.add(serviceRow1);
            serviceRows.add(serviceRow2);
            serviceRows.add(serviceRow3);
            serviceRows.add(serviceRow4);
            serviceCovers = new ArrayList<>();
            serviceCovers.add(cover1);
            serviceCovers.add(cover2);
            serviceCovers.add(cover3);
            serviceCovers.add(cover4);
        }
    }

}
