/*
 * Listener for web socket lifecycle and frame events, each reported with the LoadMore connection
 * it concerns.
 */
package unnamed;

public interface WebSocketCallback {
    void onOpen(LoadMore webSocket);

    void onClosed(LoadMore webSocket);

    void onPing(LoadMore webSocket);

    void onFailure(LoadMore webSocket);

    void onFrame(LoadMore webSocket, boolean stateCount, byte tolerance, FrameType frameType);
}
