/*
 * Adapts a selector into a function that wraps its result and switches delivery to the given
 * scheduler. Each call to apply runs the selector on the incoming request, rejects a null result,
 * then applies observeOn.
 */
package unnamed;

public final class FunctionObserveOn<T, R> implements Function {

    public final Scheduler scheduler;
    public final Function<? super HttpRequest<T>, ? extends ObservableSource<R>> selector;

    public FunctionObserveOn(Function<? super HttpRequest<T>, ? extends ObservableSource<R>> function, Scheduler scheduler1) {
        selector = function;
        scheduler = scheduler1;
    }

    @Override
    public final Object apply(Object obj)
            throws Exception {
        HttpRequest observable = (HttpRequest) obj;
        Object result = ((Function) selector).apply(observable);
        // A null selector result fails here with a clear message instead of failing later inside
        // the chain.
        Preconditions.requireNonNull(result, "The selector returned a null ObservableSource");
        return HttpRequest.wrap((ObservableSource) result).observeOn(scheduler);
    }
}
