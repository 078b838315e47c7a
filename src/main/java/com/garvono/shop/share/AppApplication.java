/*
 * Application object that installs shared helpers at start and keeps the list of open activities.
 * The close methods walk a copy of that list while holding activityLock, and call finish on each
 * activity not kept by exact class name, relative to this package. Code that adds to or removes
 * from activities is expected to hold the same lock.
 */
package com.garvono.shop.share;

import android.app.Activity;
import android.widget.Toast;

import com.android.app.http.lib.HttpEngine;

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
        // Set before the helpers below, so anything reaching AppApplication.instance during their
        // start already finds it.
        instance = this;
        registerActivityLifecycleCallbacks(ForegroundTracker.instance);
        ToastUtils.context = this;
        // One shared Toast is made up front and handed to ToastUtils along with the application
        // context.
        ToastUtils.toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        HttpEngine.getInstance();
    }

    /**
     * Closes every open screen but the login screen (after a forced logout).
     */
    public final void finishActivitiesExceptLogin() {
        finishActivities("login.LoginActivity");
    }

    /**
     * Closes the screens of the marketing flow: all but the main screen and the activity and
     * draft lists.
     */
    public final void finishActivitiesExceptWhitelist() {
        finishActivities("main.MainActivity", "marketing.activities.list.ActListActivity",
                "marketing.activities.list.DraftListActivity");
    }

    /**
     * Closes every open room list screen and leaves all others open.
     */
    public final void finishRoomListActivity() {
        synchronized (activityLock) {
            // Iterating over a copy lets the list change, for example as finishing screens remove
            // themselves, without breaking the loop.
            for (Activity activity : new ArrayList<>(activities)) {
                if (isScreen(activity, "room.list.RoomListActivity")) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Closes every open screen but the kept ones, named by class below this package.
     */
    private void finishActivities(String... kept) {
        synchronized (activityLock) {
            for (Activity activity : new ArrayList<>(activities)) {
                boolean keep = false;
                for (String screen : kept) {
                    // A screen is kept if it matches any of the names. An empty list of names
                    // closes everything.
                    keep |= isScreen(activity, screen);
                }
                if (!keep) {
                    activity.finish();
                }
            }
        }
    }

    private static boolean isScreen(Activity activity, String screen) {
        // Matches the exact class, so a subclass of a listed screen does not count.
        return activity.getClass().getName().equals("com.garvono.shop.share." + screen);
    }
}
