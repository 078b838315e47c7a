/*
 * Wraps an observer so that a consumer sees the upstream disposable on subscribe and an action
 * runs when the chain is disposed. upstream doubles as the state: once it holds
 * DisposableHelper.DISPOSED, dispose, onComplete and onError no longer reach downstream or rerun
 * the action, so each happens at most once.
 */
package unnamed;

public final class LifecycleObserver<T> implements Observer2<T>, Disposable {

    public final Observer2<? super T> downstream;

    public Disposable upstream;
    public final Action onDisposeAction;
    public final ValueConsumer<? super Disposable> onSubscribeConsumer;

    public LifecycleObserver(Observer2<? super T> downstream, ValueConsumer<? super Disposable> onSubscribeConsumer, Action onDisposeAction) {
        this.downstream = downstream;
        this.onSubscribeConsumer = onSubscribeConsumer;
        this.onDisposeAction = onDisposeAction;
    }

    @Override
    public final void dispose() {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            // The marker is set before the action runs, so a dispose call made from inside the
            // action returns at once.
            this.upstream = disposableHelper;
            try {
                this.onDisposeAction.run();
            } catch (Throwable throwable) {
                AppUtils.rethrowFatal(throwable);
                RxJavaPlugins.onError(throwable);
            }
            // The upstream is disposed even when the action threw, after that error has been
            // reported.
            disposable.dispose();
        }
    }

    @Override
    public final void onComplete() {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Disposable disposable = this.upstream;
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (disposable != disposableHelper) {
            this.upstream = disposableHelper;
            this.downstream.onError(throwable);
        } else {
            // An error that arrives after termination cannot reach downstream, so it goes to
            // RxJavaPlugins instead of being lost.
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public final void onNext(T t) {
        this.downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        Observer2<? super T> observer2 = this.downstream;
        try {
            this.onSubscribeConsumer.accept(disposable);
        } catch (Throwable throwable) {
            AppUtils.rethrowFatal(throwable);
            disposable.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            EmptyDisposable.error(throwable, observer2);
            return;
        }
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            observer2.onSubscribe(this);
        }
    }
}
