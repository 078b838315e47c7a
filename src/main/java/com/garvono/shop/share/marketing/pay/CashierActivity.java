/*
 * Takes a coupon payment at the counter. The cashier types an amount, and the payable amount is
 * recomputed on every edit. A successful scan result for request 8989 then shows that amount in a
 * dialog and sends an authPay request carrying the coupon and the scanned code; the reply goes to
 * CashierPayCallback. The views come from inflateBinding, which builds CashierBinding by hand,
 * while getLayoutId returns 0. Without a coupon the screen gets no labels or amount watcher, and
 * onActivityResult ignores scan results.
 */
package com.garvono.shop.share.marketing.pay;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RequestAuthPay;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.widget.CustomMoneyEditText;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.ArrayList;

import unnamed.AccountService;
import unnamed.BaseActivity3;
import unnamed.CashierBinding;
import unnamed.CashierPayCallback;
import unnamed.ClickHandler;
import unnamed.ContextMenuClickListener;
import unnamed.DisplayUtils;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.ResultDialog;
import unnamed.RootViewProvider;
import unnamed.ToastUtils;

public class CashierActivity extends BaseActivity3 {

    public CouponInfoV2 coupon;
    /**
     * The amount after the coupon rule, never below zero; it is sent as the pay amount and shown
     * in the dialog.
     */
    public int payableAmount;
    /**
     * The raw amount read from the input box, sent as the original amount.
     */
    public int inputAmount;
    public CashierBinding binding;
    public ResultDialog resultDialog;
    /**
     * Holds the camera permission name.
     */
    public final CameraPermissionList permissions = new CameraPermissionList();

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final RootViewProvider inflateBinding() {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.activity_cashier, null, false);
        // id always holds the view being checked, so the exception below names the first missing
        // one. For example, a missing tv_code gives "Missing required view with ID: " followed by
        // that resource's name.
        int id = R.id.cly_container;
        ConstraintLayout container = (ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_container, view);
        if (container != null) {
            id = R.id.edt_input;
            CustomMoneyEditText input = (CustomMoneyEditText) MoneyFormatter.findChildViewById(R.id.edt_input, view);
            if (input != null) {
                id = R.id.input_condition;
                InputOperateFormView conditionView = (InputOperateFormView) MoneyFormatter.findChildViewById(R.id.input_condition, view);
                if (conditionView != null) {
                    id = R.id.input_discount;
                    InputOperateFormView discountView = (InputOperateFormView) MoneyFormatter.findChildViewById(R.id.input_discount, view);
                    if (discountView != null) {
                        id = R.id.input_final_amount;
                        InputOperateFormView finalAmountView = (InputOperateFormView) MoneyFormatter.findChildViewById(R.id.input_final_amount, view);
                        if (finalAmountView != null) {
                            id = R.id.title;
                            TitleView titleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, view);
                            if (titleView != null) {
                                id = R.id.tv_code;
                                TextView codeView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_code, view);
                                if (codeView != null) {
                                    id = R.id.tv_label_tips;
                                    TextView tipsView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, view);
                                    if (tipsView != null) {
                                        id = R.id.tv_scan;
                                        TextView scanView = (TextView) MoneyFormatter.findChildViewById(R.id.tv_scan, view);
                                        if (scanView != null) {
                                            binding = new CashierBinding((ConstraintLayout) view, container, input, conditionView,
                                                    discountView, finalAmountView, titleView, codeView, tipsView, scanView, 0);
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindListeners() {
        binding.tvCode.setOnClickListener(new ClickHandler(27, this));
        ((TextView) binding.tvScan).setOnClickListener(new ContextMenuClickListener(this, 20));
    }

    @Override
    public final void initViews() {
        setStatusBar(DisplayUtils.getColor(this, R.color.colorWhite), true);
        coupon = getIntent().getParcelableExtra("coupon");
        // Without a coupon, neither the labels nor the amount watcher are set up.
        if (coupon == null) {
            return;
        }
        ((InputOperateFormView) binding.inputDiscount).setFormContent(String.format("%s元", MoneyFormatter.format(coupon.getDiscountAmount())));
        ((InputOperateFormView) binding.inputCondition).setFormContent(String.format("满%s可用", MoneyFormatter.format(coupon.getOriginalAmount())));
        ((CustomMoneyEditText) binding.edtInput).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on each edit. With a threshold of 100 and a discount of 30, an input
                // of 120 gives 90 and an input of 80 stays 80. With a threshold of 0 and a
                // discount of 50, an input of 20 gives -30, which the clamp raises to 0.
                inputAmount = ((CustomMoneyEditText) binding.edtInput).getMoney();
                payableAmount = inputAmount;
                if (payableAmount >= coupon.getOriginalAmount()) {
                    payableAmount -= coupon.getDiscountAmount();
                }
                payableAmount = Math.max(payableAmount, 0);
                ((InputOperateFormView) binding.inputFinalAmount).setFormContent(String.format("%s元", MoneyFormatter.format(payableAmount)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 扫码付款
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 8989 is handled; all other results pass
        // through after the super call.
        if (requestCode == 8989 && resultCode == RESULT_OK) {
            if (data == null || coupon == null) {
                return;
            }
            String result = data.getStringExtra("code_result");
            // the scanned code authorizes a payment, so only its length is logged
            Logger2.log(Log.INFO, tag, "扫码信息：" + (result == null ? "null" : "<" + result.length() + ">"));
            // A missing or empty code shows a toast and sends no request.
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showToast("二维码扫描失败");
                return;
            }
            // The dialog is built once, with its action view hidden, and then reused. If it is
            // already showing, its amount is not rewritten.
            if (resultDialog == null || !resultDialog.isShowing()) {
                if (resultDialog == null) {
                    resultDialog = new ResultDialog(this);
                    resultDialog.actionView.setVisibility(View.GONE);
                }
                resultDialog.amountText.setText(MoneyFormatter.format(payableAmount)); // 设置费用
                resultDialog.show();
            }

            // 请求网络：核销验证
            RequestBaseOrder.CouponInfo couponInfo = new RequestBaseOrder.CouponInfo();
            // One use of the coupon per payment.
            couponInfo.setVerifyCount(1);
            couponInfo.setDiscountAmount(coupon.getDiscountAmount());
            couponInfo.setVerifyCode(coupon.getVerifyCode());
            ArrayList<RequestBaseOrder.CouponInfo> couponList = new ArrayList<>();
            couponList.add(couponInfo);
            RequestAuthPay payBean = new RequestAuthPay();
            // The original amount is the typed amount and the pay amount is the discounted one;
            // the non-discount and reduce amounts are fixed at zero.
            payBean.setOriginalAmount(inputAmount);
            payBean.setPayAmount(payableAmount);
            payBean.setNonDiscountAmount(0);
            payBean.setReduceAmount(0);
            payBean.setCouponList(couponList);
            // The scanned code travels as the auth code.
            payBean.setAuthCode(result);
            HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).authPay(payBean);
            // The request is handed to HttpEngine, and its outcome goes to CashierPayCallback,
            // which is given this activity.
            HttpEngine.getInstance().request(request, new CashierPayCallback(this));
        }
    }
}
