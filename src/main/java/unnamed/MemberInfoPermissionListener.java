/*
 * Handles the camera permission result for the member info screen. When granted, it opens the QR
 * scanner expecting a result with request code 7070; when denied, it shows a toast saying camera
 * access is required.
 */
package unnamed;

import com.garvono.shop.share.member.MemberInfoActivity;
import com.garvono.shop.share.zxing.ScanQrCodeActivity;

public final class MemberInfoPermissionListener implements PermissionCallback {
    public final MemberInfoActivity activity;

    public MemberInfoPermissionListener(MemberInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        AppUtils.startActivityClassForResult(activity, ScanQrCodeActivity.class, 7070);
    }

    @Override
    public void onDenied() {
        ToastUtils.showToast("需要授权允许使用手机摄像头，否则无法正常使用该功能");
    }
}
