/*
 * Builds one vertical coupon group: a header row with an icon, a group name and a count, followed
 * by one inflated card per coupon. bindGroup clears every card after the header. For each
 * CouponListInfo it then picks a layout by business type and fills the texts for that type. It
 * styles the select and status icons from the coupon's and the group's enable flags and from the
 * status reported by callBack. setCallBack must be called before bindGroup, because callBack is
 * read while the cards are built.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.AppointCouponDetail;
import com.garvono.shop.share.bean.coupon.CommodityCouponDetail;
import com.garvono.shop.share.bean.coupon.CouponGroup;
import com.garvono.shop.share.bean.coupon.CouponListInfo;
import com.garvono.shop.share.bean.coupon.PackageCouponDetailBean;
import com.garvono.shop.share.bean.coupon.PriceBreakCouponDetailBean;
import com.garvono.shop.share.bean.coupon.ServiceItemCardDetail;
import com.garvono.shop.share.bean.coupon.ServiceItemCouponDetail;

import java.util.List;

/**
 * 优惠券分组
 */
public final class CouponGroupView extends LinearLayout {
    /**
     * 优惠券分组
     */
    public CouponGroup couponGroup;
    /**
     * Header views are built in the constructor and filled through the setTvGroupName,
     * setTvGroupCount and setGroupIcon setters, not by bindGroup.
     */
    public TextView groupNameView;
    public ImageView groupIcon;
    public TextView groupCountView;
    /**
     * Supplies the list status read during bindGroup; when it is null, disabled cards keep the
     * select icon instead of an expired or used stamp.
     */
    public CouponStatusProvider callBack;

    public void setCallBack(CouponStatusProvider callBack) {
        this.callBack = callBack;
    }

    /**
     * Adds exactly one child, the header row, which bindGroup relies on by keeping child 0 and
     * removing the rest.
     */
    public CouponGroupView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout mainLy = new LinearLayout(getContext());
        mainLy.setOrientation(LinearLayout.HORIZONTAL);
        mainLy.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins are given in dp and converted to pixels for the current display density.
        lp.topMargin = DensityUtil.dp2px(getContext(), 15);
        lp.bottomMargin = DensityUtil.dp2px(getContext(), 5);

        // 大图标
        groupIcon = new ImageView(getContext());
        LayoutParams lyImg = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lyImg.leftMargin = DensityUtil.dp2px(getContext(), 15);
        lyImg.rightMargin = DensityUtil.dp2px(getContext(), 8);
        mainLy.addView(groupIcon, lyImg);

        //  组名
        groupNameView = new TextView(getContext());
        groupNameView.setTextColor(ColorResources.Resolver.getColor(getContext(), R.color.text3));
        groupNameView.setTextSize(16);
        // The name and the count each stay on one line and are cut with an ellipsis at the end.
        groupNameView.setMaxLines(1);
        groupNameView.setEllipsize(TextUtils.TruncateAt.END);
        mainLy.addView(groupNameView);

        // 优惠券个数
        groupCountView = new TextView(getContext());
        groupCountView.setTextColor(ColorResources.Resolver.getColor(getContext(), R.color.text9));
        groupCountView.setTextSize(13);
        groupCountView.setMaxLines(1);
        groupCountView.setEllipsize(TextUtils.TruncateAt.END);
        mainLy.addView(groupCountView);

