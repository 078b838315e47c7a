/*
 * Binds each participation record to a list row: the claim time, who shared it, the prize name, an
 * order-status label and a nested one-column list of the record's coupons.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ParticipationRecord;
import com.garvono.shop.share.marketing.activities.customer.ParticipateRecordActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class ParticipateRecordAdapter extends BaseRecyclerAdapter {
    public final ParticipateRecordActivity activity;

    public ParticipateRecordAdapter(ParticipateRecordActivity participateRecordActivity, ArrayList arrayList) {
        super(R.layout.item_list_paticipate_record, arrayList);
        this.activity = participateRecordActivity;
    }

    @Override
    public final void convert(ViewHolder viewHolder, Object obj) {
        ParticipationRecord participationRecord = (ParticipationRecord) obj;
        String deliveryTime = participationRecord.getDeliveryTime();
        // Shows the delivery time as a relative date followed by "领取" (claimed). With no delivery
        // time, the field is empty.
        String relativeDate = deliveryTime == null ? "" : DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(participationRecord.getDeliveryTime())) + "领取";
        viewHolder.setText2(R.id.item_part_time, relativeDate);
        TextView nameView = (TextView) viewHolder.findView(R.id.tv_share_name);
        TextView typeView = (TextView) viewHolder.findView(R.id.tv_share_type);
        TextView suffixView = (TextView) viewHolder.findView(R.id.tv_title_two);
        // All three sharer views are hidden first, because row holders are reused. A row shows a
        // sharer only for seller type 2 or 3.
        typeView.setVisibility(View.GONE);
        suffixView.setVisibility(View.GONE);
        nameView.setVisibility(View.GONE);
        // Seller type 2 is labelled "由员工" (by employee) and type 3 "由客户" (by customer); each gets
        // its own name colour.
        if (participationRecord.getSellerType() != null && participationRecord.getSellerType().intValue() == 2) {
            typeView.setVisibility(View.VISIBLE);
            suffixView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            typeView.setText("由员工");
            suffixView.setText("分享");
            nameView.setTextColor(-12754740);
            // The seller name is wrapped in 【】 brackets, and a missing name leaves the text empty.
            nameView.setText(participationRecord.getSellerName() != null ? String.format(Locale.CHINA, "【%s】", participationRecord.getSellerName()) : "");
        } else if (participationRecord.getSellerType() != null && participationRecord.getSellerType().intValue() == 3) {
            typeView.setVisibility(View.VISIBLE);
            suffixView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.VISIBLE);
            typeView.setText("由客户");
            suffixView.setText("分享");
            nameView.setTextColor(-620216);
            nameView.setText(participationRecord.getSellerName() != null ? String.format(Locale.CHINA, "【%s】", participationRecord.getSellerName()) : "");
        }
        viewHolder.setText2(R.id.item_award, participationRecord.getPrizeName());
        ((TextView) viewHolder.findView(R.id.item_order_status)).setVisibility(participationRecord.getOrderStatus() != null && participationRecord.getOrderStatus().intValue() == 21 ? 0 : 8);
        RecyclerView recyclerView = (RecyclerView) viewHolder.findView(R.id.prize_recycler);
        // A new layout manager and coupon adapter are created on every bind, so each row shows
        // only its own record's coupons.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(new ParticipationCouponAdapter(participationRecord.getUserPrizeCouponList(), participationRecord));
    }
}
