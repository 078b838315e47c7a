/*
 * Runs Runnables on a Handler's thread by wrapping each one in a ScheduledRunnable and sending it
 * as a delayed Message. scheduleDirect posts one-off tasks. createWorker returns a HandlerWorker,
 * which tags each message with itself so that dispose can drop all of its pending tasks in one
 * call. Each ScheduledRunnable forwards failures to RxJavaPlugins.onError and, when disposed,
 * removes itself from the handler's queue.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;
    public final boolean async;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
        // This constructor fixes async to false, so neither scheduling path marks its messages
        // asynchronous.
        this.async = false;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }
        // toMillis truncates, so a delay of 1500 microseconds becomes 1 ms.
        handler.sendMessageDelayed(message, unit.toMillis(delay));
        return scheduled;
    }

    public static final class HandlerWorker extends Worker {
        public final Handler handler;
        public final boolean async;
        /**
         * Volatile so that a dispose made on another thread is seen by the checks in schedule.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // dispose may run after the first check but before the send, and its
            // removeCallbacksAndMessages would then miss this message, so it is removed here.
            if (disposed) {
                // Closed in the meantime.
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every pending message whose obj is this worker; a task that is already
            // running is not stopped.
            handler.removeCallbacksAndMessages(this /* token */);
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable task;

        public ScheduledRunnable(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void dispose() {
            // Removes only a post that is still pending; a task that has started or finished is
            // unaffected.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Throwable t) {
                // Exceptions go to RxJavaPlugins.onError instead of propagating out of run here.
                RxJavaPlugins.onError(t);
            }
        }
    }
}
