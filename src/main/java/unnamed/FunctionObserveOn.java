package unnamed;

/**
 * Applies the selector to the incoming Observable and moves the resulting stream's emissions onto
 * scheduler.
 */
public final class FunctionObserveOn<T, R> implements Function {

    public final Scheduler scheduler;
    public final Function<? super Observable<T>, ? extends ObservableSource<R>> selector;

    public FunctionObserveOn(Function<? super Observable<T>, ? extends ObservableSource<R>> function, Scheduler scheduler1) {
        selector = function;
        scheduler = scheduler1;
    }

    @Override
    public final Object apply(Object obj)
            throws Exception {
        Observable observable = (Observable) obj;
        Object result = ((Function) selector).apply(observable);
        // A null ObservableSource from the selector fails here with this message, before any
        // subscription.
        ObjectHelper.requireNonNull(result, "The selector returned a null ObservableSource");
        return Observable.wrap((ObservableSource) result).observeOn(scheduler);
    }
}
