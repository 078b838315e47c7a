/*
 * Buffers source items together with their arrival times and replays the surviving items in order
 * once the source terminates. Each onNext appends a timestamp and the item as two queue slots and
 * then trims the head. Trimming removes entries older than the observer's timeSpan and, unless the
 * observer's time equals Long.MAX_VALUE, entries beyond a count of time. onError and onComplete
 * both run drain, which skips entries that have aged out by then and emits the rest. The
 * AtomicBoolean base lets drain run only once and keeps dispose from clearing the queue while
 * drain holds it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 只保留最近一段时间内（且不超过给定数量）发出的项目，在源结束时依次发出。
 *
 * @param <T> 项目的类型
 */
public final class ObservableSkipLastTimed<T> extends AbstractObservable2<T, T> {

    public final long time;
    public final long timeSpan;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;
    public final int bufferSize;
    public final boolean delayError;
    public ObservableSkipLastTimed(ObservableSource<T> source,long timeSpan,long time,TimeUnit timeUnit, Scheduler scheduler,int bufferSize, boolean delayError) {
        super(source);
        this.time = time;
        this.timeSpan = timeSpan;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new SkipLastTimedObserver<>(
                bufferSize,timeSpan,time,observer, scheduler, timeUnit, delayError));
    }

    public static final class SkipLastTimedObserver<T> extends AtomicBoolean implements Observer2<T>, Disposable {

        private static final long serialVersionUID = -5677354903406201275L;
        public final Observer2<? super T> downstream;
        public final long time;
        public final long timeSpan;
        public final TimeUnit timeUnit;
        public final Scheduler scheduler;
        public final SpscLinkedArrayQueue<Object> queue;
        public final boolean delayError;

        public Disposable upstream;

        public volatile boolean cancelled;

        public Throwable error;

        public SkipLastTimedObserver(int batchSize,long time,long timeSpan,Observer2<? super T> actual,Scheduler scheduler,TimeUnit timeUnit,boolean delayError) {
            this.downstream = actual;
            this.time = time;
            this.timeSpan = timeSpan;
            this.timeUnit = timeUnit;
            this.scheduler = scheduler;
            this.queue = new SpscLinkedArrayQueue<>(batchSize);
            this.delayError = delayError;
        }

        @Override
        public final void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            // Timestamps come from Scheduler.now in the configured unit, the same unit timeSpan is
            // measured in.
            final long now = Scheduler.now(timeUnit);

            // A count limit of Long.MAX_VALUE turns count trimming off.
            final boolean unbounded = time == Long.MAX_VALUE;

            queue.offer(now, t);

            trim(now, unbounded);
        }

        @Override
        public final void onError(Throwable t) {
            // The error is stored rather than sent, so drain can decide whether it goes out before
            // or after the buffered items.
            error = t;

            drain();
        }

        @Override
        public final void onComplete() {
            drain();
        }

        @Override
        public final void dispose() {
            if (!cancelled) {
                cancelled = true;

                upstream.dispose();

                // If drain has not claimed the flag, dispose claims it and empties the queue.
                // Otherwise drain clears the queue itself when it sees cancelled.
                if (compareAndSet(false, true)) {
                    queue.clear();
                }
            }
        }

        public final void drain() {
            if (!compareAndSet(false, true)) {
                return;
            }
            final Observer2<? super T> a = downstream;
            final SpscLinkedArrayQueue<Object> q = queue;
            final boolean delayError = this.delayError;

            for (; ; ) {

                if (cancelled) {
                    q.clear();
                    return;
                }

                // Without delayError, a stored error discards the buffer and is sent at once.
                if (!delayError) {
                    Throwable ex = error;
                    if (ex != null) {
                        q.clear();
                        a.onError(ex);
                        return;
                    }
                }

                Object o = q.poll();

                boolean empty = o == null;

                // An empty queue ends the replay with the stored error, if there is one, or else
                // with completion.
                if (empty) {
                    Throwable ex = error;
                    if (ex != null) {
                        a.onError(ex);
                    } else {
                        a.onComplete();
                    }
                    return;
                }

                // Each entry is a timestamp slot followed by its value slot, so both are polled
                // together.
                @SuppressWarnings("unchecked") long ts = (Long) o;
                Object v = q.poll();

                // Age is checked again at drain time. With timeSpan 1000 and now at 5000, an entry
                // stamped 3900 is skipped and one stamped 4100 is emitted.
                if (ts < Scheduler.now(timeUnit) - timeSpan) {
                    continue;
                }

                a.onNext((T) v);
            }
        }

        void trim(long now, boolean unbounded) {
            SpscLinkedArrayQueue<Object> q = queue;
            for (; ; ) {
                if (q.isEmpty()) {
                    return;
                }

                @SuppressWarnings("unchecked") long ts = (Long) q.peek();

                // A fresh head ends trimming unless the count limit is exceeded. A stale head, for
                // instance one stamped 3900 when now is 5000 and timeSpan is 1000, is always
                // removed.
                if (ts > now - timeSpan) {
                    if (unbounded) {
                        return;
                    }
                    // queue size, read until the consumer index is stable
                    AtomicLong consumerIndex = q.consumerIndex;
                    long consumer = consumerIndex.get();
                    while (true) {
                        long producer = q.producerIndex.get();
                        long current = consumerIndex.get();
                        if (consumer == current) {
                            // The index distance counts slots, so halving it gives items. With
                            // time 3 and four items, 8 slots halve to 4, which is above 3, so the
                            // oldest item is dropped.
                            if ((int) (producer - current) >> 1 > time) {
                                break;
                            }
                            return;
                        }
                        consumer = current;
                    }
                }

                // Removes the head timestamp and its value.
                q.poll();
                q.poll();
            }
        }
    }
}
