package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.garvono.shop.share.R;
import com.garvono.shop.share.zxing.ScanQrCodeActivity;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public final class AlbumSelectCallback implements ResultCallback2{
    public final ScanQrCodeActivity activity;
    public final View view;

    public AlbumSelectCallback(ScanQrCodeActivity activity, View view) {
        this.activity = activity;
        this.view = view;
        }

    @Override
    public void onResult(Object o) {
        ArrayList list = (ArrayList) o;
        int i = ScanQrCodeActivity.defaultValue;
        ScanQrCodeActivity activity = this.activity;
        // Only the first selected file is used. An empty selection does nothing and shows no
        // loading dialog.
        if (list.size() != 0) {

            String str=((AlbumFile) list.get(0)).a;
            Log.e(activity.tag,str);
            if (activity.loadingDialog == null) {
                activity.loadingDialog = new LoadingDialog(activity);
            }
            // Always true here, since a missing dialog was just created above.
            if (activity.loadingDialog != null) {
                activity.loadingDialog.setCancelable(false);
                activity.loadingDialog.setMessage("正在加载");
                activity.loadingDialog.loadingImage.setImageResource(R.mipmap.icon_loading_black);

                if(activity.loadingDialog.loadingAnimation!=null)
                {
                    activity.loadingDialog.loadingImage.startAnimation(activity.loadingDialog.loadingAnimation);
                }
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                // Dims the whole activity window to 70% opacity while loading.
                lp.alpha = 0.7f;
                activity.getWindow().setAttributes(lp);
            }
            DispatchRunnable runnable = new DispatchRunnable(6, activity, str);
            // The chosen path is handled one second later, through a task posted on the view's
            // message queue.
            view.postDelayed(runnable, 1000L);

        }
    }
}
