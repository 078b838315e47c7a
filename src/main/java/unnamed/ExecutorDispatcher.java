/*
 * Forwards every task completion, whether success or failure, to the held OnCompleteListener. It
 * does so by posting a job to the given executor, so the listener runs on whatever thread that
 * executor uses.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * 任务完成后通过指定执行器回调监听
 */
public final class ExecutorDispatcher<TResult> implements TaskCompleteListener<TResult> {

    public final Object lock = new Object();

    public final OnCompleteListener<TResult> listener;//回调监听

    public final Executor executor;

    public ExecutorDispatcher(ThreadPool.MainThreadExecutor executor, OnCompleteListener<TResult> listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onComplete(BaseTask<TResult> task) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The lock belongs to this dispatcher, so listener calls posted by the same
                // dispatcher never overlap.
                synchronized (lock) {
                    OnCompleteListener<TResult> listener = ExecutorDispatcher.this.listener;
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        };

        this.executor.execute(runnable);
    }
}
