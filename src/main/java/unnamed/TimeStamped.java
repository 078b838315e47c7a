/*
 * Contract for objects that expose a long timestamp and an integer order value.
 */
package unnamed;

public interface TimeStamped {
    long getTimestamp();
    int getOrder();
}
