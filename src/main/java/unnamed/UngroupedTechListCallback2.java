/*
 * Handles the delete request from UngroupedTechListActivity. On success it hides loading, shows
 * "删除成功" and closes the screen with an animation. On failure it hides loading and logs the error
 * under the activity's tag.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.sort.ungrouped.UngroupedTechListActivity;

public final class UngroupedTechListCallback2 extends HttpObserver {
    public final UngroupedTechListActivity activity;

    public UngroupedTechListCallback2(UngroupedTechListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(Object result) {
        // Loading is dismissed before the toast and exit, and it is also dismissed on failure, so
        // the spinner never stays up.
        activity.dismissLoading();
        ToastUtils.showToast("删除成功");
        activity.exitWithAnimation();
    }

    @Override
    public void onFailure(ServerException e) {
        activity.dismissLoading();
        Logger2.log(Log.ERROR, activity.tag, e.getMessage(), e);
    }
}
