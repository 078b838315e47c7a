/*
 * Byte buffer writer whose string adds catch any failure and add an empty string instead,
 * returning that result.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SafeBufferReader extends BinaryWriter {

    public SafeBufferReader(ByteBuffer byteBuffer) {
        super(byteBuffer);
    }

    @Override
    public int addString(String str) {
        try {
            return super.addString(str);
        } catch (Throwable e) {
            return super.addString("");
        }
    }
}
