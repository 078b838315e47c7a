/*
 * Each iterator() call subscribes a fresh LatestSubscriber to the source, and that subscriber
 * overwrites one volatile slot with the newest item, a wrapped error or a completion marker. The
 * returned iterator reads that slot and nothing is queued. An item replaced before it is read is
 * never seen, and the same item can come back from several next() calls. hasNext() is false only
 * once completion is stored; next() returns the stored value, or throws for a stored error or
 * after completion.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterable whose iterator always hands out the most recently observed value.
public final class BlockingIterable2<T> implements Iterable<T> {
    public final ObservableSource<T> source;
    public final T initialValue;

    public BlockingIterable2(ObservableSource<T> source, T initialValue) {
        this.source = source;
        this.initialValue = initialValue;
    }

    @Override
    public Iterator<T> iterator() {
        // Seeded with initialValue, so a next() before any onNext returns it, which is null when
        // initialValue is null.
        LatestSubscriber<T> lid = new LatestSubscriber<>(initialValue);
        this.source.subscribe(lid);
        return lid.new LatestIterator();
    }

    public static final class LatestSubscriber<T> extends AtomicDisposableObserver<T> {
        /**
         * Volatile so a value written on the emitting thread is visible to the iterating thread;
         * typed Object because it may hold a T, an ErrorNotification or the COMPLETE marker.
         */
        public volatile Object value;

        public LatestSubscriber(T value) {
            this.value = value;
        }

        @Override
        public void onNext(T t) {
            this.value = t;
        }

        @Override
        public void onError(Throwable t) {
            this.value = new NotificationLite.ErrorNotification(t);
        }

        @Override
        public void onComplete() {
            this.value = NotificationLite.COMPLETE;
        }

        public final class LatestIterator implements Iterator<T> {
            public Object current;

            @Override
            public boolean hasNext() {
                // Caches the read so the following next() acts on the same value that hasNext()
                // judged, even if the subscriber overwrites the slot in between.
                Object o = this.current = LatestSubscriber.this.value;
                if (o == NotificationLite.COMPLETE) {
                    return false;
                }
                // A stored error also counts as a next element, so the caller reaches next() and
                // sees it thrown there.
                return true;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T next() {
                T t;
                try {
                    // Null means hasNext() was not called since the last next(), so the slot is
                    // read afresh.
                    if (this.current == null) {
                        this.current = LatestSubscriber.this.value;
                    }
                    if (this.current != NotificationLite.COMPLETE) {
                        if (this.current instanceof NotificationLite.ErrorNotification) {
                            throw ExceptionHelper.wrapOrThrow(((NotificationLite.ErrorNotification) this.current).error);
                        }
                        t = (T) this.current;
                        return t;
                    }
                    throw new NoSuchElementException();
                } finally {
                    // Cleared on every exit, including throws, so the following call reads the
                    // slot again instead of reusing this value.
                    this.current = null;
                }
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Read only iterator");
            }
        }
    }
}
