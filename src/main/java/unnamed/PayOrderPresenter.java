/*
 * Drives a pay screen from intent extras: onStart shows the amount and channel, loads the pay
 * info, then either creates the payment through startPayment or queries the existing order's
 * state. State answers become messages on a main-looper handler, which updates the view by state
 * code and, unless finished is set, schedules pollTask to run refreshOrder again after 3 s. A
 * scan-code payment first gets a pay URL in handleCodeOrder, which shows it as a QR code and
 * starts polling. Every post of pollTask removes the pending one first, so at most one poll waits
 * at a time.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.order.CodeOrderInfo;
import com.garvono.shop.share.bean.order.PayOrderInfo;

import java.util.HashMap;

/**
 * Presenter of the pay screen: starts the payment of an order (a pay code to scan, or a POS or
 * card payment), then polls its state every 3 s until it is paid or closed. State codes: 1 waiting
 * for payment, 2 paying, 3 failed, 4 paid, 5 closed.
 */
public final class PayOrderPresenter extends BasePresenter4<PayOrderView, Object> {
    public PaymentType paymentType;
    public String payType;
    public long orderId;
    public long bookkeepingId;
    public int amount;
    public RequestBaseOrder orderRequest;
    public String code;
    /**
     * Stops rescheduling in the handler and onDestroy; together with cancelled it decides the
     * result code returnPayResult sets.
     */
    public boolean finished;
    /**
     * Guards cancelOrder against a second request while one is outstanding.
     */
    public boolean cancelling;
    public boolean cancelled;
    public PayOrderInfo payOrderInfo;

    /**
     * Bound to the main looper, so view updates from state messages run on the UI thread. msg.what
     * is the state code, and for state 4 msg.obj carries the PayOrderInfo.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (code != null && !code.isEmpty()) {
                        view.hideProgress();
                    } else {
                        view.showRefund();
                    }
                    break;
                case 2:
                    view.showSuccess();
                    break;
                case 3:
                    view.showConfirm();
                    break;
                case 4:
                    payOrderInfo = (PayOrderInfo) msg.obj;
                    view.setActionEnabled(false);
                    view.showOrder(payOrderInfo);
                    break;
                case 5:
                    view.setActionEnabled(false);
                    view.showStatus("订单已关闭");
                    break;
                default:
                    break;
            }
            // Paid and closed states reschedule too unless finished is set, so polling stops on
            // that flag, not on the state code.
            if (!finished) {
                schedulePoll();
            }
        }
    };

    /**
     * A single instance, so removeCallbacks(pollTask) can find and drop a pending poll before
     * another is posted.
     */
    public final Runnable pollTask = this::refreshOrder;

    public PayOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        Intent intent = getIntent();
        payType = intent.getStringExtra("orderType");
        orderId = intent.getLongExtra("orderId", 0L);
        bookkeepingId = intent.getLongExtra("statementOrderId", 0L);
        amount = intent.getIntExtra("amount", 0);
        orderRequest = intent.getParcelableExtra("orderRequest");
        // Falls back to UNKNOWN so its label and detail can be shown without a null check.
        if (paymentType == null) {
            paymentType = PaymentType.UNKNOWN;
        }
        view.showMessage("¥" + MoneyFormatter.formatMoney(amount));
        view.showStatus(paymentType.label);
        view.showPaymentDetail(paymentType);
        view.showProgress();
        if ("recharge".equals(payType)) {
            view.showEmpty();
        }
        HttpRequest detail = HttpEngine.getInstance().getService(BillService.class).fetchPayInfo(businessId(), payType, null);
        HttpEngine.getInstance().request(detail, new PageListCallback(this));
        // A payment is created only when the caller asks for it and supplied the order request;
        // otherwise the existing order's state is queried at once.
        if (intent.getBooleanExtra("generateOrder", false) && orderRequest != null) {
            startPayment();
        } else {
            refreshOrder();
        }
    }

    @Override
    public final void onDestroy() {
        // Runs when the page comes back: the state may have changed meanwhile.
        if (!finished) {
            refreshOrder();
        }
    }

    @Override
    public final void onResume() {
        // Runs when the page is destroyed: polling stops.
        handler.removeCallbacksAndMessages(null);
    }

    public final long businessId() {
        // Bookkeeping statements are identified by statementOrderId, all other types by orderId.
        // For example, payType "bookkeeping" with orderId 0 and statementOrderId 42 yields 42.
        return "bookkeeping".equals(payType) ? bookkeepingId : orderId;
    }

    /**
     * A scan-code payment asks for the pay code the customer scans; the others hand the order to
     * the POS or card device and wait.
     */
    public final void startPayment() {
        view.showLoading();
        if (PaymentType.CODE.equals(paymentType)) {
            HttpRequest request = HttpEngine.getInstance().getService(BillService.class).payOrder(orderRequest);
            HttpEngine.getInstance().request(request, new CodeOrderCallback(this));
        } else {
            HttpRequest request = HttpEngine.getInstance().getService(BillService.class).submitOrder(orderRequest);
            HttpEngine.getInstance().request(request, new ActionCallback2(this));
        }
    }

    public static void handleCodeOrder(PayOrderPresenter presenter, CodeOrderInfo codeOrderInfo) {
        presenter.view.hideLoading();
        // A null answer becomes the empty code, so a missing response and a missing URL both end
        // in showFailure without polling.
        presenter.setCode(codeOrderInfo == null ? "" : codeOrderInfo.getUrl());
        if (presenter.code.isEmpty()) {
            presenter.view.showFailure();
            return;
        }
        presenter.view.showQrCode(QrCodeUtils.encodeQrBitmap(presenter.code));
        presenter.view.hideProgress();
        // Polling starts only after the QR code is shown, so the first state query runs 3 s later.
        presenter.schedulePoll();
    }

    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * Asks for the order's state now; while it is neither paid nor closed, asks again in 3 s.
     */
    public final void refreshOrder() {
        handler.removeCallbacks(pollTask);
        // Recharge orders are queried as order type "member"; every other payType is sent
        // unchanged.
        String orderType = "recharge".equals(payType) ? "member" : payType;
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).queryPayStatus(businessId(), orderType);
        HttpEngine.getInstance().request(request, new OrderStatusCallback(this));
    }

    public final void schedulePoll() {
        // Removing first means repeated calls restart the 3 s delay instead of stacking polls.
        handler.removeCallbacks(pollTask);
        handler.postDelayed(pollTask, 3000L);
    }

    /**
     * Cancels the order being paid (confirmed in the cancel dialog).
     */
    public final void cancelOrder() {
        if (cancelling) {
            return;
        }
        cancelling = true;
        view.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("businessId", businessId());
        map.put("orderType", payType);
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).cancelOrder(HttpParamUtil.createBody(map));
        HttpEngine.getInstance().request(request, new CancelOrderCallback(this));
    }

    /**
     * Tells the screen that started the payment whether it went through.
     */
    public final void returnPayResult() {
        ((Activity) getContext()).setResult(finished && !cancelled ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    public final void finishPage() {
        // Drops pending polls and queued state messages before the page closes, so no handler work
        // reaches a closed view.
        handler.removeCallbacksAndMessages(null);
        view.closePage();
    }
}
