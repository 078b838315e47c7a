package unnamed;

/**
 * Listener notified when a task completes.
 *
 * @param <TResult> the type of the task's result
 */
public interface OnCompleteListener<TResult> {

    /**
     * Called when the task is completed.
     */
    void onComplete(BaseTask<TResult> task);
}
