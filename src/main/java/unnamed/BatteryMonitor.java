/*
 * Finishes the given activity when a five-minute countdown on the main thread runs out. start
 * restarts the countdown and stop cancels it. The power receiver calls start when a battery update
 * shows the device unplugged and stop when it is plugged in.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan while the device runs on battery.
 */
public final class BatteryMonitor {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    public final Activity context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean registered;
    public final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            context.finish();
        }
    };
    public final BroadcastReceiver powerStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                // EXTRA_PLUGGED is 0 on battery and a positive plug type while charging; a missing
                // extra gives -1, which also counts as battery.
                boolean onBatteryNow = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0;
                if (onBatteryNow) {
                    start();
                } else {
                    stop();
                }
            }
        }
    };

    public BatteryMonitor(Activity activity) {
        this.context = activity;
        // The countdown starts at once, before any battery state is known.
        start();
    }

    /**
     * Restarts the countdown.
     */
    public synchronized void start() {
        // Cancelling first keeps at most one finish pending, so each call gives the full five
        // minutes again.
        stop();
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public synchronized void stop() {
        handler.removeCallbacks(finishTask);
    }
}
