/*
 * Handles a permission result for a coupon-selection screen: granting opens the QR scanner for a
 * result, and denying shows a toast saying camera access is required.
 */
package unnamed;

import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.zxing.ScanQrCodeActivity;

public final class CameraPermissionCallback implements PermissionCallback {
    public final SelectCouponActivity activity;

    public CameraPermissionCallback(SelectCouponActivity selectCouponActivity) {
        this.activity = selectCouponActivity;
    }

    @Override
    public final void onGranted() {
        // The scanner's result comes back tagged with request code 8989.
        AppUtils.startActivityClassForResult(this.activity, ScanQrCodeActivity.class, 8989);
    }

    @Override
    public final void onDenied() {
        this.activity.getClass();
        ToastUtils.showToast("需要授权允许使用手机摄像头，否则无法正常使用该功能");
    }
}
