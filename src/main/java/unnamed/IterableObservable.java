/*
 * Pushes each element of the Iterable to the subscriber synchronously, on the subscribing thread,
 * and then completes. An empty source completes at once with EmptyDisposable. Otherwise the
 * subscriber gets a BooleanDisposable, whose flag the loop checks before pulling each element and
 * after delivering it, so disposing stops emission. Failures from iterator(), next() or hasNext(),
 * and a null element, end the stream with an error.
 */
package unnamed;

import java.util.Iterator;

/**
 * Emits the items of an Iterable, then completes.
 */
public final class IterableObservable<T> extends HttpRequest<T> {
    public final Iterable<? extends T> source;

    public IterableObservable(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        Iterator<? extends T> it;
        try {
            it = source.iterator();
            // The first hasNext is asked before any onSubscribe, so an empty source never creates
            // a BooleanDisposable.
            if (!it.hasNext()) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onComplete();
                return;
            }
        } catch (Throwable e) {
            // No onSubscribe has been sent yet, so the error goes through EmptyDisposable.error
            // instead of a bare onError.
            EmptyDisposable.error(e, observer);
            return;
        }
        BooleanDisposable d = new BooleanDisposable();
        observer.onSubscribe(d);
        for (;;) {
            // For [a, b]: onNext(a), then hasNext is true, then onNext(b), then hasNext is false
            // and onComplete follows; the first hasNext was already checked, so each pass starts
            // with next().
            if (d.disposed) {
                return;
            }
            T v;
            boolean hasNext;
            try {
                v = it.next();
                // A null element ends the stream with an error instead of reaching onNext.
                Preconditions.requireNonNull(v, "The iterator returned a null value");
            } catch (Throwable e) {
                observer.onError(e);
                return;
            }
            observer.onNext(v);
            // Checked right after onNext, so a dispose made inside onNext stops the loop before
            // the iterator is asked again.
            if (d.disposed) {
                return;
            }
            try {
                hasNext = it.hasNext();
            } catch (Throwable e) {
                observer.onError(e);
                return;
            }
            if (!hasNext) {
                observer.onComplete();
                return;
            }
        }
    }

    public static final class BooleanDisposable implements Disposable {
        /**
         * Volatile, so a dispose from another thread is seen by the emitting loop.
         */
        public volatile boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }
    }
}
