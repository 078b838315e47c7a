/*
 * Fills one coupon list row with the coupon holder's avatar, name, phone, receive time, type badge
 * and coupon name. It then picks the time line and operator fields by the activity's pageStart.
 * Pages 0 and 2 show the valid time as due and expired. Pages 1 and 3 show the operation time as
 * redeemed and voided, plus the operator name. Rows are recycled, so the operator views are hidden
 * first and shown again only where needed.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponData;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class CouponCardAdapter2 extends BaseRecyclerAdapter {
    public final CouponCardActivity activity;


    public CouponCardAdapter2(CouponCardActivity activity, ArrayList<CouponData> arrayList) {
        super(R.layout.item_list_coupon_card, arrayList);
        this.activity = activity;

    }

    @Override
    public void convert(ViewHolder viewHolder, Object model) {
        CouponData couponData = (CouponData) model;

        ImageLoader2 load = ImageLoader2.getInstance();

        // The avatar loads through the shared ImageLoader2 instance from the coupon's avatar URL.
        load.displayImage((ImageView) viewHolder.findView(R.id.item_avatar), couponData.getAvatarUrl());


        viewHolder.setText2(R.id.item_nike_name, couponData.getNickname());
        viewHolder.setText2(R.id.item_telephone, couponData.getTelephone());
        // An empty receive time gives an empty line. Otherwise the time is parsed to milliseconds,
        // formatted as a relative date and followed by the word for received.
        viewHolder.setText2(R.id.tv_receive_time, TextUtils.isEmpty(couponData.getReceiveTime()) ? "" : String.format(Locale.CHINA, "%s领取", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getReceiveTime()))));


        // Badge text, background and text color all derive from the same coupon type.
        viewHolder.setText2(R.id.item_coupon_type, Logger2.getCouponTypeName(couponData.getCouponType()));
        viewHolder.setBackgroundRes(R.id.item_coupon_type, Logger2.getCouponTypeBackground(couponData.getCouponType()));
        viewHolder.setTextColor2(R.id.item_coupon_type, Logger2.getCouponTypeColor(couponData.getCouponType()));


        // Hidden on every bind so a recycled row from a redeemed or voided page doesn't keep
        // showing them.
        viewHolder.findView(R.id.title_operator_name).setVisibility(View.GONE);
        viewHolder.findView(R.id.tv_operator_name).setVisibility(View.GONE);


        TextView itemCouponName = (TextView) viewHolder.findView(R.id.item_coupon_name);
        // Types 3 and 7 show remaining over total uses: total 10 with 4 used reads Name(6/10).
        // Ellipsizing at the start keeps that count visible when the name is too long, while other
        // types cut the end.
        if (couponData.getCouponType() == 3 || couponData.getCouponType() == 7) {
            itemCouponName.setText(String.format(Locale.CHINA, "%s(%d/%d)", couponData.getCouponName(), couponData.getCouponTotalUseNum() - couponData.getCouponUsedNum(), couponData.getCouponTotalUseNum()));
            itemCouponName.setEllipsize(TextUtils.TruncateAt.START);
        } else {
            itemCouponName.setText(couponData.getCouponName());
            itemCouponName.setEllipsize(TextUtils.TruncateAt.END);
        }

        // Pages 0 and 2 read the valid time and pages 1 and 3 the operation time.
        switch (this.activity.pageStart) {
            case 0:
                viewHolder.setText2(R.id.item_valid_time, TextUtils.isEmpty(couponData.getValidTime()) ? "" : String.format(Locale.CHINA, "%s到期", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getValidTime()))));
                break;

            case 1:
                viewHolder.setText2(R.id.item_valid_time, TextUtils.isEmpty(couponData.getOperationTime()) ? "" : String.format(Locale.CHINA, "%s核销", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getOperationTime()))));
                viewHolder.findView(R.id.title_operator_name).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.tv_operator_name).setVisibility(View.VISIBLE);
                // Null or empty operator names show as empty text on this page.
                viewHolder.setText2(R.id.tv_operator_name, TextUtils.isEmpty(couponData.getOperatorName()) ? "" : couponData.getOperatorName());
                break;

            case 2:
                viewHolder.setText2(R.id.item_valid_time, TextUtils.isEmpty(couponData.getValidTime()) ? "" : String.format(Locale.CHINA, "%s过期", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getValidTime()))));
                break;

            case 3:
                viewHolder.setText2(R.id.item_valid_time, TextUtils.isEmpty(couponData.getOperationTime()) ? "" : String.format(Locale.CHINA, "%s作废", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponData.getOperationTime()))));
                viewHolder.findView(R.id.title_operator_name).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.tv_operator_name).setVisibility(View.VISIBLE);
                viewHolder.setText2(R.id.tv_operator_name, couponData.getOperatorName());
                break;
        }

    }
}
