/*
 * Declares one no-argument apply returning Object; neither type parameter is used.
 */
package unnamed;

/**
 * 提供一个值。
 */
public interface ValueSupplier<T, R> {

    Object apply();
}
