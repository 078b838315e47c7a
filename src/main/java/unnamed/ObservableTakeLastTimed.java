/*
 * Buffers upstream items and, once upstream terminates, replays only those whose arrival time is
 * still inside the window from now. onNext stores each item as a (timestamp, value) pair in a
 * single queue and trims pairs that have aged out. onComplete and onError set done and call drain,
 * which emits the surviving items and then the terminal signal. The AtomicInteger the observer
 * extends counts drain requests, so only one thread runs the emit loop at a time.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableTakeLastTimed<T> extends AbstractObservable2<T, T> {
    /**
     * Passed to the queue constructor as its buffer size.
     */
    public final int bufferSize;
    public final boolean delayError;
    public final Scheduler scheduler;
    public final long time;
    public final TimeUnit unit;

    public ObservableTakeLastTimed(ObservableSource<T> observableSource, long time, TimeUnit timeUnit, Scheduler scheduler, int bufferSize, boolean delayError) {
        super(observableSource);
        this.time = time;
        this.unit = timeUnit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        // Each subscription gets its own observer and its own queue.
        this.source.subscribe(new TakeLastTimedObserver(observer, this.time, this.unit, this.scheduler, this.bufferSize, this.delayError));
    }

    public static final class TakeLastTimedObserver<T> extends AtomicInteger implements Observer2<T>, Disposable {
        private static final long serialVersionUID = -5677354903406201275L;
        public final Observer2<? super T> downstream;
        public final boolean delayError;
        /**
         * Set by dispose; the drain loop stops at the next pass once it sees it.
         */
        public volatile boolean cancelled;
        public volatile boolean done;
        /**
         * Written before done in onError, so a drain that reads done as true also sees the error.
         */
        public Throwable error;
        public final SpscLinkedArrayQueue<Object> queue;
        public final Scheduler scheduler;
        public final long time;
        public final TimeUnit unit;
        public Disposable upstream;

        public TakeLastTimedObserver(Observer2<? super T> observer, long time, TimeUnit timeUnit, Scheduler scheduler, int bufferSize, boolean delayError) {
            this.downstream = observer;
            this.time = time;
            this.unit = timeUnit;
            this.scheduler = scheduler;
            this.queue = new SpscLinkedArrayQueue<>(bufferSize);
            this.delayError = delayError;
        }

        public final void drain() {
            // Only the caller that moves the counter from 0 enters; a concurrent caller only
            // increments it, which makes the running loop take another pass.
            if (getAndIncrement() == 0) {
                Observer2<? super T> observer = this.downstream;
                SpscLinkedArrayQueue<Object> spscLinkedArrayQueue = this.queue;
                boolean delayError = this.delayError;
                TimeUnit timeUnit = this.unit;
                long time = this.time;
                int missed = 1;
                while (!this.cancelled) {
                    boolean done = this.done;
                    Long l = (Long) spscLinkedArrayQueue.peek();
                    boolean empty = l == null;
                    // Read again on every pass, so a slow downstream can make later items fall out
                    // of the window.
                    long now = Scheduler.now(timeUnit);
                    if (done) {
                        // Without delayError, an error clears the queue and is sent at once,
                        // dropping buffered items, while completion waits until the queue is
                        // empty.
                        if (!delayError) {
                            Throwable error = this.error;
                            if (error != null) {
                                spscLinkedArrayQueue.clear();
                                observer.onError(error);
                                return;
                            } else if (empty) {
                                observer.onComplete();
                                return;
                            }
                        } else if (empty) {
                            Throwable error = this.error;
                            if (error != null) {
                                observer.onError(error);
                                return;
                            } else {
                                observer.onComplete();
                                return;
                            }
                        }
                    }
                    if (empty) {
                        // Subtracts the requests already handled; if more arrived meanwhile the
                        // result is nonzero and the loop runs again.
                        missed = addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                    } else {
                        // The first poll yields the timestamp and the second the value. Both
                        // must run together to keep the pairs aligned.
                        Long ts = (Long) spscLinkedArrayQueue.poll();
                        T value = (T) spscLinkedArrayQueue.poll();
                        // entries older than the time window are dropped
                        if (ts.longValue() > now - time) {
                            observer.onNext(value);
                        }
                    }
                }
                // Reached only after cancellation, discarding what is left.
                spscLinkedArrayQueue.clear();
            }
        }

        @Override
        public final void dispose() {
            // Only the first dispose disposes upstream; later calls do nothing.
            if (!this.cancelled) {
                this.cancelled = true;
                this.upstream.dispose();
                // If no drain is running the queue is cleared here; otherwise the running drain
                // sees cancelled and clears it when it leaves the loop.
                if (getAndIncrement() == 0) {
                    this.queue.clear();
                }
            }
        }

        @Override
        public final void onComplete() {
            this.done = true;
            drain();
        }

        @Override
        public final void onError(Throwable error) {
            this.error = error;
            this.done = true;
            drain();
        }

        @Override
        public final void onNext(T t) {
            long now = Scheduler.now(this.unit);
            // The two-argument offer puts the timestamp and the value into the queue as adjacent
            // entries, which is the pairing drain relies on.
            this.queue.offer(Long.valueOf(now), t);
            // entries that have left the time window are dropped
            Long ts;
            // Timestamps are queued in arrival order, so trimming stops at the first pair still
            // inside the window; with time 5 and now 100, a head timestamp of 95 is removed.
            while ((ts = (Long) this.queue.peek()) != null && ts.longValue() <= now - this.time) {
                this.queue.poll();
                this.queue.poll();
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Only when validate accepts the new Disposable is it stored and this observer handed
            // downstream as its Disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