        addView(mainLy, lp);
    }

    /**
     * Prefixes the formatted amount with a yen sign, drawn at 11sp, and draws the digits at 20sp;
     * the span ranges assume the sign is exactly one character. E.g. if the formatter returns
     * "12.50", the text is "¥12.50", with span 0..1 small and span 1..6 large.
     */
    public final SpannableString formatAmount(int amount) {
        String discountAmount = MoneyFormatter.format(amount);
        SpannableString ss = new SpannableString(Logger3.concat("¥", discountAmount));
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 11)), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 20)), 1, ss.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Appends the 次 suffix; the last character gets 11sp and everything before it 20sp. E.g. times
     * 5 gives "5次", with 0..1 at 20sp and 1..2 at 11sp.
     */
    public final SpannableString formatTimes(int times) {
        SpannableString ss = new SpannableString(times + "次");
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 20)), 0, ss.length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 11)), ss.length() - 1, ss.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 绑定分组数据
     *
     * @param groupIndex  组的索引
     * @param couponGroup 组的信息
     */
    public final void bindGroup(int groupIndex, CouponGroup couponGroup) {
        this.groupIndex = groupIndex;
        this.couponGroup = couponGroup;
        // 移除子视图
        if (getChildCount() > 1) {
            removeViews(1, getChildCount() - 1);
        }
        // A null group or list leaves only the header; groupIndex and couponGroup have already
        // been updated by this point.
        if (couponGroup == null || couponGroup.getList() == null) {
            return;
        }
        List<CouponListInfo> couponList = couponGroup.getList();
        for (int i = 0; i < couponList.size(); i++) {
            CouponListInfo couponGroupBean = couponList.get(i);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view;
            //服务项次卡
            if ("service_item_card".equals(couponGroupBean.getBusinessType())) {
                // Inflated without a parent, so the card's size and margins come from lp, passed
                // to addView at the end of the loop.
                view = inflater.inflate(R.layout.item_coupon_service_item_card, null);
            } else {
                view = inflater.inflate(R.layout.item_coupon_list, null);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = DensityUtil.dp2px(getContext(), 15);
            lp.rightMargin = DensityUtil.dp2px(getContext(), 15);
            lp.topMargin = DensityUtil.dp2px(getContext(), 10);
            // These ids must exist in both layouts, since each view is used below whatever the
            // business type.
            ConstraintLayout clyContainer = view.findViewById(R.id.cly_container);
            TextView couponType = view.findViewById(R.id.tv_coupon_type);
            TextView couponAmount = view.findViewById(R.id.tv_coupon_amount);
            TextView couponAmountLabel = view.findViewById(R.id.tv_label_coupon_amount);
            TextView couponName = view.findViewById(R.id.tv_coupon_name);
            TextView couponProjectLabel = view.findViewById(R.id.tv_label_project);
            TextView couponProject = view.findViewById(R.id.tv_project);
            TextView couponTimeLabel = view.findViewById(R.id.tv_label_time);
            TextView couponTime = view.findViewById(R.id.tv_time);
            ImageView imgSelect = view.findViewById(R.id.img_select);
            ImageView imgStatus = view.findViewById(R.id.img_status);
            // The listener gets this view, the coupon, its group and i, the coupon's position in
            // the group's list.
            clyContainer.setOnClickListener(new CouponClickListener(this, couponGroupBean, couponGroup, i));

            // Sets the amount colour, the type badge, the amount and its label, the name, the
            // project row and the expiry for each business type; any type not listed takes the
            // price break branch.
            switch (couponGroupBean.getBusinessType()) {
                case "package_coupon":
                    //套餐券
                    setTextColorByRes(R.color.colorRed, couponAmount, couponAmountLabel);
                    couponType.setText(couponGroupBean.getBusinessName());
                    couponAmount.setText(formatAmount(couponGroupBean.getAvailableAmount()));
                    couponAmountLabel.setText("可用金额");
                    couponName.setText(couponGroupBean.getCouponName());
                    couponProjectLabel.setText("条件：");
                    couponProject.setText(couponGroupBean.getDiscountDescription());
                    List<PackageCouponDetailBean> list = couponGroupBean.getPackageCouponDetail();
                    // Only the first package detail's end time is shown; a null or empty list
                    // shows "--".
                    if (list != null && !list.isEmpty()) {
                        couponTime.setText(list.get(0).getValidEndTime());
                    } else {
                        couponTime.setText("--");
                    }
                    break;
                case "service_item_card":
                    //服务项次卡
                    setTextColorByRes(R.color.colorPrimary, couponAmount, couponAmountLabel);
                    ServiceItemCardDetail serviceItemCardDetail = couponGroupBean.getServiceItemCardDetail();
                    couponType.setText(couponGroupBean.getBusinessName());
                    // The remaining uses are total minus used, e.g. total 10 and used 3 show "7次";
                    // with no detail the card shows "0次".
                    couponAmount.setText(formatTimes(serviceItemCardDetail == null ? 0 : serviceItemCardDetail.getTotalCount() - serviceItemCardDetail.getUsedCount()));
                    couponAmountLabel.setText("可用次数");
                    // The total count, not the remaining count, goes into the name suffix built by
                    // getServiceItemContent.
                    final int tatalCount = serviceItemCardDetail == null ? 0 : serviceItemCardDetail.getTotalCount();
                    couponName.setText(getServiceItemContent(couponGroupBean.getCouponName(), tatalCount));
                    couponProjectLabel.setText("项目名称：");
                    couponProject.setText(serviceItemCardDetail == null ? "" : serviceItemCardDetail.getServiceItemName());
                    couponTime.setText(serviceItemCardDetail == null ? "" : serviceItemCardDetail.getValidEndTime());
                    ConstraintLayout lyContainer = view.findViewById(R.id.ly_container);
                    TextView tvCount = view.findViewById(R.id.tv_count);
                    ImageView imgReduce = view.findViewById(R.id.img_reduce);
                    ImageView imgAdd = view.findViewById(R.id.img_add);
                    // The stepper is shown only when the coupon is both enabled and selected.
                    lyContainer.setVisibility(couponGroupBean.isEnable() && couponGroupBean.isSelect() ? VISIBLE : GONE);
                    if (serviceItemCardDetail != null) {
                        // A select count of zero is raised to 1 on the shared detail object
                        // itself, so a shown stepper starts at one. %02d then pads it, e.g. 1
                        // shows "01" and 12 shows "12".
                        if (serviceItemCardDetail.getSelectCount() == 0) {
                            serviceItemCardDetail.setSelectCount(1);
                        }
                        tvCount.setText(String.format("%02d", serviceItemCardDetail.getSelectCount()));
                        // Both buttons' listeners get the same detail object and tvCount, the
                        // count text this card displays.
                        imgAdd.setOnClickListener(new ActionClickListener(0, serviceItemCardDetail, tvCount));
                        imgReduce.setOnClickListener(new SelectCountReduceListener(0, serviceItemCardDetail, tvCount));
                    }
                    break;
                case "price_break_coupon":
                default:
                    //特价券
                    setTextColorByRes(R.color.colorRed, couponAmount, couponAmountLabel);
                    PriceBreakCouponDetailBean priceBreakCouponDetail = couponGroupBean.getPriceBreakCouponDetail();
                    // Price break coupons and unknown types use the delivery channel string as the
                    // badge and show the discount amount.
                    couponType.setText(couponGroupBean.getDeliveryChannelStr());
                    couponAmount.setText(formatAmount(couponGroupBean.getDiscountAmount()));
                    couponAmountLabel.setText("可减免金额");
                    couponName.setText(couponGroupBean.getCouponName());
                    couponProjectLabel.setText("条件：");
                    couponProject.setText(couponGroupBean.getDiscountDescription());
                    couponTime.setText(priceBreakCouponDetail == null ? "" : priceBreakCouponDetail.getValidEndTime());
                    break;
                case "appoint_coupon":
                    //免预约金券
                    setTextColorByRes(R.color.textBlue, couponAmount, couponAmountLabel);
                    AppointCouponDetail appointCouponDetail = couponGroupBean.getAppointCouponDetail();
                    // This type has no badge; INVISIBLE hides the view but keeps its space in the
                    // layout.
                    couponType.setVisibility(View.INVISIBLE);
                    couponAmount.setText(formatAmount(couponGroupBean.getDiscountAmount()));
                    couponAmountLabel.setText("可减免金额");
                    couponName.setText(couponGroupBean.getCouponName());
                    couponProjectLabel.setText("条件：");
                    couponProject.setText(couponGroupBean.getDiscountDescription());
                    couponTime.setText(appointCouponDetail == null ? "" : appointCouponDetail.getValidEndTime());
                    break;
                case "commodity_coupon":
                    //商品券
                    setTextColorByRes(R.color.colorPrimary, couponAmount, couponAmountLabel);
                    CommodityCouponDetail commodityCouponDetail = couponGroupBean.getCommodityCouponDetail();
                    couponType.setText(couponGroupBean.getDeliveryChannelName());
                    couponAmount.setText(formatTimes(couponGroupBean.getAvailableCount()));
                    couponAmountLabel.setText("可用次数");
                    couponName.setText(couponGroupBean.getBusinessName());
                    couponProjectLabel.setText("商品名称：");
                    couponProject.setText(commodityCouponDetail == null ? "" : commodityCouponDetail.getCommodityName());
                    couponTime.setText(commodityCouponDetail == null ? "" : commodityCouponDetail.getValidEndTime());
                    break;
                case "service_item_coupon":
                    //服务项次券
                    setTextColorByRes(R.color.colorPrimary, couponAmount, couponAmountLabel);
                    ServiceItemCouponDetail serviceItemCouponDetail = couponGroupBean.getServiceItemCouponDetail();
                    couponType.setText(couponGroupBean.getDeliveryChannelName());
                    couponAmount.setText(formatTimes(couponGroupBean.getAvailableCount()));
                    couponAmountLabel.setText("可用次数");
                    // Seller subject type 2 turns the badge to the primary colour, uses the
                    // service item name as the title and hides the project row; any other value
                    // shows the business name plus a project row.
                    if (couponGroupBean.getSellerSubjectType() == 2) {
                        couponType.setBackgroundTintList(ColorStateList.valueOf(DisplayUtils.getColor(getContext(), R.color.colorPrimary)));
                        couponType.setTextColor(DisplayUtils.getColor(getContext(), R.color.colorPrimary));
                        couponName.setText(serviceItemCouponDetail == null ? "" : serviceItemCouponDetail.getServiceItemName());
                        couponProjectLabel.setVisibility(View.GONE);
                        couponProject.setVisibility(View.GONE);
                        couponTime.setText(serviceItemCouponDetail == null ? "" : serviceItemCouponDetail.getValidEndTime());
                    } else {
                        couponName.setText(couponGroupBean.getBusinessName());
                        couponProjectLabel.setText("项目名称：");
                        couponProject.setText(serviceItemCouponDetail == null ? "" : serviceItemCouponDetail.getServiceItemName());
                        couponTime.setText(serviceItemCouponDetail == null ? "" : serviceItemCouponDetail.getValidEndTime());
                    }
                    break;
            }
            // Shared by every type, so it is set after the switch.
            couponTimeLabel.setText("有效期至：");
            // A card is disabled if the coupon is not enabled, its status code is 3, or the whole
            // group is disabled. This check runs after the switch, so its grey text and badge
            // override the colours set for each type.
            if (!couponGroupBean.isEnable() || couponGroupBean.getStatusCode() == 3||!couponGroup.isEnable()) {
                //不可用
                imgSelect.setImageResource(R.mipmap.icon_disable_choice);
                setTextColorByRes(R.color.text9, couponType, couponAmount, couponAmountLabel, couponName, couponProjectLabel, couponProject, couponTimeLabel, couponTime);
                couponType.setBackgroundTintList(ColorStateList.valueOf(ColorResources.Resolver.getColor(getContext(), R.color.text9)));
                // 状态 2：已过期，3：已使用
                if (callBack != null && callBack.getStatus() == 2) {
                    imgSelect.setVisibility(View.GONE);
                    imgStatus.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.icon_expired);
                } else if (callBack != null && callBack.getStatus() == 3) {
                    imgSelect.setVisibility(View.GONE);
                    imgStatus.setVisibility(View.VISIBLE);
                    imgStatus.setImageResource(R.mipmap.icon_used);
                } else {
                    imgSelect.setVisibility(View.VISIBLE);
                    imgStatus.setVisibility(View.GONE);
                }
            } else {
                //可用
                if (couponGroupBean.isSelect()) {
                    imgSelect.setImageResource(R.mipmap.icon_checkout_selected);
                } else {
                    imgSelect.setImageResource(R.mipmap.icon_checkout_unselect);
                    // Only the unselected icon gets the grey tint; the selected icon is shown
                    // without a tint set here.
                    imgSelect.setImageTintList(ColorStateList.valueOf(ColorResources.Resolver.getColor(getContext(), R.color.grayBg)));
                }
            }
            // Cards are appended after the header in list order.
            addView(view, lp);
        }
    }


    /**
     * Formats "name (N次)" with the name at 17sp in text3 and the suffix, including the leading
     * space, at 12sp in text9. E.g. name "Wash" and total 5 give "Wash (5次)", with spans 0..4 and
     * 4..9. A null or empty name yields an empty string, so the total is not shown either.
     */
    private SpannableString getServiceItemContent(String couponName, int tatalCount) {
        //service_item_card
        SpannableString couponNameString;
        if (!TextUtils.isEmpty(couponName)) {
            String content = String.format("%s (%d次)", couponName, tatalCount);
            couponNameString = new SpannableString(content);
            int absoluteSize = DensityUtil.sp2px(getContext(), 17);
            couponNameString.setSpan(new AbsoluteSizeSpan(absoluteSize), 0, couponName.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponNameString.setSpan(new ForegroundColorSpan(ColorResources.Resolver.getColor(getContext(), R.color.text3)), 0, couponName.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            absoluteSize = DensityUtil.sp2px(getContext(), 12);
            couponNameString.setSpan(new AbsoluteSizeSpan(absoluteSize), couponName.length(), couponNameString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            couponNameString.setSpan(new ForegroundColorSpan(ColorResources.Resolver.getColor(getContext(), R.color.text9)), couponName.length(), couponNameString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            couponNameString = new SpannableString("");
        }
        return couponNameString;
    }

    /**
     * Resolves the colour resource id and applies it to each given view in turn.
     */
    public final void setTextColorByRes(int color, TextView... views) {
        for (TextView textView : views) {
            textView.setTextColor(ColorResources.Resolver.getColor(getContext(), color));
        }
    }


    /**
     * Index passed to the most recent bindGroup call.
     */
    public int groupIndex;

    /**
     * Set through setItemClickListener; the click listener made in bindGroup holds this view, so
     * it can reach this field.
     */
    public ItemSelectListener<CouponListInfo> itemClickListener;

    public void setItemClickListener(ItemSelectListener<CouponListInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setTvGroupCount(int count) {
        // Wraps the count in full-width parentheses, e.g. 3 gives "（3张）".
        groupCountView.setText(String.format("（%d张）", count));
    }

    public void setTvGroupName(String name) {
        groupNameView.setText(name);
    }

    /**
     * Takes a drawable resource id for the header icon.
     */
    public void setGroupIcon(int icResId) {
        groupIcon.setImageResource(icResId);
    }
}
