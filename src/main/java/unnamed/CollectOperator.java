/*
 * Gathers every item from an upstream source into one collection and emits that collection as a
 * single item when the source completes. subscribeActual takes a fresh collection from the
 * supplier for each subscriber, wraps the observer in CollectSubscriber and subscribes it
 * upstream. The subscriber adds each onNext value, then on completion passes the filled collection
 * on, followed by onComplete.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class CollectOperator<T, U extends Collection<? super T>> extends AbstractObservable2<T, U> {

    public final Callable<U> collectionSupplier;

    public CollectOperator(ObservableSource source) {
        super(source);
        this.collectionSupplier = new CollectionFactory.ArrayListSupplier(16);
    }

    @Override // unnamed.AbstractObservable2
    public final void subscribeActual(Observer2<? super U> observer) {
        Collection collection;
        // A supplier that throws or returns null ends the subscription with an error before any
        // upstream subscription is made, and the observer still receives onSubscribe first, with
        // EmptyDisposable.INSTANCE.
        try {
            Object objCall = this.collectionSupplier.call();
            Preconditions.requireNonNull(objCall, "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
            collection = (Collection) objCall;
        } catch (Throwable throwable) {
            AppUtils.rethrowFatal(throwable);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(throwable);
            return;
        }
        CollectSubscriber parent = new CollectSubscriber(observer, collection);
        this.source.subscribe(parent);
    }

    public static final class CollectSubscriber<T, U extends Collection<? super T>> implements Observer2<T>, Disposable {

        public U collection;

        public final Observer2<? super U> downstream;
        public Disposable upstream;

        public CollectSubscriber(Observer2<? super U> observer, U u) {
            this.downstream = observer;
            this.collection = u;
        }

        @Override // unnamed.Disposable
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override // unnamed.Observer2
        public final void onComplete() {
            // The reference is cleared before emitting, so the subscriber no longer holds the
            // collection once it has been handed downstream.
            U u = this.collection;
            this.collection = null;
            Observer2<? super U> observer = this.downstream;
            observer.onNext(u);
            observer.onComplete();
        }

        @Override // unnamed.Observer2
        public final void onError(Throwable throwable) {
            this.collection = null;
            this.downstream.onError(throwable);
        }

        @Override // unnamed.Observer2
        public final void onNext(T value) {
            this.collection.add(value);
        }

        @Override // unnamed.Observer2
        public final void onSubscribe(Disposable disposable) {
            // Only a disposable accepted by DisposableHelper.validate is stored, and downstream is
            // given this subscriber rather than the upstream, so its dispose goes through the
            // dispose method above.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public CollectOperator(ObservableSource<T> source, Callable<U> callable) {
        super(source);
        this.collectionSupplier = callable;
    }
}
