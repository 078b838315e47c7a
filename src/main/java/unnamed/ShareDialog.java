/*
 * Dialog that shows an activity's poster image and saves it as a JPEG. shareInfo must be set
 * before show, which loads the poster URL into posterView. The save button captures the view as
 * shown, writes it to the save directory and reports the result in a toast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActShareInfo;

/**
 * Shows an activity's poster and saves it to the pictures folder.
 */
public final class ShareDialog extends BaseDialog {
    /**
     * Read only in show; a null value shows the dialog without loading a poster.
     */
    public ActShareInfo shareInfo;
    public ImageView posterView;

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_act_poster, null);
    }

    @Override
    public void initView(View view) {
        posterView = view.findViewById(R.id.img_poster);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_save).setOnClickListener(v -> {
            // The poster is captured as currently drawn, so saving before the image has loaded
            // saves what the view shows at that moment.
            Bitmap bitmap = ScreenshotUtil.captureView(posterView);
            boolean saved = ScreenshotUtil.saveBitmap(getContext(), bitmap,
                    ScreenshotUtil.getSaveDir(getContext().getApplicationContext()),
                    "ShopShare_Poster_" + System.currentTimeMillis() + ".jpg");
            // The bitmap is recycled once written, so it cannot be reused after this handler.
            bitmap.recycle();
            ToastUtils.showToast(saved ? "保存成功" : "保存失败，请稍后再试");
            // The dialog closes whether or not the save succeeded.
            dismiss();
        });
    }

    @Override
    public void show() {
        if (shareInfo != null) {
            // The image is requested before super.show, so the loader starts as the dialog
            // appears.
            ImageLoader2.getInstance().displayImage(posterView, shareInfo.getActivityPosterUrl());
        }
        super.show();
    }
}
