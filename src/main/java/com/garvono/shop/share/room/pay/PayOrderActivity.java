/*
 * Drives the checkout screen for one payment: it shows a QR code, moves through waiting, paying,
 * failed and paid states, and lists order details. The PayOrderPresenter from createPresenter
 * calls back through the PayOrderView methods, and each of them sets the whole visible state of
 * the scan group, success group, QR image, mask and refresh link. The paid flag is kept in
 * payTypeText's tag, and both back paths read it through handleBack. The two static starters put
 * the extras that initViews reads; initViews writes into the presenter, so the presenter must
 * already exist when it runs.
 */
package com.garvono.shop.share.room.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpParamUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.ConsumerServiceDetail;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.OrderAmountInfoView;

import java.util.List;

import unnamed.ActionClickListener9;
import unnamed.AppUtils;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CancelConfirmListener;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.ColorResources;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.PayOrderPresenter;
import unnamed.PayOrderView;
import unnamed.PaymentType;
import unnamed.ViewClickDispatcher;

public class PayOrderActivity extends BaseActivity4 implements PayOrderView {

    public final static int DEFAULT_STATE = 0;
    public TitleView titleView;
    /**
     * payTypeText's tag holds the paid flag. showOrder sets it to true, showConfirm and showStatus
     * set it to false, and handleBack reads it.
     */
    public TextView originalAmountLabel, payTipsLabel, originalAmountText, payTypeText;
    public OrderAmountInfoView orderAmountInfo;
    public ImageView qrCodeImage, paymentsImage, imgPaySuccess;
    public TextView payStatusText;
    public Group scanGroup, paySuccessGroup;
    public View contentView, maskView;
    public TextView refreshText, paymentsLabel, detailLabel, detailOperate;
    public ConstraintLayout detailContainer;
    public LinearLayout detailListLayout;
    public Button cancelButton;
    /**
     * Built on the first showCancelDialog and reused after that, so its title, content and cancel
     * text are set only once.
     */
    public ConfirmDialog cancelDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new PayOrderPresenter(this);
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        originalAmountLabel = findViewById(R.id.tv_label_original_amount);
        originalAmountText = findViewById(R.id.tv_original_amount);
        payTypeText = findViewById(R.id.tv_pay_type);
        qrCodeImage = findViewById(R.id.img_qr_code);
        contentView = findViewById(R.id.view_content);
        maskView = findViewById(R.id.masked);
        paymentsImage = findViewById(R.id.img_payments);
        paymentsLabel = findViewById(R.id.tv_label_payments);
        payTipsLabel = findViewById(R.id.tv_label_pay_tips);
        scanGroup = findViewById(R.id.group_scan);
        imgPaySuccess = findViewById(R.id.img_pay_success);
        payStatusText = findViewById(R.id.tv_pay_status);
        paySuccessGroup = findViewById(R.id.group_pay_success);
        detailLabel = findViewById(R.id.tv_label_detail);
        detailOperate = findViewById(R.id.tv_detail_operate);
        detailContainer = findViewById(R.id.cl_container_pay_detail);
        detailListLayout = findViewById(R.id.ly_container_pay_detail);
        cancelButton = findViewById(R.id.btn_cancel);
        refreshText = findViewById(R.id.tv_refresh);
        orderAmountInfo = findViewById(R.id.cl_order_detail);
        orderAmountInfo.setDisplayModifyRecord(false);
        // Only startIntranetOrder puts "roomData". A bookkeeping launch gives null here, and the
        // title falls back to the plain "结账".
        RpRoomStatus roomStatus = getIntent().getParcelableExtra("roomData");
        PaymentType paymentType = (PaymentType) getIntent().getSerializableExtra("payType");
        String orderType = getIntent().getStringExtra("orderType");
        ((PayOrderPresenter) presenter).paymentType = paymentType;

