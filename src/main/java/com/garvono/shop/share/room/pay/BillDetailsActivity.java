/*
 * Shows a room bill and starts its payment. The presenter, created or reused in createPresenter,
 * fills the consumed-items list and the amounts through the BillView callbacks.
 * CalculationMoneyView1 holds the original, discount and pay amounts and calls back into this
 * activity as its coupon callback and data source. The coupon query list is built once from the
 * presenter's bill details and cached on the presenter. The confirm button label follows the pay
 * amount, the remark row and its label follow the description text, and results from other screens
 * update the discount or the remark, or close the page.
 */
package com.garvono.shop.share.room.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.ResponseCalculationDiscountAmount;
import com.garvono.shop.share.bean.coupon.RqSearchOrderCoupon;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.ConsumerServiceDetail;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.BasePresenter4;
import unnamed.OrderDataSource;
import unnamed.BillView;
import unnamed.CallbackDispatcher2;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.DensityUtil;
import unnamed.Logger3;
import unnamed.MoneyFormatter;
import unnamed.OperationDialog;
import unnamed.PaymentType;
import unnamed.RoomBillPresenter;

public class BillDetailsActivity extends BaseActivity implements BillView, OrderDataSource {

    // ui
    public TextView detailOperateText;
    public LinearLayout detailContainer;
    public CalculationMoneyView1 calculationMoneyView;
    public Button confirmButton;
    public TextView descriptionText;
    public TextView descriptionAccessText;
    public ConstraintLayout descriptionAccessLayout;
    public Group remarkGroup;

    // data
    public OperationDialog bookkeepingHelper;
    /**
     * Read from the launching intent in bindViews; bookkeepingHelper is created only when this is
     * BOOKKEEPING, so it stays null for other payment types.
     */
    public PaymentType payType;

