/*
 * Handles the outcome of a storage permission request for the chat screen. On grant it opens a
 * single-pick album with camera, three columns and no size or type filters, styled with the app's
 * primary and white colors. On denial it shows a toast.
 */
package com.garvono.shop.share.im.chat;

import com.garvono.shop.share.R;
import com.yanzhenjie.album.api.widget.Widget;

import unnamed.AlbumWorkflow;
import unnamed.AppContextHolder;
import unnamed.DisplayUtils;
import unnamed.PermissionCallback;
import unnamed.CryptoUtils;
import unnamed.SwitchListener;
import unnamed.ToastUtils;

public final class AlbumPermissionCallback implements PermissionCallback {
    public final ChatActivity activity;

    public AlbumPermissionCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // 访问相册选取图片
        AlbumWorkflow workflow = new AppContextHolder(activity).createHelper();
        workflow.cameraEnabled = true;
        workflow.columnCount = 3;
        workflow.selectLimit = 1;
        // No size or type filter.
        workflow.sizeFilter = null;
        workflow.mimeFilter = null;
        workflow.filterVisible = false;

        // The widget builder gets two fixed strings and three resource colors: primary twice, then
        // white.
        Widget.b widgetBuilder = new Widget.b(activity);
        widgetBuilder.e = "手机相册";
        widgetBuilder.f = "确定";
        widgetBuilder.b = DisplayUtils.getColor(activity, R.color.colorPrimary);
        widgetBuilder.c = DisplayUtils.getColor(activity, R.color.colorPrimary);
        widgetBuilder.d = DisplayUtils.getColor(activity, R.color.colorWhite);

        workflow.widget = new Widget(widgetBuilder);
        // Picked files go to a SwitchListener built with 14 and the activity, and a cancel goes to
        // a CryptoUtils instance.
        workflow.resultCallback = new SwitchListener(14, activity);
        workflow.cancelCallback = new CryptoUtils();
        workflow.start();
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
    }
}
