/*
 * Collects every item from the source into one container that a supplier creates for each
 * subscription, and emits that container once when the source completes. subscribeActual calls the
 * supplier before subscribing upstream. If the supplier throws or returns null, the observer gets
 * an empty disposable and the error, and the source is never subscribed. CollectObserver adds each
 * item through the collector. Its done flag stops items and completion from being handled after an
 * error or after completion.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CollectWithSupplier<T, U> extends AbstractObservable2<T, U> {
    public final BiConsumer<? super U, ? super T> collector;
    public final Callable<? extends U> supplier;

    public CollectWithSupplier(ObservableSource<T> source, Callable<? extends U> initialSupplier, BiConsumer<? super U, ? super T> collector) {
        super(source);
        this.supplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    public final void subscribeActual(Observer2<? super U> t) {
        Object obj;
        try {
            obj = this.supplier.call();
            // A null result makes requireNonNull throw, and the catch below reports it like any
            // other supplier failure.
            Preconditions.requireNonNull(obj, "The initialSupplier returned a null value");
        } catch (Throwable th) {
            // onSubscribe has to come before onError so the observer sees a subscription before
            // any terminal event.
            t.onSubscribe(EmptyDisposable.INSTANCE);
            t.onError(th);
            return;
        }
        this.source.subscribe(new CollectObserver(t, obj, this.collector));
    }

    public static final class CollectObserver<T, U> implements Observer2<T>, Disposable {
        public final U collection;
        public final BiConsumer<? super U, ? super T> collectorFn;
        public final Observer2<? super U> downstream;
        public boolean done;
        public Disposable upstream;

        public CollectObserver(Observer2<? super U> actual, U collection, BiConsumer<? super U, ? super T> collector) {
            this.downstream = actual;
            this.collectorFn = collector;
            this.collection = collection;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate( this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (!this.done) {
                try {
                    this.collectorFn.accept(this.collection, t);
                } catch (Throwable e) {
                    // A collector failure first cancels upstream, then goes through onError, which
                    // sets done so that later items are ignored.
                    this.upstream.dispose();
                    onError(e);
                }
            }
        }

        @Override
        public final void onError(Throwable t) {
            if (this.done) {
                // An error that arrives after termination goes to the global plugin handler
                // instead of the downstream observer.
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            this.downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            if (!this.done) {
                this.done = true;
                Observer2<? super U> observer = this.downstream;
                // If the source completes without items, the container is still emitted exactly as
                // the supplier created it.
                observer.onNext(this.collection);
                observer.onComplete();
            }
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }
    }
}
