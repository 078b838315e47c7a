/*
 * Maps each upstream value to an inner source and subscribes to up to maxConcurrency inner sources
 * at once, yet emits their values strictly in upstream order. Each inner observer buffers into its
 * own queue. The drain loop makes the oldest one current, forwards its values, and moves on only
 * once it is done and empty. Every signal goes through drain, whose AtomicInteger counter lets
 * only one thread run the loop and makes it pass again for calls that arrive meanwhile.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicInteger;

public final class MergeMapObservable<T, R> extends AbstractObservable2<T, R> {

    public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
    /**
     * Cap on inner sources subscribed at the same time; drain compares it with consumed.
     */
    public final int maxConcurrency;
    public final int bufferSize;
    /**
     * Compared in drain with 1 and 2; with any other value, errors reach downstream only once
     * upstream is done and no inner source remains.
     */
    public final int delayErrors;

    public MergeMapObservable(ObservableSource source, Function mapper,
                             int delayErrors, int maxConcurrency, int bufferSize) {
        super(source);
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void subscribeActual(Observer2<? super R> observer) {
        source.subscribe(new MergeSubscriber<T, R>(observer, mapper, maxConcurrency, bufferSize, delayErrors));
    }

    /**
     * Serves as the upstream observer, the downstream's Disposable and the callback target of
     * every inner observer; its integer value is the drain work counter.
     */
    public static final class MergeSubscriber<T, R> extends AtomicInteger implements Observer2<T>, Disposable, InnerObserverSupport<R> {

        private static final long serialVersionUID = 8080567949447303262L;
        public final Observer2<? super R> actual;
        public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
        public final int maxConcurrency;
        public final int bufferSize;
        public final int delayErrors;

        public final ThrowableHolder errors;

        /**
         * Inner observers already subscribed but not yet current, oldest first, so values come out
         * in upstream order.
         */
        public final ArrayDeque<InnerObserver<R>> subscribers;

        public volatile boolean cancelled;

        public Disposable upstream;

        /**
         * Upstream values waiting to be mapped, either the fused queue from upstream or the one
         * created in onSubscribe.
         */
        public TaskQueue<T> queue;

        public volatile boolean done;

        /**
         * Number of inner sources subscribed and not yet finished, current included; only drain
         * changes it, adding one per subscription and removing one when current finishes.
         */
        public int consumed;

        public InnerObserver<R> current;

        /**
         * 0 when values are pushed through onNext into the local queue, otherwise the fusion mode
         * taken from upstream.
         */
        public int sourceMode;

        public MergeSubscriber(Observer2 actual, Function mapper,
                               int maxConcurrency, int bufferSize, int delayErrors) {
            this.actual = actual;
            this.mapper = mapper;
            this.maxConcurrency = maxConcurrency;
            this.bufferSize = bufferSize;
            this.delayErrors = delayErrors;
            this.errors = new ThrowableHolder();
            this.subscribers = new ArrayDeque<>();
        }

        @Override
        public final void onSubscribe(Disposable upstream) {
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                if (upstream instanceof ValueTarget) {
                    @SuppressWarnings("unchecked")
                    ValueTarget<T> qd = (ValueTarget<T>) upstream;

                    // mode 1: the queue already holds every value; mode 2: values arrive later via onNext
                    int m = qd.mapIndex(3);
                    // Downstream is subscribed first so it can receive whatever the immediate
                    // drain emits.
                    if (m == 1) {
                        sourceMode = m;
                        queue = qd;
                        done = true;
                        actual.onSubscribe(this);
                        drain();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = qd;
                        actual.onSubscribe(this);
                        return;
                    }
                }

                // Without fusion, onNext fills this single-producer queue, with bufferSize as its
                // sizing hint.
                queue = new SpscLinkedArrayQueue<>(bufferSize);

                actual.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T value) {
            // In fused modes upstream has already placed the value in the shared queue, so only
            // drain is needed.
            if (sourceMode == 0) {
                queue.offer(value);
            }
            drain();
        }

        @Override
        public final void onError(Throwable e) {
            // If addThrowable refuses the error, it cannot reach downstream and goes to
            // RxJavaPlugins instead.
            if (ExceptionHelper.addThrowable(errors, e)) {
                done = true;
                drain();
            } else {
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
            // If no drain is running, this call clears state itself and leaves the counter raised,
            // so later drain calls return at once; otherwise the running drain sees cancelled and
            // cleans up.
            if (getAndIncrement() == 0) {
                queue.clear();
                disposeAll();
            }
        }

        public final void disposeAll() {
            InnerObserver<R> inner = current;
            if (inner != null) {
                DisposableHelper.dispose(inner);
            }

            while ((inner = subscribers.poll()) != null) {
                DisposableHelper.dispose(inner);
            }
        }

        @Override
        public final void innerNext(InnerObserver<R> inner, R value) {
            // Values of a non-current inner stay buffered in its queue until it becomes current.
            inner.queue.offer(value);
            drain();
        }

        @Override
        public final void innerError(InnerObserver<R> inner, Throwable e) {
            if (ExceptionHelper.addThrowable(errors, e)) {
                // In mode 1 upstream is stopped at once so no more values get mapped; the inner is
                // marked done so drain can move past it.
                if (delayErrors == 1) {
                    upstream.dispose();
                }
                inner.done = true;
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public final void innerComplete(InnerObserver<R> inner) {
            inner.done = true;
            drain();
        }

        public final void drain() {
            // Only the caller that raises the counter from 0 runs the loop; the others just add to
            // it, which makes the running loop pass again.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            TaskQueue<T> q = queue;
            ArrayDeque<InnerObserver<R>> subscribers = this.subscribers;
            Observer2<? super R> downstream = actual;
            // 1: fail on the first error at once; 2: report errors only between inner sources
            int delayError = this.delayErrors;
            int maxConcurrency = this.maxConcurrency;

            outer:
            for (; ; ) {
                int innerCompleted = consumed;

                // Maps new upstream values while fewer than maxConcurrency inners are active; e.g.
                // with maxConcurrency 2 and one active, one more value is mapped on this pass.
                while (innerCompleted != maxConcurrency) {
                    if (cancelled) {
                        q.clear();
                        disposeAll();
                        return;
                    }

                    if (delayError == 1) {
                        Throwable ex = errors.get();
                        if (ex != null) {
                            q.clear();
                            disposeAll();
                            downstream.onError(ExceptionHelper.terminate(errors));
                            return;
                        }
                    }

                    T outerValue;
                    ObservableSource<? extends R> inner;
                    try {
                        outerValue = q.poll();
                        if (outerValue == null) {
                            break;
                        }
                        Object mapped = mapper.apply(outerValue);
                        Preconditions.requireNonNull(mapped, "The mapper returned a null ObservableSource");
                        inner = (ObservableSource<? extends R>) mapped;
                    } catch (Throwable ex) {
                        // A failing mapper stops upstream, drops all buffers and inners, and ends
                        // the stream with the gathered errors.
                        AppUtils.rethrowFatal(ex);
                        upstream.dispose();
                        q.clear();
                        disposeAll();
                        ExceptionHelper.addThrowable(errors, ex);
                        downstream.onError(ExceptionHelper.terminate(errors));
                        return;
                    }

                    // The inner observer joins subscribers before it subscribes, keeping upstream
                    // order; values it gets during subscribe are only buffered, since this thread
                    // holds the drain.
                    InnerObserver<R> observer = new InnerObserver<>(this, bufferSize);
                    subscribers.offer(observer);
                    inner.subscribe(observer);

                    innerCompleted++;
                }

                consumed = innerCompleted;

                if (cancelled) {
                    q.clear();
                    disposeAll();
                    return;
                }

                if (delayError == 1) {
                    Throwable ex = errors.get();
                    if (ex != null) {
                        q.clear();
                        disposeAll();
                        downstream.onError(ExceptionHelper.terminate(errors));
                        return;
                    }
                }

                InnerObserver<R> innerSource = current;

                // A new current is chosen only when none is active; mode 2 reports errors at this
                // boundary.
                if (innerSource == null) {
                    if (delayError == 2) {
                        Throwable ex = errors.get();
                        if (ex != null) {
                            q.clear();
                            disposeAll();
                            downstream.onError(ExceptionHelper.terminate(errors));
                            return;
                        }
                    }

                    boolean outerDone = done;
                    innerSource = subscribers.poll();
                    boolean innerSourceDone = innerSource == null;

                    // The stream ends only when upstream is done and no inner observer is waiting;
                    // errors gathered in any mode are reported then.
                    if (outerDone && innerSourceDone) {
                        Throwable ex = errors.get();
                        if (ex != null) {
                            q.clear();
                            disposeAll();
                            downstream.onError(ExceptionHelper.terminate(errors));
                        } else {
                            downstream.onComplete();
                        }
                        return;
                    }

                    if (!innerSourceDone) {
                        current = innerSource;
                    }
                }

                if (innerSource != null) {
                    TaskQueue<R> iq = innerSource.queue;
                    for (; ; ) {
                        if (cancelled) {
                            q.clear();
                            disposeAll();
                            return;
                        }

                        // done is read before polling so that, if it was already true, an empty
                        // poll means the inner really finished and no late value is lost.
                        boolean d = innerSource.done;
                        if (delayError == 1) {
                            Throwable ex = errors.get();
                            if (ex != null) {
                                q.clear();
                                disposeAll();
                                downstream.onError(ExceptionHelper.terminate(errors));
                                return;
                            }
                        }

                        boolean empty;
                        R innerValue;

                        try {
                            innerValue = iq.poll();
                            empty = innerValue == null;
                        } catch (Throwable ex) {
                            AppUtils.rethrowFatal(ex);
                            ExceptionHelper.addThrowable(errors, ex);
                            current = null;
                            consumed--;
                            continue outer;
                        }

                        // A finished, empty inner frees its slot, and the outer loop restarts to
                        // map more values and pick the next current.
                        if (d && empty) {
                            current = null;
                            consumed--;
                            continue outer;
                        }

                        if (!empty) {
                            downstream.onNext(innerValue);
                        } else {
                            // Current has nothing buffered yet; its next signal calls drain again.
                            break;
                        }
                    }
                }

                // Subtracts the signals handled; e.g. two calls arriving mid-pass raise the
                // counter to 3, this leaves 2, and the loop runs again before reaching 0.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }


    }
}
