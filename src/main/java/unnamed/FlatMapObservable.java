/*
 * Emits each upstream item only after the source that the mapper returns for it signals, by its
 * first item or its completion, and only if no newer upstream item has arrived meanwhile. A newer
 * item disposes the previous inner subscription. An increasing index marks the latest item, and a
 * per-inner once-flag keeps each item from being emitted twice. When the upstream completes, a
 * still-pending latest item is flushed before onComplete.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapObservable<T, U> extends AbstractObservable2<T, T> {

    public final Function<? super T, ? extends ObservableSource<U>> mapper;

    public FlatMapObservable(final ObservableSource<T> source,
                             final Function<? super T, ? extends ObservableSource<U>>
                                     mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(final Observer2<? super T> t) {
        final FlatMapMainObserver<T, U> parent = new FlatMapMainObserver<>(
                new SerializedObserver<>(t), mapper
        );
        source.subscribe(parent);
    }

    public static final class FlatMapMainObserver<T, U> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public final Function<? super T, ? extends ObservableSource<U>> mapper;

        /**
         * Holds the inner observer for the latest item; dispose() leaves the DISPOSED marker here.
         */
        public final AtomicReference<Disposable> activeInner = new AtomicReference<>();

        /**
         * Set by any upstream terminal event; later onNext calls are ignored.
         */
        public boolean done;

        /**
         * Each inner observer keeps the index it was created with and emits only while that index
         * is still current. Example: A gets 1 and B gets 2; if A's source fires after B arrives, 1
         * != 2, so A is dropped.
         */
        public volatile long index;

        public Disposable upstream;

        public FlatMapMainObserver(final SerializedObserver<? super T> actual,
                                   final Function<? super T, ? extends ObservableSource<U>>
                                           mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(final Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // The downstream gets this observer as its Disposable, so disposing it reaches
                // both the upstream and the active inner.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(final T t) {
            if (done) {
                return;
            }

            // The index is bumped before the new inner is built, so any older inner that is still
            // running becomes stale at once.
            final long idx = index + 1;
            index = idx;

            final Disposable previous = activeInner.get();
            if (previous != null) {
                previous.dispose();
            }

            final ObservableSource<U> o;

            try {
                Object source = mapper.apply(t);
                Preconditions.requireNonNull(source, "The ObservableSource supplied is null");
                o = (ObservableSource<U>) source;
            } catch (final Throwable ex) {
                AppUtils.rethrowFatal(ex);
                // A mapper failure or null result ends the whole stream: both subscriptions are
                // disposed, then the error goes downstream.
                dispose();
                downstream.onError(ex);
                return;
            }
            final FlatMapInnerObserver<T, U> observer = new FlatMapInnerObserver<>(this, idx, t);
            // The new inner is subscribed only if activeInner still holds what was read above; if
            // it was replaced meanwhile, for example by dispose(), the new source is never
            // subscribed.
            if (activeInner.compareAndSet(previous, observer)) {
                o.subscribe(observer);
            }
        }

        @Override
        public void onError(final Throwable t) {
            // Unlike onComplete, there is no done check, so an inner error after completion still
            // reaches downstream.
            done = true;
            dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            final Disposable d = activeInner.get();
            // If already disposed, completion is not forwarded. Otherwise the pending inner is
            // flushed; its once-flag skips it if it has already emitted.
            if (d != DisposableHelper.DISPOSED) {
                if (d != null) {
                    ((FlatMapMainObserver.FlatMapInnerObserver<T, U>) d).emit();
                }
                DisposableHelper.dispose(activeInner);
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Needs onSubscribe to have run first, because upstream is dereferenced here.
            upstream.dispose();
            DisposableHelper.dispose(activeInner);
        }

        public static final class FlatMapInnerObserver<T, U> extends AtomicDisposableObserver<U> {

            public final long index;
            public final T value;
            /**
             * Shared by the inner's own signals and by the parent's completion flush, so the value
             * is emitted at most once.
             */
            public final AtomicBoolean once;
            public final FlatMapMainObserver<T, U> parent;
            public boolean done;

            public FlatMapInnerObserver(final FlatMapMainObserver<T, U> parent, final long index, final T value) {
                this.once = new AtomicBoolean();
                this.parent = parent;
                this.index = index;
                this.value = value;
            }

            @Override
            public void onNext(final U value) {
                if (done) {
                    return;
                }
                done = true;
                // The first inner value is enough, so the inner subscription is released before
                // emitting.
                dispose();
                emit();
            }

            public void emit() {
                if (once.compareAndSet(false, true)) {
                    final FlatMapMainObserver<T, U> parent = this.parent;
                    // Emits only if no newer upstream item has raised the parent's index since
                    // this inner was created.
                    if (index == parent.index) {
                        parent.downstream.onNext(value);
                    }
                }
            }

            @Override
            public void onError(final Throwable t) {
                if (done) {
                    // A late error after this inner finished goes to the global handler and does
                    // not fail the stream.
                    RxJavaPlugins.onError(t);
                    return;
                }
                done = true;
                // Any inner error fails the whole stream through the parent.
                parent.onError(t);
            }

            @Override
            public void onComplete() {
                if (done) {
                    return;
                }
                done = true;
                emit();
            }

        }
    }
}
