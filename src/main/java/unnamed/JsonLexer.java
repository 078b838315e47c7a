/*
 * Turns JSON text into tokens one at a time. nextToken skips whitespace and looks at ch: it either
 * sets a structural token or hands off to scanString or scanNumber, which leave their text in
 * stringValue. A token's value must be read through stringVal, integerValue, longValue or
 * decimalValue before the next token is requested, because nextToken clears stringValue.
 * scanSymbol reads a field name straight from the characters, consumes its colon and then the
 * value's token, and this is how JsonParser walks object members. Errors are thrown as
 * ShopRuntimeException with the position.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Reads JSON text token by token. ch is always the character at pos (0x1A past the end); token holds
 * the kind of the last token read (see JsonTokens).
 */
public final class JsonLexer {
    public static final char EOI = '\u001a';
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public final String text;
    public final int length;
    public final int features;
    /**
     * May pass length; after that ch stays EOI.
     */
    public int pos;
    public char ch;
    public int token;
    /**
     * Set only by string and number tokens; null after any other token, because nextToken resets
     * it first.
     */
    public String stringValue;

    public JsonLexer(String text, int features) {
        this.text = text;
        this.length = text.length();
        this.features = features;
        this.pos = 0;
        // Empty text starts at EOI, so the first nextToken gives token 20.
        this.ch = length > 0 ? text.charAt(0) : EOI;
        // A leading byte-order mark is skipped.
        if (ch == '\ufeff') {
            next();
        }
    }

    public final char next() {
        // Stepping past the end is allowed: every position at or beyond length yields EOI, so
        // loops that stop on a character can't read out of bounds.
        pos++;
        ch = pos >= length ? EOI : text.charAt(pos);
        return ch;
    }

    public final void skipWhitespace() {
        // Backspace is skipped as whitespace along with the usual characters.
        while (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t' || ch == '\f' || ch == '\b') {
            next();
        }
    }

    /**
     * The expected token is only a hint in this lexer; the next token is read the same way.
     */
    public final void nextToken(int expect) {
        nextToken();
    }

    public final void nextToken() {
        stringValue = null;
        skipWhitespace();
        char c = ch;
        switch (c) {
            case '"':
            case '\'':
                scanString();
                return;
            case '{':
                next();
                // Token codes used here: 12 '{', 13 '}', 14 '[', 15 ']', 16 ',', 17 ':'. Each case
                // consumes its character first, so ch is ready for the next read.
                token = 12;
                return;
            case '}':
                next();
                token = 13;
                return;
            case '[':
                next();
                token = 14;
                return;
            case ']':
                next();
                token = 15;
                return;
            case ',':
                next();
                token = 16;
                return;
            case ':':
                next();
                token = 17;
                return;
            case EOI:
                // A 0x1A character inside the text gives token 1, which JsonParser.parse rejects;
                // only the real end gives 20, and the position does not advance there.
                token = pos >= length ? 20 : 1;
                return;
            default:
                break;
        }
        // Keywords become 6 for true, 7 for false and 8 for null; any other character is rejected.
        if (c == '-' || (c >= '0' && c <= '9')) {
            scanNumber();
        } else if (text.startsWith("true", pos)) {
            skip(4, 6);
        } else if (text.startsWith("false", pos)) {
            skip(5, 7);
        } else if (text.startsWith("null", pos)) {
            skip(4, 8);
        } else {
            throw new ShopRuntimeException("illegal character '" + c + "', pos " + pos);
        }
    }

    private void skip(int count, int tokenValue) {
        // Moves count characters in all: pos goes to the keyword's last character and next steps
        // past it, so "null," starting at 10 leaves pos at 14 on the comma.
        pos += count - 1;
        next();
        token = tokenValue;
    }

