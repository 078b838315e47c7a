/*
 * Adapts four callbacks into an Observer2 that is also its own Disposable, keeping the upstream
 * Disposable in its AtomicReference base. onSubscribe stores the upstream once and passes this
 * observer to the subscribe callback. onNext forwards values until the reference holds DISPOSED.
 * onComplete and onError swap in DISPOSED before invoking their callback, so at most one terminal
 * callback runs; later errors go to RxJavaPlugins. A throw from any callback is passed to
 * AppUtils.rethrowFatal and then reported.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaObserver<T> extends AtomicReference<Disposable> implements Observer2<T>, Disposable {
    private static final long serialVersionUID = -7251123623727029452L;
    public final Action onComplete;
    public final ValueConsumer<? super Throwable> onError;
    public final ValueConsumer<? super T> onNext;
    public final ValueConsumer<? super Disposable> onSubscribe;

    public LambdaObserver(ValueConsumer<? super T> nextConsumer, ValueConsumer<? super Throwable> errorConsumer, Action action, ValueConsumer<? super Disposable> subscribeConsumer) {
        this.onNext = nextConsumer;
        this.onError = errorConsumer;
        this.onComplete = action;
        this.onSubscribe = subscribeConsumer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onComplete() {
        if (get() != DisposableHelper.DISPOSED) {
            // Marking terminal before running the action means a re-entrant onComplete or onError
            // from inside it is ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                Action action = this.onComplete;

                action.run();
            } catch (Throwable th) {

                AppUtils.rethrowFatal(th);
                RxJavaPlugins.onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {

        if (get() != DisposableHelper.DISPOSED) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                ValueConsumer<? super Throwable> valueConsumer = this.onError;

                valueConsumer.accept(th);
            } catch (Throwable consumerError) {

                AppUtils.rethrowFatal(consumerError);
                // The consumer's failure is reported together with the original error, so neither
                // is lost.
                RxJavaPlugins.onError(new CompositeException(th, consumerError));
            }
        } else {

            RxJavaPlugins.onError(th);
        }
    }

    @Override
    public final void onNext(T t) {

        if (get() != DisposableHelper.DISPOSED) {
            try {
                ValueConsumer<? super T> valueConsumer = this.onNext;

                valueConsumer.accept(t);
            } catch (Throwable th) {

                // The upstream is disposed so it stops emitting, then the failure goes through
                // onError, which marks this observer terminal.
                AppUtils.rethrowFatal(th);
                get().dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {

        // setOnce succeeds only for the first Disposable; a repeat subscription skips the
        // callback.
        if (DisposableHelper.setOnce(this, disposable)) {
            try {
                ValueConsumer<? super Disposable> valueConsumer = this.onSubscribe;

                valueConsumer.accept(this);
            } catch (Throwable th) {

                AppUtils.rethrowFatal(th);
                disposable.dispose();
                onError(th);
            }
        }
    }
}
