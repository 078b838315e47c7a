/*
 * Lets a producer finish a CompletableTask exactly once, with either a result or an exception.
 * Whichever setter runs first under the task's lock wins.
 */
package unnamed;

public final class ResultCompletion<TResult> {

    public final CompletableTask<TResult> source = new CompletableTask<>();

    // Completes the task only once; later calls are ignored.
    public final void setException(Exception exc) {
        CompletableTask<TResult> task = this.source;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.exception = exc;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

    /**
     * Like setException, this sets the completion flag before storing the value. It then wakes
     * threads waiting on the lock and notifies listeners while still holding the lock.
     */
    public final void setResult(TResult tresult) {
        CompletableTask<TResult> task = this.source;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.result = tresult;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }
}
