/*
 * Declares a codec that turns a DataViewHolder into a ByteBuffer and back, and encodes a body
 * object or string triples into buffers and decodes a body from one.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface PacketCodec {
    ByteBuffer encode(DataViewHolder methodCall);

    DataViewHolder decode(ByteBuffer byteBuffer);

    ByteBuffer encodeBody(Object responseBody);

    ByteBuffer encodeParams(String errorMessage, String stacktrace);

    ByteBuffer encodeParamsWithBody(String errorCode, String errorMessage, Object details);

    Object decodeBody(ByteBuffer byteBuffer);
}
