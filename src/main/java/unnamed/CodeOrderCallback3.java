/*
 * Turns the result of a code-pay order request into a QR image on CodePayActivity and then starts
 * payment polling. On success the order id goes into lastPollTime, the order URL is encoded to a
 * bitmap, and a new PollManager.Callback replaces paymentCallback and is scheduled. On failure the
 * error is shown and a QR from an empty string is attempted.
 */
package unnamed;

import android.graphics.Bitmap;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.CodeOrderInfo;
import com.garvono.shop.share.marketing.pay.CodePayActivity;

public final class CodeOrderCallback3 extends HttpObserver {

    public final CodePayActivity activity;

    public CodeOrderCallback3(CodePayActivity codePayActivity) {
        super(0);
        this.activity = codePayActivity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        CodePayActivity codePayActivity = this.activity;
        codePayActivity.showError(serverException);
        Bitmap qrBitmap = QrCodeUtils.encodeQrBitmap("");
        // A null bitmap means no image could be made, so a toast is shown instead of updating
        // qrImage.
        if (qrBitmap == null) {
            ToastUtils.showToast("订单二维码生成异常");
        } else {
            codePayActivity.binding.qrImage.setImageBitmap(qrBitmap);
        }
    }

    @Override
    public final void onSuccess2(Object result) {
        CodeOrderInfo codeOrderInfo = (CodeOrderInfo) result;
        CodePayActivity codePayActivity = this.activity;
        codePayActivity.lastPollTime = codeOrderInfo.getId();
        Bitmap qrBitmap = QrCodeUtils.encodeQrBitmap(codeOrderInfo.getUrl());
        if (qrBitmap == null) {
            ToastUtils.showToast("订单二维码生成异常");
        } else {
            codePayActivity.binding.qrImage.setImageBitmap(qrBitmap);
        }
        // Runs before paymentCallback is reassigned, while the field still holds any earlier
        // callback.
        codePayActivity.cancelPolling();
        codePayActivity.paymentCallback = new PollManager.Callback(1000L, 1.0f, new DispatchListener2(11, codePayActivity));
        PollManager.getInstance().schedule(codePayActivity.paymentCallback);
    }
}
