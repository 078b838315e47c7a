/*
 * Concatenating flat-map: upstream items are queued and taken one at a time, each mapped to a
 * single-item source. The mapped source is subscribed through one shared inner observer, and the
 * next item is taken only after the current source succeeds, completes empty or fails. The
 * subscriber, the inner observer and every callback share the queue and the state and item fields.
 * They also share the error holder, and all output goes through drain, which serializes emission
 * with an AtomicInteger work counter. The error mode decides when errors are delivered: 1 stops at
 * once, 2 waits for the current inner source, and any other value, such as 3, waits until upstream
 * is done and the queue is empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each upstream element to an optional single item source provided by a function
 * and emits their results one at a time.
 * @param <T> the upstream element type
 * @param <R> the result element type
 */
public final class FlatMapMaybe<T, R> extends HttpRequest<R> {

    public final HttpRequest<T> source;

    public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    /**
     * Passed on as the subscriber's errorMode; only the values 1, 2 and 3 are tested.
     */
    public final int connectMode;

    /**
     * Used as the link size of the SpscLinkedArrayQueue that buffers upstream items.
     */
    public final int prefetch;

    public FlatMapMaybe(HttpRequest source, Function mapper, int connectMode, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.connectMode = connectMode;
        this.prefetch = prefetch;
    }

    @Override
    public final void subscribeActual(Observer2<? super R> s) {
        // When tryScalarSubscribe returns true, the subscription is handled there and no
        // subscriber is created.
        if (!DensityUtil.tryScalarSubscribe(source, mapper, s)) {
            source.subscribe(new FlatMapMaybeSubscriber(s, mapper, prefetch, connectMode));
        }
    }

    /**
     * The inherited AtomicInteger counts pending drain requests; only the caller that moves it
     * from 0 runs the drain loop.
     */
    public static final class FlatMapMaybeSubscriber<T, R> extends AtomicInteger implements Observer2<T>, Disposable {
        private static final long serialVersionUID = -9140123220065488293L;

        public final Observer2<? super R> downstream;

        public final Function<? super T, ? extends SingleSource<? extends R>> mapper;

        public final InnerObserver<R> inner;

        public final SpscLinkedArrayQueue queue;

        public final int errorMode;

        public final ThrowableHolder errors;

        public Disposable upstream;

        public volatile boolean done;

        public volatile boolean cancelled;

        /**
         * 0 means ready to take the next queued item, 1 means an inner source is running, and 2
         * means item holds a result waiting to be emitted.
         */
        public volatile int state;

        /**
         * Written by the inner observer before state is set to 2; drain emits it and then clears
         * it.
         */
        public R item;


        public FlatMapMaybeSubscriber(Observer2<? super R> downstream,
                               Function<? super T, ? extends SingleSource<? extends R>> mapper,
                               int prefetch, int errorMode) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.errorMode = errorMode;
            this.errors = new ThrowableHolder();
            this.inner = new InnerObserver<R>(this);
            this.queue = new SpscLinkedArrayQueue(prefetch);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            // The item is only queued here; mapping and subscribing happen inside drain, so only
            // one inner source runs at a time.
            queue.offer(t);
            drain();
        }

