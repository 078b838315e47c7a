/*
 * Moves delivery of the source's signals onto a scheduler worker: the receiving side queues values
 * and flags termination, and a single drain loop on the worker hands them downstream. The atomic
 * counter this observer extends counts pending work. Only the call that raises it from zero
 * schedules the drain, and the drain keeps looping until it has paid off every increment. With an
 * immediate scheduler all of this is skipped and the observer is subscribed directly.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Delivers the source's signals on the given scheduler, in order; an error is passed on at once.
 */
public final class ObservableObserveOn<T> extends AbstractObservable2<T, T> {
    public final Scheduler scheduler;
    public final int bufferSize;

    public ObservableObserveOn(ObservableSource<T> source, Scheduler scheduler, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        if (scheduler instanceof ImmediateScheduler) {
            source.subscribe(observer);
        } else {
            source.subscribe(new ObserveOnObserver<>(observer, scheduler.createWorker(), bufferSize));
        }
    }

    public static final class ObserveOnObserver<T> extends AtomicInteger implements Observer2<T>, Disposable, Runnable {
        private static final long serialVersionUID = 6576896619930983584L;
        public final Observer2<? super T> downstream;
        public final Scheduler.Worker worker;
        public final SpscLinkedArrayQueue<T> queue;
        public Disposable upstream;
        /**
         * The error is written before the volatile done, so a drain that reads done as true also
         * sees this error.
         */
        public Throwable error;
        public volatile boolean done;
        public volatile boolean disposed;

        public ObserveOnObserver(Observer2<? super T> downstream, Scheduler.Worker worker, int bufferSize) {
            this.downstream = downstream;
            this.worker = worker;
            this.queue = new SpscLinkedArrayQueue<>(bufferSize);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // After a terminal signal, further values are ignored.
            if (done) {
                return;
            }
            queue.offer(t);
            schedule();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second error has nowhere to go downstream, so it goes to the global handler.
                RxJavaPlugins.onError(t);
                return;
            }
            error = t;
            done = true;
            schedule();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            schedule();
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                upstream.dispose();
                worker.dispose();
                // A zero count means no drain is running, so the queue is cleared here. Otherwise
                // the running drain sees disposed and clears the queue itself, and the raised
                // count keeps new drains from being scheduled.
                if (getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        public void schedule() {
            // Three quick onNext calls raise the count from 0 to 1, 2 and then 3, but only the
            // first call schedules run.
            if (getAndIncrement() == 0) {
                worker.schedule(this);
            }
        }

        @Override
        public void run() {
            // Continuing that example: run drains all three values, subtracts 1 to leave 2, and
            // loops. It then finds the queue empty, subtracts 2 and exits at 0.
            int missed = 1;
            for (;;) {
                if (checkTerminated(done, queue.isEmpty())) {
                    return;
                }
                for (;;) {
                    // done is read before polling: if it was already true and the poll then finds
                    // nothing, no value can still arrive, so completing is safe.
                    boolean d = done;
                    T v = queue.poll();
                    boolean empty = v == null;
                    if (checkTerminated(d, empty)) {
                        return;
                    }
                    if (empty) {
                        break;
                    }
                    downstream.onNext(v);
                }
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public boolean checkTerminated(boolean d, boolean empty) {
            if (disposed) {
                queue.clear();
                return true;
            }
            if (d) {
                Throwable e = error;
                // An error is delivered as soon as it is seen; values still queued are cleared,
                // not delivered.
                if (e != null) {
                    // disposed is set before signalling, so any later check stops at once and no
                    // second terminal signal goes out.
                    disposed = true;
                    queue.clear();
                    downstream.onError(e);
                    worker.dispose();
                    return true;
                } else if (empty) {
                    disposed = true;
                    downstream.onComplete();
                    worker.dispose();
                    return true;
                }
            }
            return false;
        }
    }
}
