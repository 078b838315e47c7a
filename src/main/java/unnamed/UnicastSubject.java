/*
 * A single-consumer subject: items are offered into a single-producer single-consumer queue
 * whether or not an observer has subscribed, and drain relays them to the one observer. The wip
 * counter lets only one thread emit at a time. A call that arrives during a drain only raises the
 * count, and the running loop takes on its work. The terminal state is done plus an optional
 * error, delivered once the queue is empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Buffers the signals it receives until its single observer subscribes, then relays them in
 * order; a second observer gets an IllegalStateException.
 */
public final class UnicastSubject<T> extends GenericRequest<T> implements Disposable {
    public final SpscLinkedArrayQueue<T> queue;
    public final AtomicReference<Observer2<? super T>> downstream = new AtomicReference<>();
    public final AtomicBoolean once = new AtomicBoolean();
    public final AtomicInteger wip = new AtomicInteger();
    public volatile boolean done;
    public volatile boolean disposed;
    public Throwable error;

    public UnicastSubject(int capacityHint) {
        this.queue = new SpscLinkedArrayQueue<>(capacityHint);
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        // The plain get check skips the CAS once an observer exists, and only the CAS winner is
        // accepted.
        if (!once.get() && once.compareAndSet(false, true)) {
            // onSubscribe runs before the observer is published, so the observer may dispose
            // during it; the disposed check then undoes the publish and nothing is delivered.
            observer.onSubscribe(this);
            downstream.lazySet(observer);
            if (disposed) {
                downstream.lazySet(null);
                return;
            }
            drain();
        } else {
            EmptyDisposable.error(new IllegalStateException("Only a single observer allowed."), observer);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Once terminated or disposed, any newly arriving upstream is disposed at once.
        if (done || disposed) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        Preconditions.requireNonNull(t, "onNext called with null.");
        if (done || disposed) {
            return;
        }
        // The queue takes a single producer, so onNext calls must not overlap one another.
        queue.offer(t);
        drain();
    }

    @Override
    public void onError(Throwable t) {
        Preconditions.requireNonNull(t, "onError called with null.");
        if (done || disposed) {
            // A late error goes to RxJavaPlugins instead of being dropped.
            RxJavaPlugins.onError(t);
            return;
        }
        // error is written before the volatile done, so a drain that reads done as true also sees
        // error.
        error = t;
        done = true;
        drain();
    }

    @Override
    public void onComplete() {
        if (done || disposed) {
            return;
        }
        done = true;
        drain();
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            downstream.lazySet(null);
            // When no drain is running, this thread takes wip and clears the queue. wip then stays
            // non-zero, so every later drain returns at once. When a drain is running, its loop
            // sees disposed and clears the queue itself.
            if (wip.getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    public void drain() {
        if (wip.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        for (;;) {
            Observer2<? super T> a = downstream.get();
            if (a != null) {
                for (;;) {
                    if (disposed) {
                        downstream.lazySet(null);
                        queue.clear();
                        return;
                    }
                    // done is read before poll: items are offered before done is set, so done true
                    // plus an empty poll means everything was delivered. With a, b then complete,
                    // the loop emits a, b and then onComplete.
                    boolean d = done;
                    T v = queue.poll();
                    if (d && v == null) {
                        downstream.lazySet(null);
                        if (error != null) {
                            a.onError(error);
                        } else {
                            a.onComplete();
                        }
                        return;
                    }
                    // The queue is empty but not done, so the inner loop ends and the missed count
                    // is settled.
                    if (v == null) {
                        break;
                    }
                    a.onNext(v);
                }
            }
            // Subtracting the work already handled leaves missed non-zero if another call raised
            // wip meanwhile. The loop then runs again, also picking up an observer that subscribed
            // in between.
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
