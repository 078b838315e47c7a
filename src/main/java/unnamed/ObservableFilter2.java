/*
 * Passes on only the upstream values for which the predicate returns true. FilterSubscriber tests
 * each value in onNext. When the upstream is fused into a queue, it forwards a null signal instead
 * and applies the predicate as downstream drains values through poll.
 */
package unnamed;

public final class ObservableFilter2<T> extends AbstractObservable2<T, T> {

    public final Predicate2<? super T> predicate;

    public ObservableFilter2(ObservableSource<T> source, Predicate2<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new FilterSubscriber<>(observer, predicate));
    }

    public static final class FilterSubscriber<T> extends FuseableObserver<T, T> {

        public final Predicate2<? super T> predicate;

        public FilterSubscriber(Observer2<? super T> actual, Predicate2<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // in fused mode the values are filtered in poll()
            if (sourceMode != 0) {
                downstream.onNext(null);
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // A throwing predicate hands its exception to fail, and the value is not emitted.
                fail(ex);
                return;
            }

            if (b) {
                downstream.onNext(t);
            }
        }

        @Override
        public int mapIndex(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Exception {
            // Rejected values are dropped and polling continues, so one call may consume several
            // queued values; a null from the queue is returned unchanged.
            for (; ; ) {
                T v = queue.poll();

                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
