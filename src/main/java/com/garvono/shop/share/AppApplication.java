package com.garvono.shop.share;

import android.app.Activity;
import android.widget.Toast;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.marketing.activities.list.ActListActivity;
import com.garvono.shop.share.marketing.activities.list.DraftListActivity;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.room.list.RoomListActivity;

import java.util.ArrayList;

import unnamed.ForegroundTracker;
import unnamed.ShopApplication;
import unnamed.ToastUtils;

/**
 * The application object: keeps the list of open screens, which BaseActivity2 fills, so callers
 * can close groups of them. The backend's base URL is the setting HttpEngine.BASE_URL_KEY.
 */
public class AppApplication extends ShopApplication {
    public static AppApplication instance;

    public final Object activityLock = new Object();
    public final ArrayList<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        ToastUtils.context = this;
        ToastUtils.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        HttpEngine.getInstance();
    }

    /**
     * Closes every open screen but the login screen (after a forced logout).
     */
    public final void finishActivitiesExceptLogin() {
        finishActivities(LoginActivity.class);
    }

    /**
     * Closes the screens of the marketing flow: all but the main screen and the activity and
     * draft lists.
     */
    public final void finishActivitiesExceptWhitelist() {
        finishActivities(MainActivity.class, ActListActivity.class, DraftListActivity.class);
    }

    public final void finishRoomListActivity() {
        synchronized (activityLock) {
            for (Activity activity : new ArrayList<>(activities)) {
                if (activity instanceof RoomListActivity) {
                    activity.finish();
                }
            }
        }
    }

    private void finishActivities(Class<?>... kept) {
        synchronized (activityLock) {
            for (Activity activity : new ArrayList<>(activities)) {
                boolean keep = false;
                for (Class<?> cls : kept) {
                    keep |= cls.isInstance(activity);
                }
                if (!keep) {
                    activity.finish();
                }
            }
        }
    }
}
