/*
 * Declares the single cancel operation that holders and helpers call.
 */
package unnamed;

/**
 * A handle that cancels a running connection or resource.
 */
public interface Disposable {
    void dispose();
}
