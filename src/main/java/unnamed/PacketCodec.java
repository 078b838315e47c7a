package unnamed;

import java.nio.ByteBuffer;

/**
 * Converts method invocations and response bodies to and from byte buffers.
 */
public interface PacketCodec {
    ByteBuffer encode(DataViewHolder methodCall);

    DataViewHolder decode(ByteBuffer byteBuffer);

    ByteBuffer encodeBody(Object responseBody);

    ByteBuffer encodeParams(String methodName, String errorMsg);

    ByteBuffer encodeParamsWithBody(String methodName, String errorMsg, Object response);

    Object decodeBody(ByteBuffer byteBuffer);
}
