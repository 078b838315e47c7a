/*
 * Static helpers for turning text into bytes and back, Base64, sorted query strings,
 * length-prefixed fields, formatted times and hex.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Text and byte helpers of the map SDK's log and statistics upload.
 */
public final class LogTags {
    public static final String[] tags = {};

    public static byte[] toBytes(String text) {
        // A null text gives an empty array, so callers can pass null fields safely to writeField.
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Base64 without line breaks, as bytes. */
    public static byte[] encode(byte[] bytes) {
        return Base64.encode(bytes, Base64.NO_WRAP);
    }

    /** Base64 without line breaks. */
    public static String encodeBytes(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** The SDK's hidden strings are not decoded; callers treat this failure as a missing value. */
    public static String decode(String hidden) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** key=value pairs joined with '&', in key order. */
    public static String toQueryString(Map<?, ?> params) {
        StringBuilder sb = new StringBuilder();
        // Copying into a TreeMap sorts by the keys' natural order, so keys must be mutually
        // comparable and non-null. For example, {b=2, a=1} gives "a=1&b=2", and an empty map gives
        // an empty string.
        for (Map.Entry<?, ?> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /** Writes one length-prefixed field: a length byte, then the UTF-8 bytes (at most 255). */
    public static void writeField(ByteArrayOutputStream out, String value) {
        // Null becomes a zero length byte and nothing else. "abc" gives the bytes 3, a, b, c. Text
        // longer than 255 UTF-8 bytes is cut at 255, which can split a multi-byte character.
        byte[] bytes = toBytes(value);
        int length = Math.min(bytes.length, 255);
        out.write(length);
        out.write(bytes, 0, length);
    }

    public static String formatTime(long millis, String pattern) {
        // Uses the Chinese locale and the device's default time zone. A new SimpleDateFormat is
        // built per call.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Two lowercase digits per byte, high nibble first. The masks keep negative bytes
            // right, so byte -91 gives "a5".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
