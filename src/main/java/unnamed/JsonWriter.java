/*
 * Builds JSON text in a char array. Callers append single chars, raw strings, numbers, quoted
 * strings and field names, and count marks how much of buf is filled. The features mask is fixed
 * at construction from the defaults OR'd with each given feature. It picks single or double quotes
 * and whether field names are quoted. With out null, the text accumulates and toString returns it;
 * with out set, a full buffer is written to out and refilled from the start, and close pushes
 * whatever remains.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Collects JSON text in a char buffer. With no out writer the buffer grows; otherwise a full buffer
 * is flushed to out.
 */
public final class JsonWriter {
    /**
     * Starts at 1024 chars; only expandCapacity replaces it, and that only happens while out is
     * null.
     */
    public char[] buf = new char[1024];
    /**
     * Number of chars of buf in use; flush resets it to 0 after a successful write to out.
     */
    public int count;
    public int features;
    public Writer out;

    /**
     * Feature masks are OR'd onto defaultFeatures, so a feature can be added here but never
     * removed; defaults 0b001 with a feature mask 0b100 give 0b101.
     */
    public JsonWriter(int defaultFeatures, SerializerFeature[] features) {
        int mask = defaultFeatures;
        for (SerializerFeature feature : features) {
            mask |= feature.mask;
        }
        this.features = mask;
    }

    /**
     * Grows by half plus one, or to minCapacity if that is larger: from 1024 with minCapacity 1025
     * the new length is 1537. Only the first count chars are copied over.
     */
    public final void expandCapacity(int minCapacity) {
        int newCapacity = Math.max(buf.length * 3 / 2 + 1, minCapacity);
        char[] newBuf = new char[newCapacity];
        System.arraycopy(buf, 0, newBuf, 0, count);
        buf = newBuf;
    }

    /**
     * When the char does not fit and out is set, the buffer is flushed first, so the char lands at
     * index 0 and count becomes 1. Without out, the buffer grows instead.
     */
    public final void write(int c) {
        int newCount = count + 1;
        if (newCount > buf.length) {
            if (out == null) {
                expandCapacity(newCount);
            } else {
                flush();
                newCount = 1;
            }
        }
        buf[count] = (char) c;
        count = newCount;
    }

    /**
     * A null text writes the literal null instead of failing.
     */
    public final void write(String text) {
        if (text == null) {
            writeNull();
            return;
        }
        writeRaw(text);
    }

    /**
     * A string that fits is copied in one getChars call. If it overflows and out is set, it goes
     * char by char through write(int), so each full buffer is flushed on the way. Without out, the
     * buffer is grown to at least count plus the length.
     */
    public final void writeRaw(String text) {
        int len = text.length();
        if (count + len > buf.length) {
            if (out == null) {
                expandCapacity(count + len);
            } else {
                for (int i = 0; i < len; i++) {
                    write(text.charAt(i));
                }
                return;
            }
        }
        text.getChars(0, len, buf, count);
        count += len;
    }

    public final void writeNull() {
        writeRaw("null");
    }

    public final void writeInt(int value) {
        writeRaw(Integer.toString(value));
    }

    public final void writeLong(long value) {
        writeRaw(Long.toString(value));
    }

    /**
     * A string value in the quote style the features ask for.
     */
    public final void writeString(String text) {
        if ((features & SerializerFeature.UseSingleQuotes.mask) != 0) {
            writeSingleQuoted(text);
        } else {
            writeQuoted(text, (char) 0, true);
        }
    }

    /**
     * Writes text in double quotes with JSON escapes, then the separator unless it is 0.
     */
    public final void writeQuoted(String text, char separator, boolean checkSpecial) {
        // A null text writes null, yet the separator still follows, so a null field name still
        // gets its colon.
        if (text == null) {
            writeNull();
        } else {
            write('"');
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                // With checkSpecial false, every char is written as it is, with no escaping.
                if (checkSpecial) {
                    writeEscaped(c, '"');
                } else {
                    write(c);
                }
            }
            write('"');
        }
        if (separator != 0) {
            write(separator);
        }
    }

    public final void writeSingleQuoted(String text) {
        if (text == null) {
            writeNull();
            return;
        }
        write('\'');
        for (int i = 0; i < text.length(); i++) {
            writeEscaped(text.charAt(i), '\'');
        }
        write('\'');
    }

    /**
     * Backslash and the five common control chars get their short escapes, and the given quote
     * char gets a backslash. Any other char below space becomes a backslash, u, then four
     * lowercase hex digits: char 31 gives 001f after the u. Everything else, non-ASCII included,
     * is written unchanged.
     */
    private void writeEscaped(char c, char quote) {
        switch (c) {
            case '\\': writeRaw("\\\\"); return;
            case '\n': writeRaw("\\n"); return;
            case '\r': writeRaw("\\r"); return;
            case '\t': writeRaw("\\t"); return;
            case '\b': writeRaw("\\b"); return;
            case '\f': writeRaw("\\f"); return;
            default:
                if (c == quote) {
                    write('\\');
                    write(c);
                } else if (c < ' ') {
                    writeRaw(String.format("\\u%04x", (int) c));
                } else {
                    write(c);
                }
        }
    }

    /**
     * Writes a field name and its colon, quoted unless QuoteFieldNames is off.
     */
    public final void writeFieldName(String key, boolean checkSpecial) {
        // Single quotes take precedence over QuoteFieldNames, and on that path checkSpecial is
        // ignored because writeSingleQuoted always escapes. With neither feature set, the key is
        // written raw, unescaped, then a colon.
        if ((features & SerializerFeature.UseSingleQuotes.mask) != 0) {
            writeSingleQuoted(key);
            write(':');
        } else if ((features & SerializerFeature.QuoteFieldNames.mask) != 0) {
            writeQuoted(key, ':', checkSpecial);
        } else {
            writeRaw(key);
            write(':');
        }
    }

    /**
     * Does nothing without out. On success the chars go to out, out is flushed and count returns
     * to 0. An IOException is rethrown as ShopRuntimeException, and count is then left as it was.
     */
    public final void flush() {
        if (out == null) {
            return;
        }
        try {
            out.write(buf, 0, count);
            out.flush();
        } catch (IOException e) {
            throw new ShopRuntimeException(e.getMessage(), e);
        }
        count = 0;
    }

    /**
     * Only pushes pending chars to out; out itself is not closed here.
     */
    public final void close() {
        if (out != null && count > 0) {
            flush();
        }
    }

    @Override
    public final String toString() {
        return new String(buf, 0, count);
    }
}
