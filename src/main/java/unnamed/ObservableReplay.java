/*
 * Acts as both a connectable source and the single observer of its source. connect, the
 * ValueConsumer form of subscribeActual, subscribes it to the source once. Every value, error and
 * completion is then appended to one unbounded buffer. Each observer has its own read index and
 * counter, and a replay loop catches it up to the end of the buffer whenever it subscribes or a
 * new signal arrives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Records every signal of the source once connected, and replays all of them to each observer,
 * early or late.
 */
public final class ObservableReplay<T> extends AbstractObservable<T> implements Observer2<T>, Disposable {
    public final ObservableSource<T> source;
    /**
     * Holds raw values plus NotificationLite markers for error and completion, and nothing here
     * ever removes entries.
     */
    public final List<Object> buffer = new ArrayList<>();
    /**
     * The list is copy-on-write, so add can iterate over it while observers subscribe or dispose.
     */
    public final List<InnerDisposable<T>> observers = new CopyOnWriteArrayList<>();
    public final AtomicBoolean connected = new AtomicBoolean();
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public ObservableReplay(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        InnerDisposable<T> inner = new InnerDisposable<>(this, observer);
        // The observer gets its disposable before it joins the list, so it can dispose before any
        // replay; it is then caught up at once.
        observer.onSubscribe(inner);
        observers.add(inner);
        replay(inner);
    }

    @Override
    public void subscribeActual(ValueConsumer<? super Disposable> connection) {
        // Only the caller that flips connected from false to true subscribes to the source; later
        // calls just receive this as the connection.
        boolean doConnect = !connected.get() && connected.compareAndSet(false, true);
        try {
            connection.accept(this);
        } catch (Throwable ex) {
            // If the callback throws, the flag is reset so a later connect can try again, and the
            // error is rethrown.
            if (doConnect) {
                connected.set(false);
            }
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        if (doConnect) {
            source.subscribe(this);
        }
    }

    @Override
    public void dispose() {
        // Disposes only the source subscription; the buffer and the observers stay.
        DisposableHelper.dispose(upstream);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public void onNext(T t) {
        add(t);
    }

    @Override
    public void onError(Throwable e) {
        add(new NotificationLite.ErrorNotification(e));
    }

    @Override
    public void onComplete() {
        add(NotificationLite.COMPLETE);
    }

    public void add(Object signal) {
        // The buffer is appended under its lock, and every current observer is then replayed
        // outside it.
        synchronized (buffer) {
            buffer.add(signal);
        }
        for (InnerDisposable<T> inner : observers) {
            replay(inner);
        }
    }

    public void replay(InnerDisposable<T> inner) {
        // A nonzero count means a replay for this observer is already running; the increment makes
        // that replay loop again, so the new signal is not missed.
        if (inner.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        for (;;) {
            while (!inner.disposed) {
                Object o;
                synchronized (buffer) {
                    // The index is read and advanced under the buffer lock, but the signal is
                    // delivered outside it. For example, with the buffer [1, 2, COMPLETE], a late
                    // observer at index 0 receives 1, then 2, then completion, and is disposed.
                    if (inner.index == buffer.size()) {
                        break;
                    }
                    o = buffer.get(inner.index++);
                }
                // A true result marks a terminal signal; disposing then removes the observer from
                // the list.
                if (NotificationLite.accept(inner.child, o)) {
                    inner.dispose();
                }
            }
            missed = inner.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    public static final class InnerDisposable<T> extends AtomicInteger implements Disposable {
        private static final long serialVersionUID = 2728361546769921047L;
        public final ObservableReplay<T> parent;
        public final Observer2<? super T> child;
        public int index;
        public volatile boolean disposed;

        public InnerDisposable(ObservableReplay<T> parent, Observer2<? super T> child) {
            this.parent = parent;
            this.child = child;
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                parent.observers.remove(this);
            }
        }
    }
}
