/*
 * Base for operators that sit between an upstream and a downstream observer and can have the
 * upstream deliver through a queue instead of onNext. onSubscribe must come first. It stores the
 * upstream, takes it as the queue when it is one, and only then hands this object to the
 * downstream. From then on the downstream may call dispose, isEmpty, clear or
 * transitiveBoundaryFusion. done makes sure a terminal signal reaches the downstream once.
 */
package unnamed;

/**
 * Base of the operator observers that can pass queue fusion on to their upstream.
 */
public abstract class FuseableObserver<T, R> implements Observer2<T>, ValueTarget<R> {
    public final Observer2<? super R> downstream;
    public Disposable upstream;
    public ValueTarget<T> queue;
    public boolean done;
    public int sourceMode;

    public FuseableObserver(Observer2<? super R> downstream) {
        this.downstream = downstream;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Disposable d) {
        // A second or invalid subscription is rejected by validate, and nothing else happens.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            if (d instanceof ValueTarget) {
                queue = (ValueTarget<T>) d;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        // An error after termination cannot go downstream, so it goes to the global RxJavaPlugins
        // handler instead.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    public final void fail(Throwable t) {
        // The upstream is disposed before the error is sent, so no further values arrive after it.
        upstream.dispose();
        onError(t);
    }

    public final int transitiveBoundaryFusion(int mode) {
        ValueTarget<T> qd = queue;
        // A request with bit 4 set is never passed on and yields 0. Otherwise the queue's answer
        // is returned, and a non-zero answer is remembered in sourceMode.
        if (qd != null && (mode & 4) == 0) {
            int m = qd.mapIndex(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public final boolean offer(R value) {
        // In fused mode the downstream only polls; pushing values in is not supported.
        throw new UnsupportedOperationException("Should not be called!");
    }
}
