/*
 * Each observer is subscribed through a TakeObserver. It counts the limit down, stops after the
 * last permitted value by disposing the source and completing, and ignores everything after that.
 */
package unnamed;

/**
 * Relays the first limit values of the source, then completes and disposes the source.
 */
public final class ObservableTake<T> extends AbstractObservable2<T, T> {
    public final long limit;

    public ObservableTake(ObservableSource<T> source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new TakeObserver<>(observer, limit));
    }

    public static final class TakeObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public long remaining;
        public boolean done;
        public Disposable upstream;

        public TakeObserver(Observer2<? super T> downstream, long limit) {
            this.downstream = downstream;
            this.remaining = limit;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // A limit of 0 disposes the source at once and completes the downstream without
                // any value, handing it an empty disposable instead of this.
                if (remaining == 0) {
                    done = true;
                    d.dispose();
                    downstream.onSubscribe(EmptyDisposable.INSTANCE);
                    downstream.onComplete();
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            // With a limit of 2, the first value leaves 1 and passes; the second leaves 0, passes,
            // and then completes; any third value is ignored because done is set.
            if (!done && remaining-- > 0) {
                // Whether to stop is decided before delivery, so the completion follows this value
                // even if the downstream reacts inside onNext.
                boolean stop = remaining == 0;
                downstream.onNext(t);
                if (stop) {
                    onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error after termination goes to the global handler instead.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            // The source is disposed before the downstream is terminated, so it stops producing.
            upstream.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
