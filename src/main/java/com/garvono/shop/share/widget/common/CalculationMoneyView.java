/*
 * A FrameLayout widget that shows an order's money breakdown: original price, direct reduction,
 * amount excluded from discounts, coupon discounts and the payable amount, all as int amounts
 * shown through MoneyFormatter.formatAmount. setOriginalAmount zeroes both manual amounts,
 * refreshes their fields and calls recalculateAmounts. recalculateAmounts applies the coupons in
 * the CouponSelection singleton's selectedList against a working copy of the voucher list, refills
 * that singleton's cachedList with one verification entry per applied coupon or package detail,
 * rebuilds the coupon detail rows and derives payAmount. State is shared with other code through
 * that singleton and this class's public fields. When moneyInterface is set, it is notified at the
 * end of every recalculation.
 */
package com.garvono.shop.share.widget.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.coupon.AppointCouponDetail;
import com.garvono.shop.share.bean.coupon.CommodityCouponDetail;
import com.garvono.shop.share.bean.coupon.CouponListInfo;
import com.garvono.shop.share.bean.coupon.PackageCouponDetailBean;
import com.garvono.shop.share.bean.coupon.PriceBreakCouponDetailBean;
import com.garvono.shop.share.bean.coupon.ServiceCommodityVerifyInfo;
import com.garvono.shop.share.bean.coupon.ServiceItemCardDetail;
import com.garvono.shop.share.bean.coupon.ServiceItemCouponDetail;
import com.garvono.shop.share.widget.CustomMoneyEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AmountDialogListener;
import unnamed.CouponSelection;
import unnamed.CouponSortComparator;
import unnamed.MoneyFormatter;
import unnamed.MoneyInputDialog;
import unnamed.MoneyInterface;
import unnamed.ActionClickListener5;
import unnamed.TitleBackListener;
import unnamed.Logger;
import unnamed.ActionClickListener9;
import unnamed.ColorResources;

public class CalculationMoneyView extends FrameLayout {

    /**
     * Optional callback. When it is null, recalculateAmounts only updates this view's own fields
     * and text.
     */
    public MoneyInterface moneyInterface;

    /**
     * recalculateAmounts reads the first three amounts and writes the last two. setOriginalAmount
     * sets all three inputs, with reduceAmount and nonDiscountAmount reset to 0.
     */
    public int originalAmount;//原价
    public int reduceAmount;//直减免额
    public int nonDiscountAmount;//不参与优惠额
    public int payAmount;//应付金额
    public int totalDiscountAmount;//总优惠金额
    /**
     * Commodities that item, card and commodity coupons are matched against. recalculateAmounts
     * copies each entry's clone() into a new list and works only on that list, so it never adds or
     * removes entries here.
     */
    public List<ServiceCommodityVerifyInfo> voucherList;

    public TextView originalAmountView;//原价
    public TextView memberDiscountView;//折扣
    public CustomMoneyEditText reduceAmountEdit;//直减免额
    public CustomMoneyEditText nonDiscountAmountEdit;//不参与优惠额
    public TextView totalDiscountView;//总优惠金额
    public TextView payAmountView;//应付金额
    public LinearLayout couponContainer;//优惠券
    /**
     * Holds one row per selected coupon. It is emptied and refilled on every recalculation.
     */
    public LinearLayout detailContainer;

    /**
     * Created on the first showAmountInputDialog call and reused afterwards. Its hint, title,
     * input and listener are set again on each show.
     */
    public MoneyInputDialog inputDialog;

    public static final int DEFAULT_AMOUNT = 0;

