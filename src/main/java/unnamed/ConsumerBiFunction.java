/*
 * Adapts a BiConsumer to a BiFunction by running the consumer on the state and emitter, then
 * returning the same state unchanged.
 */
package unnamed;

public final class ConsumerBiFunction<T, S> implements BiFunction<S, Emitter<T>, S> {
    public final BiConsumer<S, Emitter<T>> consumer;

    public ConsumerBiFunction(BiConsumer<S, Emitter<T>> consumer) {
        this.consumer = consumer;
    }

    @Override
    public S apply(S d, Emitter<T> t) throws Exception {
        consumer.accept(d, t);
        return d;
    }
}
