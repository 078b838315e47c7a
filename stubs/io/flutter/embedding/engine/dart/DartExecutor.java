// Stand-in for the Flutter Dart executor (no Dart side): delivers each channel message to the handler registered on that channel, or replies null.
package io.flutter.embedding.engine.dart;

import java.nio.ByteBuffer;
import java.util.HashMap;

import unnamed.MessageChannel2;

public class DartExecutor implements MessageChannel2 {
    /** Whether messages are being delivered; the stand-in runs from creation. */
    public boolean e_3 = true;
    private final HashMap<String, RequestHandler> handlers = new HashMap<>();

    /**
     * Unlike Flutter, which sends to the Dart side, this hands the message straight to a handler
     * registered on this executor, on the caller's thread.
     */
    @Override
    public void publish(String channel, ByteBuffer message, MessageListener reply) {
        RequestHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            if (reply != null) {
                reply.onMessage(null);
            }
            return;
        }
        handler.handle(written(message), answer -> {
            if (reply != null) {
                reply.onMessage(written(answer));
            }
        });
    }

    @Override
    public void register(String channel, RequestHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    /** A sender leaves its buffer positioned after the bytes written; the receiver reads them from the start. */
    private static ByteBuffer written(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        ByteBuffer copy = buffer.duplicate();
        copy.flip();
        return copy.slice();
    }
}
