/*
 * Sends and receives typed messages over one named channel of a byte-level messenger, using the
 * codec to turn values into ByteBuffers and back. send encodes the message and publishes it, with
 * a wrapper that decodes the reply for the caller when a callback is given. setMessageHandler
 * registers a wrapper that decodes each incoming message and passes it to the handler with a reply
 * callback. A null callback or handler hands null to the messenger instead of a wrapper.
 */
package unnamed;

import android.util.Log;

import java.io.Serializable;
import java.nio.ByteBuffer;

public final class MessageChannel<T> {
    public final MessageChannel2 messenger;
    public final String name;
    public final ByteSerializer<T> codec;

    public MessageChannel(MessageChannel2 messenger, String name, ByteSerializer<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public final void send(Serializable message, final ReplyCallback callback) {
        // The cast is unchecked, so a message of the wrong type can only fail inside encode.
        final ByteBuffer encoded = codec.encode((T) message);
        final ReplyHandlerWrapper wrapper = callback == null ? null : new ReplyHandlerWrapper(callback);
        messenger.publish(name, encoded, wrapper);
    }

    public final void setMessageHandler(Handler2<T> handler) {
        final IncomingMessageHandler wrapper = handler == null ? null : new IncomingMessageHandler(handler);
        messenger.register(name, wrapper);
    }

    public interface Handler2<T> {
        void handle(Object message, EncodedBufferCallback reply);
    }

    public interface ReplyCallback<T> {
        void onResult2(T reply);
    }

    public final class IncomingMessageHandler implements MessageChannel2.RequestHandler {
        public final Handler2<T> handler;
        public final MessageChannel<T> channel = MessageChannel.this;

        public IncomingMessageHandler(Handler2 handler) {
            this.handler = handler;
        }

        @Override
        public final void handle(ByteBuffer message, final MessageChannel2.MessageListener reply) {
            try {
                handler.handle(codec.decode(message),
                        new EncodedBufferCallback(this, reply));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message", e);
                reply.onMessage(null);
            }
        }
    }

    public final class ReplyHandlerWrapper implements MessageChannel2.MessageListener {
        public final ReplyCallback<T> callback;

        public ReplyHandlerWrapper(ReplyCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onMessage(ByteBuffer reply) {
            try {
                callback.onResult2(codec.decode(reply));
            } catch (RuntimeException e) {
                Log.e("BasicMessageChannel#" + name, "Failed to handle message reply", e);
            }
        }
    }
}