    private void scanNumber() {
        // For "-12.5e3," this leaves stringValue "-12.5e3", token 3 and ch on the comma; for "42}"
        // it leaves "42" and token 2.
        int start = pos;
        boolean decimal = false;
        if (ch == '-') {
            next();
        }
        while (ch >= '0' && ch <= '9') {
            next();
        }
        if (ch == '.') {
            decimal = true;
            next();
            while (ch >= '0' && ch <= '9') {
                next();
            }
        }
        if (ch == 'e' || ch == 'E') {
            decimal = true;
            next();
            if (ch == '+' || ch == '-') {
                next();
            }
            while (ch >= '0' && ch <= '9') {
                next();
            }
        }
        // The literal text is kept, not a number; conversion waits for integerValue, longValue or
        // decimalValue.
        stringValue = text.substring(start, pos);
        // Type suffixes written with WriteClassName are read and dropped.
        if (ch == 'L' || ch == 'S' || ch == 'B' || ch == 'F' || ch == 'D') {
            next();
        }
        // Any fraction or exponent makes the token 3, so "1e2" is 3 even though its value is
        // whole.
        token = decimal ? 3 : 2;
    }

    /**
     * Reads a quoted string starting at ch (double or single quote) and leaves the token at 4.
     */
    public final void scanString() {
        // The opening quote decides the closing one, so a double quote inside a single-quoted
        // string is plain text.
        char quote = ch;
        StringBuilder sb = new StringBuilder();
        next();
        while (ch != quote) {
            // Only the real end of the text fails here; a 0x1A character between the quotes is
            // kept as text.
            if (ch == EOI && pos >= length) {
                throw new ShopRuntimeException("unclosed string, pos " + pos);
            }
            if (ch == '\\') {
                next();
                switch (ch) {
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(text.substring(pos + 1, pos + 5), 16));
                        pos += 4;
                        break;
                    // Any other escaped character, such as a quote, backslash or slash, is
                    // appended as itself.
                    default: sb.append(ch); break;
                }
            } else {
                sb.append(ch);
            }
            next();
        }
        // Steps past the closing quote.
        next();
        stringValue = sb.toString();
        token = 4;
    }

    /**
     * Reads the next field name and the colon after it, then the token of its value. Returns null
     * and sets token 13 or 16 at a closing brace or a comma.
     */
    public final String scanSymbol(InternTable symbolTable) {
        // Works on characters, not on token, so ch must sit just after a '{' or a ',', which is
        // where nextToken leaves it.
        skipWhitespace();
        if (ch == '}') {
            next();
            token = 13;
            return null;
        }
        if (ch == ',') {
            next();
            token = 16;
            return null;
        }
        if (ch != '"' && ch != '\'') {
            throw new ShopRuntimeException("syntax error, expect field name, pos " + pos);
        }
        scanString();
        String key = stringValue;
        skipWhitespace();
        if (ch != ':') {
            throw new ShopRuntimeException("syntax error, expect ':', pos " + pos);
        }
        next();
        nextToken();
        // Without a symbol table the decoded key is returned; with one, the result of the table's
        // intern is returned.
        return symbolTable == null ? key : symbolTable.intern(0, key.length(), key.hashCode(), key);
    }

    /**
     * The decoded text of a string token, or the literal text of a number token.
     */
    public final String stringVal() {
        return stringValue;
    }

    /**
     * The narrowest type that fits: "2147483647" gives Integer, "2147483648" (bit length 32) gives
     * Long, and anything of 64 bits or more stays BigInteger.
     */
    public final Number integerValue() {
        BigInteger value = new BigInteger(stringValue);
        if (value.bitLength() < 32) {
            return value.intValue();
        }
        if (value.bitLength() < 64) {
            return value.longValue();
        }
        return value;
    }

    public final long longValue() {
        // Fractional or out-of-range text such as "1.5" throws NumberFormatException.
        return Long.parseLong(stringValue);
    }

    public final long scanLong() {
        // Reads nothing further; it converts the number token already scanned.
        return longValue();
    }

    public final BigDecimal decimalValue() {
        // Exact: "0.1" stays 0.1 with no binary rounding.
        return new BigDecimal(stringValue);
    }
}