        // Only the exact string "recharge" gives the member-recharge title. The starters below
        // pass "intranet" or "bookkeeping", and both take the checkout branch.
        if ("recharge".equals(orderType)) {
            titleView.setTitleText("会员充值");
        } else {
            // For example, a room named "A01" gives the title "A01房 结账".
            titleView.setTitleText((roomStatus == null) ? "结账" :
                    String.format("%s房 结账", roomStatus.getRoomName()));
        }
    }

    @Override
    public final void bindListeners() {
        // The title-bar back arrow uses the same handleBack as the system back key, so both obey
        // the paid flag.
        titleView.setBackListener(v -> handleBack());
        cancelButton.setOnClickListener(new ViewClickDispatcher(24, this));
        detailOperate.setTag("close");
        detailOperate.setOnClickListener(new ClickHandler5(23, this));
        refreshText.setOnClickListener(new ClickDispatcher(19, this));
    }

    /**
     * A tag of true returns the pay result and closes the page. Boolean.TRUE.equals is null-safe,
     * so a tag that was never set, or a tag of false, opens the cancel-order confirmation instead.
     */
    public final void handleBack() {
        // the tag holds whether the payment has succeeded
        if (Boolean.TRUE.equals(payTypeText.getTag())) {
            ((PayOrderPresenter) presenter).returnPayResult();
            ((PayOrderPresenter) presenter).finishPage();
        } else {
            showCancelDialog();
        }
    }

    /**
     * The confirm text and listener are set again on every call, but the title and content only
     * when the dialog is first built.
     */
    public final void showCancelDialog() {
        if (cancelDialog == null) {
            cancelDialog = new ConfirmDialog(this);
            cancelDialog.setTitleText("取消订单");
            cancelDialog.setContentText("取消后，再次支付需重新发起收款");
            cancelDialog.setCancelText("否");
        }
        cancelDialog.confirmText.setText("是");
        cancelDialog.confirmListener = new CancelConfirmListener(9, this);
        cancelDialog.show();
    }

    /**
     * Overridden so the back key never finishes the page directly. An unpaid order always goes
     * through the cancel dialog first.
     */
    @Override
    public final void onBackPressed() {
        handleBack();
    }

    @Override
    public final void showQrCode(Bitmap qrCode) {
        qrCodeImage.setImageBitmap(qrCode);
        contentView.setVisibility(View.VISIBLE);
        paySuccessGroup.setVisibility(View.GONE);
        scanGroup.setVisibility(View.GONE);
        refreshText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showOrder(PayOrderInfo orderInfo) {
        paySuccessGroup.setVisibility(View.VISIBLE);
        payTipsLabel.setVisibility(View.GONE);
        scanGroup.setVisibility(View.GONE);
        qrCodeImage.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        imgPaySuccess.setImageResource(R.mipmap.checkout_icon_pay_success);
        imgPaySuccess.setImageTintList(ColorStateList.valueOf(DisplayUtils.getColor(this, R.color.colorPrimary)));
        payStatusText.setText("付款成功");
        refreshText.setVisibility(View.GONE);
        payTypeText.setTag(true);
        if (orderInfo == null) {
            return;
        }
        orderAmountInfo.setOrderInfo(orderInfo);
    }

    @Override
    public final void showMessage(String message) {
        originalAmountText.setText(message);
    }

    @Override
    public final void showSuccess() {
        paymentsLabel.setText("支付中");
        paymentsImage.setImageResource(R.mipmap.checkout_icon_paying);
        paymentsImage.setOnClickListener(null);
        scanGroup.setVisibility(View.VISIBLE);
        paySuccessGroup.setVisibility(View.GONE);
        qrCodeImage.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        payTipsLabel.setVisibility(View.GONE);
        refreshText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showConfirm() {
        paymentsLabel.setText("支付失败");
        paymentsImage.setImageResource(R.mipmap.checkout_icon_pay_fail);
        paymentsImage.setOnClickListener(null);
        scanGroup.setVisibility(View.VISIBLE);
        paySuccessGroup.setVisibility(View.GONE);
        payTipsLabel.setVisibility(View.GONE);
        qrCodeImage.setVisibility(View.INVISIBLE);
        maskView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        refreshText.setVisibility(View.VISIBLE);
        payTypeText.setTag(false);
    }

    @Override
    public final void showCancelled() {
        paymentsLabel.setText("支付中");
        paymentsImage.setImageResource(R.mipmap.checkout_icon_paying);
        paymentsImage.setOnClickListener(null);
        scanGroup.setVisibility(View.VISIBLE);
        paySuccessGroup.setVisibility(View.GONE);
        payTipsLabel.setVisibility(View.VISIBLE);
        payTipsLabel.setText("请让用户在手机端完成后续操作\n确认账单并进行支付");
        qrCodeImage.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        refreshText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showRefund() {
        paymentsLabel.setText("等待支付");
        paymentsImage.setImageResource(R.mipmap.checkout_icon_payments);
        paymentsImage.setOnClickListener(null);
        scanGroup.setVisibility(View.VISIBLE);
        paySuccessGroup.setVisibility(View.GONE);
        qrCodeImage.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        payTipsLabel.setVisibility(View.GONE);
        refreshText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showRefundResult() {
        paymentsLabel.setText("等待付款");
        paymentsImage.setImageResource(R.mipmap.checkout_icon_payments);
        paymentsImage.setOnClickListener(null);
        scanGroup.setVisibility(View.VISIBLE);
        paySuccessGroup.setVisibility(View.GONE);
        qrCodeImage.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        payTipsLabel.setVisibility(View.GONE);
        refreshText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showFailure() {
        paymentsLabel.setText("刷新");
        paymentsImage.setImageResource(R.mipmap.icon_refresh);
        paymentsImage.setOnClickListener(new ActionClickListener9(4, this));
        scanGroup.setVisibility(View.VISIBLE);
        paySuccessGroup.setVisibility(View.GONE);
        payTipsLabel.setVisibility(View.VISIBLE);
        payTipsLabel.setText("获取二维码失败，请重试...");
        qrCodeImage.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        refreshText.setVisibility(View.GONE);
    }

    @Override
    public final void showEmpty() {
        originalAmountLabel.setText("充值金额");
        detailLabel.setText("充值详情");
        orderAmountInfo.setOriginalAmountLabel("充值金额");
    }

    @Override
    public final void showList(List<Object> list) {
        if (list == null || list.isEmpty()) {
            detailContainer.setVisibility(View.GONE);
        } else {
            detailContainer.setVisibility(View.VISIBLE);
            // Cleared first so that repeated calls replace the detail view instead of stacking
            // them.
            detailListLayout.removeAllViews();
            ConsumerDetailView detailView = new ConsumerDetailView(this, null);
            Object o = list.get(0);
            if (o instanceof LinkedTreeMap) {
                LinkedTreeMap map = (LinkedTreeMap) o;
                if (map.get("sn") != null) {
                    detailView.setIntranetData(HttpParamUtil.linkedTreeToList(ConsumerDetail.class, list));
                } else {
                    detailView.setStatementData(HttpParamUtil.linkedTreeToList(ConsumerServiceDetail.class, list));
                }
            }
            detailListLayout.addView(detailView);
        }
    }

    @Override
    public final void showPaymentDetail(PaymentType paymentType) {
        int resId;
        // icon chosen by the position of the payment type in its enum
        switch (paymentType.ordinal()) {
            case 1:
                resId = R.mipmap.icon_scan_code_payment;
                break;
            case 2:
                resId = R.mipmap.icon_pos_payment;
                break;
            case 8:
                resId = R.mipmap.icon_water_payment;
                break;
            case 9:
                resId = R.mipmap.icon_combination_pay;
                break;
            case 11:
                resId = R.mipmap.icon_cash_payment;
                break;
            case 7:
                resId = R.mipmap.icon_complete;
                break;
            case 3:
                resId = R.mipmap.icon_member_vip;
                break;
            case 12:
                resId = R.mipmap.icon_received_payment;
                break;
            default:
                resId = R.mipmap.icon_bookkeeping_payment;
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to a 16dp
        // square, converted to pixels, before attaching.
        int iconSize = DensityUtil.dp2px(this, 16.0F);
        Object lock = ColorResources.LOCK;
        Drawable drawable = ColorResources.DrawableApi.getDrawable(this, resId);
        drawable.setBounds(0, 0, iconSize, iconSize);
        payTypeText.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public final void showStatus(String status) {
        payTypeText.setTag(false);
        payTypeText.setText(status);
    }

    @Override
    public final void setActionEnabled(boolean enabled) {
        cancelButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showProgress() {
        cancelButton.setText("取消订单");
    }

    @Override
    public final void hideProgress() {
        paymentsLabel.setText("等待支付");
        paymentsImage.setImageResource(R.mipmap.checkout_icon_payments);
        paymentsImage.setOnClickListener(null);
        scanGroup.setVisibility(View.VISIBLE);
        paySuccessGroup.setVisibility(View.GONE);
        payTipsLabel.setVisibility(View.VISIBLE);
        payTipsLabel.setText("请让用户在手机端完成后续操作\n确认账单并进行支付");
        qrCodeImage.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        refreshText.setVisibility(View.VISIBLE);
    }

    /**
     * context is cast to Activity, so it must be one. originAmount is stored under "orderId" and
     * originalPoint under "amount". The room, serial number and request travel as extras, and the
     * page starts for a result so the caller can receive the pay result.
     */
    public static void startIntranetOrder(Context context, boolean isPost, PaymentType type, long originAmount, int originalPoint,
                                   RpRoomStatus roomDetailData, String USN, RequestBaseOrder requestBaseOrder) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("generateOrder", isPost);
        intent.putExtra("payType", type);
        intent.putExtra("orderId", originAmount);
        intent.putExtra("amount", originalPoint);
        intent.putExtra("roomData", roomDetailData);
        intent.putExtra("orderType", "intranet");
        intent.putExtra("scanSerialNo", USN);
        intent.putExtra("orderRequest", requestBaseOrder);
        AppUtils.startActivityForResultAnim((Activity) context, intent);
    }

    /**
     * Unlike the intranet starter, it stores the long under "statementOrderId" and puts no room
     * data or scan serial number. As a result, initViews shows the plain checkout title.
     */
    public static void startBookkeepingOrder(Context context, boolean isPost, PaymentType type, long originAmount, int originalPoint, RequestBaseOrder requestBaseOrder) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("generateOrder", isPost);
        intent.putExtra("payType", type);
        intent.putExtra("statementOrderId", originAmount);
        intent.putExtra("amount", originalPoint);
        intent.putExtra("orderType", "bookkeeping");
        intent.putExtra("orderRequest", requestBaseOrder);
        AppUtils.startActivityForResultAnim((Activity) context, intent);
    }
}
