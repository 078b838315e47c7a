/*
 * Returns a reply as bytes: onResult2 encodes the result with the codec of the handler's channel
 * and passes the resulting ByteBuffer to the listener's onMessage.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EncodedBufferCallback implements MessageChannel.ReplyCallback<Object> {

    public final MessageChannel.IncomingMessageHandler handler;
    public final MessageChannel2.MessageListener listener;

    public EncodedBufferCallback(MessageChannel.IncomingMessageHandler handler, MessageChannel2.MessageListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public final void onResult2(Object result) {
        ByteBuffer encodedString = this.handler.channel.codec.encode(result);
        this.listener.onMessage(encodedString);
    }

}
