/*
 * Shows the club name and the amount to pay, then sends a createPayOrder request for the coupon
 * passed in. initViews reads the coupon and both amounts from the intent, and the reply goes to
 * CodeOrderCallback3. The fields paymentCallback, statusCall, pollHandler, polling and
 * lastPollTime hold order-status polling state. cancelPolling releases the PollManager
 * registration and any running status call, and onDestroy calls it.
 */
package com.garvono.shop.share.marketing.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.bean.order.OrderStatus;
import com.garvono.shop.share.http.BaseJsonBean;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import retrofit2.Call;

import unnamed.AccountService;
import unnamed.BaseActivity3;
import unnamed.CodeOrderCallback3;
import unnamed.CodePayBinding;
import unnamed.CodePayHandlerCallback;
import unnamed.DisplayUtils;
import unnamed.HttpRequest;
import unnamed.LoginUserManager;
import unnamed.MoneyFormatter;
import unnamed.PollManager;
import unnamed.ResultDialog;
import unnamed.RootViewProvider;

public class CodePayActivity extends BaseActivity3 {
    public static final int initMarker = 0;

    public CodePayBinding binding;
    public int payAmount;
    public int originalAmount;
    public CouponInfoV2 coupon;
    public ResultDialog dialog;
    public boolean polling = false;
    public Call<BaseJsonBean<OrderStatus>> statusCall;
    public PollManager.Callback paymentCallback;
    /**
     * Bound explicitly to the main looper, so its messages are handled on the UI thread whatever
     * thread posts them.
     */
    public final Handler pollHandler = new Handler(Looper.getMainLooper(), new CodePayHandlerCallback(this));
    public long lastPollTime = 0L;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final RootViewProvider inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_code_pay, null, false);
        // id tracks the view being checked, so the exception names the first one missing. The
        // container, title, tv_ali, tv_label_pay_amount and tv_wechat must exist, even though the
        // binding keeps only the root, the QR image, the club name and the pay amount.
        int id = R.id.cly_container;
        if ((ConstraintLayout) MoneyFormatter.findChildViewById(R.id.cly_container, view) != null) {
            id = R.id.img_qr_code;
            ImageView qrCodeImage = (ImageView) MoneyFormatter.findChildViewById(R.id.img_qr_code, view);
            if (qrCodeImage != null) {
                id = R.id.title;
                if ((TitleView) MoneyFormatter.findChildViewById(R.id.title, view) != null) {
                    id = R.id.tv_ali;
                    if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_ali, view) != null) {
                        id = R.id.tv_club_name;
                        TextView clubNameText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_club_name, view);
                        if (clubNameText != null) {
                            id = R.id.tv_label_pay_amount;
                            if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_pay_amount, view) != null) {
                                id = R.id.tv_pay_amount;
                                TextView payAmountText = (TextView) MoneyFormatter.findChildViewById(R.id.tv_pay_amount, view);
                                if (payAmountText != null) {
                                    id = R.id.tv_wechat;
                                    if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_wechat, view) != null) {
                                        binding = new CodePayBinding((ConstraintLayout) view, qrCodeImage, clubNameText, payAmountText);
                                        return binding;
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

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void initViews() {
        setStatusBar(DisplayUtils.getColor(this, R.color.onlineYBg), true);

        // With no logged-in user, the club name keeps its layout text.
        User user = LoginUserManager.getInstance().user;
        if (user != null) {
            binding.tvClubName.setText(user.getClubName());
        }
        Intent intent = getIntent();
        coupon = intent.getParcelableExtra("coupon");
        // Missing amounts default to 0.
        originalAmount = intent.getIntExtra("originalAmount", 0);
        payAmount = intent.getIntExtra("payAmount", 0);
        // Without a coupon, the amount is not shown and no order is requested.
        if (coupon == null) {
            return;
        }
        binding.tvPayAmount.setText(MoneyFormatter.format(payAmount));

        // 请求网络：核销验证
        RequestBaseOrder.CouponInfo couponInfo = new RequestBaseOrder.CouponInfo();
        couponInfo.setVerifyCount(1);
        couponInfo.setDiscountAmount(coupon.getDiscountAmount());
        couponInfo.setVerifyCode(coupon.getVerifyCode());
        ArrayList<RequestBaseOrder.CouponInfo> couponList = new ArrayList<>();
        couponList.add(couponInfo);
        // Carries the same coupon and amount fields as the cashier's authPay request, but no auth
        // code.
        RequestBaseOrder payBean = new RequestBaseOrder();
        payBean.setOriginalAmount(originalAmount);
        payBean.setPayAmount(payAmount);
        payBean.setNonDiscountAmount(0);
        payBean.setReduceAmount(0);
        payBean.setCouponList(couponList);
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).createPayOrder(payBean);
        HttpEngine.getInstance().request(request, new CodeOrderCallback3(this));
    }

    /**
     * Removes the PollManager registration first and clears the field, then cancels the status
     * call unless it is already canceled. A second call finds nothing left to do.
     */
    public final void cancelPolling() {
        if (paymentCallback != null) {
            PollManager.getInstance().remove(paymentCallback);
            paymentCallback = null;
        }
        if (statusCall != null && !statusCall.isCanceled()) {
            statusCall.cancel();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the registration and any pending status call end with the
        // page.
        cancelPolling();
    }
}
