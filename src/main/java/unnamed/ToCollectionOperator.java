/*
 * Collects every upstream item into a single collection and delivers it once to a ResultObserver3
 * through onSuccess on completion. subscribeActual first gets a collection from the supplier, then
 * subscribes a CollectSubscriber that adds each item. getSource exposes the same source and
 * supplier as a CollectOperator.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * 收集器
 */
public final class ToCollectionOperator<T, U extends Collection<? super T>> extends SafeObservable<U> implements SourceProvider<U> {
    public final ObservableSource<T> source;
    public final Callable<U> collectionSupplier;

    @SuppressWarnings("unchecked")
    public ToCollectionOperator(ObservableSource<T> source, final int defaultCapacityHint) {
        this.source = source;
        // The int form uses an ArrayList supplier built with that capacity hint.
        this.collectionSupplier = new CollectionFactory.ArrayListSupplier(defaultCapacityHint);
    }

    public ToCollectionOperator(ObservableSource<T> source, Callable<U> collectionSupplier) {
        this.source = source;
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public HttpRequest<U> getSource() {
        // Builds a new CollectOperator on each call.
        return new CollectOperator<>(source, collectionSupplier);
    }

    @Override
    public void subscribeActual(ResultObserver3<? super U> observer) {
        U collection;
        // If the supplier throws or returns null, fatal errors are rethrown. Otherwise the
        // observer receives an empty disposable followed by onError, and the source is never
        // subscribed.
        try {
            collection = collectionSupplier.call();
            Preconditions.requireNonNull(collection, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        }catch(Throwable t) {
            AppUtils.rethrowFatal(t);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(t);
            return;
        }

        source.subscribe(new CollectSubscriber<T, U>(observer, collection));
    }

    public static final class CollectSubscriber<T, U extends Collection<? super T>>
            implements Observer2<T>, Disposable {
        public Disposable upstream;
        public final ResultObserver3<? super U> downstream;
        public U collection;

        public CollectSubscriber(ResultObserver3<? super U> actual, U collection) {
            this.downstream = actual;
            this.collection = collection;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable s) {
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            collection.add(t);
        }

        @Override
        public void onError(Throwable t) {
            // The collection reference is cleared on termination, so the list is not held after
            // error or success.
            collection = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            // The reference is read before clearing, so the downstream gets the filled collection.
            U tempCollection = collection;
            collection = null;
            downstream.onSuccess(tempCollection);
        }
    }
}
