/*
 * Vertical list that draws consumption details from inflated item layouts. setIntranetData and
 * setMemberConsumeDetail add a customer header per entry, followed by its service rows through
 * addServiceViews; they differ only in whether member prices may be shown, and neither clears old
 * children, so repeated calls append. setStatementData first clears the list, then adds service
 * rows with no room suffix and the regular price.
 */
package com.garvono.shop.share.room.pay;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.ConsumerServiceDetail;

import java.util.List;

import unnamed.MoneyFormatter;

public class ConsumerDetailView extends LinearLayout {

    /**
     * Created once in the constructor and used for every row inflated later.
     */
    public LayoutInflater inflater;

    /**
     * Passes defStyle 0 and sets vertical orientation so header and service rows stack.
     */
    public ConsumerDetailView( Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
    }

    //获取房间数据，并填充到layout中
    public void setIntranetData(List<ConsumerDetail> detailList) {
        // A null or empty list returns at once, leaving existing rows as they are.
        if (detailList == null || detailList.isEmpty()) {
            return;
        }
        for (ConsumerDetail tmp : detailList) {
            View whiteView = inflater.inflate(R.layout.item_consumer_detail_user, null);
            TextView guestText = whiteView.findViewById(R.id.tv_customer);
            String customerNo = String.format("客人%s", tmp.getSn());
            guestText.setText(customerNo);
            addView(whiteView);
            // An entry with no service list still gets its header row.
            if (tmp.getConsumerServiceList() != null) {
                List<ConsumerServiceDetail> list = tmp.getConsumerServiceList();
                addServiceViews(tmp.getRoomName(), list, false);
            }
        }
    }

    /**
     * Same as setIntranetData except that addServiceViews may show member prices.
     */
    public void setMemberConsumeDetail(List<ConsumerDetail> consumerDetailList) {
        if (consumerDetailList == null || consumerDetailList.isEmpty()) {
            return;
        }
        for (ConsumerDetail tmp : consumerDetailList) {
            View whiteView = inflater.inflate(R.layout.item_consumer_detail_user, null);
            TextView guestText = whiteView.findViewById(R.id.tv_customer);
            String forGuest = String.format("客人%s", tmp.getSn());
            guestText.setText(forGuest);
            addView(whiteView);
            if (tmp.getConsumerServiceList() != null) {
                List<ConsumerServiceDetail> list = tmp.getConsumerServiceList();
                addServiceViews(tmp.getRoomName(),list, true);
            }
        }
    }

    //填充显示详情的layout
    public final void addServiceViews(String roomName, List<ConsumerServiceDetail> serviceDetails, boolean isMember) {
        // Items are inflated with a null parent, so their root layout params from XML are not
        // applied.
        for (ConsumerServiceDetail serviceDetail : serviceDetails) {
            View itemView = inflater.inflate(R.layout.item_consumer_detail_service, null);
            TextView nameText = itemView.findViewById(R.id.tv_service_name);
            TextView priceText = itemView.findViewById(R.id.tv_amount);
            TextView orginText = itemView.findViewById(R.id.tv_original_amount);
            // The label starts with the service name; type 1 appends the bell name and a serial
            // number, with a fixed placeholder when the serial is empty.
            StringBuilder strBuf = new StringBuilder(serviceDetail.getName());
            if (serviceDetail.getType() == 1) {
                strBuf.append("（");
                strBuf.append(serviceDetail.getBellName());
                strBuf.append("-");
                String serialNo = serviceDetail.getSerialNo();
                if (TextUtils.isEmpty(serialNo)) {
                    serialNo = "待定";
                }
                strBuf.append(serialNo);
                strBuf.append("）");
            }
            // Type 2 appends the count. Example: a name with count 2 and no serial becomes the
            // name, "*2" and a space, then the room suffix.
            if (serviceDetail.getType() == 2) {
                strBuf.append("*");
                strBuf.append(serviceDetail.getNum());
                if (!TextUtils.isEmpty(serviceDetail.getSerialNo())) {
                    strBuf.append("（");
                    strBuf.append(serviceDetail.getSerialNo());
                    strBuf.append("）");
                } else {
                    strBuf.append(" ");
                }
            }
            // The room suffix is added for every type.
            strBuf.append(String.format("%s房", roomName));
            int price = serviceDetail.getMemberPrice();
            // Member pricing is used only when isMember is set and the member price is positive;
            // otherwise the original-price view is hidden.
            if (isMember && price > 0) {
                orginText.setVisibility(VISIBLE);
                orginText.setText(String.format("¥%s", MoneyFormatter.formatPrice(serviceDetail.getPrice())));
                // setFlags replaces the paint flags entirely, leaving only strike-through and
                // anti-aliasing.
                orginText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                priceText.setText(MoneyFormatter.formatPrice(price));
            } else {
                orginText.setVisibility(GONE);
                priceText.setText(MoneyFormatter.formatPrice(serviceDetail.getPrice()));
            }
            nameText.setText(strBuf.toString());
            addView(itemView);
        }
    }

    /**
     * Replaces the whole list; the argument must not be null because the loop walks it directly.
     */
    public void setStatementData(List<ConsumerServiceDetail> serviceDetailList) {
        removeAllViews();
        for (ConsumerServiceDetail tmp : serviceDetailList) {
            View layout = inflater.inflate(R.layout.item_consumer_detail_service, null);
            TextView nameText = layout.findViewById(R.id.tv_service_name);
            TextView priceText = layout.findViewById(R.id.tv_amount);

            StringBuilder strBuf = new StringBuilder(tmp.getName());
            if (tmp.getType() == 1) {
                strBuf.append("（");
                strBuf.append(tmp.getBellName());
                strBuf.append("-");
                if (TextUtils.isEmpty(tmp.getSerialNo())) {
                    strBuf.append("待定");
                } else {
                    strBuf.append(tmp.getSerialNo());
                }
                strBuf.append("）");
            }
            if (tmp.getType() == 2) {
                strBuf.append("*");
                strBuf.append(tmp.getNum());
                if (!TextUtils.isEmpty(tmp.getSerialNo())) {
                    // Unlike addServiceViews, a space comes before the bracket, and no space or
                    // room suffix is added when the serial is empty.
                    strBuf.append(" （");
                    strBuf.append(tmp.getSerialNo());
                    strBuf.append("）");
                }
            }
            nameText.setText(strBuf.toString());
            priceText.setText(MoneyFormatter.formatPrice(tmp.getPrice()));
            addView(layout);
        }
    }

}
