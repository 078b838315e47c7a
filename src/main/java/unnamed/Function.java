/*
 * A function from T to R whose apply may throw any Exception.
 */
package unnamed;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
