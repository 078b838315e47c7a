/*
 * Buffers items from an upstream source so a downstream observer can take them at the rate it
 * requests. subscribeActual wraps each observer in a subscriber that asks upstream for everything,
 * stores items in its queue and hands them out in drain as downstream demand allows. The
 * subscriber's inherited atomic counter lets only one caller run drain at a time, and onNext,
 * onError, onComplete and request all call it. Terminal signals are held in done and error until
 * checkTerminated decides they can be delivered.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureBufferOperator<T> extends MappedSource<T, T> {
    public final int bufferSize;

    public final boolean unbounded;

    public final boolean delayError;

    public final Action onOverflow;

    public BackpressureBufferOperator(StreamSource source, int bufferSize) {
        super(source);
        this.bufferSize = bufferSize;
        // This constructor fixes the queue as the linked-array kind, errors as immediate and the
        // overflow hook as CollectionFactory.EMPTY_ACTION; only bufferSize comes from the caller.
        this.unbounded = true;
        this.delayError = false;
        this.onOverflow = CollectionFactory.EMPTY_ACTION;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> observer) {
        source.subscribe(new BackpressureBufferSubscriber<T>(observer, bufferSize, unbounded, delayError, onOverflow));
    }

    public static final class BackpressureBufferSubscriber<T> extends AtomicSubscriberBase<T>
            implements ResultObserver<T> {

        private static final long serialVersionUID = -2514538129242366402L;

        public final ResultObserver<? super T> downstream;

        public final MessageQueue<T> queue;

        public final boolean delayError;

        public final Action onOverflow;

        public Subscription upstream;

        public volatile boolean cancelled;

        public volatile boolean done;
        public Throwable error;

        public final AtomicLong requested = new AtomicLong();

        public BackpressureBufferSubscriber(ResultObserver<? super T> downstream, int bufferSize,
                                     boolean unbounded, boolean delayError, Action onOverflow) {
            this.downstream = downstream;
            this.onOverflow = onOverflow;
            this.delayError = delayError;
            // unbounded picks a linked-array queue sized from bufferSize, otherwise a ring queue
            // of that size; a failed offer is what onNext treats as overflow.
            this.queue = unbounded ? new SpscLinkedArrayQueue<T>(bufferSize)
                    : new SpscRingQueue<T>(bufferSize);
        }

        @Override
        public final void onSubscribe(Subscription s) {
            // Only when canSubscribe accepts s: upstream is stored before downstream sees this
            // subscriber, so a cancel made inside downstream's onSubscribe can reach it. Upstream
            // demand is unbounded, and downstream demand is tracked separately in requested.
            if (SubscriptionChecks.canSubscribe(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public final void onNext(T t) {
            // On a failed offer, upstream is cancelled first so no more items arrive, then the
            // overflow hook runs, then a BufferOverflowException goes through onError. A failing
            // hook becomes the exception's cause after rethrowFatal has had the chance to throw
            // it.
            if (!queue.offer(t)) {
                upstream.cancel();

                BufferOverflowException ex = new BufferOverflowException("Buffer is full");
                try {
                    onOverflow.run();
                } catch (Throwable e) {
                    AppUtils.rethrowFatal(e);
                    ex.initCause(e);
                }
                onError(ex);
                return;
            }
            drain();
        }

        @Override
        public final void onError(Throwable t) {
            error = t;
            done = true;
            drain();
        }

        @Override
        public final void onComplete() {
            done = true;
            drain();
        }

        @Override
        public final void request(long n) {
            if (SubscriptionChecks.isValidRequest(n)) {
                BackpressureUtils.addRequested(requested, n);
                drain();
            }
        }

        @Override
        public final void cancel() {
            if (!cancelled) {
                cancelled = true;
                upstream.cancel();

                // The queue is cleared here only if no drain is running; a running drain sees
                // cancelled in checkTerminated and clears it itself. The counter is never lowered
                // again, so later drain calls return at once.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        public final void drain() {
            // Only the call that raises the counter from 0 runs the loop; other calls add a missed
            // pass, which the loop repeats until addAndGet(-missed) reaches 0.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            final MessageQueue<T> q = queue;
            final ResultObserver<? super T> a = downstream;

            for (;;) {

                if (checkTerminated(done, q.isEmpty(), a)) {
                    return;
                }

                // At most r items are sent per pass. Example: r = 3 with 5 queued sends 3, then
                // subtracts 3 from requested; with r = Long.MAX_VALUE the counter is left as it
                // is.
                long r = requested.get();
                long e = 0L;

                while (e != r) {
                    // done is read before poll, so an empty poll together with d true means
                    // nothing more can arrive.
                    boolean d = done;
                    T v = q.poll();
                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    a.onNext(v);

                    e++;
                }

                // When demand is used up, termination is checked again, so a completion with an
                // empty queue is still delivered without a further request.
                if (e == r) {
                    if (checkTerminated(done, q.isEmpty(), a)) {
                        return;
                    }
                }

                if (e != 0L && r != Long.MAX_VALUE) {
                    requested.addAndGet(-e);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * cancelled takes priority and drops queued items. Without delayError an error is sent at
         * once and the queue is discarded, while completion waits for an empty queue; with
         * delayError both wait for an empty queue.
         */
        public final boolean checkTerminated(boolean d, boolean empty, ResultObserver<? super T> a) {
            if (cancelled) {
                queue.clear();
                return true;
            }
            if (d) {
                if (delayError) {
                    if (empty) {
                        Throwable e = error;
                        if (e != null) {
                            a.onError(e);
                        } else {
                            a.onComplete();
                        }
                        return true;
                    }
                } else {
                    Throwable e = error;
                    if (e != null) {
                        queue.clear();
                        a.onError(e);
                        return true;
                    } else
                    if (empty) {
                        a.onComplete();
                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public final int mapIndex(int mode) {
            return 0;
        }

        @Override
        public final T poll() throws Exception {
            return queue.poll();
        }

        @Override
        public final void clear() {
            queue.clear();
        }

        @Override
        public final boolean isEmpty() {
            return queue.isEmpty();
        }
    }
}
