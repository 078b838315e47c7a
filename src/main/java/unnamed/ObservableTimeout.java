/*
 * Timeout operator for observables. It passes upstream items through and, after each item,
 * subscribes to an indicator source chosen for that item; if that indicator emits or completes
 * before the next item arrives, the stream times out. An optional first indicator covers the wait
 * for the first item. Without a fallback, the downstream then gets a TimeoutException; with one,
 * the downstream is switched to the fallback source. Items and indicators share one atomic index.
 * Each item advances it, each indicator is tagged with the index current when it started, and
 * Long.MAX_VALUE marks the stream as ended, so only the newest indicator or the first terminal
 * event takes effect.
 */
package unnamed;

import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimeout<T, U, V> extends AbstractObservable2<T, T> {
    /**
     * Optional; when null, no timeout applies before the first item.
     */
    public final ObservableSource<U> firstTimeoutIndicator;
    /**
     * Applied to each item to get the source whose first signal ends the wait for the following
     * item.
     */
    public final Function<? super T, ? extends ObservableSource<V>> itemTimeoutIndicator;
    /**
     * Fallback source; when null, a timeout ends the stream with an error instead.
     */
    public final ObservableSource<? extends T> other;

    /**
     * Lets an indicator report a timeout or its own failure, tagged with the index it was started
     * for.
     */
    public interface TimeoutSupport extends TimedTimeoutObservable.TimeoutListener {
        void onTimeoutError(long j, Throwable th);
    }

    /**
     * Watches one indicator source. Its first onNext or onComplete counts as a timeout for its
     * index, and its error is passed on as the stream's error. The reference holds the indicator's
     * subscription and is set to DISPOSED after the first signal, so later signals are ignored,
     * with late errors going to RxJavaPlugins.
     */
    public static final class TimeoutIndexObserver extends AtomicReference<Disposable> implements Observer2<Object>, Disposable {
        private static final long serialVersionUID = 8708641127342403073L;
        public final long index;
        public final TimeoutSupport parent;

        public TimeoutIndexObserver(long index, TimeoutSupport parent) {
            this.index = index;
            this.parent = parent;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this, disposable);
        }

        @Override
        public final void onNext(Object obj) {
            // A single item is enough, so the indicator is cancelled and marked DISPOSED before
            // the parent is told.
            Disposable disposable = get();
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            if (disposable != disposableHelper) {
                disposable.dispose();
                lazySet(disposableHelper);
                this.parent.onTimeout(this.index);
            }
        }

        @Override
        public final void onError(Throwable th) {
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            if (get() != disposableHelper) {
                lazySet(disposableHelper);
                this.parent.onTimeoutError(this.index, th);
                return;
            }
            RxJavaPlugins.onError(th);
        }

        @Override
        public final void onComplete() {
            DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
            if (get() != disposableHelper) {
                lazySet(disposableHelper);
                this.parent.onTimeout(this.index);
            }
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }
    }

    /**
     * Operator state when there is no fallback. The AtomicLong value counts the items seen so far,
     * or is Long.MAX_VALUE once the stream has ended by error, completion or timeout.
     */
    public static final class TimeoutObserver<T> extends AtomicLong implements Observer2<T>, Disposable, TimeoutSupport {
        private static final long serialVersionUID = 3764492702657003550L;
        public final Observer2<? super T> downstream;
        public final Function<? super T, ? extends ObservableSource<?>> itemTimeoutSelector;
        /**
         * Holds the subscription of the indicator that guards the current index.
         */
        public final SequentialDisposable timeoutDisposables = new SequentialDisposable();
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();

        @Override
        public final void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this.upstream, disposable);
        }

        @Override
        public final void onNext(T t) {
            // The compare-and-set lets an item count only if no timeout or terminal event claimed
            // the index first. If a concurrent onTimeout(currentIndex) wins, the value becomes
            // Long.MAX_VALUE and this item is dropped.
            long currentIndex = get();
            if (currentIndex != Long.MAX_VALUE) {
                long nextIndex = 1 + currentIndex;
                if (compareAndSet(currentIndex, nextIndex)) {
                    // Cancel the previous indicator; even if it still fired, its stale index would
                    // fail the compare-and-set in onTimeout.
                    Disposable disposable = this.timeoutDisposables.get();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    this.downstream.onNext(t);
                    ObservableSource observableSource;
                    try {
                        Object apply = this.itemTimeoutSelector.apply(t);
                        Preconditions.requireNonNull(apply, "The itemTimeoutIndicator returned a null ObservableSource.");
                        observableSource = (ObservableSource) apply;
                    } catch (Throwable th) {
                        AppUtils.rethrowFatal(th);
                        this.upstream.get().dispose();
                        getAndSet(Long.MAX_VALUE);
                        this.downstream.onError(th);
                        return;
                    }
                    // The new indicator is keyed to this item's index. For example, after the 3rd
                    // item nextIndex is 3, so only a signal tagged 3 can end the stream.
                    TimeoutIndexObserver timeoutConsumer = new TimeoutIndexObserver(nextIndex, this);
                    if (DisposableHelper.replace(this.timeoutDisposables, timeoutConsumer)) {
                        observableSource.subscribe(timeoutConsumer);
                    }
                }
            }
        }

        @Override
        public final void onError(Throwable th) {
            // getAndSet claims the terminal state, so only the first of error, completion or
            // timeout reaches the downstream; a late error goes to RxJavaPlugins instead.
            if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                DisposableHelper.dispose(this.timeoutDisposables);
                this.downstream.onError(th);
                return;
            }
            RxJavaPlugins.onError(th);
        }

        @Override
        public final void onComplete() {
            // A completion after the stream has already ended is dropped silently.
            if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                DisposableHelper.dispose(this.timeoutDisposables);
                this.downstream.onComplete();
            }
        }

        @Override
        public final void dispose() {
            // Disposing cancels both the upstream and the pending indicator; the index is left
            // unchanged.
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this.timeoutDisposables);
        }

        @Override
        public final void onTimeout(long j) {
            // This succeeds only if no item arrived since this indicator started. For example, if
            // an indicator started at index 2 fires after a third item moved the index to 3,
            // compareAndSet(2, MAX) fails and the signal is ignored.
            if (compareAndSet(j, Long.MAX_VALUE)) {
                DisposableHelper.dispose(this.upstream);
                this.downstream.onError(new TimeoutException());
            }
        }

        @Override
        public final void onTimeoutError(long j, Throwable th) {
            // An indicator's error counts only while its index is still current; otherwise it is
            // routed to RxJavaPlugins.
            if (compareAndSet(j, Long.MAX_VALUE)) {
                DisposableHelper.dispose(this.upstream);
                this.downstream.onError(th);
                return;
            }
            RxJavaPlugins.onError(th);
        }

        public TimeoutObserver(Observer2<? super T> observer, Function<? super T, ? extends ObservableSource<?>> function) {
            this.downstream = observer;
            this.itemTimeoutSelector = function;
        }
    }

    /**
     * Operator state when a fallback source is given. index follows the same rules as in
     * TimeoutObserver, and firstTimeoutDisposable holds the upstream subscription set in
     * onSubscribe.
     */
    public static final class TimeoutFallbackObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable, TimeoutSupport {
        private static final long serialVersionUID = -7508389464265974549L;
        public final Observer2<? super T> downstream;
        public final AtomicReference<Disposable> firstTimeoutDisposable;
        public final AtomicLong index;
        public final Function<? super T, ? extends ObservableSource<?>> itemTimeoutSelector;
        /**
         * Read once on timeout and then cleared; the compare-and-set in onTimeout lets at most one
         * timeout reach it.
         */
        public ObservableSource<? extends T> fallbackSource;
        public final SequentialDisposable timeoutDisposables = new SequentialDisposable();

        @Override
        public final void onSubscribe(Disposable disposable) {
            DisposableHelper.setOnce(this.firstTimeoutDisposable, disposable);
        }

        @Override
        public final void onNext(T t) {
            AtomicLong atomicLong = this.index;
            long currentIndex = atomicLong.get();
            if (currentIndex != Long.MAX_VALUE) {
                long nextIndex = 1 + currentIndex;
                // Same claim-and-advance step as in TimeoutObserver.onNext, guarding against a
                // racing timeout.
                if (atomicLong.compareAndSet(currentIndex, nextIndex)) {
                    Disposable disposable = this.timeoutDisposables.get();
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    Observer2<? super T> observer = this.downstream;
                    observer.onNext(t);
                    ObservableSource observableSource;
                    try {
                        Object apply = this.itemTimeoutSelector.apply(t);
                        Preconditions.requireNonNull(apply, "The itemTimeoutIndicator returned a null ObservableSource.");
                        observableSource = (ObservableSource) apply;
                    } catch (Throwable th) {
                        AppUtils.rethrowFatal(th);
                        this.firstTimeoutDisposable.get().dispose();
                        this.index.getAndSet(Long.MAX_VALUE);
                        observer.onError(th);
                        return;
                    }
                    TimeoutIndexObserver timeoutConsumer = new TimeoutIndexObserver(nextIndex, this);
                    if (DisposableHelper.replace(this.timeoutDisposables, timeoutConsumer)) {
                        observableSource.subscribe(timeoutConsumer);
                    }
                }
            }
        }

        @Override
        public final void onError(Throwable th) {
            if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                DisposableHelper.dispose(this.timeoutDisposables);
                this.downstream.onError(th);
                DisposableHelper.dispose(this.timeoutDisposables);
                return;
            }
            RxJavaPlugins.onError(th);
        }

        @Override
        public final void onComplete() {
            if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                DisposableHelper.dispose(this.timeoutDisposables);
                this.downstream.onComplete();
                DisposableHelper.dispose(this.timeoutDisposables);
            }
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this.firstTimeoutDisposable);
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(this.timeoutDisposables);
        }

        @Override
        public final void onTimeout(long j) {
            // On a timeout, the upstream is cancelled and the downstream continues on the fallback
            // source, through a FallbackObserver that also receives this operator.
            if (this.index.compareAndSet(j, Long.MAX_VALUE)) {
                DisposableHelper.dispose(this.firstTimeoutDisposable);
                // Read and then cleared, so this operator no longer refers to the fallback after
                // switching.
                ObservableSource<? extends T> observableSource = this.fallbackSource;
                this.fallbackSource = null;
                observableSource.subscribe(new TimedTimeoutObservable.FallbackObserver<>(this.downstream, this));
            }
        }

        @Override
        public final void onTimeoutError(long j, Throwable th) {
            if (this.index.compareAndSet(j, Long.MAX_VALUE)) {
                DisposableHelper.dispose(this.firstTimeoutDisposable);
                DisposableHelper.dispose(this);
                this.downstream.onError(th);
                return;
            }
            RxJavaPlugins.onError(th);
        }

        public TimeoutFallbackObserver(ObservableSource<? extends T> observableSource, Observer2<? super T> observer, Function<? super T, ? extends ObservableSource<?>> function) {
            this.downstream = observer;
            this.itemTimeoutSelector = function;
            this.fallbackSource = observableSource;
            this.index = new AtomicLong();
            this.firstTimeoutDisposable = new AtomicReference<>();
        }
    }

    /**
     * The first indicator and the fallback may be null; the selector is applied to every item.
     */
    public ObservableTimeout(HttpRequest<T> httpRequest, ObservableSource<U> firstIndicator, Function<? super T, ? extends ObservableSource<V>> function, ObservableSource<? extends T> fallback) {
        super(httpRequest);
        this.firstTimeoutIndicator = firstIndicator;
        this.itemTimeoutIndicator = function;
        this.other = fallback;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        ObservableSource<T> upstreamSource = this.source;
        ObservableSource firstIndicator = this.firstTimeoutIndicator;
        Function function = this.itemTimeoutIndicator;
        ObservableSource fallback = this.other;
        // The choice of observer depends only on whether a fallback exists.
        if (fallback == null) {
            TimeoutObserver timeoutObserver = new TimeoutObserver(observer, function);
            // The downstream receives its Disposable before any source is subscribed, so it can
            // cancel while the first indicator or the upstream is still being attached.
            observer.onSubscribe(timeoutObserver);
            // The first indicator is started with index 0, which matches the index before any
            // item. It is started before the upstream, so the wait for the first item is covered
            // from the start.
            if (firstIndicator != null) {
                TimeoutIndexObserver timeoutConsumer = new TimeoutIndexObserver(0L, timeoutObserver);
                if (DisposableHelper.replace(timeoutObserver.timeoutDisposables, timeoutConsumer)) {
                    firstIndicator.subscribe(timeoutConsumer);
                }
            }
            upstreamSource.subscribe(timeoutObserver);
            return;
        }
        TimeoutFallbackObserver timeoutFallbackObserver = new TimeoutFallbackObserver(fallback, observer, function);
        observer.onSubscribe(timeoutFallbackObserver);
        if (firstIndicator != null) {
            TimeoutIndexObserver fallbackTimeoutConsumer = new TimeoutIndexObserver(0L, timeoutFallbackObserver);
            if (DisposableHelper.replace(timeoutFallbackObserver.timeoutDisposables, fallbackTimeoutConsumer)) {
                firstIndicator.subscribe(fallbackTimeoutConsumer);
            }
        }
        upstreamSource.subscribe(timeoutFallbackObserver);
    }
}