        @Override
        public final void onError(Throwable e) {
            // In mode 1 the running inner source is disposed at once; other modes let it finish.
            if (ExceptionHelper.addThrowable(errors, e)) {
                if (errorMode == 1) {
                    DisposableHelper.dispose(inner);
                }
                done = true;
                drain();
            } else {
                // addThrowable returned false, so the error cannot join the holder and goes to the
                // global handler.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public final void onComplete() {
            done = true;
            drain();
        }

        @Override
        public final void dispose() {
            cancelled = true;
            upstream.dispose();
            DisposableHelper.dispose(inner);

            // Clears only when no drain loop is active; otherwise the running loop sees cancelled
            // and clears the queue itself.
            if (getAndIncrement() == 0) {
                queue.clear();
                item = null;
            }
        }

        public final void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            Observer2<? super R> rObserver = this.downstream;
            int em = this.errorMode;
            SpscLinkedArrayQueue q = this.queue;
            AtomicReference e = errors;
            // Missed-work loop: if two more drain calls arrive during a pass, the counter becomes
            // 3. addAndGet(-1) then leaves 2, so the loop runs again, and addAndGet(-2) brings it
            // to 0 and exits.
            int missed = 1;

            for (; ; ) {
                if (cancelled) {
                    q.clear();
                    item = null;
                } else {
                    int state = this.state;

                    if (e.get() != null) {
                        // error mode 1 stops at once, mode 2 only between inner sources
                        if (em == 1 || (em == 2 && state == 0)) {
                            q.clear();
                            item = null;
                            rObserver.onError(ExceptionHelper.terminate(errors));
                            return;
                        }
                    }

                    if (state == 0) {
                        // done is read before poll, so an item offered just before completion is
                        // seen before the stream ends.
                        boolean d = done;

                        Object v = q.poll();
                        boolean empty = v == null;

                        if (d && empty) {
                            // In mode 3, errors gathered earlier are delivered here, only after
                            // the queue is drained.
                            Throwable ex = ExceptionHelper.terminate(errors);
                            if (ex == null) {
                                rObserver.onComplete();
                            } else {
                                rObserver.onError(ex);
                            }
                            return;
                        }

                        if (!empty) {
                            SingleSource<? extends R> ms;

                            try {
                                Object o = mapper.apply((T) v);
                                Preconditions.requireNonNull(o, "The mapper returned a null MaybeSource");
                                ms = (SingleSource<? extends R>) o;
                            } catch (Throwable ex) {
                                // A mapper failure ends the whole stream: upstream is disposed,
                                // the queue is dropped and the error is emitted.
                                AppUtils.rethrowFatal(ex);
                                upstream.dispose();
                                q.clear();
                                ExceptionHelper.addThrowable(errors, ex);
                                rObserver.onError(ExceptionHelper.terminate(errors));
                                return;
                            }

                            // state is set before subscribing because the inner source may call
                            // onSuccess synchronously and set 2; writing 1 afterwards would lose
                            // that result.
                            this.state = 1;
                            ms.subscribe(inner);
                        }
                    } else if (state == 2) {
                        R w = item;
                        item = null;
                        rObserver.onNext(w);
                        this.state = 0;
                        // continue skips the missed-count update, so after emitting, the same pass
                        // goes back to state 0 and polls the next item.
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
         * Holds the current inner source's disposable, so disposing this reference cancels
         * whichever source is running.
         */
        public static final class InnerObserver<R> extends AtomicReference<Disposable> implements ResultObserver2<R> {
            private static final long serialVersionUID = -3051469169682093892L;

            public final FlatMapMaybeSubscriber<?, R> parent;

            public InnerObserver(FlatMapMaybeSubscriber<?, R> parent) {
                this.parent = parent;
            }

            @Override
            public final void onSubscribe(Disposable d) {
                DisposableHelper.set(this, d);
            }

            @Override
            public final void onSuccess(R t) {
                FlatMapMaybeSubscriber<?, R> p = parent;
                // item is written before the volatile state write, so drain sees the value once it
                // reads state 2.
                p.item = t;
                p.state = 2;
                p.drain();
            }

            @Override
            public final void onError(Throwable e) {
                FlatMapMaybeSubscriber<?, R> p = parent;
                if (ExceptionHelper.addThrowable(p.errors, e)) {
                    // Modes other than 3 stop upstream on an inner error; mode 3 keeps consuming
                    // and reports the errors at the end.
                    if (p.errorMode != 3) {
                        p.upstream.dispose();
                    }
                    // Resetting to 0 lets drain check the error holder and, if it continues, poll
                    // the next item.
                    p.state = 0;
                    p.drain();
                } else {
                    RxJavaPlugins.onError(e);
                }
            }

            @Override
            public final void onComplete() {
                FlatMapMaybeSubscriber<?, R> p = parent;
                // An inner source that completes without a value emits nothing; the subscriber
                // just moves on to the next item.
                p.state = 0;
                p.drain();
            }

        }

    }

}
