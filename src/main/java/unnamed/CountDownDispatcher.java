/*
 * Completion listener that acts only when a task fails. It then posts a job to the given executor,
 * and that job counts down the latch in the held TaskSupport.LatchHolder. A successful task causes
 * nothing here.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CountDownDispatcher<TResult> implements TaskCompleteListener<TResult> {

    public final Object lock = new Object();

    public final OnFailureListener latchListener;

    public final Executor executor;

    public CountDownDispatcher(ThreadPool.MainThreadExecutor executor, TaskSupport.LatchHolder latchListener) {
        this.latchListener = latchListener;
        this.executor = executor;
    }

    @Override
    public void onComplete(BaseTask<TResult> task) {
        if (!task.isSuccessful()){
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The lock is held while the listener is read and the latch counted down, so
                    // these two steps don't interleave with other code synchronized on the same
                    // lock.
                    synchronized (lock) {
                        OnFailureListener listener = latchListener;
                        if (listener != null) {
                            task.getException();
                            ((TaskSupport.LatchHolder)listener).latch.countDown();
                        }
                    }
                }
            };

            this.executor.execute(runnable);
        }
    }
}
