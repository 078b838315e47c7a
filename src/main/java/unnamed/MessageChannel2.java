/*
 * Contract for a binary message bus keyed by channel name, where both sending and receiving carry
 * a listener for the answer.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Carries binary messages between named channels: publish sends one, register sets the channel's
 * receiver. A receiver answers through the listener it is handed.
 */
public interface MessageChannel2 {
    void publish(String channel, ByteBuffer message, MessageListener reply);

    /**
     * The handler receives each incoming message along with a listener through which it sends its
     * answer back to the publisher.
     */
    void register(String channel, RequestHandler handler);

    interface MessageListener {
        void onMessage(ByteBuffer message);
    }

    interface RequestHandler {
        void handle(ByteBuffer message, MessageListener reply);
    }
}
