/*
 * Receives a loaded thumbnail bitmap as a generic selected item and posts a share task carrying
 * that bitmap, the stored WeChat message and the scene. The cast to Bitmap throws if the item is
 * of any other type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

public final class ThumbnailLoadCallback implements ItemSelectListener {

    public final ActivityListFragment owner;
    public final WXMediaMessage message;
    public final int scene;

    public ThumbnailLoadCallback(ActivityListFragment owner, WXMediaMessage message, int scene) {
        this.owner = owner;
        this.message = message;
        this.scene = scene;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        Bitmap thumbBmp = (Bitmap) item;
        ActivityListFragment fragment = owner;
        // A main-looper Handler makes the task run on the UI thread, whichever thread this
        // callback arrives on.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new ActivityListFragment.ThumbnailShareTask(fragment, thumbBmp, message, scene));
    }
}
