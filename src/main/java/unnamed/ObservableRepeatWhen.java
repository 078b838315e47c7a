/*
 * subscribeActual builds an error stream on a serialized subject and passes it to the handler. It
 * then subscribes the parent's inner observer to the handler's result and calls drain for the
 * first subscription to the source. Each source error clears the upstream slot, marks the source
 * as unsubscribed and pushes the error into the subject. Each item from the handler's observable
 * calls drain, which subscribes to the source again. State is shared through the parent's upstream
 * reference and its isSubscribed flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 源出错时把错误交给处理函数返回的可观察对象，该对象发出一项时重新订阅源；
 * 它结束或出错时下游随之结束或出错。
 */
public final class ObservableRepeatWhen<T> extends AbstractObservable2<T, T> {

    public final Function<? super HttpRequest<Throwable>, ? extends ObservableSource<?>> handler;

    public ObservableRepeatWhen(ObservableSource<T> source, Function<? super HttpRequest<Throwable>, ? extends ObservableSource<?>> handler) {
        super(source);
        this.handler = handler;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        PublishSubject<Throwable> subject = new PublishSubject<>();
        GenericRequest s = subject;
        // Errors can come from different resubscriptions, so the subject is wrapped to serialize
        // its signals.
        if (!(s instanceof SerializedSubscriber)) {
            s = new SerializedSubscriber<>(subject);
        }
        ObservableSource other;
        try {
            Object result = ((Function) handler).apply(s);
            Preconditions.requireNonNull(result, "The handler returned a null ObservableSource");
            other = (ObservableSource) result;
        } catch (Throwable e) {
            // Fatal errors are rethrown. Any other error is delivered after an empty disposable,
            // so downstream still gets onSubscribe before onError.
            AppUtils.rethrowFatal(e);
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onError(e);
            return;
        }
        RepeatWhenObserver<T> parent = new RepeatWhenObserver<>(observer, s, source);
        // Downstream receives the parent before any source subscription, so it can dispose it
        // early; drain then sees the disposed upstream and never subscribes.
        observer.onSubscribe(parent);

        // The handler's observable is subscribed before the first source subscription, so no error
        // signal can be missed.
        other.subscribe(parent.inner);

        parent.drain();
    }

    public static final class RepeatWhenObserver<T> extends AtomicInteger implements Observer2<T>, Disposable {

        private static final long serialVersionUID = 802743776666017014L;
        public final Observer2<? super T> downstream;
        public final RepeatWhenObserver<T>.InnerObserver inner;
        public final ThrowableHolder disposables;
        /**
         * Counts pending drain requests. Only the caller that moves it up from zero runs the loop.
         */
        public final AtomicInteger wip;
        public final AtomicReference<Disposable> upstream;
        public final GenericRequest<Throwable> signaller;
        public final ObservableSource<T> source;

        /**
         * False between an error and the next resubscription; drain subscribes only while it is
         * false.
         */
        public volatile boolean isSubscribed;

        public RepeatWhenObserver(Observer2<? super T> actual, GenericRequest<Throwable> signaller, ObservableSource<T> source) {
            this.downstream = actual;
            this.signaller = signaller;
            this.source = source;
            this.wip = new AtomicInteger();
            this.disposables = new ThrowableHolder();
            this.inner = new InnerObserver();
            this.upstream = new AtomicReference<>();
        }

        @Override
        public final void onSubscribe(Disposable s) {
            DisposableHelper.replace(upstream, s);
        }

        @Override
        public final void onNext(T t) {
            MoneyFormatter.onNext(downstream, t, this, disposables);
        }

        @Override
        public final void onError(Throwable e) {
            // Clearing the reference lets the next subscription's onSubscribe store its disposable
            // in the same slot.
            DisposableHelper.replace(upstream, null);
            isSubscribed = false;
            signaller.onNext(e);
        }

        @Override
        public final void onComplete() {
            // The handler's observable is no longer needed once the source has completed.
            DisposableHelper.dispose(inner);
            MoneyFormatter.onComplete(downstream, this, disposables);
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(upstream);
            DisposableHelper.dispose(inner);
        }

        public final void drain() {
            if (wip.getAndIncrement() != 0) {
                return;
            }

            // A request made while the loop runs raises the counter, so the loop repeats instead
            // of recursing from inside a subscription.
            do {
                if (DisposableHelper.isDisposed(upstream.get())) {
                    return;
                }

                if (!isSubscribed) {
                    isSubscribed = true;
                    source.subscribe(this);
                }

            } while (wip.decrementAndGet() != 0);
        }

        public final class InnerObserver extends AtomicReference<Disposable> implements Observer2<Object> {

            private static final long serialVersionUID = 3254781284376480842L;

            @Override
            public final void onSubscribe(Disposable s) {
                DisposableHelper.setOnce(this, s);
            }

            @Override
            public final void onNext(Object t) {
                // Each item, whatever its value, triggers one resubscription attempt.
                drain();
            }

            @Override
            public final void onError(Throwable e) {
                // Stops the current source subscription before ending downstream with the
                // handler's error.
                DisposableHelper.dispose(upstream);
                MoneyFormatter.onError(downstream, e, RepeatWhenObserver.this, disposables);
            }

            @Override
            public final void onComplete() {
                DisposableHelper.dispose(upstream);
                MoneyFormatter.onComplete(downstream, RepeatWhenObserver.this, disposables);
            }
        }
    }
}
