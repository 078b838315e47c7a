/*
 * Handle with two calls: request asks for n more, cancel ends it.
 */
package unnamed;

public interface Subscription {
    void cancel();

    /**
     * n is a long, so counts above int range can be passed.
     */
    void request(long n);
}
