/*
 * Zip operator over N sources. Each source feeds its own inner observer and queue, and one
 * coordinator combines them. Every signal from an inner observer calls drain, which fills one slot
 * per source from its queue. Once all slots are filled, drain passes a copy of the row to the
 * zipper, emits the result and clears the row. The coordinator's AtomicInteger value is a
 * work-in-progress counter, so only one thread drains at a time and signals that arrive mid-drain
 * make it loop again. The stream ends when a finished source has nothing left to pair, or at once
 * on an error unless delayErrors is set.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ZipObservable<T, R> extends HttpRequest<R> {
    public final ObservableSource<? extends T>[] sources;
    public final Iterable<? extends ObservableSource<? extends T>> sourceIterable;
    public final Function<? super Object[], ? extends R> zipper;
    public final int bufferSize;
    public final boolean delayErrors;

    public ZipObservable(
            ObservableSource<? extends T>[] sources,
            Iterable<? extends ObservableSource<? extends T>> sourceIterable,
            Function<? super Object[], ? extends R> zipper,
            int bufferSize,
            boolean delayErrors) {
        this.sources = sources;
        this.sourceIterable = sourceIterable;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
        this.delayErrors = delayErrors;
    }

    @Override
    public final void subscribeActual(Observer2<? super R> downstream) {
        ObservableSource[] sourceArray = sources;
        int count;
        // With no array given, the sources are copied from the iterable into an array that grows
        // by a quarter each time it fills: 8, then 10, then 12, then 15.
        if (sourceArray == null) {
            sourceArray = new ObservableSource[8];
            count = 0;
            for (ObservableSource<? extends T> source : sourceIterable) {
                if (count == sourceArray.length) {
                    ObservableSource[] newArray = new ObservableSource[(count >> 2) + count];
                    System.arraycopy(sourceArray, 0, newArray, 0, count);
                    sourceArray = newArray;
                }
                sourceArray[count++] = source;
            }
        } else {
            count = sourceArray.length;
        }

        // With zero sources, the operator completes at once with an empty disposable and never
        // calls the zipper.
        if (count == 0) {
            downstream.onSubscribe(EmptyDisposable.INSTANCE);
            downstream.onComplete();
            return;
        }

        ZipCoordinator<T, R> coordinator = new ZipCoordinator<>(downstream, zipper, count, delayErrors);
        int bufferSize = this.bufferSize;
        ZipInnerObserver<T, R>[] inners = coordinator.inners;
        int length = inners.length;
        // All inner observers exist before any source is subscribed, so a drain started by an
        // early signal can index every slot.
        for (int i = 0; i < length; i++) {
            inners[i] = new ZipInnerObserver<>(coordinator, bufferSize);
        }
        coordinator.lazySet(0);
        // The downstream gets the coordinator before any source is subscribed, so it can dispose
        // early. The loop below checks for that.
        coordinator.downstream.onSubscribe(coordinator);
        // Stop subscribing further sources once the downstream has disposed.
        for (int i = 0; i < length && !coordinator.cancelled; i++) {
            sourceArray[i].subscribe(inners[i]);
        }
    }

    /**
     * Its int value counts drain requests. Only the caller that raises it from 0 runs the drain
     * loop, and dispose uses the same counter.
     */
    public static final class ZipCoordinator<T, R> extends AtomicInteger implements Disposable {
        private static final long serialVersionUID = 2983708048395377667L;
        public final Observer2<? super R> downstream;
        public final boolean delayErrors;
        public final ZipInnerObserver<T, R>[] inners;
        public volatile boolean cancelled;
        /**
         * The current row, one slot per source. A null slot means that source's value is still
         * awaited, so a null poll is read as an empty queue.
         */
        public final T[] values;
        public final Function<? super Object[], ? extends R> zipper;

        public ZipCoordinator(Observer2<? super R> downstream, Function<? super Object[], ? extends R> zipper, int count, boolean delayErrors) {
            this.downstream = downstream;
            this.zipper = zipper;
            this.inners = new ZipInnerObserver[count];
            this.values = (T[]) new Object[count];
            this.delayErrors = delayErrors;
        }

        @Override
        public final void dispose() {
            // Repeated calls do nothing. Queues are cleared here only when no drain is running.
            // Otherwise the running drain sees `cancelled` and calls cancelInners itself.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            for (ZipInnerObserver<T, R> inner : this.inners) {
                DisposableHelper.dispose(inner.upstream);
            }
            if (getAndIncrement() == 0) {
                for (ZipInnerObserver<T, R> inner : this.inners) {
                    inner.queue.clear();
                }
            }
        }

        /**
         * Example with two sources, where A has queued 1 and 2 and B has queued x. Pass one fills
         * [1, x], emits zip(1, x) and clears the row. Pass two fills A's slot with 2 and finds B
         * empty, so emptyCount is 1 and the loop exits unless new signals arrived.
         */
        public final void drain() {
            if (getAndIncrement() != 0) {
                return;
            }
            ZipInnerObserver[] inners = this.inners;
            Observer2<? super R> downstream = this.downstream;
            T[] values = this.values;
            boolean delayErrors = this.delayErrors;
            int missed = 1;
            while (true) {
                int index = 0;
                int emptyCount = 0;
                for (ZipInnerObserver inner : inners) {
                    if (values[index] == null) {
                        boolean done = inner.done;
                        Object value = inner.queue.poll();
                        boolean empty = value == null;
                        if (!cancelled) {
                            // With delayErrors, a finished source ends the stream only once its
                            // queue is drained, and it then reports its error if it has one.
                            // Without delayErrors, an error ends the stream at once even with
                            // items buffered, and a plain completion ends it once the queue is
                            // empty.
                            if (done) {
                                if (delayErrors) {
                                    if (empty) {
                                        Throwable error = inner.error;
                                        cancelInners();
                                        if (error != null) {
                                            downstream.onError(error);
                                        } else {
                                            downstream.onComplete();
                                        }
                                        return;
                                    }
                                } else {
                                    Throwable error = inner.error;
                                    if (error != null) {
                                        cancelInners();
                                        downstream.onError(error);
                                        return;
                                    } else if (empty) {
                                        cancelInners();
                                        downstream.onComplete();
                                        return;
                                    }
                                }
                            }
                        } else {
                            cancelInners();
                            return;
                        }
                        if (empty) {
                            emptyCount++;
                        } else {
                            values[index] = (T) value;
                        }
                    } else if (inner.done && !delayErrors) {
                        Throwable error = inner.error;
                        if (error != null) {
                            cancelInners();
                            downstream.onError(error);
                            return;
                        }
                    }
                    index++;
                }
                if (emptyCount != 0) {
                    // Subtracts the requests handled so far. A nonzero result means signals
                    // arrived during the pass, so the loop runs again.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    R result;
                    try {
                        // Passes a clone because the values array is reset with Arrays.fill right
                        // after the emit.
                        result = (R) this.zipper.apply(values.clone());
                        Preconditions.requireNonNull(result, "The zipper returned a null value");
                    } catch (Throwable ex) {
                        AppUtils.rethrowFatal(ex);
                        cancelInners();
                        downstream.onError(ex);
                        return;
                    }
                    downstream.onNext(result);
                    Arrays.fill(values, (Object) null);
                }
            }
        }

        /**
         * Clears the buffered values, then disposes every upstream.
         */
        public final void cancelInners() {
            for (ZipInnerObserver<T, R> inner : this.inners) {
                inner.queue.clear();
            }
            for (ZipInnerObserver<T, R> inner : this.inners) {
                DisposableHelper.dispose(inner.upstream);
            }
        }
    }

    /**
     * Buffers one source's values for the coordinator. Every signal ends with parent.drain.
     */
    public static final class ZipInnerObserver<T, R> implements Observer2<T> {
        public final ZipCoordinator<T, R> parent;
        public final SpscLinkedArrayQueue<T> queue;
        public volatile boolean done = false;
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();
        public Throwable error;

        public ZipInnerObserver(ZipCoordinator<T, R> parent, int bufferSize) {
            this.parent = parent;
            queue = new SpscLinkedArrayQueue<>(bufferSize);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            DisposableHelper.set(upstream, disposable);
        }

        @Override
        public final void onNext(T t) {
            queue.offer(t);
            parent.drain();
        }

        @Override
        public final void onError(Throwable th) {
            // The error is written before the volatile `done`, so a drain that reads done as true
            // also sees the error.
            error = th;
            done = true;
            parent.drain();
        }

        @Override
        public final void onComplete() {
            done = true;
            parent.drain();
        }
    }
}
