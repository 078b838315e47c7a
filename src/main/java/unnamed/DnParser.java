/*
 * Reads a certificate's X.500 name in RFC 2253 form with a cursor, pos, shared by all the read
 * methods. readKeyword skips spaces, reads one attribute name and leaves pos at the start of its
 * value. readEscapedChar decodes a backslash escape, either a literal special character or UTF-8
 * bytes written as hex pairs. readHexPair turns two hex digits into a byte. The constructor fills
 * only dn and length, so chars must be assigned before any read.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class DnParser {

    public final String dn;

    public final int length;

    /**
     * Read position in chars, moved forward by readEscapedChar and readKeyword.
     */
    public int pos;

    public int nameStart;

    /**
     * Exclusive end of the last attribute name read.
     */
    public int nameEnd;

    public int valueStart;

    /**
     * Not set by the constructor; every read method indexes it.
     */
    public char[] chars;

    public DnParser(X500Principal principal) {
        dn = principal.getName(X500Principal.RFC2253);
        length = dn.length();
    }

    public final int readHexPair(int pos) {
        // Both digits must lie before length.
        if (pos + 1 >= length) {
            throw new IllegalStateException("Malformed DN: " + dn);
        }

        int b1, b2;

        char c = chars[pos];
        if (c >= '0' && c <= '9') {
            b1 = c - '0';
        } else if (c >= 'a' && c <= 'f') {
            // 'a' is 97 and 'A' is 65, so both give 10; for example, "3F" gives (3 << 4) + 15 =
            // 63.
            b1 = c - 87; 
        } else if (c >= 'A' && c <= 'F') {
            b1 = c - 55; 
        } else {
            throw new IllegalStateException("Malformed DN: " + dn);
        }

        c = chars[++pos];
        if (c >= '0' && c <= '9') {
            b2 = c - '0';
        } else if (c >= 'a' && c <= 'f') {
            b2 = c - 87;
        } else if (c >= 'A' && c <= 'F') {
            b2 = c - 55;
        } else {
            throw new IllegalStateException("Malformed DN: " + dn);
        }

        // Does not move pos; callers advance it past the pair.
        return (b1 << 4) + b2;
    }

    public final char readEscapedChar() {
        // Called with pos on the backslash; this steps onto the escaped character.
        ++pos;
        if (pos == length) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        char c = chars[pos];
        switch (c) {
            case '\\':
            case '\"':
            case '=':
            case '#':
            case '+':
            case ',':
            case ';':
            case '<':
            case '>':
            case ' ':
            case '_':
            case '%':
            case '*':
                return c;
            default: {
                // Any other character is read as the first hex digit, and the increment leaves pos
                // on the second one.
                int p = pos;
                int b1 = readHexPair(p);
                pos++;
                if (b1 < 128) {
                    return (char) b1;
                } else if (b1 >= 192 && b1 <= 247) {
                    int count;
                    if (b1 <= 223) {
                        count = 1;
                        b1 = b1 & 0x1F;
                    } else if (b1 <= 239) {
                        count = 2;
                        b1 = b1 & 0x0F;
                    } else {
                        count = 3;
                        b1 = b1 & 0x07;
                    }

                    for (int i = 0; i < count; i++) {
                        pos++;
                        // Each continuation byte must be written as "\XX"; otherwise the result is
                        // '?'.
                        if (pos == length || chars[pos] != '\\') {
                            return 0x3F;
                        }
                        pos++;

                        int b2 = readHexPair(pos);
                        pos++;
                        // Continuation bytes must have the form 10xxxxxx.
                        if ((b2 & 0xC0) != 0x80) {
                            return 0x3F;
                        }
                        // For example, \C3\A9 gives b1 = 0xC3 & 0x1F = 3 and b2 = 0xA9 & 0x3F =
                        // 41, so (3 << 6) + 41 = 233, which is 'é'.
                        b1 = (b1 << 6) + (b2 & 0x3F);
                    }
                    return (char) b1;
                } else {
                    // Lead bytes 128 to 191 and 248 to 255 decode to '?'.
                    return 0x3F;
                }
            }
        }
    }

    public final String readKeyword() {
        
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        if (pos == length) {
            // Null means no attributes are left.
            return null; 
        }
        nameStart = pos;
        // The first name character is taken without checking it.
        pos++;
        while (pos < length && chars[pos] != '=' && chars[pos] != ' ') {
            pos++;
        }
        if (pos >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + dn);
        }
        nameEnd = pos;
        // Spaces are allowed between the name and '=', but '=' must follow them.
        if (chars[pos] == ' ') {
            while (pos < length && chars[pos] != '=' && chars[pos] == ' ') {
                pos++;
            }
            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + dn);
            }
        }
        // Steps past '=' and any spaces, so pos ends at the start of the value.
        pos++; 
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        if (nameEnd - nameStart > 4
                && (chars[nameStart + 3] == '.')
                && (chars[nameStart] == 'o' || chars[nameStart] == 'O')
                && (chars[nameStart + 1] == 'i' || chars[nameStart + 1] == 'I')
                && (chars[nameStart + 2] == 'd' || chars[nameStart + 2] == 'D')) {
            nameStart += 4;
        }
        return new String(chars, nameStart, nameEnd - nameStart);
    }
}
