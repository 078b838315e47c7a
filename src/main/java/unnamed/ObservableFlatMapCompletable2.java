/*
 * Reactive operator that turns each upstream item into a completable source and subscribes to all
 * of them as they arrive. An AtomicInteger counts active sources: 1 for the upstream plus 1 per
 * inner source, and the final signal goes downstream when it reaches zero. Errors are gathered in
 * a shared ThrowableHolder. With delayErrors they are reported only once everything has finished;
 * without it the first error disposes everything and is reported at once. Inner observers live in
 * a CompositeDisposable so dispose() can cancel them together.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream item to a ResultCallback and runs them all at once. It completes when the
 * upstream and every inner source have completed.
 */
public final class ObservableFlatMapCompletable2<T> extends Completable implements SourceProvider<T> {

    /**
     * When true, an error is held until every other active source has finished.
     */
    public final boolean delayErrors;
    public final Function<? super T, ? extends ResultCallback> mapper;
    public final ObservableSource<T> source;

    public ObservableFlatMapCompletable2(ObservableSource<T> observablesource, Function<? super T, ? extends ResultCallback> function, boolean flag) {
        source = observablesource;
        mapper = function;
        delayErrors = flag;
    }

    @Override
    public final HttpRequest<T> getSource() {
        // Provides a separate operator built from the same source, mapper and error mode.
        return new ObservableFlatMapCompletable<>(source, mapper, delayErrors);
    }

    @Override
    public final void subscribeActual(RxObserver completableobserver) {
        FlatMapCompletableObserver flatmapcompletableobserver = new FlatMapCompletableObserver<>(completableobserver, mapper, delayErrors);
        // Subscribing the upstream starts everything; this observer then reports onSubscribe
        // downstream.
        source.subscribe(flatmapcompletableobserver);
    }

    public static final class FlatMapCompletableObserver<T> extends AtomicInteger
            implements Disposable, Observer2<T> {

        private static final long serialVersionUID = 8443155186132538303L;
        public Disposable upstream;
        public volatile boolean cancelled;
        public final RxObserver downstream;
        public final Function<? super T, ? extends ResultCallback> mapper;
        public final boolean delayErrors;
        /**
         * Collects errors; once terminated, no further error can be added.
         */
        public final ThrowableHolder errors;
        /**
         * Tracks live inner observers so dispose() can cancel them, and each inner removes itself
         * when it finishes.
         */
        public final CompositeDisposable observers;

        public FlatMapCompletableObserver(RxObserver completableobserver, Function<? super T, ? extends ResultCallback> function, boolean flag) {
            downstream = completableobserver;
            mapper = function;
            delayErrors = flag;
            errors = new ThrowableHolder();
            observers = new CompositeDisposable();
            // Starts at 1 for the upstream itself, so nothing completes until the upstream does.
            lazySet(1);
        }

        @Override
        public final void dispose() {
            // Setting cancelled first stops onNext from subscribing new inner sources while
            // disposal runs.
            cancelled = true;
            upstream.dispose();
            observers.dispose();
        }

        @Override
        public final void onComplete() {
            // Completion happens when the count reaches 0; for example 2 items give 1 + 2 = 3, and
            // three completions bring it to 0. Any held error then takes the place of onComplete.
            if (decrementAndGet() == 0) {
                Throwable throwable = ExceptionHelper.terminate(errors);
                if (throwable != null) {
                    downstream.onError(throwable);
                } else {
                    downstream.onComplete();
                }
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            // If errors is already terminated, the error can no longer be delivered and goes to
            // the global handler instead.
            if (ExceptionHelper.addThrowable(errors, throwable)) {
                if (delayErrors) {
                    // In delay mode an error counts as one finished source, just like a
                    // completion.
                    if (decrementAndGet() == 0) {
                        downstream.onError(ExceptionHelper.terminate(errors));
                    }
                } else {
                    dispose();
                    // getAndSet(0) lets only the first caller that sees a positive count emit, so
                    // later errors and completions after this point cannot signal again.
                    if (getAndSet(0) > 0) {
                        downstream.onError(ExceptionHelper.terminate(errors));
                    }
                }
            } else {
                RxJavaPlugins.onError(throwable);
            }
        }

        @Override
        public final void onNext(T obj) {
            ResultCallback completablesource;
            try {
                Object mapped = mapper.apply(obj);
                Preconditions.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                completablesource = (ResultCallback) mapped;
            } catch (Throwable throwable) {
                // Fatal errors are rethrown; otherwise the upstream is stopped before the error is
                // routed through onError.
                AppUtils.rethrowFatal(throwable);
                upstream.dispose();
                onError(throwable);
                return;
            }
            // The count goes up before the inner source starts, so an inner that completes at once
            // cannot drop it to zero early.
            getAndIncrement();
            InnerCompletableObserver inner = new InnerCompletableObserver();
            // After cancellation, or if the composite refuses the inner, the source is never
            // started.
            if (!cancelled && observers.add(inner)) {
                completablesource.onResult(inner);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        public final class InnerCompletableObserver extends AtomicReference<Disposable>
                implements RxObserver, Disposable {

            private static final long serialVersionUID = 8606673141535671828L;

            @Override
            public final void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public final void onComplete() {
                FlatMapCompletableObserver<T> parent = FlatMapCompletableObserver.this;
                // The inner leaves the composite before the parent is told, so finished inners are
                // not disposed again later.
                parent.observers.delete(this);
                parent.onComplete();
            }

            @Override
            public final void onError(Throwable throwable) {
                FlatMapCompletableObserver<T> parent = FlatMapCompletableObserver.this;
                parent.observers.delete(this);
                parent.onError(throwable);
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                // Accepts only the first Disposable; setOnce handles any later one.
                DisposableHelper.setOnce(this, disposable);
            }
        }

    }

}