    /**
     * Formats the amount with MoneyFormatter and sizes the label in two spans: the first four
     * characters, 发起支付, at 18sp and the bracketed total at 14sp, both converted to pixels against
     * the button's context; it is static because it needs nothing but the button.
     */
    public static void setPayButtonText(Button button, int payAmount) {
        String money = MoneyFormatter.format(payAmount);
        String resultText = String.format("发起支付（共计¥%s）", money);
        SpannableString spannableString = new SpannableString(resultText);
        // 设置前半部分字体大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(button.getContext(), 18));
        spannableString.setSpan(sizeSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置后半部分字体大小
        AbsoluteSizeSpan sizeDetailSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(button.getContext(), 14));
        spannableString.setSpan(sizeDetailSpan, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(spannableString);
    }

    @Override
    public final void setPayAmountText(int payAmount) {
        // Wraps the formatted amount in brackets padded with spaces for the operate label.
        detailOperateText.setText(String.format(" (¥%s) ", MoneyFormatter.format(payAmount)));
    }

    @Override
    public int getDefaultDiscount() {
        // No discount is applied by default on this screen.
        return 0;
    }

    @Override
    public final void setOriginalAmount(int originAmount) {
        calculationMoneyView.setOriginalAmount(originAmount);
        // The button shows the original amount until notifyAmountChanged relabels it from the
        // computed pay amount.
        setPayButtonText(confirmButton, originAmount);
    }

    @Override
    public final int getPayAmount() {
        // This and the next two getters delegate to the calculation view, which owns the computed
        // amounts.
        return calculationMoneyView.getPayAmount();
    }

    @Override
    public final int getNonDiscountAmount() {
        return calculationMoneyView.getNonDiscountAmount();
    }

    @Override
    public final int getReduceAmount() {
        return calculationMoneyView.getReduceAmount();
    }

    @Override
    public final List<RqSearchOrderCoupon.CouponOrderInfo> getOrderBaseList() {
        // The shared presenter is cast, so this works only with a RoomBillPresenter; a non-empty
        // cached list is returned as is, while an empty or null cache falls through and is
        // rebuilt, so a bill with no services is rescanned on every call.
        RoomBillPresenter billPresenter = (RoomBillPresenter) presenter;
        ArrayList<RqSearchOrderCoupon.CouponOrderInfo> couponOrderInfos = billPresenter.couponOrderInfos;
        if (couponOrderInfos != null && couponOrderInfos.size() > 0) {
            return billPresenter.couponOrderInfos;
        }
        if (billPresenter.billDetails == null) {
            // Without bill details a fresh empty list is returned and nothing is cached, so a
            // later call can still build from details that arrive afterwards.
            return new ArrayList<>();
        }
        // build the coupon query items from every consumed service once and cache them
        billPresenter.couponOrderInfos = new ArrayList<>();
        for (ConsumerDetail detail : billPresenter.billDetails) {
            List<ConsumerServiceDetail> consumerServiceList = detail.getConsumerServiceList();
            // Details with no service list add no items.
            if (consumerServiceList == null) {
                continue;
            }
            for (ConsumerServiceDetail serviceDetail : consumerServiceList) {
                // One coupon item is made per service line, e.g. a detail with two services adds
                // two items; the category name is left null.
                RqSearchOrderCoupon.CouponOrderInfo info = new RqSearchOrderCoupon.CouponOrderInfo();
                info.setId(serviceDetail.getObjectId());
                info.setName(serviceDetail.getName());
                info.setType(serviceDetail.getType());
                info.setAmount(serviceDetail.getPrice());
                info.setCount(serviceDetail.getNum());
                info.setCategoryName(null);
                info.setBellCode(serviceDetail.getBellCode());
                billPresenter.couponOrderInfos.add(info);
            }
        }
        return billPresenter.couponOrderInfos;
    }

    @Override
    public final void setDescription(String remark) {
        descriptionText.setText(remark);
    }

    @Override
    public final String getRemark() {
        return Logger3.getText(descriptionText);
    }

    @Override
    public final void updateRemarkState() {
        // A non-empty description shows the remark group and labels the access entry 编辑; empty
        // text hides the group and shows 添加.
        if (!TextUtils.isEmpty(descriptionText.getText().toString())) {
            remarkGroup.setVisibility(View.VISIBLE);
            descriptionAccessText.setText("编辑");
        } else {
            remarkGroup.setVisibility(View.GONE);
            descriptionAccessText.setText("添加");
        }
    }

    @Override
    public void notifyAmountChanged() {
        int payAmount = getPayAmount();
        // A pay amount of exactly 0 gets the plain 完成收款 label instead of the sized amount text.
        if (payAmount == 0) {
            confirmButton.setText("完成收款");
        } else {
            setPayButtonText(confirmButton, payAmount);
        }
    }

    @Override
    public final void showConsumerDetails(List<ConsumerDetail> consumeData) {
        // Each call appends a new detail view to the container; nothing is removed first.
        ConsumerDetailView consumerDetailView = new ConsumerDetailView(this, null);
        consumerDetailView.setIntranetData(consumeData);
        detailContainer.addView(consumerDetailView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    public void bindViews() {
        calculationMoneyView = (CalculationMoneyView1) findViewById(R.id.calculation_money);
        detailOperateText = (TextView) findViewById(R.id.tv_detail_operate);
        detailContainer = (LinearLayout) findViewById(R.id.ly_container_pay_detail);
        descriptionAccessLayout = (ConstraintLayout) findViewById(R.id.ll_description_access);
        descriptionAccessText = (TextView) findViewById(R.id.tv_description_access);
        descriptionText = (TextView) findViewById(R.id.tv_description);
        remarkGroup = (Group) findViewById(R.id.group_remark);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        // The calculation view calls back into this activity for coupons and amounts; these links
        // are cleared again in onDestroy.
        calculationMoneyView.couponCallback = this;
        calculationMoneyView.dataSource = this;
        // Sets the remark row from whatever text the description view holds when the views are
        // bound.
        updateRemarkState();

        this.payType = (PaymentType) getIntent().getSerializableExtra("payType");
        // Only bookkeeping payments get the helper dialog and its listener.
        if (PaymentType.BOOKKEEPING.equals(payType)) {
            bookkeepingHelper = new OperationDialog(this);
            bookkeepingHelper.listener = new CallbackDispatcher2(25, this);
        }
    }

    @Override
    public void bindListeners() {
        descriptionAccessLayout.setOnClickListener(new ClickHandler5(21, this));
        confirmButton.setOnClickListener(new ClickDispatcher(18, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three request codes are handled, each only with RESULT_OK; a null intent or a missing
        // calculation view ends the handling with no change.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            ResponseCalculationDiscountAmount result = (ResponseCalculationDiscountAmount) data.getParcelableExtra("calculationAmountData");
            if (calculationMoneyView == null) {
                return;
            }
            // Hands the discount result from the calculationAmountData extra to the calculation
            // view.
            calculationMoneyView.bindDiscountAmount(result);
        } else if (requestCode == 8989 && resultCode == Activity.RESULT_OK) {
            // A successful result for request 8989 closes this page.
            closePage();
        } else if (requestCode == 4673 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The returned remark replaces the description, then the group and label are refreshed
            // to match it.
            setDescription(data.getStringExtra("remark"));
            updateRemarkState();
        }
    }

    @Override
    public final BasePresenter4 createPresenter() {
        BasePresenter4 presenter = super.presenter;
        // Reuses a presenter that is already set, cast to RoomBillPresenter, and creates a new one
        // only when none exists.
        return presenter == null ? new RoomBillPresenter(this) : (RoomBillPresenter) presenter;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the view's references to this activity so it no longer calls into a destroyed
        // screen.
        if (calculationMoneyView != null) {
            calculationMoneyView.couponCallback = null;
            calculationMoneyView.dataSource = null;
        }
    }

    @Override
    public Map<String, Integer> getExtraParams() {
        // This screen supplies no extra params and no members; callers get null, not empty
        // collections.
        return null;
    }

    @Override
    public List<MemberInfo> getMemberList() {
        return null;
    }
}
