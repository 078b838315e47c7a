/*
 * Maps the lexer's integer token codes to printable names for parse error messages. Codes with no
 * case (5, 9 to 11, 18, 19 and anything else) all fall to "Unknown". For example, a parser that
 * expected 17 but saw 13 can report ":" against "}".
 */
package unnamed;

/**
 * Names of the lexer's token numbers, for error messages.
 */
public final class JsonTokens {
    public static String name(int token) {
        switch (token) {
            case 1: return "error";
            case 2: return "int";
            case 3: return "float";
            case 4: return "string";
            case 6: return "true";
            case 7: return "false";
            case 8: return "null";
            case 12: return "{";
            case 13: return "}";
            case 14: return "[";
            case 15: return "]";
            case 16: return ",";
            case 17: return ":";
            case 20: return "EOF";
            default: return "Unknown";
        }
    }
}
