/*
 * Recycler adapter for the receive record screen that binds one PrizeRecord per row and nests a
 * second adapter listing that record's prize coupons. Every row shows the avatar, nickname,
 * telephone and prize name. The activity's type then picks the extras: type 1 shows the order
 * price and a relative purchase time, type 2 a relative receive time, and any other type leaves
 * the time view untouched. Each coupon row shows a type label styled through Logger2 helpers, the
 * coupon name, and one time with a suffix chosen by status.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.PrizeRecord;
import com.garvono.shop.share.marketing.activities.achievement.ReceiveRecordActivity;

import java.util.ArrayList;

public final class ReceiveRecordAdapter extends BaseRecyclerAdapter  {
    public final ReceiveRecordActivity activity;
    public ReceiveRecordAdapter(ReceiveRecordActivity activity, ArrayList list) {
        super(R.layout.item_list_receive_record, list);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder viewHolder, Object obj) {
        PrizeRecord prizeRecord = (PrizeRecord) obj;
        ImageLoader2.getInstance().displayImage((ImageView) viewHolder.findView(R.id.item_avatar), prizeRecord.getAvatarUrl());
        viewHolder.setText2(R.id.item_nickname, prizeRecord.getNickname());
        viewHolder.setText2(R.id.item_telephone, prizeRecord.getTelephone());
        viewHolder.setText2(R.id.item_prize_name, prizeRecord.getPrizeName());
        // Price views are hidden first because rows are recycled. Only type 1 shows
        // them again.
        viewHolder.findView(R.id.title_order_price).setVisibility(View.GONE);
        viewHolder.findView(R.id.item_order_price).setVisibility(View.GONE);
        ReceiveRecordActivity activity = this.activity;
        int recordType = activity.type;
        // Starts empty so that a record with no time clears the time view instead of keeping text
        // from a recycled row.
        String text = "";
        if (recordType == 1) {
            viewHolder.findView(R.id.title_order_price).setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.item_order_price).setVisibility(View.VISIBLE);
            viewHolder.setText2(R.id.item_order_price, "¥" + MoneyFormatter.formatMoney(prizeRecord.getOrderPrice()));
            if (prizeRecord.getTime() != null) {
                StringBuilder sb = new StringBuilder();
                // The record time is converted to milliseconds, formatted as a relative date, and
                // followed by 购买 (bought).
                sb.append(DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(prizeRecord.getTime())));
                sb.append("购买");
                text = sb.toString();
            }
            viewHolder.setText2(R.id.tv_receive_time, text);
        } else if (recordType == 2) {
            if (prizeRecord.getTime() != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(prizeRecord.getTime())));
                sb.append("领取");
                text = sb.toString();
            }
            viewHolder.setText2(R.id.tv_receive_time, text);
        }
        RecyclerView recyclerView = (RecyclerView) viewHolder.findView(R.id.prize_recycler);
        // A span count of 1 lays the coupons out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        // A fresh nested adapter is set on each bind, so the coupon list always matches the record
        // now bound to this row.
        recyclerView.setAdapter(new BaseRecyclerAdapter(R.layout.item_list_paticipate_prize_coupon, prizeRecord.getUserPrizeCouponVOList()) {
            @Override
            public void convert(ViewHolder holder, Object o) {
                PrizeRecord.UserPrizeCouponVOListBean coupon = (PrizeRecord.UserPrizeCouponVOListBean) o;
                holder.setText2(R.id.item_coupon_type, Logger2.getCouponTypeName(coupon.getCouponType()));
                holder.setBackgroundRes(R.id.item_coupon_type, Logger2.getCouponTypeBackground(coupon.getCouponType()));
                holder.setTextColor2(R.id.item_coupon_type, Logger2.getCouponTypeTextColor(coupon.getCouponType()));
                holder.setText2(R.id.item_coupon_name, coupon.getCouponName());
                // Usable coupons (1, 2) show their expiry; verified (3) and voided (10) their operation time.
                boolean usable = coupon.getStatus() != null && (coupon.getStatus() == 1 || coupon.getStatus() == 2);
                String time = usable ? coupon.getValidTime() : coupon.getOperationTime();
                // Any non-usable status other than 3, including null, gets 作废, so e.g. status 5
                // also reads as voided.
                String suffix = usable ? "到期" : (coupon.getStatus() != null && coupon.getStatus() == 3 ? "核销" : "作废");
                // A missing time clears the text rather than showing the suffix on its own.
                holder.setText2(R.id.item_valid_time, time == null ? "" : DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(time)) + suffix);
            }
        });
    }
}