    /**
     * Two-argument constructor, as used when the view is inflated from XML. All view fields are
     * bound here, before any setter can run, so the setters can use them without null checks.
     */
    public CalculationMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Binds the child views and attaches click listeners. Each listener is built with this view,
     * so it can reach the view's public fields and methods.
     */
    private void initView() {
        // Passing this as the parent with attachToRoot false lets the layout's root get layout
        // params from this FrameLayout. The root is attached later by addView.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_calculation_money, this, false);
        originalAmountView = (TextView) rootView.findViewById(R.id.tv_original_amount_cal);
        TextView memberPriceView = (TextView) rootView.findViewById(R.id.tv_member_price);
        memberDiscountView = (TextView) rootView.findViewById(R.id.tv_discount);
        Group group = (Group) rootView.findViewById(R.id.group_member);
        reduceAmountEdit = (CustomMoneyEditText) rootView.findViewById(R.id.edt_reduce_amount);
        nonDiscountAmountEdit = (CustomMoneyEditText) rootView.findViewById(R.id.edt_non_discount_amount_cal);
        couponContainer = (LinearLayout) rootView.findViewById(R.id.ly_container_coupon);
        totalDiscountView = (TextView) rootView.findViewById(R.id.tv_total_discount_amount_cal);
        payAmountView = (TextView) rootView.findViewById(R.id.tv_pay_amount_cal);
        detailContainer = (LinearLayout) rootView.findViewById(R.id.ly_container);

        reduceAmountEdit.setOnClickListener(new ActionClickListener9(11,this));
        nonDiscountAmountEdit.setOnClickListener(new ActionClickListener5(11,this));
        couponContainer.setOnClickListener(new TitleBackListener(this,3));

        // Attaching happens last, so the layout root becomes this view's only child once it is
        // fully wired.
        addView(rootView);
    }

    /**
     * Returns the constant 0, whatever the view's state.
     */
    public int getMemberAmount() {
        return 0;
    }

