/*
 * Shows an order's money breakdown (original price, direct reduction, amount excluded from
 * discounts, member price, coupon and voucher discounts, pay amount) and keeps the pay amount in
 * step with it. setOriginalAmount starts a calculation and zeroes the other inputs, while tapping
 * the two amount fields opens a shared money input dialog. searchCoupon posts the current amounts
 * to the coupon API and caches the request and returned list in the OrderCouponStore singleton.
 * bindDiscountAmount later applies a calculated discount and reads that cached list for its
 * availability labels, so a search must succeed before it runs. Each amount change ends in
 * updatePayAmount, which notifies the OrderDataSource.
 */
package com.garvono.shop.share.widget.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.SelectCouponActivityV2;
import com.garvono.shop.share.bean.coupon.ResponseCalculationDiscountAmount;
import com.garvono.shop.share.bean.coupon.ResponseOrderCouponList;
import com.garvono.shop.share.bean.coupon.RqSearchOrderCoupon;
import com.garvono.shop.share.widget.CustomMoneyEditText;

import java.util.ArrayList;

import unnamed.AmountDialogListener;
import unnamed.BaseView;
import unnamed.ActionClickListener5;
import unnamed.ActionClickListener9;
import unnamed.AppUtils;
import unnamed.ColorResources;
import unnamed.CouponApi;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.MoneyInputDialog;
import unnamed.OrderCouponStore;
import unnamed.OrderDataSource;
import unnamed.StringInputDialog;
import unnamed.ToastUtils;

public class CalculationMoneyView1 extends FrameLayout {
    public ConstraintLayout containerLayout;
    public CustomMoneyEditText reduceAmountEdit;
    public CustomMoneyEditText nonDiscountAmountEdit;
    public TextView originalAmountText;
    public TextView payAmountText;
    public Group memberGroup;
    public TextView memberPriceText;
    public TextView discountText;
    public TextView couponText;
    public TextView exchangeCouponText;
    public TextView totalDiscountText;
    public LinearLayout couponContainer;
    // 原价
    public int originalAmount;
    // 减免的金额
    public int reduceAmount;
    // 不参与的金额
    public int nonDiscountAmount;
    // 会员价金额
    public int memberAmount;
    // 总优惠的金额
    public int totalDiscountAmount;
    // 支付的金钱数
    public int payAmount;
    public static final int DEFAULT_VALUE = 0;
    // 调起输入框
    public StringInputDialog selectionListener;

    /**
     * Shows and hides the loading state around a coupon search; searchCoupon does nothing while
     * this or dataSource is null.
     */
    public BaseView couponCallback;

    /**
     * Created on first use by showInputDialog and then reused for both amount fields, with its
     * hint, title and listener swapped on each open.
     */
    public MoneyInputDialog memberDialog;

    /**
     * Gets notifyAmountChanged after every pay amount refresh and supplies the order base list
     * sent with a coupon search.
     */
    public OrderDataSource dataSource;

