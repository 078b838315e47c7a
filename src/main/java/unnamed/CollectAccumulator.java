/*
 * Adapts a ValueConsumer to a BiFunction accumulator: each event goes to the consumer and the
 * accumulator comes back unchanged.
 */
package unnamed;

public final class CollectAccumulator<T, S> implements BiFunction<S, Event<T>, S> {
    public final ValueConsumer<Event<T>> consumer;

    public CollectAccumulator(ValueConsumer<Event<T>> consumer) {
        this.consumer = consumer;
    }

    @Override
    public final S apply(S accumulator, Event<T> tEvent) throws Exception {
        consumer.accept(tEvent);
        return accumulator;
    }
}