    /**
     * 重新计算应付金额及优惠券
     */
    public final void recalculateAmounts() {
        //先清空缓存
        ArrayList<RequestBaseOrder.CouponInfo> cachedList = CouponSelection.getInstance().cachedList;
        // Cleared first so that after this pass, cachedList holds only the entries added below. A
        // null list skips the clear.
        if (cachedList != null) {
            cachedList.clear();
        }
        //本次订单优惠券可参与优惠金额
        int availableMemberAmount = originalAmount - reduceAmount - nonDiscountAmount;

        //当前选择的商品列表
        List<ServiceCommodityVerifyInfo> currentCommodityList = new ArrayList<>();
        // A null voucherList leaves the working list empty. Item, card and commodity coupons then
        // all fall into their disabled branches.
        if (voucherList != null) {
            for (ServiceCommodityVerifyInfo v : voucherList) {
                // Working on clones lets the commodity coupon branch lower num and price, and lets
                // matched entries be removed, without touching voucherList or its entries.
                currentCommodityList.add(v.clone());//防止前面部分修改的差量在后续逻辑中产生异常
            }
        }

        //重新计算优惠券
        int discountSum = 0;
        ArrayList<CouponListInfo> selectedList = CouponSelection.getInstance().selectedList;
        // Skipped entirely when no coupon is selected, which leaves discountSum at 0.
        // availableMemberAmount is original minus reduction minus excluded amount. For example,
        // 10000 - 1000 - 2000 gives 7000 that coupons can use.
        if (selectedList != null && selectedList.size() != 0) {
            // If the reduction plus the excluded amount reaches the original price, every selected
            // coupon is disabled, nothing is added to cachedList and the total discount is 0.
            if (availableMemberAmount <= 0) {
                //不可用
                for (CouponListInfo listInfo : selectedList) {
                    listInfo.setVerifyEnable(false);
                }
                discountSum = 0;
            } else {
                // The sort happens in place on the shared list, so other code sees the new order.
                // That order decides which coupon claims a commodity first and how much available
                // amount is left for later coupons.
                Collections.sort(selectedList, new CouponSortComparator());
                // 未匹配到类型的券不计优惠金额
                int usedAmount = 0;
                for (CouponListInfo listInfo : selectedList) {
                    // Coupons with status code 3 are disabled before any threshold or type check.
                    // They add nothing and do not reduce the available amount.
                    if (listInfo.getStatusCode() == 3) {
                        listInfo.setVerifyEnable(false);
                        continue;//状态为3的券跳过
                    }

                    int couponOriginalAmount = listInfo.getOriginalAmount();//券优惠的原价
                    String businessType = listInfo.getBusinessType();
                    // Threshold check. For example, with 5000 still available, a price-break
                    // coupon whose original amount is 8000 is disabled and skipped. An item coupon
                    // with the same amounts goes on to the switch.
                    if (availableMemberAmount < couponOriginalAmount) {
                        if ("package_coupon".equals(businessType)
                                || "price_break_coupon".equals(businessType)
                                || "appoint_coupon".equals(businessType)) {
                            listInfo.setVerifyEnable(false);
                            usedAmount = 0;
                            continue;//套票、满减券和预约券要足够才可以使用
                        }
                    }
                    Logger.log(Log.INFO, "CouponManager", "用于计算优惠金额：" + availableMemberAmount);
                    // usedAmount is reset for each coupon, so a business type not listed below
                    // adds 0 and takes 0 from the available amount. businessType must be non-null
                    // here, because switching on a null String throws NullPointerException.
                    usedAmount = 0;
                    switch (businessType) {
                        case "service_item_coupon"://项目券
                            ServiceItemCouponDetail serviceItemCouponDetail = listInfo.getServiceItemCouponDetail();
                            // An item coupon needs a positive available count and a detail with
                            // status 1. It then claims the first working commodity whose objectId
                            // equals the detail's itemId.
                            if (listInfo.getAvailableCount() > 0
                                    && serviceItemCouponDetail != null
                                    && serviceItemCouponDetail.getStatusCode() == 1) {//是否有效
                                if (currentCommodityList.size() != 0) {
                                    ServiceCommodityVerifyInfo verifyInfo = null;
                                    for (ServiceCommodityVerifyInfo verifyInfoCommodity : currentCommodityList) {
                                        if (verifyInfoCommodity.getObjectId() == serviceItemCouponDetail.getItemId()) {
                                            verifyInfo = verifyInfoCommodity;
                                            break;
                                        }
                                    }
                                    if (verifyInfo == null) {
                                        listInfo.setVerifyEnable(false);
                                        usedAmount = 0;
                                    } else {
                                        //创建核销母子关系
                                        RequestBaseOrder.CouponInfo couponInfo = new RequestBaseOrder.CouponInfo();
                                        couponInfo.setVerifyCode(listInfo.getVerifyCode());
                                        couponInfo.setVerifyCount(1);
                                        // The discount is the matched entry's whole price, counted
                                        // as one use.
                                        couponInfo.setDiscountAmount(verifyInfo.getPrice() * 1);
                                        cachedList.add(couponInfo);

                                        usedAmount = verifyInfo.getPrice() * 1;
                                        listInfo.setVerifyEnable(true);
                                        listInfo.setVerifyCount(1);
                                        listInfo.setVerifyAmount(usedAmount);
                                        // The whole matched entry leaves the working list, so no
                                        // later coupon can claim it.
                                        currentCommodityList.remove(verifyInfo);//这条可使用的商品扣除
                                    }
                                } else {
                                    listInfo.setVerifyEnable(false);
                                    usedAmount = 0;
                                }
                            } else {
                                listInfo.setVerifyEnable(false);
                                usedAmount = 0;
                            }
                            Logger.log(Log.INFO, "CouponManager", "项目券：" + usedAmount);
                            break;

                        case "service_item_card"://项目次卡
                            ServiceItemCardDetail serviceItemCardDetail = listInfo.getServiceItemCardDetail();
                            // An item card needs a positive available count and a detail with
                            // status 1. It can claim up to getSelectCount matching entries.
                            if (listInfo.getAvailableCount() > 0
                                    && serviceItemCardDetail != null
                                    && serviceItemCardDetail.getStatusCode() == 1) {//是否有效
                                if (currentCommodityList.size() != 0) {
                                    int commodityMax = serviceItemCardDetail.getSelectCount();
                                    int verifyCount = 0;
                                    usedAmount = 0;
                                    // Using the Iterator allows iterator.remove while traversing,
                                    // without a ConcurrentModificationException.
                                    Iterator<ServiceCommodityVerifyInfo> iterator = currentCommodityList.iterator();
                                    while (iterator.hasNext()) {
                                        ServiceCommodityVerifyInfo verifyInfoCommodity = iterator.next();
                                        // For example, with selectCount 2 and three matching
                                        // entries priced 3000 each, verifyCount is 2 and
                                        // usedAmount is 6000. The third entry stays for later
                                        // coupons.
                                        if (verifyInfoCommodity.getObjectId() == serviceItemCardDetail.getItemId()
                                                && commodityMax > 0) {
                                            commodityMax--;
                                            verifyCount++;
                                            usedAmount += verifyInfoCommodity.getPrice();
                                            iterator.remove();//扣除
                                        }
                                    }
                                    // With no match, or a select count of 0, the card is disabled
                                    // and usedAmount stays 0.
                                    if (verifyCount == 0) {
                                        listInfo.setVerifyEnable(false);
                                    } else {
                                        //创建核销母子关系
                                        RequestBaseOrder.CouponInfo couponInfo = new RequestBaseOrder.CouponInfo();
                                        couponInfo.setVerifyCode(listInfo.getVerifyCode());
                                        couponInfo.setVerifyCount(verifyCount);
                                        couponInfo.setDiscountAmount(usedAmount);
                                        cachedList.add(couponInfo);

                                        listInfo.setVerifyEnable(true);
                                        listInfo.setVerifyCount(verifyCount);
                                        listInfo.setVerifyAmount(usedAmount);
                                    }
                                } else {
                                    listInfo.setVerifyEnable(false);
                                    usedAmount = 0;
                                }
                            } else {
                                listInfo.setVerifyEnable(false);
                                usedAmount = 0;
                            }
                            Logger.log(Log.INFO, "CouponManager", "项目次卡：" + usedAmount);
                            break;

                        case "commodity_coupon"://商品券
                            CommodityCouponDetail commodityCouponDetail = listInfo.getCommodityCouponDetail();
                            if (listInfo.getAvailableCount() > 0
                                    && commodityCouponDetail != null
                                    && commodityCouponDetail.getStatusCode() == 1) {//是否有效
                                if (currentCommodityList.size() != 0) {
                                    ServiceCommodityVerifyInfo verifyInfo = null;
                                    for (ServiceCommodityVerifyInfo verifyInfoCommodity : currentCommodityList) {
                                        if (verifyInfoCommodity.getObjectId() == commodityCouponDetail.getItemId()) {
                                            verifyInfo = verifyInfoCommodity;
                                            break;
                                        }
                                    }
                                    // The num > 0 guard keeps the unit-price division below from
                                    // dividing by zero.
                                    if (verifyInfo != null && verifyInfo.getNum() > 0) {
                                        //创建核销母子关系
                                        usedAmount = verifyInfo.getPrice() / verifyInfo.getNum() * 1;
                                        RequestBaseOrder.CouponInfo couponInfo = new RequestBaseOrder.CouponInfo();
                                        couponInfo.setVerifyCode(listInfo.getVerifyCode());
                                        couponInfo.setVerifyCount(1);
                                        couponInfo.setDiscountAmount(usedAmount);
                                        cachedList.add(couponInfo);

                                        listInfo.setVerifyEnable(true);
                                        listInfo.setVerifyCount(1);
                                        listInfo.setVerifyAmount(usedAmount);

                                        // The entry keeps what is left: num 2 and price 667 in
                                        // that example. A second coupon then gets 667 / 2 = 333,
                                        // and the last one gets the remaining 334, so the division
                                        // remainder lands on the last unit.
                                        int remainVerifyCount = verifyInfo.getNum() - 1;
                                        int remainVerifyAmount = verifyInfo.getPrice() - usedAmount;
                                        if (remainVerifyCount == 0) {
                                            currentCommodityList.remove(verifyInfo);//扣除
                                        } else {
                                            verifyInfo.setNum(remainVerifyCount);
                                            verifyInfo.setPrice(remainVerifyAmount);//更新差量
                                        }
                                    } else {
                                        listInfo.setVerifyEnable(false);
                                        usedAmount = 0;
                                    }
                                } else {
                                    listInfo.setVerifyEnable(false);
                                    usedAmount = 0;
                                }
                            } else {
                                listInfo.setVerifyEnable(false);
                                usedAmount = 0;
                            }
                            Logger.log(Log.INFO, "CouponManager", "商品券：" + usedAmount);
                            break;

                        case "appoint_coupon"://预约券
                            AppointCouponDetail appointCouponDetail = listInfo.getAppointCouponDetail();
                            // An appoint coupon matches no commodity. When its detail is valid, it
                            // applies its own flat discount amount once.
                            if (listInfo.getAvailableAmount() >= 0
                                    && appointCouponDetail != null
                                    && appointCouponDetail.getStatusCode() == 1) {//是否有效
                                //创建核销母子关系
                                RequestBaseOrder.CouponInfo couponInfo = new RequestBaseOrder.CouponInfo();
                                couponInfo.setVerifyCode(listInfo.getVerifyCode());
                                couponInfo.setVerifyCount(1);
                                couponInfo.setDiscountAmount(listInfo.getDiscountAmount() * 1);
                                cachedList.add(couponInfo);

                                usedAmount = listInfo.getDiscountAmount() * 1;
                                listInfo.setVerifyEnable(true);
                                listInfo.setVerifyCount(1);
                                listInfo.setVerifyAmount(usedAmount);
                            } else {
                                listInfo.setVerifyEnable(false);
                                usedAmount = 0;
                            }
                            Logger.log(Log.INFO, "CouponManager", "预约券：" + usedAmount);
                            break;

                        case "price_break_coupon"://满减券
                            PriceBreakCouponDetailBean priceBreakCouponDetail = listInfo.getPriceBreakCouponDetail();
                            // A price-break coupon needs a positive available amount, a detail
                            // with status 1 and at least one use left (totalCount minus
                            // usedCount). It then applies its flat discount once.
                            if (listInfo.getAvailableAmount() > 0
                                    && priceBreakCouponDetail != null) {//是否有效
                                if (priceBreakCouponDetail.getStatusCode() != 1) {
                                    listInfo.setVerifyEnable(false);
                                    usedAmount = 0;
                                } else if (priceBreakCouponDetail.getTotalCount() - priceBreakCouponDetail.getUsedCount() > 0) {
                                    //创建核销母子关系
                                    RequestBaseOrder.CouponInfo couponInfo = new RequestBaseOrder.CouponInfo();
                                    couponInfo.setVerifyCode(listInfo.getVerifyCode());
                                    couponInfo.setVerifyCount(1);
                                    couponInfo.setDiscountAmount(listInfo.getDiscountAmount() * 1);
                                    cachedList.add(couponInfo);

                                    usedAmount = listInfo.getDiscountAmount() * 1;
                                    listInfo.setVerifyEnable(true);
                                    listInfo.setVerifyCount(1);
                                    listInfo.setVerifyAmount(usedAmount);
                                } else {
                                    listInfo.setVerifyEnable(false);
                                    usedAmount = 0;
                                }
                            } else {
                                listInfo.setVerifyEnable(false);
                                usedAmount = 0;
                            }
                            Logger.log(Log.INFO, "CouponManager", "新版满减券：" + usedAmount);
                            break;

                        case "package_coupon"://套票
                            List<PackageCouponDetailBean> packageCouponDetail = listInfo.getPackageCouponDetail();
                            // A package coupon needs a positive available amount and a non-null
                            // detail list.
                            if (listInfo.getAvailableAmount() > 0
                                    && packageCouponDetail != null) {//是否有效
                                int verifyCount;
                                // With multiple deduction, the target count is the available
                                // amount integer-divided by the coupon's original amount. For
                                // example, 7000 / 3000 gives 2. getOriginalAmount must be non-zero
                                // on this path, or the division throws ArithmeticException.
                                // Without multiple deduction, the target is 1.
                                if (listInfo.isMultipleDeduction()) {
                                    //可以叠抵
                                    verifyCount = availableMemberAmount / listInfo.getOriginalAmount();
                                } else {
                                    verifyCount = 1;
                                }
                                int verifyIndex = 0;
                                //创建核销母子关系
                                Iterator<PackageCouponDetailBean> detailIterator = packageCouponDetail.iterator();
                                // Spreads the target over the detail beans in list order. Beans
                                // whose status is not 1, or with no uses left, are skipped. Each
                                // other bean takes the smaller of its remaining uses and what is
                                // still needed, and adds a cachedList entry under the bean's own
                                // verify code.
                                while (true) {
                                    if (!detailIterator.hasNext()) {
                                        //可用次数不足，按实际核销次数计算
                                        verifyCount = verifyIndex;
                                        break;
                                    }
                                    PackageCouponDetailBean detailBean = detailIterator.next();
                                    if (detailBean.getStatusCode() != 1) {
                                        continue;
                                    }
                                    int remainVerifyCount = detailBean.getTotalCount() - detailBean.getUsedCount();
                                    if (remainVerifyCount <= 0) {
                                        continue;//剩余次数已用完
                                    }
                                    int verify;
                                    int shouldVerifyCount = verifyCount - verifyIndex;//应该使用的次数
                                    if (remainVerifyCount >= shouldVerifyCount) {
                                        //剩余次数大于等于应该使用的次数 应该如数使用
                                        verify = shouldVerifyCount;
                                    } else {//否则用所有可用次数
                                        verify = remainVerifyCount;
                                    }
                                    verifyIndex += verify;//核销次数

                                    RequestBaseOrder.CouponInfo couponInfo = new RequestBaseOrder.CouponInfo();
                                    couponInfo.setVerifyCode(detailBean.getVerifyCode());
                                    couponInfo.setVerifyCount(verify);
                                    couponInfo.setDiscountAmount(listInfo.getDiscountAmount() * verify);
                                    cachedList.add(couponInfo);

                                    if (verifyIndex >= verifyCount) {
                                        //已经使用够。跳出循环
                                        break;
                                    }
                                }
                                // usedAmount is the per-use discount times the number of uses
                                // actually placed.
                                usedAmount = listInfo.getDiscountAmount() * verifyCount;
                                listInfo.setVerifyEnable(true);
                                listInfo.setVerifyCount(verifyCount);
                                listInfo.setVerifyAmount(usedAmount);
                            } else {
                                listInfo.setVerifyEnable(false);
                                usedAmount = 0;
                            }
                            Logger.log(Log.INFO, "CouponManager", "套票优惠：" + usedAmount);
                            break;
                    }
                    // Only coupons flagged this way shrink the base for later coupons' threshold
                    // checks and package counts. For example, from 7000 available, a flagged
                    // coupon using 2000 leaves 5000 for the next coupon.
                    if (listInfo.isOccupyCanDiscountAmount()) {
                        availableMemberAmount -= usedAmount;
                    }
                    // Every coupon's usedAmount counts toward the total, flagged or not.
                    discountSum += usedAmount;
                }
            }
        }
        // This is 0 when no coupon is selected or none applied.
        totalDiscountAmount = discountSum;

        //刷新优惠明细
        selectedList = CouponSelection.getInstance().selectedList;
        // Emptied first so that rows do not pile up across calls.
        detailContainer.removeAllViews();
        if (selectedList != null && !selectedList.isEmpty()) {
            for (CouponListInfo listInfo : selectedList) {
                // Inflating with a null parent means the row root's XML layout attributes are not
                // applied. The container's default layout params are used instead.
                View couponView = LayoutInflater.from(getContext()).inflate(R.layout.item_calculation_coupon_detail, null);
                TextView ticketName = (TextView) couponView.findViewById(R.id.tv_coupon_name);
                TextView ticketAmount = (TextView) couponView.findViewById(R.id.tv_coupon_amount);

                // Enabled rows use text3 and disabled rows use text9, for both the name and the
                // amount.
                ticketName.setTextColor(ColorResources.Compat.getColor(getContext(), listInfo.isVerifyEnable() ? R.color.text3 : R.color.text9));
                ticketAmount.setTextColor(ColorResources.Compat.getColor(getContext(), listInfo.isVerifyEnable() ? R.color.text3 : R.color.text9));

                StringBuilder builder = new StringBuilder();
                // A disabled row reads "(不可用)Name". An enabled one reads "Name*2" for two uses.
                if (!listInfo.isVerifyEnable()) {
                    builder.append("(不可用)");
                }
                builder.append(listInfo.getCouponDisplayName());
                if (listInfo.isVerifyEnable()) {
                    builder.append("*");
                    builder.append(listInfo.getVerifyCount());
                }
                ticketName.setText(builder.toString());
                // Disabled rows leave the amount text as the layout defines it.
                if (listInfo.isVerifyEnable()) {
                    ticketAmount.setText(String.format("-¥%s", MoneyFormatter.formatAmount(listInfo.getVerifyAmount())));
                }

                detailContainer.addView(couponView);
            }
        }

        //重新计算实付金额
        payAmount = originalAmount - reduceAmount - totalDiscountAmount;
        // The payable amount is the original price minus the reduction minus the coupon total. The
        // excluded amount is not subtracted; it only limits what coupons can use. For example,
        // 10000 - 1000 - 2500 gives 6500. The result is clamped to 0 when the discounts exceed the
        // price.
        if (payAmount < 0) {
            payAmount = 0;
        }
        payAmountView.setText(MoneyFormatter.formatAmount(payAmount));
        String totalDiscountStr = MoneyFormatter.formatAmount(totalDiscountAmount);
        totalDiscountView.setText(String.format("-¥%s", totalDiscountStr));

        // The callback runs last, after every field and view has been updated, so it can read
        // getPayAmount and getTotalDiscountAmount.
        if (moneyInterface != null) {
            moneyInterface.onAmountChanged();
        }
    }

