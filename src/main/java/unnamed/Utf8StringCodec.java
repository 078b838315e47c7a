/*
 * Converts between Java strings and byte buffers using UTF-8. The static helpers do the work, and
 * the shared ByteSerializer instance's encode and decode only delegate to them. A null input gives
 * null in both directions.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class Utf8StringCodec implements ByteSerializer {
    public static final Utf8StringCodec INSTANCE;
    public static final Charset CHARSET;

    public static String decodeString(ByteBuffer buff) {
        if (buff == null) {
            return null;
        } else {
            byte[] data;
            int offset;
            int size = buff.remaining();
            // An array-backed buffer is read straight from its backing array without copying. Any
            // other buffer is copied out with get, which advances its position.
            if (buff.hasArray()) {
                data = buff.array();
                offset = buff.arrayOffset();
            } else {
                data = new byte[size];
                buff.get(data);
                offset = 0;
            }
            return new String(data, offset, size, CHARSET);
        }
    }

    public static ByteBuffer encodeString(String s) {
        if (s == null) {
            return null;
        } else {
            byte[] data = s.getBytes(CHARSET);
            ByteBuffer buff = ByteBuffer.allocateDirect(data.length);
            buff.put(data);
            return buff;
        }
    }

    @Override
    public final ByteBuffer encode(Object object) {
        // The argument must be a String or null, because it is cast before encoding.
        return encodeString((String) object);
    }

    @Override
    public final Object decode(ByteBuffer buff) {
        return decodeString(buff);
    }

    static {
        CHARSET = Charset.forName("UTF8");
        INSTANCE = new Utf8StringCodec();
    }
}
