/*
 * Task listener that, when the task succeeds, counts down the waiter's latch on the given
 * executor, letting a thread blocked on that latch continue.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Releases the waiter's latch on the executor when the task succeeds.
 */
public final class CompletionListener<TResult> implements TaskCompleteListener<TResult> {
    public final Executor executor;
    public final TaskSupport.LatchHolder latchHolder;

    public CompletionListener(Executor executor, TaskSupport.LatchHolder latchHolder) {
        this.executor = executor;
        this.latchHolder = latchHolder;
    }

    @Override
    public void onComplete(BaseTask<TResult> task) {
        // Only success counts the latch down; after a failure the latch is left as it is.
        if (task.isSuccessful()) {
            executor.execute(latchHolder.latch::countDown);
        }
    }
}
