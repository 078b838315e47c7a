/*
 * A single callback with no arguments, run once for each event received.
 */
package unnamed;

/**
 * Receives the events Flutter sends to the native side under one key.
 */
public interface RouterEventListener {
    void onEvent();
}
