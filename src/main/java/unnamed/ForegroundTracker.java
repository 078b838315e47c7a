/*
 * Tracks whether the app as a whole is in the foreground from activity resume and pause callbacks
 * only. A resume cancels any pending check and stores the activity in
 * ContextProvider.Holder.instance.context. If the app was in the background, the resume also
 * records the time and tells the listener. A pause instead posts a PendingCheck 600 ms later,
 * which reports background only if no activity resumed in between. The flags are shared between
 * the tracker and its inner PendingCheck, so the check sees the state as it is when it runs, not
 * when it was posted.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public static final ForegroundTracker instance;
    public long foregroundSince;
    public final Handler handler;
    public boolean inForeground;
    public ForegroundListener listener;
    /**
     * Starts true, like a pause with no later resume; PendingCheck needs it true together with
     * resumed.
     */
    public boolean paused;
    public PendingCheck pendingCheck;
    /**
     * Set by every resume and cleared only when background is reported, so a check posted by a
     * pause that no resume ever preceded reports nothing.
     */
    public boolean resumed;

    public static interface ForegroundListener {

        public abstract void onForegroundChanged(boolean isForeground);
    }

    static {
        instance = new ForegroundTracker();
        TAG = ForegroundTracker.class.getSimpleName();
    }

    public ForegroundTracker() {
        resumed = false;
        paused = true;
        handler = new Handler();
        foregroundSince = System.currentTimeMillis();
        inForeground = false;
    }

    public static final String TAG;

    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    public void onActivityStarted(Activity activity) {

    }

    public void onActivityStopped(Activity activity) {

    }

    public void onActivityDestroyed(Activity activity) {

    }

    public void onActivityPaused(Activity activity) {
        paused = true;
        // Replacing the earlier check means only the latest pause can report background.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        // Reports going to the background only if no activity resumes within the delay
        handler.postDelayed(pendingCheck = new PendingCheck(), 600L);
    }

    public void onActivityResumed(Activity activity) {
        ContextProvider.Holder.instance.context = activity;
        paused = false;
        resumed = true;
        // Cancelling here is what hides a switch between two activities: a pause of A, then a
        // resume of B within 600 ms, removes A's check.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        Log.i(TAG, "still foreground 1");
        if (!inForeground) {
            foregroundSince = System.currentTimeMillis();
            inForeground = true;
            if (listener != null) {
                listener.onForegroundChanged(true);
            }
            Log.w(TAG, "go foreground 1");
            return;
        } else {
            Log.i(TAG, "still foreground 3");
        }
    }

    public final class PendingCheck implements Runnable {

        @Override
        public void run() {
            // Example: a pause at 0 ms with no resume by 600 ms leaves both flags true, so
            // background is reported once and resumed drops to false.
            if (resumed && paused) {
                resumed = false;
                if (listener != null) {
                    listener.onForegroundChanged(false);
                }
                inForeground = false;
                Log.w(TAG, "went background 1");
                return;
            } else {
                Log.i(TAG, "still foreground 2");
            }
        }
    }
}
