/*
 * Mapping step for flattening: it applies the mapper to one value, rejects a null Iterable with a
 * message, and wraps the result in an observable over its elements.
 */
package unnamed;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class IterableFlatMapFunction<T, U> implements Function {
    public final Function<? super T, ? extends Iterable<? extends U>> mapper;

    public IterableFlatMapFunction(Function<? super T, ? extends Iterable<? extends U>> mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) throws Exception {
        Iterable<? extends U> iter = mapper.apply((T) t);
        Preconditions.requireNonNull(iter, "The mapper returned a null Iterable");
        return new IterableObservable<U>(iter);
    }
}
