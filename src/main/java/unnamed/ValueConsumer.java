/*
 * Callback for one value; accept may throw any checked Exception.
 */
package unnamed;

public interface ValueConsumer<T> {
    void accept(T t) throws Exception;
}