    /**
     * 刷新直减和不参与优惠额
     */
    public final void updateAmountViews() {
        // Only refreshes the two fields. The reduction is shown with a minus sign and the excluded
        // amount without one. Nothing is recalculated here.
        String reduceAmountStr = MoneyFormatter.formatAmount(reduceAmount);
        reduceAmountEdit.setText(String.format("-¥%s", reduceAmountStr));
        String nonDiscountAmountStr = MoneyFormatter.formatAmount(nonDiscountAmount);
        nonDiscountAmountEdit.setText(String.format("¥%s", nonDiscountAmountStr));
    }

    /**
     * 输入金额
     * @param type 1直接减免，其他为不参与优惠金额
     */
    public final void showAmountInputDialog(int type) {
        // Type 1 sets the dialog up for direct reduction; any other value sets it up for the
        // excluded amount.
        if (inputDialog == null) {
            inputDialog = new MoneyInputDialog(getContext());
        }
        inputDialog.moneyInput.setHint(type == 1 ? "请输入直接减免金额" : "请输入不参与优惠金额");
        // Clearing on every show keeps a previous entry from appearing in the reused dialog.
        inputDialog.clearInput();
        inputDialog.titleView.setText(type == 1 ? "直接减免" : "不参与优惠金额");
        // The listener is replaced on each show, and is given this view and the current type.
        inputDialog.listener = new AmountDialogListener(this, type, 0);
        inputDialog.show();
    }

