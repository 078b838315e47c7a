/*
 * A hot subject. The subscriber list is guarded by the subject's own monitor, and each signal
 * walks a snapshot copied under that lock, so delivery runs outside the lock while observers
 * dispose concurrently. A PublishDisposable is true once disposed and removes itself from the
 * list. A terminal signal clears the list and sets done: later onNext calls reach no one, and
 * later subscribers receive only the stored error or the completion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Relays each signal to the observers subscribed at that moment; late observers get only the
 * terminal signal.
 */
public final class PublishSubject<T> extends GenericRequest<T> {
    public final List<PublishDisposable<T>> subscribers = new ArrayList<>();
    public volatile boolean done;
    public Throwable error;

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        PublishDisposable<T> ps = new PublishDisposable<>(observer, this);
        // onSubscribe runs before the add so the observer can dispose at once; a disposable that
        // is already disposed is never added.
        observer.onSubscribe(ps);
        synchronized (this) {
            if (!done) {
                if (!ps.get()) {
                    subscribers.add(ps);
                }
                return;
            }
        }
        // Reached only after done is set; snapshot writes error before done, so a null error means
        // completion.
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onComplete();
        }
    }

    /**
     * Copies the list under the lock. When terminate is true, it also records e (null for
     * completion), sets done and empties the list in the same locked step.
     */
    public synchronized List<PublishDisposable<T>> snapshot(boolean terminate, Throwable e) {
        List<PublishDisposable<T>> list = new ArrayList<>(subscribers);
        if (terminate) {
            error = e;
            done = true;
            subscribers.clear();
        }
        return list;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (done) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        Preconditions.requireNonNull(t, "onNext called with null.");
        for (PublishDisposable<T> ps : snapshot(false, null)) {
            if (!ps.get()) {
                ps.downstream.onNext(t);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        Preconditions.requireNonNull(t, "onError called with null.");
        // An error arriving after termination goes to RxJavaPlugins.onError rather than being
        // dropped; a second onComplete is simply ignored.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        for (PublishDisposable<T> ps : snapshot(true, t)) {
            if (!ps.get()) {
                ps.downstream.onError(t);
            }
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        for (PublishDisposable<T> ps : snapshot(true, null)) {
            if (!ps.get()) {
                ps.downstream.onComplete();
            }
        }
    }

    public static final class PublishDisposable<T> extends AtomicBoolean implements Disposable {
        private static final long serialVersionUID = 3562861878281475070L;
        public final Observer2<? super T> downstream;
        public final PublishSubject<T> parent;

        public PublishDisposable(Observer2<? super T> downstream, PublishSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        @Override
        public void dispose() {
            // compareAndSet makes the removal happen once even if dispose is called repeatedly or
            // from several threads; parent is the same monitor the subject's synchronized methods
            // use.
            if (compareAndSet(false, true)) {
                synchronized (parent) {
                    parent.subscribers.remove(this);
                }
            }
        }
    }
}
