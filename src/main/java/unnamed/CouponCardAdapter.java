/*
 * Binds each CouponData row in a coupon operation list: avatar, nickname, phone, receive time, a
 * type badge, the coupon name, an operation-dependent date line and a selection check box. The
 * badge's text, background and color all come from Logger2, keyed by coupon type. The activity's
 * operationType decides which date and suffix appear. Each bound row gets a fresh click listener
 * that holds the adapter and its item.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponData;
import com.garvono.shop.share.marketing.activities.coupon.CouponOperationActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class CouponCardAdapter extends BaseRecyclerAdapter {
    /**
     * operationType is read from this activity at every bind, so a change to it takes effect when
     * rows are rebound.
     */
    public final CouponOperationActivity activity;

    public CouponCardAdapter(CouponOperationActivity couponActivity, ArrayList arrayList) {
        super(R.layout.item_list_coupon_card_operation, arrayList);
        this.activity = couponActivity;
    }

    @Override
    public final void convert(ViewHolder baseViewHolder, Object obj) {
        CouponData couponData = (CouponData) obj;
        ImageView avatarView = (ImageView) baseViewHolder.findView(R.id.item_avatar);
        ImageLoader2.getInstance().loadAvatar(avatarView, couponData.getAvatarUrl());
        baseViewHolder.setText2(R.id.item_nike_name, couponData.getNickname());
        baseViewHolder.setText2(R.id.item_telephone, couponData.getTelephone());
        // A null or empty receive time shows an empty string. Otherwise the time is converted to
        // millis, formatted as a relative date and given a suffix.
        baseViewHolder.setText2(R.id.tv_receive_time, TextUtils.isEmpty(couponData.getReceiveTime()) ? "" : String.format(Locale.CHINA, "%s领取", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getReceiveTime()))));
        baseViewHolder.setText2(R.id.item_coupon_type, Logger2.getCouponTypeText(couponData.getCouponType()));
        baseViewHolder.setBackgroundRes(R.id.item_coupon_type, Logger2.getCouponTypeBackground(couponData.getCouponType()));
        baseViewHolder.setTextColor2(R.id.item_coupon_type, Logger2.getCouponTypeColor(couponData.getCouponType()));
        TextView nameView = (TextView) baseViewHolder.findView(R.id.item_coupon_name);
        // Types 3 and 7 show remaining over total uses; e.g. total 10 with 4 used gives
        // name(6/10). Ellipsizing at the start keeps that count visible when the name is too long.
        if (couponData.getCouponType().intValue() == 3 || couponData.getCouponType().intValue() == 7) {
            nameView.setText(String.format(Locale.CHINA, "%s(%d/%d)", couponData.getCouponName(), Integer.valueOf(couponData.getCouponTotalUseNum() - couponData.getCouponUsedNum()), Integer.valueOf(couponData.getCouponTotalUseNum())));
            nameView.setEllipsize(TextUtils.TruncateAt.START);
        } else {
            nameView.setText(couponData.getCouponName());
            nameView.setEllipsize(TextUtils.TruncateAt.END);
        }
        int operationType = this.activity.operationType;
        // Operation types 1 and 2 format validTime, and 3 and 10 format operationTime, each with
        // its own suffix. Any other value does not set item_valid_time.
        if (operationType == 1) {
            baseViewHolder.setText2(R.id.item_valid_time, !TextUtils.isEmpty(couponData.getValidTime()) ? String.format(Locale.CHINA, "%s到期", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getValidTime()))) : "");
        } else if (operationType == 3) {
            baseViewHolder.setText2(R.id.item_valid_time, !TextUtils.isEmpty(couponData.getOperationTime()) ? String.format(Locale.CHINA, "%s核销", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getOperationTime()))) : "");
        } else if (operationType == 2) {
            baseViewHolder.setText2(R.id.item_valid_time, !TextUtils.isEmpty(couponData.getValidTime()) ? String.format(Locale.CHINA, "%s过期", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getValidTime()))) : "");
        } else if (operationType == 10) {
            baseViewHolder.setText2(R.id.item_valid_time, !TextUtils.isEmpty(couponData.getOperationTime()) ? String.format(Locale.CHINA, "%s作废", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getOperationTime()))) : "");
        }
        ImageView selectBox = (ImageView) baseViewHolder.findView(R.id.iv_select);
        // Both branches set an image, so a recycled row never keeps the previous item's check
        // state.
        if (couponData.isSelect()) {
            selectBox.setImageResource(R.mipmap.icon_check_box);
        } else {
            selectBox.setImageResource(R.mipmap.icon_unselected_box);
        }
        // A new listener on every bind ties the click to this row's current item.
        baseViewHolder.itemView.setOnClickListener(new CouponCardClickListener(this, couponData));
    }
}
