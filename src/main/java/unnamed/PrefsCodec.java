/*
 * Encodes Flutter method calls and replies as UTF-8 JSON text in direct ByteBuffers and decodes
 * them back: encode and decode handle calls, encodeBody and the two encodeParams methods build
 * reply envelopes, and decodeBody reads one. Values go out through JSONObject.wrap and come back
 * through unwrap as plain maps, lists and scalars. Any JSON parse error becomes an
 * IllegalArgumentException.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Method codec that writes calls and replies as UTF-8 JSON: a call is {"method", "args"}, a
 * success [result], an error [code, message, details(, stacktrace)].
 */
public final class PrefsCodec implements PacketCodec {
    /**
     * The codec holds no state, so this one instance can be shared.
     */
    public static final PrefsCodec INSTANCE = new PrefsCodec();

    @Override
    public ByteBuffer encode(DataViewHolder methodCall) {
        try {
            JSONObject call = new JSONObject();
            call.put("method", methodCall.root);
            // wrap turns maps, collections and arrays into JSON and null into JSONObject.NULL, so
            // a call without arguments still gets an args entry.
            call.put("args", JSONObject.wrap(methodCall.data));
            return write(call.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public DataViewHolder decode(ByteBuffer byteBuffer) {
        try {
            JSONObject call = new JSONObject(read(byteBuffer));
            Object method = call.get("method");
            // A missing method key already fails in get with a JSONException; a present but
            // non-string one, such as a number, is rejected here.
            if (!(method instanceof String)) {
                throw new IllegalArgumentException("Invalid method call: " + call);
            }
            // opt gives null for absent args, so such a call decodes with null data.
            return new DataViewHolder(method, unwrap(call.opt("args")));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeBody(Object responseBody) {
        return write(new JSONArray().put(JSONObject.wrap(responseBody)).toString());
    }

    @Override
    public ByteBuffer encodeParams(String errorMessage, String stacktrace) {
        // This error form always uses the code error with null details and adds the stacktrace as
        // a fourth element.
        return write(new JSONArray().put("error").put(JSONObject.wrap(errorMessage)).put(JSONObject.NULL)
                .put(JSONObject.wrap(stacktrace)).toString());
    }

    @Override
    public ByteBuffer encodeParamsWithBody(String errorCode, String errorMessage, Object details) {
        return write(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage))
                .put(JSONObject.wrap(details)).toString());
    }

    @Override
    public Object decodeBody(ByteBuffer byteBuffer) {
        try {
            JSONArray reply = new JSONArray(read(byteBuffer));
            // Example: [5] decodes to 5; ["E1", "bad", {"a":1}] throws a CodecException with code
            // E1, message bad and details {a=1}; an empty array fails both tests and is an invalid
            // envelope.
            if (reply.length() == 1) {
                return unwrap(reply.opt(0));
            }
            Object code = reply.opt(0);
            Object message = unwrap(reply.opt(1));
            if (code instanceof String && (message == null || message instanceof String)) {
                throw new CodecException((String) code, (String) message, unwrap(reply.opt(2)));
            }
            throw new IllegalArgumentException("Invalid envelope: " + reply);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    private static ByteBuffer write(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The buffer comes back with its position after the last byte; it is not flipped.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    private static String read(ByteBuffer buffer) {
        // Reads from the current position up to the limit, leaving the position at the limit.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Turns JSON values back into maps, lists and plain values. */
    private static Object unwrap(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, unwrap(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
