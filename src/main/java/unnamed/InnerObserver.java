/*
 * A subscriber to one inner source, whose values flow on to its parent. It stores its own upstream
 * Disposable as its atomic value. In plain mode each value goes to parent.innerNext. When the
 * source offers its own queue, that queue is used, and the parent is told to drain or told the
 * source is complete. The parent reads queue and done to pull values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to one inner source and queues its values for the parent, fusing with the inner
 * source where it allows.
 */
public final class InnerObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {
    private static final long serialVersionUID = -5417183359794346637L;
    public final InnerObserverSupport<T> parent;
    public final int prefetch;
    /**
     * Either the source's own queue or a new linked queue sized by prefetch. It is set only in
     * onSubscribe.
     */
    public TaskQueue<T> queue;
    /**
     * Volatile, because the parent reads it while draining, possibly on another thread.
     */
    public volatile boolean done;
    public int fusionMode;

    public InnerObserver(InnerObserverSupport<T> parent, int prefetch) {
        this.parent = parent;
        this.prefetch = prefetch;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first upstream. If setting fails, no queue is made.
        if (DisposableHelper.setOnce(this, d)) {
            if (d instanceof ValueTarget) {
                ValueTarget<T> qd = (ValueTarget<T>) d;
                int m = qd.mapIndex(3 | 4);
                // Mode 1: the source's queue already holds every value. The observer is marked
                // done and the parent is told it is complete at once, so no onNext calls are
                // expected.
                if (m == 1) {
                    fusionMode = m;
                    queue = qd;
                    done = true;
                    parent.innerComplete(this);
                    return;
                }
                // Mode 2: values land in the source's queue, and onNext only signals the parent to
                // drain it.
                if (m == 2) {
                    fusionMode = m;
                    queue = qd;
                    return;
                }
            }
            queue = new SpscLinkedArrayQueue<>(prefetch);
        }
    }

    @Override
    public void onNext(T t) {
        // In mode 0 the value itself is handed on. In the other modes t is not used, because the
        // value is already in the shared queue.
        if (fusionMode == 0) {
            parent.innerNext(this, t);
        } else {
            parent.drain();
        }
    }

    @Override
    public void onError(Throwable t) {
        parent.innerError(this, t);
    }

    @Override
    public void onComplete() {
        parent.innerComplete(this);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
