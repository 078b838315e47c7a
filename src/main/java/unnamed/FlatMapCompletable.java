/*
 * Maps each item emitted by an HttpRequest to a ResultCallback and runs those callbacks one at a
 * time, in arrival order. It signals the downstream RxObserver once the source has finished and
 * nothing is left queued. Items wait in a queue, which is either fused from upstream or a new
 * SpscLinkedArrayQueue sized by prefetch. Drain, guarded by the AtomicInteger work counter, polls
 * the next item only while no callback is active. Errors gather in a shared ThrowableHolder.
 * errorMode 1 reports an error at once. Mode 2 reports it before the next item starts. Any other
 * mode reports it only when all work has ended.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapCompletable<T> extends Completable {
    public final HttpRequest<T> source;
    public final Function<? super T, ? extends ResultCallback> mapper;
    public final int errorMode;
    public final int prefetch;

    public FlatMapCompletable(HttpRequest<T> source, Function<? super T, ? extends ResultCallback> function, int n, int n2) {
        this.source = source;
        this.mapper = function;
        this.errorMode = n;
        this.prefetch = n2;
    }

    @Override
    public final void subscribeActual(RxObserver rxObserver) {
        HttpRequest<T> httpRequest = this.source;
        Function<? super T, ? extends ResultCallback> function = this.mapper;
        // When DensityUtil.trySubscribeScalar returns true it has already dealt with the observer,
        // so the regular main observer is subscribed only on false.
        if (!DensityUtil.trySubscribeScalar(httpRequest, function, rxObserver)) {
            httpRequest.subscribe(new FlatMapCompletableMainObserver<T>(rxObserver, function, errorMode, prefetch));
        }
    }

    /**
     * Extends AtomicInteger to use it as the drain work counter. The caller that raises it from 0
     * runs the loop, and every other caller only increments it so the running loop goes around
     * once more.
     */
    public static final class FlatMapCompletableMainObserver<T> extends AtomicInteger implements Observer2<T>, Disposable {
        private static final long serialVersionUID = 3610901111000061034L;
        public TaskQueue<T> queue;
        public Disposable upstream;
        /**
         * True while a mapped callback is running. It stops drain from polling the next item, so
         * callbacks never overlap.
         */
        public volatile boolean active;
        public volatile boolean done;
        /**
         * Once set, the drain loop clears the queue and exits on its next pass.
         */
        public volatile boolean cancelled;
        public final RxObserver downstream;
        public final Function<? super T, ? extends ResultCallback> mapper;
        public final int errorMode;
        public final int prefetch;
        public final ThrowableHolder errors;
        public final InnerObserver innerObserver;

        public FlatMapCompletableMainObserver(RxObserver rxObserver, Function<? super T, ? extends ResultCallback> function, int n, int n2) {
            this.downstream = rxObserver;
            this.mapper = function;
            this.errorMode = n;
            this.prefetch = n2;
            this.errors = new ThrowableHolder();
            this.innerObserver = new InnerObserver(this);
        }

        public final void drain() {
            // Only the call that moves the counter off 0 enters; concurrent calls bump it and
            // return, and the loop below repeats until their increments are used up.
            if (this.getAndIncrement() != 0) {
                return;
            }
            ThrowableHolder errors = this.errors;
            int errorMode = this.errorMode;
            do {
                if (cancelled) {
                    queue.clear();
                    return;
                }
                if (!this.active) {
                    // Mode 2 looks at errors only between callbacks, so a running callback is
                    // allowed to finish first.
                    if (errorMode == 2 && errors.get() != null) {
                        cancelled = true;
                        queue.clear();
                        Throwable throwable = ExceptionHelper.terminate(errors);
                        downstream.onError(throwable);
                        return;
                    }
                    // done is read before polling. Reading it after could see an item offered in
                    // between as a finished, empty queue, and that item would be lost.
                    boolean isDone = this.done;
                    ResultCallback source;
                    boolean empty;
                    try {
                        T value = queue.poll();
                        if (value != null) {
                            Object mapped = mapper.apply(value);
                            Preconditions.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                            source = (ResultCallback) mapped;
                            empty = false;
                        } else {
                            source = null;
                            empty = true;
                        }
                    } catch (Throwable throwable) {
                        AppUtils.rethrowFatal(throwable);
                        cancelled = true;
                        queue.clear();
                        upstream.dispose();
                        ExceptionHelper.addThrowable(errors, throwable);
                        Throwable terminated = ExceptionHelper.terminate(errors);
                        downstream.onError(terminated);
                        return;
                    }
                    // The source has finished and nothing is queued, so any collected error wins
                    // over completion.
                    if (isDone && empty) {
                        cancelled = true;
                        Throwable throwable = ExceptionHelper.terminate(errors);
                        if (throwable != null) {
                            downstream.onError(throwable);
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }
                    if (!empty) {
                        // active is set before onResult because the callback may complete
                        // synchronously and clear it again through InnerObserver; setting it
                        // afterwards would leave it stuck at true.
                        this.active = true;
                        source.onResult(innerObserver);
                    }
                }
            } while (this.decrementAndGet() != 0);
        }

        @Override
        public final void dispose() {
            cancelled = true;
            upstream.dispose();
            InnerObserver innerObserver = this.innerObserver;
            DisposableHelper.dispose(innerObserver);
            // With no drain running, dispose takes the counter for good and clears the queue
            // itself. Otherwise the running drain sees cancelled and clears the queue.
            if (this.getAndIncrement() == 0) {
                queue.clear();
            }
        }

        @Override
        public final void onComplete() {
            this.done = true;
            this.drain();
        }

        @Override
        public final void onError(Throwable error) {
            ThrowableHolder errors = this.errors;
            // addThrowable returns false once the holder has been terminated, so a late error goes
            // to RxJavaPlugins instead of downstream.
            if (ExceptionHelper.addThrowable(errors, error)) {
                if (this.errorMode == 1) {
                    cancelled = true;
                    InnerObserver innerObserver = this.innerObserver;
                    DisposableHelper.dispose(innerObserver);
                    Throwable terminated = ExceptionHelper.terminate(this.errors);
                    // terminate yields TERMINATED if another path terminated the holder first; in
                    // that case this path does not call onError again.
                    if (terminated != ExceptionHelper.TERMINATED) {
                        downstream.onError(terminated);
                    }
                    if (this.getAndIncrement() == 0) {
                        queue.clear();
                    }
                } else {
                    this.done = true;
                    this.drain();
                }
            } else {
                RxJavaPlugins.onError(error);
            }
        }

        @Override
        public final void onNext(T object) {
            // A null item is not offered, but drain still runs and polls whatever the queue
            // already holds, as with a fused source.
            if (object != null) {
                queue.offer(object);
            }
            this.drain();
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                if (disposable instanceof ValueTarget) {
                    IndexedConverter fusion = (ValueTarget) disposable;
                    // Fusion is requested with mode 3. A reply of 1 adopts the source as the
                    // queue, treats it as already finished and drains at once. A reply of 2 adopts
                    // it and waits for onNext signals. Any other reply falls through to a new
                    // queue.
                    int mode = fusion.mapIndex(3);
                    if (mode == 1) {
                        queue = fusion;
                        done = true;
                        downstream.onSubscribe(this);
                        this.drain();
                        return;
                    }
                    if (mode == 2) {
                        queue = fusion;
                        downstream.onSubscribe(this);
                        return;
                    }
                }
                // prefetch is passed as the queue's capacity hint.
                queue = new SpscLinkedArrayQueue<>(this.prefetch);
                downstream.onSubscribe(this);
            }
        }

        /**
         * Receives the signals of the callback that is running now. It holds that callback's
         * Disposable, so disposing the parent can cancel it.
         */
        public static final class InnerObserver extends AtomicReference<Disposable> implements RxObserver {
            private static final long serialVersionUID = 5638352172918776687L;
            public final FlatMapCompletableMainObserver<?> parent;

            public InnerObserver(FlatMapCompletableMainObserver<?> flatMapCompletableMainObserver) {
                this.parent = flatMapCompletableMainObserver;
            }

            @Override
            public final void onComplete() {
                FlatMapCompletableMainObserver<?> parent = this.parent;
                // Clearing active before drain lets the loop poll the next queued item.
                parent.active = false;
                parent.drain();
            }

            @Override
            public final void onError(Throwable error) {
                FlatMapCompletableMainObserver<?> parent = this.parent;
                ThrowableHolder errors = parent.errors;
                if (ExceptionHelper.addThrowable(errors, error)) {
                    // In mode 1 an inner error cancels everything. Upstream is disposed, while
                    // this inner observer's callback has already failed.
                    if (parent.errorMode == 1) {
                        parent.cancelled = true;
                        parent.upstream.dispose();
                        Throwable terminated = ExceptionHelper.terminate(parent.errors);
                        if (terminated != ExceptionHelper.TERMINATED) {
                            parent.downstream.onError(terminated);
                        }
                        if (parent.getAndIncrement() == 0) {
                            parent.queue.clear();
                        }
                    } else {
                        // Other modes keep the error and move on to the next item, as on
                        // completion.
                        parent.active = false;
                        parent.drain();
                    }
                } else {
                    RxJavaPlugins.onError(error);
                }
            }

            @Override
            public final void onSubscribe(Disposable disposable) {
                // replace swaps in the new callback's Disposable without disposing the old one,
                // which belongs to a callback that has already signalled.
                DisposableHelper.replace(this, disposable);
            }
        }
    }
}
