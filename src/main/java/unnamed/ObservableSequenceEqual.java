/*
 * Emits one Boolean telling whether two sources emit equal items in the same order and both
 * finish. Each source feeds its own subscriber and queue, and every signal calls the coordinator's
 * drain. drain pairs the heads of both queues, compares them with the predicate, and stops at the
 * first mismatch, length difference or error. The coordinator is also the downstream Disposable,
 * and its AtomicInteger value serializes drain so that only one thread runs the loop.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ObservableSequenceEqual<T> extends HttpRequest<Boolean> {
    public final ObservableSource<? extends T> first;
    public final ObservableSource<? extends T> second;
    public final BiPredicate<? super T, ? super T> comparer;
    public final int bufferSize;

    public ObservableSequenceEqual(ObservableSource<? extends T> first, ObservableSource<? extends T> second, BiPredicate<? super T, ? super T> comparer, int bufferSize) {
        this.first = first;
        this.second = second;
        this.comparer = comparer;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer2<? super Boolean> observer) {
        // Downstream receives the coordinator as its Disposable before either source is
        // subscribed, so it can cancel immediately.
        EqualCoordinator<T> coordinator = new EqualCoordinator<T>(observer, bufferSize, first, second, comparer);
        observer.onSubscribe(coordinator);
        EqualSubscriber<T>[] as = coordinator.subscribers;
        // The first source is subscribed before the second; both feed the same drain.
        coordinator.firstSource.subscribe(as[0]);
        coordinator.secondSource.subscribe(as[1]);
    }

    // The AtomicInteger value counts pending drain requests: 0 means idle, and any other value
    // means a loop is running or owes another pass.
    public static final class EqualCoordinator<T> extends AtomicInteger implements Disposable {

        private static final long serialVersionUID = -6178010334400373240L;
        public final Observer2<? super Boolean> downstream;
        public final ObservableSource<? extends T> firstSource;
        public final ObservableSource<? extends T> secondSource;
        public final BiPredicate<? super T, ? super T> comparer;
        public final DisposableArray resources;
        public final EqualSubscriber<T>[] subscribers;

        /**
         * Heads taken from each queue but not yet compared; one is kept across passes while the
         * other side has nothing to pair with it.
         */
        public T v1;
        public T v2;

        /**
         * Set by dispose or when the result is decided; ends the drain loop.
         */
        public volatile boolean cancelled;

        public EqualCoordinator(Observer2<? super Boolean> downstream, int bufferSize,
                         ObservableSource<? extends T> firstSource, ObservableSource<? extends T> secondSource,
                         BiPredicate<? super T, ? super T> comparer) {
            this.downstream = downstream;
            this.firstSource = firstSource;
            this.secondSource = secondSource;
            this.comparer = comparer;
            EqualSubscriber<T>[] as = new EqualSubscriber[2];
            subscribers = as;
            as[0] = new EqualSubscriber<T>(this, 0, bufferSize);
            as[1] = new EqualSubscriber<T>(this, 1, bufferSize);
            resources = new DisposableArray();
        }

        @Override
        public final void dispose() {
            if (!cancelled) {
                cancelled = true;
                resources.dispose();

                // Clears the queues only when no drain is running; otherwise the running loop sees
                // cancelled and clears them as it exits.
                if (getAndIncrement() == 0) {
                    EqualSubscriber<T>[] as = subscribers;
                    as[0].queue.clear();
                    as[1].queue.clear();
                }
            }
        }

        public final void drain() {
            // A caller that finds the counter already non-zero just leaves its increment behind
            // for the thread that is looping.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;

            EqualSubscriber<T>[] as = subscribers;
            final EqualSubscriber<T> s1 = as[0];
            final SpscLinkedArrayQueue<T> q1 = s1.queue;
            final EqualSubscriber<T> s2 = as[1];
            final SpscLinkedArrayQueue<T> q2 = s2.queue;

            while (!cancelled) {
                boolean d1 = s1.done;
                Throwable ex;

                // An error from either source ends the stream at once, even with items still
                // queued; the first source is checked first.
                if (d1) {
                    ex = s1.error;
                    if (ex != null) {
                        cancelled = true;
                        q1.clear();
                        q2.clear();

                        downstream.onError(ex);
                        return;
                    }
                }

                boolean d2 = s2.done;
                if (d2) {
                    ex = s2.error;
                    if (ex != null) {
                        cancelled = true;
                        q1.clear();
                        q2.clear();

                        downstream.onError(ex);
                        return;
                    }
                }

                // Polls only when the slot is empty, so an item already taken waits for its
                // partner.
                if (v1 == null) {
                    v1 = q1.poll();
                }
                boolean e1 = v1 == null;

                if (v2 == null) {
                    v2 = q2.poll();
                }
                boolean e2 = v2 == null;

                // Both sides are done and empty, so every pair matched; emit true.
                if (d1 && d2 && e1 && e2) {
                    downstream.onNext(true);
                    downstream.onComplete();
                    return;
                }
                // Both sides are done but only one still has an item, so the lengths differ; for
                // [1,2] against [1], side one still holds 2 after 1 is paired while side two is
                // empty.
                if ((d1 && d2) && (e1 != e2)) {
                    cancelled = true;
                    q1.clear();
                    q2.clear();

                    downstream.onNext(false);
                    downstream.onComplete();
                    return;
                }

                if (!e1 && !e2) {
                    boolean c;

                    // A fatal comparer exception is rethrown; any other ends the stream with
                    // onError.
                    try {
                        c = comparer.test(v1, v2);
                    } catch (Throwable ex2) {
                        AppUtils.rethrowFatal(ex2);
                        cancelled = true;
                        q1.clear();
                        q2.clear();

                        downstream.onError(ex2);
                        return;
                    }

                    if (!c) {
                        cancelled = true;
                        q1.clear();
                        q2.clear();

                        downstream.onNext(false);
                        downstream.onComplete();
                        return;
                    }

                    // The pair matched; clearing both slots makes the next pass poll fresh heads.
                    v1 = null;
                    v2 = null;
                }

                // While both sides hold items the loop continues at once. If either side lacks an
                // item, the handled count is subtracted. A non-zero result means new signals
                // arrived, and the loop runs again; zero means the loop exits.
                if (e1 || e2) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    continue;
                }
            }

            // Reached only after dispose sets cancelled, dropping whatever is left in the queues.
            q1.clear();
            q2.clear();
        }
    }

    // Per-source observer: it stores its upstream Disposable, queues items and records completion
    // or error, triggering drain each time.
    public static final class EqualSubscriber<T> implements Observer2<T> {
        public final EqualCoordinator<T> parent;
        public final SpscLinkedArrayQueue<T> queue;
        public final int index;

        public volatile boolean done;
        /**
         * Written before the volatile done flag, so a drain that sees done also sees the error.
         */
        public Throwable error;

        public EqualSubscriber(EqualCoordinator<T> parent, int index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.queue = new SpscLinkedArrayQueue<T>(bufferSize);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Stored under this subscriber's index, so the coordinator's resources hold one
            // upstream per source.
            parent.resources.replaceAt(index, d);
        }

        @Override
        public final void onNext(T t) {
            queue.offer(t);
            parent.drain();
        }

        @Override
        public final void onError(Throwable t) {
            error = t;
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
