/*
 * Operator that pairs each upstream item with the time elapsed since the previous item, or since
 * subscription for the first one, in the given unit. The observer stores a timestamp in
 * onSubscribe and replaces it on every onNext. Errors and completion pass straight through.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ObservableTimeInterval<T> extends AbstractObservable2<T, Timed<T>> {
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public ObservableTimeInterval(ObservableSource<T> source, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
        this.unit = unit;
    }

    @Override
    public final void subscribeActual(Observer2<? super Timed<T>> observer) {
        source.subscribe(new TimeIntervalObserver<T>(observer, unit, scheduler));
    }

    public static final class TimeIntervalObserver<T>
            implements Observer2<T>, Disposable {
        public final Observer2<? super Timed<T>> downstream;
        public final Scheduler scheduler;
        public final TimeUnit unit;

        public Disposable upstream;

        /**
         * Time of the previous event in unit, first set at subscription.
         */
        public long lastTime;

        public TimeIntervalObserver(Observer2<? super Timed<T>> downstream, TimeUnit unit, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.unit = unit;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                // getClass() throws NullPointerException when scheduler is null; the time itself
                // comes from the static Scheduler.now, not from this instance.
                scheduler.getClass();
                lastTime = Scheduler.now(unit);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            scheduler.getClass();
            TimeUnit u = unit;
            long now = Scheduler.now(u);
            long last = lastTime;
            lastTime = now;
            // Gap to the previous event: subscribing at 1000 ms with items at 1200 and 1500 ms
            // gives deltas of 200 and 300.
            long delta = now - last;

            downstream.onNext(new Timed<T>(t, delta, u));
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void dispose() {
            // Only forwards to upstream, which is set in onSubscribe, so dispose relies on that
            // call having happened.
            upstream.dispose();
        }
    }
}
