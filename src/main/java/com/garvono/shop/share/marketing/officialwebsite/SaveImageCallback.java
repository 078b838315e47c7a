/*
 * Permission result handler for saving the club code: on grant it screenshots the activity's
 * clubCodeView into a JPEG, on denial it shows a toast.
 */
package com.garvono.shop.share.marketing.officialwebsite;

import android.graphics.Bitmap;

import unnamed.PermissionCallback;
import unnamed.ScreenshotUtil;
import unnamed.ToastRunnable;
import unnamed.ToastUtils;

public final class SaveImageCallback implements PermissionCallback {

    public final ClubCodeActivity activity;

    public SaveImageCallback(ClubCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        String msg = "保存失败，请稍后再试";
        // Without a code view nothing is saved and no toast appears.
        if (activity.clubCodeView != null) {

            Bitmap bitmap = ScreenshotUtil.captureView(activity.clubCodeView);

            boolean saved = ScreenshotUtil.saveBitmap(
                    activity,
                    bitmap,
                    ScreenshotUtil.getSaveDir(activity.getApplicationContext()),
                    "ShopShare_Club_" + System.currentTimeMillis() + ".jpg");
            // Recycled right after saving, so the bitmap must not be used past this line.
            bitmap.recycle();
            if (saved) {
                msg = "保存成功";
            }
            // The result toast is posted 200 ms later through the view.
            activity.clubCodeView.postDelayed(new ToastRunnable(3, msg), 200);
        }
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("需要授权允许写入文件，否则无法正常使用该功能");
    }

}
