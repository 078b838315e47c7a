/*
 * Combines several observable sources into one stream: once every source has produced at least one
 * value, each new value from any source yields an array of the latest value from each, and a
 * combiner function turns that array into one downstream item. subscribeActual collects the
 * sources and builds a coordinator that owns one inner observer per source. Inner observers write
 * into the shared latest array and queue snapshots under the coordinator's monitor. drain is the
 * only place snapshots are polled and combined, so it is the single consumer. Terminal callbacks
 * record errors or mark done before calling drain, which sends the final signal.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class CombineLatestObservable<T, R> extends HttpRequest<R> {
    /**
     * Either this array or sourcesIterable is used; subscribeActual reads the iterable only when
     * this array is null.
     */
    public final ObservableSource<? extends T>[] sources;
    public final Iterable<? extends ObservableSource<? extends T>> sourcesIterable;
    public final Function<? super Object[], ? extends R> combiner;
    public final int bufferSize;
    public final boolean delayError;

    public CombineLatestObservable(ObservableSource<? extends T>[] sources, Iterable<? extends ObservableSource<? extends T>> sourcesIterable, Function<? super Object[], ? extends R> combiner, int bufferSize, boolean delayError) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
        this.combiner = combiner;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer2<? super R> observer) {
        ObservableSource[] sources = this.sources;
        int count;
        if (sources == null) {
            sources = new ObservableSource[8];
            count = 0;
            for (ObservableSource<? extends T> source : this.sourcesIterable) {
                if (count == sources.length) {
                    // When the array is full it grows by a quarter, so capacity goes 8, 10, 12, 15
                    // as the iterable yields more sources.
                    ObservableSource[] grown = new ObservableSource[(count >> 2) + count];
                    System.arraycopy(sources, 0, grown, 0, count);
                    sources = grown;
                }
                sources[count] = source;
                count++;
            }
        } else {
            count = sources.length;
        }
        // With no sources a full array can never form, so the observer is completed right after
        // onSubscribe.
        if (count == 0) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
            return;
        }
        Function<? super Object[], ? extends R> function = this.combiner;
        int bufferSize = this.bufferSize;
        boolean delayError = this.delayError;
        CombineLatestCoordinator<T, R> coordinator = new CombineLatestCoordinator<>(count, bufferSize, observer, function, delayError);
        CombineLatestInnerObserver<T, R>[] observers = coordinator.inners;
        int length = observers.length;
        // Downstream gets the coordinator as its Disposable before any source is subscribed, so it
        // can cancel early; the loop then stops subscribing once a source has already ended the
        // operation or the downstream has cancelled.
        coordinator.downstream.onSubscribe(coordinator);
        for (int i = 0; i < length && !coordinator.done && !coordinator.cancelled; i++) {
            sources[i].subscribe(observers[i]);
        }
    }

    /**
     * One observer per source; the AtomicReference holds this source's upstream Disposable, and
     * index is this source's slot in the coordinator's latest array.
     */
    public static final class CombineLatestInnerObserver<T, R> extends AtomicReference<Disposable> implements Observer2<T> {
        private static final long serialVersionUID = -4823716997131257941L;
        public final CombineLatestCoordinator<T, R> parent;
        public final int index;

        public CombineLatestInnerObserver(CombineLatestCoordinator<T, R> parent, int index) {
            this.parent = parent;
            this.index = index;
        }

        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        public void onNext(T t) {
            boolean emit;
            CombineLatestCoordinator<T, R> coordinator = this.parent;
            int index = this.index;
            // latest, filledCount and the queue offer are only touched under the coordinator's
            // monitor, so offers never run in parallel and cannot interleave with terminal
            // cleanup.
            synchronized (coordinator) {
                Object[] latest = coordinator.latest;
                // A null latest array means clearQueue has already run after termination or
                // cancellation, so the value is dropped.
                if (latest == null) {
                    return;
                }
                Object previous = latest[index];
                int filled = coordinator.filledCount;
                // filledCount counts sources that have produced at least once; it grows only on a
                // slot's first value.
                if (previous == null) {
                    filled++;
                    coordinator.filledCount = filled;
                }
                latest[index] = t;
                // Example with three sources: values from A, B, then C raise filledCount to 3 and
                // queue [a, b, c]; a later A value queues [a2, b, c]. The clone keeps each queued
                // snapshot fixed while later values overwrite latest.
                if (filled == latest.length) {
                    coordinator.queue.offer(latest.clone());
                    emit = true;
                } else {
                    emit = false;
                }
            }
            if (emit) {
                coordinator.drain();
            }
        }

        public void onError(Throwable t) {
            CombineLatestCoordinator<T, R> coordinator = this.parent;
            int index = this.index;
            // When addThrowable returns false, the throwable is not recorded here and goes to
            // RxJavaPlugins.onError instead.
            if (ExceptionHelper.addThrowable(coordinator.errors, t)) {
                // Without delayErrors the other sources are always disposed and drain emits the
                // error on its next pass.
                boolean cancelOthers = true;
                if (coordinator.delayErrors) {
                    synchronized (coordinator) {
                        Object[] latest = coordinator.latest;
                        if (latest == null) {
                            return;
                        }
                        // With delayErrors, an error from a source that never produced ends
                        // everything because no full array is possible; otherwise it counts as one
                        // finished source and termination waits for the rest.
                        cancelOthers = latest[index] == null;
                        if (cancelOthers || ++coordinator.doneCount == latest.length) {
                            coordinator.done = true;
                        }
                    }
                }
                if (cancelOthers) {
                    coordinator.disposeInners();
                }
                coordinator.drain();
                return;
            }
            RxJavaPlugins.onError(t);
        }

        public void onComplete() {
            CombineLatestCoordinator<T, R> coordinator = this.parent;
            int index = this.index;
            boolean cancelOthers;
            synchronized (coordinator) {
                Object[] latest = coordinator.latest;
                if (latest == null) {
                    return;
                }
                // A source that completes without producing a value makes a full array impossible,
                // so done is set and the others are disposed; otherwise done waits until doneCount
                // reaches the number of sources.
                cancelOthers = latest[index] == null;
                if (cancelOthers || ++coordinator.doneCount == latest.length) {
                    coordinator.done = true;
                }
            }
            if (cancelOthers) {
                coordinator.disposeInners();
            }
            coordinator.drain();
        }
    }

    /**
     * The AtomicInteger value counts pending drain requests, and only the call that moves it from
     * zero runs the drain loop.
     */
    public static final class CombineLatestCoordinator<T, R> extends AtomicInteger implements Disposable {
        private static final long serialVersionUID = 8567835998786448817L;
        public volatile boolean cancelled;
        public final Function<? super Object[], ? extends R> combinerFunction;
        public final Observer2<? super R> downstream;
        public final boolean delayErrors;
        public volatile boolean done;
        /**
         * doneCount and filledCount are read and written only under this object's monitor.
         */
        public int doneCount;
        public final ThrowableHolder errors = new ThrowableHolder();
        public int filledCount;
        public final CombineLatestInnerObserver<T, R>[] inners;
        public Object[] latest;
        public final SpscLinkedArrayQueue<Object[]> queue;

        public CombineLatestCoordinator(int count, int bufferSize, Observer2<? super R> actual, Function<? super Object[], ? extends R> combiner, boolean delayErrors) {
            this.downstream = actual;
            this.combinerFunction = combiner;
            this.delayErrors = delayErrors;
            this.latest = new Object[count];
            CombineLatestInnerObserver[] is = new CombineLatestInnerObserver[count];
            for (int i = 0; i < count; i++) {
                is[i] = new CombineLatestInnerObserver(this, i);
            }
            this.inners = is;
            this.queue = new SpscLinkedArrayQueue<>(bufferSize);
        }

        /**
         * If no drain is running, this call takes the counter and clears the queue itself;
         * otherwise the running drain sees cancelled and clears the queue on exit.
         */
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                disposeInners();
                if (getAndIncrement() == 0) {
                    clearQueue(this.queue);
                }
            }
        }

        public void disposeInners() {
            for (CombineLatestInnerObserver<T, R> observer : this.inners) {
                DisposableHelper.dispose(observer);
            }
        }

        /**
         * Setting latest to null under the monitor makes later onNext, onError and onComplete
         * calls on the inner observers return early.
         */
        public void clearQueue(SpscLinkedArrayQueue<?> q) {
            synchronized (this) {
                this.latest = null;
            }
            q.clear();
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }
            SpscLinkedArrayQueue<Object[]> q = this.queue;
            Observer2<? super R> observer = this.downstream;
            boolean delayError = this.delayErrors;
            // missed is the number of requests this pass covers; subtracting it on an empty queue
            // and getting zero means no new request arrived, otherwise the loop runs again.
            int missed = 1;
            while (!this.cancelled) {
                if (!delayError && this.errors.get() != null) {
                    disposeInners();
                    clearQueue(q);
                    observer.onError(ExceptionHelper.terminate(this.errors));
                    return;
                }
                // done is read before polling, so an empty poll after done was seen means every
                // snapshot queued before termination has been delivered.
                boolean d = this.done;
                Object[] values = q.poll();
                boolean empty = values == null;
                if (d && empty) {
                    clearQueue(q);
                    Throwable ex = ExceptionHelper.terminate(this.errors);
                    if (ex == null) {
                        observer.onComplete();
                    } else {
                        observer.onError(ex);
                    }
                    return;
                }
                if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                    continue;
                }
                R v;
                try {
                    v = this.combinerFunction.apply(values);
                    Preconditions.requireNonNull(v, "The combiner returned a null value");
                } catch (Throwable ex) {
                    // A non-fatal combiner failure, including a null result, is recorded and ends
                    // the stream with an error after the sources are disposed.
                    AppUtils.rethrowFatal(ex);
                    ExceptionHelper.addThrowable(this.errors, ex);
                    disposeInners();
                    clearQueue(q);
                    observer.onError(ExceptionHelper.terminate(this.errors));
                    return;
                }
                observer.onNext(v);
            }
            // Reached only after cancellation: pending snapshots are dropped and further updates
            // are disabled.
            clearQueue(q);
        }
    }
}
