/*
 * Emits only the source item at a zero-based index, then disposes the source and completes. If the
 * source completes first, the default value is emitted followed by completion; with no default,
 * the stream either just completes or fails with NoSuchElementException when errorOnEmpty is set.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ObservableSingleElement<T> extends AbstractObservable2<T, T> {
    public final long index;
    public final T defaultValue;
    public final boolean errorOnEmpty;

    public ObservableSingleElement(ObservableSource<T> source, long index, T defaultValue, boolean errorOnEmpty) {
        super(source);
        this.index = index;
        this.defaultValue = defaultValue;
        this.errorOnEmpty = errorOnEmpty;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        this.source.subscribe(new SingleElementObserver(observer, this.index, this.defaultValue, this.errorOnEmpty));
    }

    public static final class SingleElementObserver<T> implements Observer2<T>, Disposable {
        public long count;
        public boolean done;
        public final T defaultValue;
        public final Observer2<? super T> downstream;
        public final boolean errorOnEmpty;
        public final long index;
        public Disposable upstream;

        public SingleElementObserver(Observer2<? super T> downstream, long index, T defaultValue, boolean errorOnEmpty) {
            this.downstream = downstream;
            this.index = index;
            this.defaultValue = defaultValue;
            this.errorOnEmpty = errorOnEmpty;
        }

        public void onSubscribe(Disposable d) {
            // Only a subscription accepted by validate is stored and forwarded downstream, and
            // dispose relies on upstream having been set here.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        public void onNext(T t) {
            if (!this.done) {
                long current = this.count;
                // Example with index 2 and items a, b, c: count goes 0, then 1, then c matches and
                // is emitted; any later items are ignored because done is set.
                if (current == this.index) {
                    this.done = true;
                    this.upstream.dispose();
                    this.downstream.onNext(t);
                    this.downstream.onComplete();
                    return;
                }
                this.count = current + 1;
            }
        }

        public void onError(Throwable t) {
            // An error arriving after the element or after another terminal event goes to
            // RxJavaPlugins.onError, since the downstream has already finished.
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            this.downstream.onError(t);
        }

        public void onComplete() {
            if (!this.done) {
                this.done = true;
                T v = this.defaultValue;
                Observer2<? super T> observer = this.downstream;
                // A null default with errorOnEmpty false completes without emitting anything.
                if (v != null || !this.errorOnEmpty) {
                    if (v != null) {
                        observer.onNext(v);
                    }
                    observer.onComplete();
                } else {
                    observer.onError(new NoSuchElementException());
                }
            }
        }

        public void dispose() {
            this.upstream.dispose();
        }
    }
}
