/*
 * FlatMapSingleObserver subscribes upstream, maps each item to an inner source and tracks each
 * InnerObserver in a CompositeDisposable. The AtomicInteger it extends is a work counter: whoever
 * raises it from 0 owns calls to downstream. Threads that lose leave values in a lazily created
 * queue and bump the counter so the owner's drain loop handles them. active counts the upstream
 * plus every running inner. Errors collect in a ThrowableHolder and are taken out with
 * ExceptionHelper.terminate before being reported.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Maps each item to a Observable and emits the results in the order they finish, not the
 * upstream order. With delayErrors false, the first error cancels everything. With true, errors
 * are collected and reported once all sources end.
 */
public final class FlatMapSingle2<T, R> extends AbstractObservable2<T, R> {

    public final Function<? super T, ? extends Observable<? extends R>> mapper;

    public final boolean delayErrors;

    public FlatMapSingle2(ObservableSource<T> source, Function<? super T, ? extends Observable<? extends R>> mapper, boolean delayErrors) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void subscribeActual(Observer2<? super R> observer) {
        FlatMapSingleObserver<T, R> parent = new FlatMapSingleObserver<T, R>(observer, mapper, delayErrors);
        source.subscribe(parent);
    }

    public static final class FlatMapSingleObserver<T, R> extends AtomicInteger implements Observer2<T>, Disposable {

        private static final long serialVersionUID = 8600231336733376951L;
        public final Observer2<? super R> downstream;
        public final Function<? super T, ? extends Observable<? extends R>> mapper;
        public final boolean delayErrors;

        /**
         * Holds the inner observers that have not yet finished; disposing it cancels all of them.
         */
        public final CompositeDisposable set;
        public final ThrowableHolder errors;
        /**
         * Starts at 1 for the upstream. Each mapped inner adds 1, and each upstream or inner
         * ending removes 1, so 0 means nothing more can arrive. Example: two upstream items raise
         * it to 3; both inners succeeding and upstream completing bring it to 0.
         */
        public final AtomicInteger active;

        /**
         * Installed by compareAndSet, so when two threads race to create the queue only one
         * instance is kept.
         */
        public final AtomicReference<SpscLinkedArrayQueue<R>> queue;

        public Disposable upstream;

        /**
         * Set only by dispose; once set, drain clears the queue and stops, and onNext subscribes
         * no further inner sources.
         */
        public volatile boolean done;

