/*
 * Handles the server reply for a project order placed from ProjectOrderActivity. Success opens the
 * room detail screen with the activity's roomStatus and then leaves the order screen; failure only
 * logs, with no message shown.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.detail.RoomDetailActivity;
import com.garvono.shop.share.room.project.ProjectOrderActivity;

public final class ProjectOrderCallback extends HttpCallback {
    public final ProjectOrderActivity activity;

    public ProjectOrderCallback(ProjectOrderActivity projectOrderActivity) {
        super(0);
        this.activity = projectOrderActivity;
    }

    @Override
    public final void onSuccess2(Object o) {
        ProjectOrderActivity activity = this.activity;
        activity.dismissLoading();
        // The room data travels as the roomData extra, and the new screen starts before the
        // current one exits.
        Intent intent = new Intent(activity, RoomDetailActivity.class);
        intent.putExtra("roomData", activity.roomStatus);
        AppUtils.startActivityAnimated(activity, intent);
        activity.exitWithAnimation();
        // Zero for both resources turns off the default transition after exitWithAnimation.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public final void onFailure(ServerException serverException) {
        ProjectOrderActivity activity = this.activity;
        activity.dismissLoading();
        String message = serverException.getMessage();
        Logger3.log(Log.INFO, activity.tag, message, serverException);
    }
}
