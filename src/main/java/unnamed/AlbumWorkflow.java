/*
 * Collects the pick options as public fields and launches AlbumActivity. start() hands the
 * callbacks and filters over through AlbumActivity's static fields and sends the other options as
 * Intent extras. A later start() therefore overwrites the statics left by an earlier one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.app.album.AlbumActivity;

/**
 * Options of one album pick. start() opens the picker; the chosen files go to resultCallback.
 */
public final class AlbumWorkflow {
    public final Context context;
    public boolean cameraEnabled;
    /**
     * The defaults are three columns and one file.
     */
    public int columnCount = 3;
    public int selectLimit = 1;
    public ObservableValue<Long> sizeFilter;
    public ObservableValue<String> mimeFilter;
    public boolean filterVisible = true;
    public Widget widget;
    public ResultCallback2 resultCallback;
    public ResultCallback2 cancelCallback;

    public AlbumWorkflow(Context context) {
        this.context = context;
    }

    public final void start() {
        AlbumActivity.z = resultCallback;
        AlbumActivity.cancelAction = cancelCallback;
        AlbumActivity.sizeFilter = sizeFilter;
        AlbumActivity.mimeFilter = mimeFilter;
        Intent intent = new Intent(context, AlbumActivity.class);
        intent.putExtra("KEY_INPUT_WIDGET", widget);
        // Multiple-choice mode is always requested; selectLimit caps how many files can be chosen.
        intent.putExtra("KEY_INPUT_CHOICE_MODE", AlbumActivity.CHOICE_MULTIPLE);
        intent.putExtra("KEY_INPUT_COLUMN_COUNT", columnCount);
        intent.putExtra("KEY_INPUT_ALLOW_CAMERA", cameraEnabled);
        intent.putExtra("KEY_INPUT_LIMIT_COUNT", selectLimit);
        intent.putExtra("KEY_INPUT_FILTER_VISIBILITY", filterVisible);
        context.startActivity(intent);
    }
}
