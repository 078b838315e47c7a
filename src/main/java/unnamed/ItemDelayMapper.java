/*
 * Maps each item to an inner source, then turns that into a source that emits the item itself once
 * the inner source emits its first value or completes without emitting.
 */
package unnamed;

public final class ItemDelayMapper<T, U> implements Function {
    public final Function<? super T, ? extends ObservableSource<U>> itemDelay;

    public ItemDelayMapper(Function<? super T, ? extends ObservableSource<U>> itemDelay) {
        this.itemDelay = itemDelay;
    }

    @Override
    public final Object apply(Object item) throws Exception {
        Object o = itemDelay.apply((T) item);
        Preconditions.requireNonNull(o, "The itemDelay returned a null ObservableSource");
        ObservableSource source = (ObservableSource) o;
        return new ObservableTake<>(source, 1L).map(new CollectionFactory.ConstantFunction<>(item)).defaultIfEmpty(item);
    }
}
