/*
 * Handles the result of MarketingActivity's camera permission request. The activity is kept so the
 * scanner is started from it and reports its result back to it.
 */
package unnamed;

import com.garvono.shop.share.coupon.MarketingActivity;
import com.garvono.shop.share.zxing.ScanQrCodeActivity;

/**
 * With the camera allowed, the scanner opens; its code comes back under request code 8989.
 */
public final class MarketingPermissionCallback implements PermissionCallback {
    public final MarketingActivity activity;

    public MarketingPermissionCallback(MarketingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        AppUtils.startActivityClassForResult(activity, ScanQrCodeActivity.class, 8989);
    }

    @Override
    public void onDenied() {
        // A denial only shows a toast; the request is not asked again.
        ToastUtils.showToast("需要授权允许使用手机摄像头，否则无法正常使用该功能");
    }
}
