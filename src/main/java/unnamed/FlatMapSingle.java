/*
 * Maps each upstream value to an inner source and emits the inner results one at a time, in
 * upstream order. FlatMapSingleSubscriber queues upstream values and runs a drain loop guarded by
 * its own counter. The loop moves a shared state field from idle to active when it subscribes the
 * single InnerObserver to the next mapped source. InnerObserver's onSuccess stores the result and
 * marks it ready, so the loop emits it and returns to idle. Errors from upstream, the mapper or an
 * inner source go into one holder and are reported according to errorMode.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSingle<T, R> extends HttpRequest<R> {

    public final HttpRequest<T> source;

    public final Function<? super T, ? extends Observable<? extends R>> mapper;

    public final int errorMode;

    public final int prefetch;

    public FlatMapSingle(HttpRequest<T> source, Function<? super T, ? extends Observable<? extends R>> mapper, int errorMode, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(Observer2<? super R> s) {
        // The upstream is subscribed with the full queue-and-drain subscriber only when
        // DensityUtil.tryScalarSubscribe returns false; a true result leaves s to that helper.
        if (!DensityUtil.tryScalarSubscribe(source, mapper, s)) {
            source.subscribe(new FlatMapSingleSubscriber<>(s, mapper, prefetch, errorMode));
        }
    }

    /**
     * Extends AtomicInteger to serve as its own drain work counter: the caller that raises it from
     * 0 runs the loop, and any other caller only increments it.
     */
    public static final class FlatMapSingleSubscriber<T, R>
            extends AtomicInteger
            implements Observer2<T>, Disposable {

        private static final long serialVersionUID = -9140123220065488293L;

        public final Observer2<? super R> downstream;

        public final Function<? super T, ? extends Observable<? extends R>> mapper;

        // 1 = report errors immediately, 2 = at the next item boundary, 3 = at the end
        public final int errorMode;

        /**
         * Collects errors from upstream, the mapper and inner sources; drain reports whatever
         * ExceptionHelper.terminate returns from it.
         */
        public final ThrowableHolder errors;

        public final InnerObserver<R> inner;

        /**
         * Holds upstream values not yet mapped; onNext is its only producer and drain its only
         * consumer.
         */
        public final SpscLinkedArrayQueue<T> queue;

        public Disposable upstream;

        public volatile boolean done;
        public volatile boolean cancelled;

        /**
         * Only drain moves it from idle to active. InnerObserver sets it to result-ready on
         * success or back to idle on error.
         */
        public volatile int state;
        static final int STATE_IDLE = 0;
        static final int STATE_ACTIVE = 1;
        static final int STATE_RESULT_READY = 2;

        /**
         * Written by InnerObserver before state becomes ready; drain clears it after emitting it
         * or when the subscriber is cancelled.
         */
        public R item;

        public FlatMapSingleSubscriber(Observer2<? super R> actual,
                                Function<? super T, ? extends Observable<? extends R>> mapper, int prefetch, int errorMode) {
            this.downstream = actual;
            this.mapper = mapper;
            this.errorMode = errorMode;
            this.errors = new ThrowableHolder();
            this.inner = new InnerObserver<>(this);
            this.queue = new SpscLinkedArrayQueue<>(prefetch);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            queue.offer(t);
            drain();
        }

        @Override
        public void onError(Throwable t) {
            // In mode 1 the running inner source is disposed at once, since its result will no
            // longer be emitted. done is set in every mode so the loop can finish once the error
            // is due.
            if (ExceptionHelper.addThrowable(errors, t)) {
                if (errorMode == 1) {
                    DisposableHelper.dispose(inner);
                }
                done = true;
                drain();
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            DisposableHelper.dispose(inner);
            // If no drain is running, the queue and pending item are cleared here; otherwise the
            // running loop sees cancelled and clears them itself.
            if (getAndIncrement() == 0) {
                queue.clear();
                item = null;
            }
        }

        public void drain() {
            // Re-entrant or concurrent calls only bump the counter. The loop below repeats until
            // it has accounted for every bump, subtracting missed each round.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            Observer2<? super R> a = downstream;
            int em = errorMode;
            SpscLinkedArrayQueue<T> q = queue;
            AtomicReference<Throwable> err = errors;

            for (;;) {
                if (cancelled) {
                    q.clear();
                    item = null;
                } else {
                    int s = state;
                    // Mode 1 reports a collected error right away and mode 2 waits until no inner
                    // source is active. Mode 3 falls through, so the error is reported only once
                    // upstream is done and the queue is empty.
                    if (err.get() != null && (em == 1
                            || (em == 2 && s == STATE_IDLE))) {
                        q.clear();
                        item = null;
                        a.onError(ExceptionHelper.terminate(err));
                        return;
                    }

                    if (s == STATE_IDLE) {
                        // done is read before polling. onNext queues a value before onComplete
                        // sets done, so seeing done and then an empty queue means no value can
                        // still arrive.
                        boolean d = done;
                        T v = q.poll();
                        boolean empty = v == null;

                        if (d && empty) {
                            Throwable ex = ExceptionHelper.terminate(err);
                            if (ex == null) {
                                a.onComplete();
                            } else {
                                a.onError(ex);
                            }
                            return;
                        }
                        // An empty poll while not done leaves the loop idle until the next onNext
                        // or terminal signal calls drain.
                        if (!empty) {
                            Observable<? extends R> o;

                            try {
                                Object rawSource = mapper.apply(v);

                                Preconditions.requireNonNull(rawSource, "The mapper returned a null SingleSource");
                                o = (Observable<? extends R>) rawSource;
                            } catch (Throwable ex) {
                                // A mapper failure cancels upstream, drops queued values and
                                // reports the combined error at once, whatever the error mode.
                                AppUtils.rethrowFatal(ex);
                                upstream.dispose();
                                q.clear();
                                ExceptionHelper.addThrowable(err, ex);
                                a.onError(ExceptionHelper.terminate(err));
                                return;
                            }

                            // State becomes active before subscribing because the inner source may
                            // call onSuccess synchronously; setting active afterwards would
                            // overwrite the ready state.
                            state = STATE_ACTIVE;
                            o.subscribe(inner);
                        }
                    } else if (s == STATE_RESULT_READY) {
                        // Trace: upstream emits A and B, then completes. A is mapped and its
                        // source subscribed while B waits in the queue. A's result is emitted
                        // here, state returns to idle, and continue polls B at once. After B's
                        // result is emitted the queue is empty and done, so onComplete follows.
                        R w = item;
                        item = null;
                        a.onNext(w);
                        state = STATE_IDLE;
                        continue;
                    }
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Receives the result or error of the currently active mapped source and hands it back to
         * the parent's drain loop. It holds that source's Disposable, so
         * DisposableHelper.dispose(inner) can cancel it.
         */
        public static final class InnerObserver<R> extends AtomicReference<Disposable>
                implements ResultObserver3<R> {

            private static final long serialVersionUID = -3051469169682093892L;
            public final FlatMapSingleSubscriber<?, R> parent;

            public InnerObserver(FlatMapSingleSubscriber<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public void onSuccess(R t) {
                // item is written before the volatile state write, so a drain that reads the ready
                // state also sees the item.
                parent.item = t;
                parent.state = STATE_RESULT_READY;
                parent.drain();
            }

            @Override
            public void onError(Throwable e) {
                if (ExceptionHelper.addThrowable(parent.errors, e)) {
                    // Except in mode 3, an inner failure stops upstream. State returns to idle so
                    // drain either reports the error (modes 1 and 2) or keeps mapping queued
                    // values (mode 3).
                    if (parent.errorMode != 3) {
                        parent.upstream.dispose();
                    }
                    parent.state = STATE_IDLE;
                    parent.drain();
                } else {
                    RxJavaPlugins.onError(e);
                }
            }
        }
    }
}
