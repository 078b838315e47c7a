/*
 * Singleton observer that ignores every value, success and completion and hands errors to
 * RxJavaPlugins.onError. It cancels any Subscription and disposes any Disposable it receives as
 * soon as it receives it.
 */
package unnamed;

public enum EmptySubscriber2 implements ResultObserver<Object>, Observer2<Object>, ResultObserver2<Object>, ResultObserver3<Object>, RxObserver, Subscription, Disposable {
    INSTANCE;

    @Override // unnamed.ResultObserver
    public final void onSubscribe(Subscription subscription) {
        subscription.cancel();
    }

    @Override // unnamed.Subscription
    public final void cancel() {
    }

    @Override // unnamed.Disposable
    public final void dispose() {
    }

    @Override // unnamed.Observer2
    public final void onComplete() {
    }

    @Override // unnamed.Observer2
    public final void onError(Throwable throwable) {
        // Errors go to RxJavaPlugins instead of being ignored like the other signals.
        RxJavaPlugins.onError(throwable);
    }

    @Override // unnamed.Observer2
    public final void onNext(Object obj) {
    }

    @Override // unnamed.Observer2
    public final void onSubscribe(Disposable disposable) {
        disposable.dispose();
    }

    @Override // unnamed.ResultObserver2
    public final void onSuccess(Object obj) {
    }

    @Override // unnamed.Subscription
    public final void request(long n) {
    }
}
