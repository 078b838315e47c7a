/*
 * Lists coupons that cannot be used, followed by one footer row whose text points to the expired
 * and used coupons or exchange vouchers. Each coupon row shows the delivery channel, name and
 * unavailable reason, and the coupon type decides what fills the project, time and amount fields.
 * Amount texts are built as spannables whose unit or currency sign is drawn at amountSpanSize.
 * couponInfos and sourceType are public fields set from outside and read on each bind.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;

import java.util.List;

/**
 * description: 不可用的优惠券的适配器
 */
public final class UnavailableCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Pixel size for the shrunk unit or currency character, converted from 11sp once at
     * construction.
     */
    public final int amountSpanSize;

    /**
     * May be null, in which case only the footer row is shown.
     */
    public List<CouponInfoV2> couponInfos;
    public String sourceType;   //查询优惠券还是兑换券，用于底部文字的显示


    public UnavailableCouponAdapter(Context context) {
        this.context = context;
        amountSpanSize = DensityUtil.sp2px(context, 11.0F);
    }

    @Override
    public int getItemCount() {
        // One extra position holds the footer: three coupons give 4 items, and a null list gives
        // 1.
        return couponInfos != null ? couponInfos.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer (type 1); every earlier position is a coupon row
        // and maps directly into couponInfos.
        return position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            // Only an exact "coupon" sourceType selects the coupon wording; null or any other
            // value selects the exchange voucher wording.
            String text = "coupon".equals(sourceType) ? "查看已失效和已使用优惠券>" : "查看已失效和已使用兑换券>";
            footer.footerText.setText(text);
            //查看已失效和已使用优惠券
            footer.footerText.setOnClickListener(new ActionClickListener6(1, this));
            return;
        }

        // The footer position returned above, so position is a valid index into couponInfos here.
        CouponInfoV2 couponInfo = couponInfos.get(position);
        CouponViewHolder couponHolder = (CouponViewHolder) holder;

        /*设券渠道*/
        couponHolder.deliveryChannelView.setText(couponInfo.getDeliveryChannel());

        /*标题*/
        String couponTypeName = couponInfo.getCouponTypeName();
        couponHolder.couponNameView.setText(couponTypeName);

        //因为会操作可见性，需要都恢复一下
        couponHolder.timeLabelView.setVisibility(View.VISIBLE);
        couponHolder.timeView.setVisibility(View.VISIBLE);

        /*不可用的理由*/
        String unavailableReason = couponInfo.getUnavailableReason();
        couponHolder.unableReasonView.setText(unavailableReason);

        /*根据优惠券类型进行显示*/
        int couponType = couponInfo.getCouponType();

        // Type 7 shows use conditions and hides the validity date; types 3, 1, 2 and 15 show a
        // name with an end date; every other type shows use conditions with a discount or an
        // amount.
        if (7 == couponType) {
            couponHolder.projectLabelView.setText("使用条件：");
            couponHolder.projectView.setText(couponInfo.getUseConditions());

            couponHolder.timeLabelView.setVisibility(View.GONE);
            couponHolder.timeView.setVisibility(View.GONE);

            couponHolder.amountLabelView.setText("可用次数");
            // Example: an available count of 3 gives "3次", and the span shrinks only the final
            // character.
            String num = String.format("%d次", couponInfo.getAvailableCount());
            SpannableString numSpan = new SpannableString(num);
            numSpan.setSpan(new AbsoluteSizeSpan(amountSpanSize),
                    num.length() - 1, num.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponHolder.couponAmountView.setText(numSpan);
        } else if (3 == couponType) {
            couponHolder.projectLabelView.setText("项目名称：");
            // Type 3 appends the total count to the item name, for example "name * 5".
            couponHolder.projectView.setText(String.format("%s * %d", couponInfo.getItemName(), couponInfo.getTotalCount()));

            couponHolder.timeLabelView.setText("有效期至：");
            couponHolder.timeView.setText(couponInfo.getValidEndTime());

            couponHolder.amountLabelView.setText("可用次数");
            String num = String.format("%d次", couponInfo.getAvailableCount());
            SpannableString numSpan = new SpannableString(num);
            numSpan.setSpan(new AbsoluteSizeSpan(amountSpanSize),
                    num.length() - 1, num.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponHolder.couponAmountView.setText(numSpan);
        } else if (1 == couponType) {
            couponHolder.projectLabelView.setText("项目名称：");
            couponHolder.projectView.setText(couponInfo.getItemName());

            couponHolder.timeLabelView.setText("有效期至：");
            couponHolder.timeView.setText(couponInfo.getValidEndTime());

            couponHolder.amountLabelView.setText("可用次数");
            String num = String.format("%d次", couponInfo.getAvailableCount());
            SpannableString numSpan = new SpannableString(num);
            numSpan.setSpan(new AbsoluteSizeSpan(amountSpanSize),
                    num.length() - 1, num.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponHolder.couponAmountView.setText(numSpan);
        } else if (2 == couponType || 15 == couponType) {
            // Types 2 and 15 share the product name label.
            couponHolder.projectLabelView.setText("商品名称：");
            couponHolder.projectView.setText(couponInfo.getItemName());

            couponHolder.timeLabelView.setText("有效期至：");
            couponHolder.timeView.setText(couponInfo.getValidEndTime());

            couponHolder.amountLabelView.setText("可用次数");
            String num = String.format("%d次", couponInfo.getAvailableCount());
            SpannableString numSpan = new SpannableString(num);
            numSpan.setSpan(new AbsoluteSizeSpan(amountSpanSize),
                    num.length() - 1, num.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponHolder.couponAmountView.setText(numSpan);
        } else {
            couponHolder.projectLabelView.setText("使用条件：");
            couponHolder.projectView.setText(couponInfo.getUseConditions());

            couponHolder.timeLabelView.setText("有效期至：");
            couponHolder.timeView.setText(couponInfo.getValidEndTime());

            //discountRuleType: 2-折扣券
            if (2 == couponInfo.getDiscountRuleType()) {
                couponHolder.amountLabelView.setText("可享折扣");

                // The rate is divided by 1000 and shown with two decimals, so 8500 gives "8.50折",
                // whose last character is shrunk.
                String discount = String.format("%.2f折", couponInfo.getDiscountRate() / 1000.0);
                SpannableString disSpan = new SpannableString(discount);
                disSpan.setSpan(new AbsoluteSizeSpan(amountSpanSize),
                        discount.length() - 1, discount.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                couponHolder.couponAmountView.setText(disSpan);
            } else {
                couponHolder.amountLabelView.setText("可减免金额");

                // Here the first character, the currency sign, is shrunk; the amount text comes
                // from MoneyFormatter.
                String money = String.format("¥%s", MoneyFormatter.formatAmount(couponInfo.getDiscountAmount()));
                SpannableString discountSpan = new SpannableString(money);
                discountSpan.setSpan(new AbsoluteSizeSpan(amountSpanSize),
                        0, 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                couponHolder.couponAmountView.setText(discountSpan);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is a plain TextView made in code rather than inflated from a layout.
        if (viewType == 1) {
            TextView textView = new TextView(context);
            return new FooterViewHolder(textView);
        }
        View itemView = AppUtils2.inflateView(parent, R.layout.item_unavailable_coupon_list, parent, false);
        return new CouponViewHolder(itemView);
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {

        public final TextView footerText;

        public FooterViewHolder(TextView itemView) {
            super(itemView);

            this.footerText = itemView;
            footerText.setTextColor(DisplayUtils.getColor(context, R.color.colorPrimary));
            footerText.setTextSize(14);
            footerText.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The footer height is fixed at 68dp converted to pixels, with full width; the text
            // size of 14 set above is in sp, as setTextSize(float) uses.
            params.height = DensityUtil.dp2px(context, 68.0F);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(params);
        }
    }

    public final class CouponViewHolder extends RecyclerView.ViewHolder {

        public final TextView deliveryChannelView;   //设券渠道
        public final TextView couponNameView;
        public final TextView unableReasonView;      //不可用原因
        public final TextView projectLabelView;      //项目名称、商品名称或使用条件
        public final TextView projectView;         //项目名称、商品名称或使用条件
        public final TextView timeLabelView;         //有效期至
        public final TextView timeView;            //有效期至
        public final TextView amountLabelView;       //可用次数、可享折扣或可减免金额
        public final TextView couponAmountView;      //可用次数、可享折扣或可减免金额
        public final View dividerView;

        /**
         * Each holder looks up its views once; onBindViewHolder calls setText on these fields, so
         * the inflated layout has to contain every id used for them.
         */
        public CouponViewHolder(View itemView) {
            super(itemView);

            ConstraintLayout container = itemView.findViewById(R.id.cly_container);
            deliveryChannelView = itemView.findViewById(R.id.tv_delivery_channel);

            dividerView = itemView.findViewById(com.igexin.hwp.R.id.divider);
            couponNameView = itemView.findViewById(R.id.tv_coupon_name);


            couponAmountView = itemView.findViewById(R.id.tv_coupon_amount);
            amountLabelView = itemView.findViewById(R.id.tv_label_coupon_amount);
            projectLabelView = itemView.findViewById(R.id.tv_label_project);
            projectView = itemView.findViewById(R.id.tv_project);
            timeLabelView = itemView.findViewById(R.id.tv_label_time);
            timeView = itemView.findViewById(R.id.tv_time);

            TextView unableReasonLabel = itemView.findViewById(R.id.tv_label_unable_reason);
            unableReasonView = itemView.findViewById(R.id.tv_unable_reason);
        }
    }
}
