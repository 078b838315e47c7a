/*
 * Holds a numeric id and key per entry, plus a string hash helper. The hash turns text into a long
 * by folding in its UTF-8 bytes one at a time.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A Wi-Fi access point seen by the location collector: its id (the address as a number) and its
 * signal level.
 */
public final class ListEntry {
    public long id;
    public int key;

    /** 64-bit FNV-1a hash of the text; 0 for null. */
    public static long hashOf(String text) {
        if (text == null) {
            return 0L;
        }
        // The FNV-1a 64-bit offset basis and prime; multiplication wraps modulo 2 to the 64. Each
        // byte is masked to 0 to 255 before the XOR so non-ASCII bytes do not sign-extend.
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash ^= b & 0xff;
            hash *= 0x100000001b3L;
        }
        return hash;
    }
}
