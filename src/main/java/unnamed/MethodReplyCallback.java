/*
 * Sits between a method call handler and the reply listener; each of the three outcomes sends
 * exactly one reply message.
 */
package unnamed;

/**
 * Encodes method call results with the channel's codec and forwards them to the reply.
 */
public final class MethodReplyCallback implements MethodChannel.Result2 {
    public final MessageChannel2.MessageListener reply;
    public final MethodChannel.MethodCallHandlerWrapper handler;

    public MethodReplyCallback(
            MethodChannel.MethodCallHandlerWrapper handler, MessageChannel2.MessageListener reply) {
        this.handler = handler;
        this.reply = reply;
    }

    @Override
    public final void notImplemented() {
        // A null message, not an encoded error, is what signals that the method is not
        // implemented.
        reply.onMessage(null);
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        // The codec packs the error code, message and details into one encoded message.
        this.reply.onMessage(this.handler.channel.codec.encodeParamsWithBody(errorCode, errorMessage, errorDetails));
    }

    @Override
    public final void success(Object result) {
        // The codec is reached through handler.channel, so the reply is encoded by the channel the
        // call came in on.
        this.reply.onMessage(this.handler.channel.codec.encodeBody(result));
    }
}