    public void setOriginalAmount(int originalAmount) {
        // A new original price discards earlier manual amounts. The order is: zero them, refresh
        // their fields, show the price, then recalculate with the zeroed values.
        this.originalAmount = originalAmount;

        this.reduceAmount = 0;
        this.nonDiscountAmount = 0;

        updateAmountViews();

        originalAmountView.setText("¥" + MoneyFormatter.formatAmount(originalAmount));//设置值后刷新
        recalculateAmounts();
    }

    /**
     * The arrow icon is added only for a non-null listener. Passing null clears the listener but
     * leaves any icon set earlier.
     */
    public void setOriginalAmountClick(View.OnClickListener listener) {
        originalAmountView.setOnClickListener(listener);
        if (listener != null) {
            Drawable drawable = ColorResources.Compat.getDrawable(getContext(), R.mipmap.mine_next_icon);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
            // intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            originalAmountView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void setMemberDiscountInfo(String memberDiscountInfo) {
        // A null or empty text hides the discount view.
        if (TextUtils.isEmpty(memberDiscountInfo)) {
            memberDiscountView.setVisibility(GONE);
            return;
        }
        memberDiscountView.setVisibility(VISIBLE);
        memberDiscountView.setText(memberDiscountInfo);
    }

    /**
     * Only stores the reference. Call recalculateAmounts afterwards for coupons to be matched
     * against the new list.
     */
    public void setVoucherList(List<ServiceCommodityVerifyInfo> voucherList) {
        this.voucherList = voucherList;
    }

    public int getReduceAmount() {
        return reduceAmount;
    }

    public int getNonDiscountAmount() {
        return nonDiscountAmount;
    }

    /**
     * This and getPayAmount return the values from the last recalculateAmounts call.
     */
    public int getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    /**
     * Passing null stops change notifications.
     */
    public void setMoneyInterface(MoneyInterface moneyInterface) {
        this.moneyInterface = moneyInterface;
    }
}