    public CalculationMoneyView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false, so the tree is only attached by addView at the end of
        // the constructor.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_calculation_money1, this, false);
        originalAmountText = view.findViewById(R.id.tv_original_amount_cal);
        memberPriceText = view.findViewById(R.id.tv_member_price);
        discountText = view.findViewById(R.id.tv_discount);
        memberGroup = view.findViewById(R.id.group_member);
        reduceAmountEdit = view.findViewById(R.id.edt_reduce_amount);
        nonDiscountAmountEdit = view.findViewById(R.id.edt_non_discount_amount_cal);
        couponContainer = view.findViewById(R.id.ly_container_coupon);
        totalDiscountText = view.findViewById(R.id.tv_total_discount_amount_cal);
        payAmountText = view.findViewById(R.id.tv_pay_amount_cal);
        containerLayout = view.findViewById(R.id.ly_container);
        couponText = view.findViewById(R.id.tv_coupon);
        exchangeCouponText = view.findViewById(R.id.tv_exchange_coupon);
        // Type 1 opens the dialog for the direct reduction, and any other type opens it for the
        // amount excluded from discounts.
        reduceAmountEdit.setOnClickListener(o -> {
            showInputDialog(1);
        });
        nonDiscountAmountEdit.setOnClickListener(o -> {
            showInputDialog(2);
        });
        // The coupon container opens the coupon list; the coupon text asks for a phone number or
        // a code.
        couponContainer.setOnClickListener(new ActionClickListener5(12, this));
        couponText.setOnClickListener(new ActionClickListener9(12, this));
        // Exchange coupons are picked from the voucher list, answered like the coupons.
        exchangeCouponText.setOnClickListener(o -> {
            Intent intent = new Intent(getContext(), SelectCouponActivityV2.class);
            intent.putExtra("couponType", "voucher");
            // The chosen voucher comes back to the hosting Activity under request code 10010, so
            // the context must be an Activity.
            AppUtils.startActivityForResultCode((Activity) getContext(), intent, 10010);
        });
        addView(view);
    }

    /**
     * 刷新支付金额
     */
    public final void updatePayAmount() {
        // The member price replaces the original price only when it is positive. For example,
        // original 10000, member 0, reduction 500 and discount 1200 give 8300, while a member
        // price of 8000 gives 6300. The non-discount amount is never subtracted here.
        int basisAmount = memberAmount > 0 ? memberAmount : originalAmount;
        this.payAmount = basisAmount - reduceAmount - totalDiscountAmount;
        // Clamped so reductions and discounts larger than the basis show 0 instead of a negative
        // amount.
        if (payAmount < 0) {
            this.payAmount = 0;
        }
        payAmountText.setText(MoneyFormatter.formatAmount(this.payAmount));
        // 通知计算
        if (this.dataSource != null) {
            this.dataSource.notifyAmountChanged();
        }
    }

    /**
     * 显示优惠金额
     */
    public final void bindDiscountAmount(ResponseCalculationDiscountAmount value) {
        if (value == null) {
            return;
        }
        // The server's total is stored first, so the updatePayAmount call at the end already uses
        // the new discount.
        this.totalDiscountAmount = value.getTotalDiscountAmount();
        // 缓存优惠券的金额
        if (OrderCouponStore.getInstance().usableCoupons != null) {
            OrderCouponStore.getInstance().usableCoupons.clear();
        }
        OrderCouponStore.getInstance().usableCoupons.addAll(value.getVerifyCouponList());
        int colorR = DisplayUtils.getColor(getContext(), R.color.colorRed);
        int color9 = DisplayUtils.getColor(getContext(), R.color.text9);
        // The availability counts come from the list cached by the last successful searchCoupon.
        ResponseOrderCouponList data = OrderCouponStore.getInstance().couponList;
        // A positive coupon discount is shown as a red negative amount. Otherwise the label falls
        // back to the gray available count, or to the no-coupons text when the count is 0.
        if (value.getCouponDiscountAmount() > 0) {
            couponText.setText(String.format("-¥%s", MoneyFormatter.formatDiscount(value.getCouponDiscountAmount())));
            couponText.setTextColor(colorR);
        } else {
            int size = data.getCoupon().getAvailableCount();
            String a = size > 0 ? String.format("可用(%d)", size) : "暂无可用";
            couponText.setText(a);
            couponText.setTextColor(color9);
        }
        // Vouchers follow the same rule, using their own discount amount and available count.
        if (value.getVoucherDiscountAmount() > 0) {
            exchangeCouponText.setText(String.format("-¥%s", MoneyFormatter.formatDiscount(value.getVoucherDiscountAmount())));
            exchangeCouponText.setTextColor(colorR);
        } else {
            int sizes = data.getVoucher().getAvailableCount();
            String a = sizes > 0 ? String.format("可用(%d)", sizes) : "暂无可用";
            exchangeCouponText.setText(a);
            exchangeCouponText.setTextColor(color9);
        }
        updatePayAmount();
    }

    /**
     * 清空优惠券的数据
     */
    public final void resetDiscount() {
        // Pay amount and labels are not refreshed here; a caller that needs the new total must
        // call updatePayAmount.
        this.totalDiscountAmount = 0;
        OrderCouponStore.getInstance().clear();
        if (this.containerLayout != null) {
            // Hiding the container removes the coupon and voucher rows until the next successful
            // search shows them again.
            this.containerLayout.setVisibility(GONE);
        }
    }

    /**
     * 搜索优惠券
     */
    public final void searchCoupon(String input) {
        if (this.dataSource == null || this.couponCallback == null) {
            return;
        }
        this.couponCallback.showLoading();
        // Snapshots the current amounts and order items so the server works out coupon
        // availability for this order state.
        RqSearchOrderCoupon value = new RqSearchOrderCoupon();
        // 页面搜索的数据
        value.setSearchWord(input);
        value.setOrderAmount(originalAmount);
        value.setMemberAmount(memberAmount);
        value.setReductionAmount(reduceAmount);
        value.setCannotDiscountAmount(nonDiscountAmount);
        value.setOrderBaseList(this.dataSource.getOrderBaseList());
        // The request and keyword are cached so other code can repeat or show the same search.
        OrderCouponStore.getInstance().searchRequest = value;
        OrderCouponStore.getInstance().keyword = input;
        HttpRequest bean = HttpEngine.getInstance().getService(CouponApi.class).searchOrderCoupon(value);
        HttpEngine.getInstance().request(bean, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException error) {
                if (couponCallback != null) {
                    couponCallback.dismissLoading();
                }
                // A failed search also drops any applied discount and hides the coupon rows.
                resetDiscount();
                Logger2.log(Log.INFO, "CalculationMoneyView1", error.getMessage());
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(Object result) {
                ResponseOrderCouponList data = (ResponseOrderCouponList) result;
                if (couponCallback == null || data == null) {
                    return;
                }
                couponCallback.dismissLoading();
                // Caches the new list for bindDiscountAmount and clears usable coupons, because
                // coupons from an earlier calculation may not apply to the new search.
                OrderCouponStore.getInstance().couponList = data;
                if (OrderCouponStore.getInstance().usableCoupons != null) {
                    OrderCouponStore.getInstance().usableCoupons.clear();
                }
                containerLayout.setVisibility(View.VISIBLE);
                int size = data.getCoupon().getAvailableCount();
                String a = size > 0 ? String.format("可用(%d)", size) : "暂无可用";
                couponText.setText(a);
                // Both labels start in gray with counts only; red discount amounts appear only
                // after bindDiscountAmount.
                int colorInt = DisplayUtils.getColor(getContext(), R.color.text9);
                couponText.setTextColor(colorInt);
                int sizes = data.getVoucher().getAvailableCount();
                String as = sizes > 0 ? String.format("可用(%d)", sizes) : "暂无可用";
                exchangeCouponText.setText(as);
                exchangeCouponText.setTextColor(colorInt);
            }
        });
    }

    /**
     * 更新优惠金额
     */
    public final void updateAmountTexts() {
        // 优惠的金额
        String reduceString = MoneyFormatter.formatAmount(reduceAmount);
        // The reduction is shown with a leading minus because it is subtracted from the basis in
        // updatePayAmount.
        reduceAmountEdit.setText(String.format("-¥%s", reduceString));
        // 不参与优惠的金额
        String nonDiscountString = MoneyFormatter.formatAmount(nonDiscountAmount);
        nonDiscountAmountEdit.setText(String.format("¥%s", nonDiscountString));
    }

    /**
     * 打开输入弹框
     *
     * @param type 1 为直接减免，其他为不参与优惠金额
     */
    public final void showInputDialog(int type) {
        if (this.memberDialog == null) {
            this.memberDialog = new MoneyInputDialog(getContext());
        }
        this.memberDialog.moneyInput.setHint(type == 1 ? "请输入直接减免金额" : "请输入不参与优惠金额");
        // Input is cleared because the single dialog instance keeps text from its previous use.
        this.memberDialog.clearInput();
        this.memberDialog.titleView.setText(type == 1 ? "直接减免" : "不参与优惠金额");
        // The listener carries the type, so the value entered is applied to the field whose dialog
        // was opened.
        this.memberDialog.listener = new AmountDialogListener(this, type, 1);
        this.memberDialog.show();
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getReduceAmount() {
        return reduceAmount;
    }

    public int getNonDiscountAmount() {
        return nonDiscountAmount;
    }

    public int getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public int getMemberAmount() {
        return memberAmount;
    }

    public void setOriginalAmount(int amount) {
        // A new original price zeroes the reduction, non-discount and total discount amounts, so
        // an earlier discount never carries over to a new order total.
        this.originalAmount = amount;
        reduceAmount = 0;
        nonDiscountAmount = 0;
        totalDiscountAmount = 0;
        // Field texts are rewritten before the pay amount is recalculated, so the zeroed values
        // are what the user sees.
        updateAmountTexts();
        // 原价
        originalAmountText.setText("¥" + MoneyFormatter.formatAmount(amount));
        updatePayAmount();
    }

    /**
     * 原价点击事件
     */
    public void setOriginalAmountClick(OnClickListener listener) {
        originalAmountText.setOnClickListener(listener);
        // The trailing arrow icon is added only when a listener is given, marking the original
        // price as tappable.
        if (listener != null) {
            Drawable drawable = ColorResources.DrawableHelper.getDrawable(getContext(), R.mipmap.mine_next_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            originalAmountText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public void setMemberDiscountInfo(String infoString) {
        if (TextUtils.isEmpty(infoString)) {
            discountText.setVisibility(GONE);
        } else {
            discountText.setVisibility(VISIBLE);
            discountText.setText(infoString);
        }
    }


    public void setSearchContentMsg(String msg) {
        totalDiscountText.setText(msg);
    }
}
