/*
 * Supplies two shared executors: one posts each task to the main looper's queue, and the other
 * runs it at once on the calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Executors2 {
    public static final Executor mainThreadExecutor = new Executor() {
        // The handler is bound to the main looper, so tasks run later on the UI thread in posting
        // order.
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public final void execute(Runnable command) {
            handler.post(command);
        }
    };
    public static final Executor directExecutor = new Executor() {
        @Override
        public final void execute(Runnable command) {
            // Runs synchronously, so any exception reaches the caller of execute.
            command.run();
        }
    };
}
