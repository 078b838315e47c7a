/*
 * Keeps a task's completion flag, result and exception behind one lock and delivers completion to
 * listeners. Listeners added before completion are queued for notifyListeners; those added
 * afterwards run at once on the caller's thread. addOnSuccessListener routes its listener through
 * the main-thread executor.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Task that records its completion state and notifies registered listeners.
 */
public final class CompletableTask<TResult> extends BaseTask<TResult> {
    public final Object lock = new Object();
    public boolean complete;
    public TResult result;
    public Exception exception;
    public ArrayList listeners = new ArrayList<>();

    @Override
    public CompletableTask addOnSuccessListener(OnCompleteListener listener) {
        ThreadPool.MainThreadExecutor executor = ThreadPool.INSTANCE.mainExecutor;
        addOnCompleteListener(new ExecutorDispatcher<>(executor, listener));
        return this;
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && (exception == null);
        }
    }

    /**
     * The complete flag is read under the lock, but for an already-complete task the listener is
     * called after the lock is released, so that callback never runs while holding it.
     */
    public void addOnCompleteListener(TaskCompleteListener listener) {
        boolean listenerAdded = false;
        synchronized (lock) {
            synchronized (lock) {
                listenerAdded = complete;
            }
            if (!listenerAdded) {
                listeners.add(listener);
            }
        }
        if (listenerAdded) {
            listener.onComplete(this);
        }
    }

    /**
     * Runs the queued listeners in insertion order while holding the lock; a checked exception is
     * wrapped in RuntimeException, and any thrown exception stops the rest. The list is set to
     * null afterwards.
     */
    public void notifyListeners() {
        synchronized (lock) {
            for (TaskCompleteListener listener : (ArrayList<TaskCompleteListener>) listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            listeners = null;
        }
    }
}