        public FlatMapSingleObserver(Observer2<? super R> observer, Function<? super T, ? extends Observable<? extends R>> mapper, boolean delayErrors) {
            this.downstream = observer;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.set = new CompositeDisposable();
            this.errors = new ThrowableHolder();
            this.active = new AtomicInteger(1);
            this.queue = new AtomicReference<SpscLinkedArrayQueue<R>>();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            Observable<? extends R> o;

            try {
                o = mapper.apply(value);
                Preconditions.requireNonNull(o, "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                AppUtils.rethrowFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            // Counted before subscribing, so an inner that finishes inside subscribe cannot drop
            // active to 0 while upstream items are still counted.
            active.getAndIncrement();

            InnerObserver observer = new InnerObserver();

            if (!done && set.add(observer)) {
                o.subscribe(observer);
            }
        }

        @Override
        public final void onError(Throwable e) {
            active.decrementAndGet();
            if (ExceptionHelper.addThrowable(errors, e)) {
                // Without delayErrors, every running inner is cancelled at once. With delayErrors,
                // inners keep running and drain reports the errors once active reaches 0.
                if (!delayErrors) {
                    set.dispose();
                }
                // Only the caller that moves the counter from 0 runs drain; others just raise it
                // so the running drain loops again.
                if (getAndIncrement() == 0) {
                    drain();
                }
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public final void onComplete() {
            active.decrementAndGet();
            if (getAndIncrement() == 0) {
                drain();
            }
        }

        @Override
        public final void dispose() {
            // done is set first so that a drain running on another thread stops at its next check
            // instead of emitting.
            done = true;
            upstream.dispose();
            set.dispose();
        }

        public final void drain() {
            final Observer2<? super R> observer = this.downstream;
            final AtomicInteger n = active;
            final AtomicReference<SpscLinkedArrayQueue<R>> queue = this.queue;

            // missed is the work this pass accounts for. addAndGet(-missed) returns what arrived
            // meanwhile, and the loop repeats until that is 0. Example: the counter is 1 at start
            // and two signals arrive during the pass, making it 3. addAndGet(-1) gives 2, so one
            // more pass runs, and then addAndGet(-2) gives 0.
            int missed = 1;

            for (;;) {

                for (;;) {
                    if (done) {
                        SpscLinkedArrayQueue<R> q = this.queue.get();
                        if (q != null) {
                            q.clear();
                        }
                        return;
                    }

                    if (!delayErrors) {
                        Throwable ex = errors.get();
                        if (ex != null) {
                            ex = ExceptionHelper.terminate(errors);
                            SpscLinkedArrayQueue<R> q = queue.get();
                            if (q != null) {
                                q.clear();
                            }
                            observer.onError(ex);
                            return;
                        }
                    }

                    // active is read before polling; inners lower it only after offering, so 0
                    // plus an empty queue means no value can still be on its way.
                    boolean d = n.get() == 0;

                    SpscLinkedArrayQueue<R> q = queue.get();
                    R v = q != null ? q.poll() : null;

                    boolean empty = v == null;

                    if (d && empty) {
                        Throwable ex = ExceptionHelper.terminate(errors);
                        if (ex != null) {
                            observer.onError(ex);
                        } else {
                            observer.onComplete();
                        }
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    observer.onNext(v);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public final class InnerObserver extends AtomicReference<Disposable> implements ResultObserver3<R>, Disposable {

            private static final long serialVersionUID = -502562646270949838L;

            @Override
            public final void onSubscribe(Disposable d) {
                DisposableHelper.setOnce(this, d);
            }

            @Override
            public final void onSuccess(R value) {
                set.delete(this);

                // Emit directly when no drain is running, otherwise queue the value
                if (FlatMapSingleObserver.this.get() == 0 && FlatMapSingleObserver.this.compareAndSet(0, 1)) {
                    // This thread moved the counter from 0 to 1, so it alone may call downstream
                    // now.
                    downstream.onNext(value);

                    // This inner releases its active slot only after emitting. If it was the last
                    // and nothing is queued, the stream ends here with the collected error or with
                    // completion.
                    boolean d = active.decrementAndGet() == 0;

                    SpscLinkedArrayQueue<R> q = queue.get();

                    if (d && (q == null || q.isEmpty())) {
                        Throwable ex = ExceptionHelper.terminate(errors);
                        if (ex != null) {
                            downstream.onError(ex);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    // If other signals raised the counter meanwhile, fall through to drain to
                    // handle them; otherwise ownership is released.
                    if (decrementAndGet() == 0) {
                        return;
                    }
                } else {
                    SpscLinkedArrayQueue<R> q;

                    for (;;) {
                        q = queue.get();
                        if (q != null) {
                            break;
                        }
                        q = new SpscLinkedArrayQueue<R>(HttpRequest.bufferSize());
                        if (queue.compareAndSet(null, q)) {
                            break;
                        }
                    }

                    // Offers are synchronized on the queue because several inners may succeed at
                    // the same time on different threads.
                    synchronized (q) {
                        q.offer(value);
                    }

                    // Lowered after the offer so drain never sees active at 0 while this value is
                    // not yet queued.
                    active.decrementAndGet();

                    // A nonzero previous count means a drain is running and will find the queued
                    // value on its next pass.
                    if (getAndIncrement() != 0) {
                        return;
                    }
                }

                drain();
            }

            @Override
            public final void onError(Throwable e) {
                set.delete(this);
                // Same policy as the upstream error path, except that without delayErrors an inner
                // failure also cancels the upstream.
                if (ExceptionHelper.addThrowable(errors, e)) {
                    if (!delayErrors) {
                        upstream.dispose();
                        set.dispose();
                    }
                    active.decrementAndGet();
                    if (getAndIncrement() == 0) {
                        drain();
                    }
                } else {
                    RxJavaPlugins.onError(e);
                }
            }

            @Override
            public final void dispose() {
                DisposableHelper.dispose(this);
            }

        }

    }
}
