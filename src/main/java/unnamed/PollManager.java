/*
 * A single shared PollManager posts Callback objects to a main-thread Handler. Each Callback runs
 * its Task and, if the task asks to go on, grows its own interval and reposts itself through that
 * same handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs polling tasks on the main thread: each task runs after its interval and again until it
 * reports that it is done or is removed. The interval is multiplied by the task's factor after
 * every run.
 */
public final class PollManager {

    /**
     * One poll; true when polling is over.
     */
    public interface Task {
        boolean run();
    }

    public static final class Callback implements Runnable {
        public long interval;
        public final float factor;
        public final Task task;

        public Callback(long interval, float factor, Task task) {
            this.interval = interval;
            this.factor = factor;
            this.task = task;
        }

        @Override
        public final void run() {
            if (task.run()) {
                return;
            }
            // Example: interval 1000 ms and factor 1.5 give waits of 1000, then 1500, then 2250; a
            // factor of 1 keeps a fixed period, and the cast drops fractions.
            interval = (long) (interval * factor);
            getInstance().handler.postDelayed(this, interval);
        }
    }

    private static PollManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized PollManager getInstance() {
        if (instance == null) {
            instance = new PollManager();
        }
        return instance;
    }

    /**
     * Removing first means schedule never leaves a callback pending twice; since interval keeps
     * its grown value, rescheduling a used callback starts from that longer wait.
     */
    public final void schedule(Callback callback) {
        handler.removeCallbacks(callback);
        handler.postDelayed(callback, callback.interval);
    }

    public final void remove(Callback callback) {
        handler.removeCallbacks(callback);
    }
}
