/*
 * Writes any Java array as JSON, choosing a branch from the runtime array type. Boolean, int, long
 * and short arrays become plain JSON arrays; double and float arrays do the same but write NaN as
 * null; a char array becomes one JSON string; a byte array becomes one quoted base64 string. Any
 * other value is treated as Object[]: each element goes to elementAdapter when its class is
 * exactly elementType, otherwise to the serializer registered for its class, with the element
 * index as the field name.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public final class PrimitiveArrayWriter implements JsonSerializer {
    public final Class<?> elementType;
    public final JsonSerializer elementAdapter;

    public PrimitiveArrayWriter(JsonSerializer elementAdapter, Class elementType) {
        super();
        this.elementType = elementType;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final void write(JsonSerializeContext ctx, Object value, Object fieldName, Type fieldType) throws IOException {
        JsonWriter out = ctx.writer;

        if (value == null) {
            // A null of any array type, byte and char arrays included, writes [] when
            // WriteNullListAsEmpty is set and null otherwise.
            if ((out.features & SerializerFeature.WriteNullListAsEmpty.mask) != 0) {
                out.write("[]");
                return;
            }

            out.writeNull();
            return;
        }

        if (value instanceof boolean[]) {
            boolean[] array = (boolean[]) value;

               // An empty array skips the loop and writes [].
               out.write('[');
               for (int i = 0; i < array.length; i++) {
                   if (i != 0) {
                       out.write(',');
                   }

                   boolean val = array[i];
                   out.write(val ? "true" : "false");
               }
               out.write(']');
               return;
        }

        if (value instanceof byte[]) {
            final byte[] str = (byte[]) value;

            int strLen = str.length;
            // The quote character follows UseSingleQuotes; an empty byte array writes only the two
            // quotes.
            boolean useSingleQuotes = (out.features & SerializerFeature.UseSingleQuotes.mask) != 0;
            final int quote = useSingleQuotes ? '\'' : '"';

            if (strLen == 0) {
                out.write(useSingleQuotes ? "''" : "\"\"");
                return;
            }
            final char[] CA = JsonLexer.ALPHABET;

            // Base64 needs four chars per started group of three bytes. Example: 7 bytes give eLen
            // 6 and charCount ((7 - 1) / 3 + 1) * 4 = 12, so charLen is 12 plus the start position
            // plus two quotes.
            int eLen = (strLen / 3) * 3;                 // Length of even 24-bits.
            int charCount = ((strLen - 1) / 3 + 1) << 2;// base64 character count
            int offset = out.count;                      // Position of the opening quote
            int charLen = charCount + offset + 2;        // Buffer position after the closing quote

            // When the encoded text does not fit in buf and out.out is set, it is written one char
            // at a time through out.write; otherwise buf is grown to charLen and the in-place path
            // below runs.
            if (charLen > out.buf.length) {
                if (out.out != null) {
                    out.write(quote);
                    // Each pass turns three bytes into four 6-bit indices into ALPHABET. Example:
                    // bytes 0x01 0x02 0x03 give i = 0x010203 and indices 0, 16, 8 and 3.
                    for (int s = 0; s < eLen;) {
                            // Copy next three bytes into lower 24 bits of int, paying attension to sign.
                            int i = (str[s++] & 0xff) << 16 |
                                    (str[s++] & 0xff) << 8  |
                                    (str[s++] & 0xff);

                            // Encode the int into four chars
                            out.write(CA[(i >>> 18) & 0x3f]);
                            out.write(CA[(i >>> 12) & 0x3f]);
                            out.write(CA[(i >>> 6) & 0x3f]);
                            out.write(CA[i & 0x3f]);
                    }

                    // Pad and encode last bits if source isn't even 24 bits.
                    int left = strLen - eLen; // 0 - 2.
                    // One leftover byte sits at bits 10 to 17 and yields two chars plus two =
                    // signs; with two leftovers the last byte fills bits 2 to 9 and yields three
                    // chars plus one =. Example: the single byte 0xFF gives indices 63 and 48.
                    if (left > 0) {
                    	int strLen3 = strLen - 1;
                        // Prepare the int
                        int i = ((str[eLen] & 0xff) << 10) | (left == 2 ? ((str[strLen3] & 0xff) << 2) : 0);

                        // Set last four chars
                        out.write(CA[i >> 12]);
                        out.write(CA[(i >>> 6) & 0x3f]);
                        out.write( left == 2 ? CA[i & 0x3f] : '=');
                        out.write('=');
                    }
                    out.write(quote);
                    return;
                } else {
                    out.expandCapacity(charLen);
                }
            }
            // count is moved past the closing quote first; buf then gets the opening quote at
            // offset, the base64 text, and the closing quote at charLen - 1.
            out.count = charLen;

            char[] chars = out.buf;
            chars[offset] = (char)quote;

            for (int s = 0, d = offset + 1; s < eLen;) {
                // Copy next three bytes into lower 24 bits of int, paying attension to sign.
                int i = (str[s++] & 0xff) << 16 |
                        (str[s++] & 0xff) << 8  |
                        (str[s++] & 0xff);

                // Encode the int into four chars
                chars[d++] = CA[(i >>> 18) & 0x3f];
                chars[d++] = CA[(i >>> 12) & 0x3f];
                chars[d++] = CA[(i >>> 6) & 0x3f];
                chars[d++] = CA[i & 0x3f];
            }

            // Pad and encode last bits if source isn't even 24 bits.
            int left = strLen - eLen; // 0 - 2.
            // The tail group always ends at charLen - 2, just before the closing quote, so it is
            // written at fixed positions rather than through d.
            if (left > 0) {
            	int strLen3 = strLen - 1;
                // Prepare the int
                int i = ((str[eLen] & 0xff) << 10) | (left == 2 ? ((str[strLen3] & 0xff) << 2) : 0);

                // Set last four chars
                chars[charLen - 5] = CA[i >> 12];
                chars[charLen - 4] = CA[(i >>> 6) & 0x3f];
                chars[charLen - 3] = left == 2 ? CA[i & 0x3f] : '=';
                chars[charLen - 2] = '=';
            }

            chars[charLen - 1] = (char)quote;
    	    return;
    	}

        if (value instanceof char[]) {
            char[] chars = (char[]) value;

        	// A char array is written as one JSON string, not as an array of characters.
        	out.writeString(new String(chars));
    		return;
        }

        if (value instanceof double[]) {
            double[] array = (double[]) value;
            // An empty array writes [] at once; otherwise all but the last element are written
            // with a trailing comma, then the last one alone.
            int lastIndex = array.length - 1;
            if (lastIndex == -1) {
                out.writeRaw("[]");
                return;
            }

            out.write('[');
               for (int i = 0; i < lastIndex; i++) {
                   double val = array[i];

                   // NaN has no JSON number form, so it is written as null; other values use
                   // Double.toString.
                   if (Double.isNaN(val)) {
                       out.writeNull();
                   } else {
                    	   out.writeRaw(Double.toString(val));
                   }

                   out.write(',');
               }

               double val = array[lastIndex];
               if (Double.isNaN(val)) {
                   out.writeNull();
               } else {
                	   out.writeRaw(Double.toString(val));
               }

               out.write(']');

               return;
        }

        if (value instanceof float[]) {
            float[] array = (float[]) value;
            int lastIndex = array.length - 1;
            if (lastIndex == -1) {
                out.writeRaw("[]");
                return;
            }

            out.write('[');
                for (int i = 0; i < lastIndex; i++) {
                   float val = array[i];

                   // Same NaN rule as the double branch, using Float.toString.
                   if (Float.isNaN(val)) {
                       out.writeNull();
                   } else {
                    	   out.writeRaw(Float.toString(val));
                   }

                   out.write(',');
               }

               float val = array[lastIndex];
               if (Float.isNaN(val)) {
                   out.writeNull();
               } else {
                	   out.writeRaw(Float.toString(val));
               }

               out.write(']');

               return;
        }

        if (value instanceof int[]) {
            int[] array = (int[]) value;

               out.write('[');
               for (int i = 0; i < array.length; i++) {
                   if (i != 0) {
                       out.write(',');
                   }

                   int val = array[i];
                   out.writeInt(val);
               }
               out.write(']');
               return;
        }

        if (value instanceof long[]) {
            long[] array = (long[]) value;

               out.write('[');
               for (int i = 0; i < array.length; i++) {
                   if (i != 0) {
                       out.write(',');
                   }

                   long val = array[i];
                   out.writeLong(val);
               }
               out.write(']');
               return;
        }

        if (value instanceof short[]) {
            short[] array = (short[]) value;

               out.write('[');
               for (int i = 0; i < array.length; i++) {
                   if (i != 0) {
                       out.write(',');
                   }

                   short val = array[i];
                   // Shorts widen to int and share writeInt.
                   out.writeInt(val);
               }
               out.write(']');
               return;
        }

        Object[] array = (Object[]) value;

        int arrayLen = array.length;
        ReferenceContext context = ctx.referenceContext;
        // The reference context pushed here is restored in the finally block, so ctx.referenceContext is
        // reset even if an element writer throws.
        ctx.pushReference(context, value, fieldName);

        try {
            out.write('[');

            for (int i = 0; i < arrayLen; ++i) {
                if (i != 0) {
                    out.write(',');
                }

                Object item = array[i];

                // A null element writes null, except that with WriteNullStringAsEmpty set and the
                // array itself a String[], it writes an empty string.
                if (item == null) {
                    if ( (out.features & SerializerFeature.WriteNullStringAsEmpty.mask) != 0
                            && (value instanceof String[]) ) {
                        out.writeString("");
                    } else {
                        out.writeRaw("null");
                    }
                    continue;
                }

                // The match is on the exact class, so subclasses of elementType are looked up in
                // ctx.serializers instead.
                if (item.getClass() == elementType) {
                	elementAdapter.write(ctx, item, i, null);
                } else {
                    JsonSerializer itemSerializer = ctx.serializers.getSerializer(item.getClass());
                    itemSerializer.write(ctx, item, i, null);
                }
            }
            out.write(']');
        } finally {
        	ctx.referenceContext = context;
        }
    }
}
