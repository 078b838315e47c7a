/*
 * Callback interface that receives the finished BaseTask when a task completes.
 */
package unnamed;

public interface TaskCompleteListener<TResult> {

    void onComplete(BaseTask<TResult> baseTask);
}
