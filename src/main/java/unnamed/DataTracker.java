/*
 * Builds an upload body from an event, the device fields from Build and the logged-in user, then
 * sends it through HttpEngine. trackPage and record call upload with an empty target and key and
 * no value. trackPage also updates the foreground time first. The single INSTANCE holds that time,
 * so every later upload carries the last foreground moment. Failures are only logged at warn
 * level, and success does nothing.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.bean.RqUploadUserData;
import com.garvono.shop.share.bean.User;

/**
 * Reports user events (page enters, clicks, app foreground and background) to the tracking
 * endpoint, with the device and the logged-in user.
 */
public final class DataTracker {
    public static final String TAG = "DataTracker";
    /**
     * Created eagerly; getInstance always returns this same object.
     */
    public static final DataTracker INSTANCE = new DataTracker();

    /**
     * When the app last came to the foreground; sent with the background event.
     */
    public long foregroundInitTime;

    public static DataTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The app came to the foreground (true) or went to the background (false) on this page.
     */
    public void trackPage(String page, boolean foreground) {
        if (foreground) {
            // This is set before the upload, so the foreground event carries its own start time. A
            // background call leaves it unchanged, so that event reports when the session began.
            foregroundInitTime = System.currentTimeMillis();
        }
        DataEventType type = foreground ? DataEventType.FOREGROUND : DataEventType.BACKGROUND;
        upload(page, "", type.getEventType(), "", null);
    }

    public void record(String page, DataEventType type) {
        upload(page, "", type.getEventType(), "", null);
    }

    public void upload(String page, String target, String eventType, String eventKey, Object eventValue) {
        RqUploadUserData body = new RqUploadUserData();
        body.setPage(page);
        body.setTarget(target);
        body.setEventType(eventType);
        body.setEventKey(eventKey);
        // A null value stays null; any other value is sent as its String.valueOf text, so 42
        // becomes "42".
        body.setEventValue(eventValue == null ? null : String.valueOf(eventValue));
        body.setDeviceBrand(Build.BRAND);
        body.setDeviceModel(Build.MODEL);
        body.setDeviceSystemVersion(Build.VERSION.RELEASE);
        body.setForegroundInitTime(foregroundInitTime);
        // With no logged-in user, the user and club fields stay unset and the event is still sent.
        User user = LoginUserManager.getInstance().user;
        if (user != null) {
            body.setUserId(String.valueOf(user.getId()));
            body.setUserName(user.getNickname());
            body.setClubId(String.valueOf(user.getClubId()));
        }
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareService.class).reportUserData(body),
                new HttpObserver(0) {
                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onFailure(ServerException e) {
                        // Only a warning is logged. The event is not retried or queued.
                        Logger2.log(Log.WARN, TAG, "upload " + eventType + " failed: " + e.getMessage());
                    }
                });
    }
}
