/*
 * Receives the outcome of the cashier screen's camera permission request. In both cases it first
 * dismisses the loading shown during the request. When granted, the scanner opens for a result;
 * when denied, a toast explains why the camera is needed.
 */
package unnamed;

import com.garvono.shop.share.marketing.pay.CashierActivity;
import com.garvono.shop.share.zxing.ScanQrCodeActivity;

/**
 * With the camera allowed, the scanner opens for the customer's pay code; its code comes back
 * under request code 8989.
 */
public final class CashierPermissionCallback implements PermissionCallback {
    public final CashierActivity activity;

    public CashierPermissionCallback(CashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.dismissLoading();
        // The cashier activity is the caller, so the scan result comes back to it under the same
        // request code.
        AppUtils.startActivityClassForResult(activity, ScanQrCodeActivity.class, 8989);
    }

    @Override
    public void onDenied() {
        activity.dismissLoading();
        // Nothing else happens on denial; the user must tap scan again to be asked once more.
        ToastUtils.showToast("需要授权允许使用手机摄像头，否则无法正常使用该功能");
    }
}
