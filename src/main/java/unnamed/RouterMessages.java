/*
 * Groups the router channel types. The parameter and stack holders are Serializable so the codec
 * can carry them, and an error helper turns a throwable into a map. The codec writes any
 * serializable value as a Java serialization stream into a direct ByteBuffer and reads it back.
 * FlutterRouterApiCodec reuses the same encoding, so both directions share one format.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages of the native/Flutter router channels: the route parameters, the stack, the two APIs
 * and their codec.
 */
public final class RouterMessages {

    /** Calls Flutter makes on the native side; FlutterRouterPlugin handles them. */
    public interface NativeRouterApi {
    }

    /** Calls the native side makes on Flutter, sent through messenger. */
    public static final class FlutterRouterApi {
        /**
         * The channel that calls to Flutter go through; stored as given.
         */
        public final MessageChannel2 messenger;

        public FlutterRouterApi(MessageChannel2 messenger) {
            this.messenger = messenger;
        }

        public interface Reply<T> {
            void reply(T reply);
        }
    }

    public static final class RouteParams implements Serializable {
        public String pageName;
        public String uniqueId;
        /**
         * A raw Map, so its keys and values must themselves be Serializable for encode to succeed.
         */
        public Map arguments;
        public Boolean animated;
        public String key;
    }

    public static final class StackInfo implements Serializable {
        /**
         * Like arguments, the list and map contents must be Serializable to be encoded.
         */
        public List ids;
        public Map containers;
    }

    /** The error half of a reply: message, type and stack trace. */
    public static Map<String, Object> wrapError(Throwable error) {
        HashMap<String, Object> map = new HashMap<>();
        // An IllegalStateException with message "x" gives message
        // "java.lang.IllegalStateException: x", code "IllegalStateException", and its full stack
        // trace as details.
        map.put("message", error.toString());
        map.put("code", error.getClass().getSimpleName());
        map.put("details", Log.getStackTraceString(error));
        return map;
    }

    /** Encodes any serializable message (lists and maps of route values) and decodes it back. */
    public static class NativeRouterApiCodec implements ByteSerializer<Object> {
        public static final NativeRouterApiCodec INSTANCE = new NativeRouterApiCodec();

        @Override
        public ByteBuffer encode(Object value) {
            // Null encodes to a null buffer, and decode turns a null buffer back into null.
            if (value == null) {
                return null;
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                // A direct buffer exactly the size of the serialized bytes.
                ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.size());
                buffer.put(bytes.toByteArray());
                return buffer;
            } catch (IOException e) {
                // A value that cannot be serialized, for example one holding a non-serializable
                // object, ends in IllegalArgumentException with the I/O error as its cause.
                throw new IllegalArgumentException("Unsupported value: " + value, e);
            }
        }

        @Override
        public Object decode(ByteBuffer buffer) {
            if (buffer == null) {
                return null;
            }
            // Reads every byte from the buffer's current position up to its limit, which moves the
            // position to the limit.
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            try {
                return new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
            } catch (IOException | ClassNotFoundException e) {
                // Unreadable bytes and classes unknown on this side both end as
                // IllegalArgumentException.
                throw new IllegalArgumentException("Message corrupted", e);
            }
        }
    }

    /**
     * Adds nothing: a separate type with its own singleton that uses the parent's encoding.
     */
    public static final class FlutterRouterApiCodec extends NativeRouterApiCodec {
        public static final FlutterRouterApiCodec INSTANCE = new FlutterRouterApiCodec();
    }
}
