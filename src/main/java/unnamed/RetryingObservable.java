/*
 * Resubscribes to the source after each error for as long as predicate accepts the running error
 * count and the error. Items and completion pass straight through. Downstream receives one
 * SequentialDisposable up front, and each attempt's upstream disposable is placed into it, so one
 * dispose reaches whichever attempt is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryingObservable<T> extends AbstractObservable2<T, T> {

    public final BiPredicate<? super Integer, ? super Throwable> predicate;

    public RetryingObservable(HttpRequest<T> source, BiPredicate<? super Integer, ? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {

        SequentialDisposable sa = new SequentialDisposable();
        observer.onSubscribe(sa);

        RetryObserver<T> rs = new RetryObserver<>(observer, predicate, sa, source);
        rs.subscribeNext();

    }

    public static final class RetryObserver<T> extends AtomicInteger implements Observer2<T> {
        private static final long serialVersionUID = -7098360935104053232L;

        public final Observer2<? super T> downstream;
        public final SequentialDisposable arbiter;
        public final ObservableSource<? extends T> source;
        public final BiPredicate<? super Integer, ? super Throwable> predicate;

        /**
         * Incremented on every error and never reset, so predicate sees 1, 2, 3 across successive
         * failures.
         */
        public int retryCount;

        public RetryObserver(Observer2<? super T> actual, BiPredicate<? super Integer, ? super
                Throwable> predicate, SequentialDisposable sa, ObservableSource<? extends T> source) {
            this.downstream = actual;
            this.arbiter = sa;
            this.source = source;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.replace(arbiter, d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            boolean b;
            try {
                // 根据重试次数和错误判断是否重新订阅
                int count = ++retryCount;
                b = predicate.test(count, t);
            } catch (Throwable e) {
                AppUtils.rethrowFatal(e);
                // A throwing predicate ends the stream with both the original error and the
                // predicate's own.
                downstream.onError(new CompositeException(t, e));
                return;
            }
            if (!b) {
                downstream.onError(t);
                return;
            }
            subscribeNext();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        public void subscribeNext() {
            // The inherited integer counts pending resubscriptions. The first call moves it from 0
            // to 1 and subscribes. If that attempt fails synchronously and is retried, the nested
            // call sees 1, bumps it to 2 and returns. Back here, addAndGet(-1) leaves 1, so the
            // loop subscribes again instead of recursing. It exits once the count falls to 0.
            if (getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {

                    // Stops resubscribing once downstream has disposed the arbiter.
                    if (DisposableHelper.isDisposed(arbiter.get())) {
                        return;
                    }
                    source.subscribe(this);
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                }
            }
        }
    }

}
