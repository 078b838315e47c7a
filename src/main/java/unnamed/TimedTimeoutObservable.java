/*
 * Holds two helpers of a timeout operator: a callback that takes a long index, and an observer
 * that forwards a fallback source's signals to the original downstream. The arbiter reference is
 * shared with the code that creates the observer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The pieces a timeout operator shares: the timeout callback and the observer of the fallback.
 */
public final class TimedTimeoutObservable {

    public interface TimeoutListener {
        void onTimeout(long index);
    }

    public static final class FallbackObserver<T> implements Observer2<T> {
        public final Observer2<? super T> downstream;
        public final AtomicReference<Disposable> arbiter;

        public FallbackObserver(Observer2<? super T> downstream, AtomicReference<Disposable> arbiter) {
            this.downstream = downstream;
            this.arbiter = arbiter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Storing the fallback's Disposable in the shared arbiter lets a dispose through that
            // reference reach the fallback's upstream; the other signals pass straight through to
            // downstream.
            DisposableHelper.replace(arbiter, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
