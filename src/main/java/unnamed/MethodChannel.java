/*
 * Named two-way call channel over a MessageChannel2. invokeMethod encodes a method name and its
 * arguments with the PacketCodec and publishes them. setMethodCallHandler registers a wrapper that
 * decodes incoming calls and hands them to a MethodHandler. Replies come back through
 * ResultWrapper, which maps each outcome onto one of the three Result2 callbacks.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

public final class MethodChannel {
    public final MessageChannel2 messenger;
    public final String channelName;
    public final PacketCodec codec;

    public MethodChannel(MessageChannel2 messenger, String channelName, PacketCodec codec) {
        this.messenger = messenger;
        this.channelName = channelName;
        this.codec = codec;
    }

    public final void invokeMethod(String method, Object arguments, Result2 callback) {
        DataViewHolder methodCall = new DataViewHolder(method, arguments);
        ByteBuffer message = this.codec.encode(methodCall);

        MessageChannel2.MessageListener handler = null;
        // With no callback the message is published with a null listener, so no Result2 is ever
        // told the outcome.
        if (callback != null) {
            handler = new MethodChannel.ResultWrapper(callback);
        }

        this.messenger.publish(this.channelName, message, handler);
    }

    public final void setMethodCallHandler(MethodHandler handler) {
        MessageChannel2.RequestHandler requestHandler = null;
        if (handler != null) {
            requestHandler = new MethodChannel.MethodCallHandlerWrapper(handler);
        }

        this.messenger.register(this.channelName, requestHandler);
    }

    public final class MethodCallHandlerWrapper implements MessageChannel2.RequestHandler {
        public final MethodHandler handler;
        public final MethodChannel channel = MethodChannel.this;

        public MethodCallHandlerWrapper(MethodHandler handler) {
            this.handler = handler;
        }

        @Override
        public final void handle(ByteBuffer message, MessageChannel2.MessageListener reply) {
            // Decoding happens outside the try, so an exception while decoding the call is not
            // turned into an error reply.
            DataViewHolder call = codec.decode(message);
            try {
                this.handler.handleCall(call, new MethodReplyCallback(this, reply));
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + channelName, "Failed to handle method call", e);
                String errorMessage = e.getMessage();
                String stacktrace = Log.getStackTraceString(e);
                reply.onMessage(codec.encodeParams(errorMessage, stacktrace));
            }

        }
    }

    public final class ResultWrapper implements MessageChannel2.MessageListener {
        public final MethodChannel.Result2 result;

        public ResultWrapper(Result2 result) {
            this.result = result;
        }

        @Override
        public final void onMessage(ByteBuffer data) {
            MethodChannel.Result2 r = this.result;

            try {
                // A null reply is reported as notImplemented, a decoded body as success, and a
                // CodecException as error with its code and details.
                if (data == null) {
                    r.notImplemented();
                } else {
                    try {
                        Object decoded = codec.decodeBody(data);
                        r.success(decoded);
                    } catch (CodecException e) {
                        r.error(e.code, e.getMessage(), e.details);
                    }
                }
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + channelName, "Failed to handle method call result", e);
            }

        }
    }

    public interface MethodHandler {
        void handleCall(DataViewHolder call, MethodReplyCallback reply);
    }

    public interface Result2 {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }
}
