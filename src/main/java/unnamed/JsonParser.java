/*
 * Builds values from JSON text by reading JsonLexer tokens. The constructor primes the first
 * token; parse switches on it, and each branch consumes its value and reads the token after it, so
 * every nested call starts on its own first token. Objects and arrays are filled recursively
 * through parseObject and parseArray, while typed values go to the JsonDeserializer that config
 * returns for the type. context tracks the path to the value being read: each nested read pushes a
 * JsonPath and restores the parent in finally, so the path stays right even after an error.
 * finishParsing is called after the top-level value to reject trailing text.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

/**
 * Parses JSON text into JsonObject, JsonArray, strings, numbers and booleans, and hands typed values
 * to the deserializers of its ConverterRegistry.
 */
public final class JsonParser {
    public final JsonLexer lexer;
    public final ConverterRegistry config;
    public final InternTable symbolTable;
    public final int features;
    public JsonPath context;
    /**
     * 1 would mean a reference waits to be resolved; this parser keeps no pending references.
     */
    public int resolveStatus;

    public JsonParser(String text, ConverterRegistry config, int features) {
        this.config = config;
        this.features = features;
        // Passed to the lexer's scanSymbol for every field name.
        this.symbolTable = config.settings;
        this.lexer = new JsonLexer(text, features);
        // Primes the first token, because parse decides by lexer.token and never reads one itself
        // first.
        lexer.nextToken();
    }

    public final Object parse() {
        return parse(null);
    }

    /**
     * fieldName is the key or array index that nested containers record in context.
     */
    public final Object parse(Object fieldName) {
        JsonLexer lexer = this.lexer;
        switch (lexer.token) {
            // The '{' is already consumed, so parseObject starts reading at the first field name.
            case 12: {
                JsonObject object = new JsonObject();
                parseObject(object, fieldName);
                return object;
            }
            case 14: {
                JsonArray array = new JsonArray();
                parseArray(Object.class, array, fieldName);
                return array;
            }
            case 2: {
                Number value = lexer.integerValue();
                lexer.nextToken(16);
                return value;
            }
            case 3: {
                // With UseBigDecimal set, "0.1" stays an exact BigDecimal; otherwise it becomes a
                // double.
                Object value = (features & ParserFeature.UseBigDecimal.mask) != 0
                        ? lexer.decimalValue() : (Object) Double.parseDouble(lexer.stringVal());
                lexer.nextToken(16);
                return value;
            }
            case 4: {
                String value = lexer.stringVal();
                lexer.nextToken(16);
                return value;
            }
            case 6:
                lexer.nextToken(16);
                return Boolean.TRUE;
            case 7:
                lexer.nextToken(16);
                return Boolean.FALSE;
            case 8:
                lexer.nextToken(16);
                return null;
            // The end of the text gives null without advancing, so empty text parses to null.
            case 20:
                return null;
            default:
                // For example, a stray ':' or ']' where a value is expected.
                throw new ShopRuntimeException("syntax error, " + JsonTokens.name(lexer.token) + ", pos " + lexer.pos);
        }
    }

    /**
     * Fills the map from the object whose '{' is the current token and leaves the token after '}'.
     */
    public final void parseObject(java.util.Map<String, Object> map, Object fieldName) {
        // Saved so the finally block can restore it even when a nested value throws.
        JsonPath parent = this.context;
        setContext(parent, map, fieldName);
        try {
            while (true) {
                // scanSymbol reads straight from the characters that follow '{' or ',', and also
                // reads the value's first token.
                String key = lexer.scanSymbol(symbolTable);
                // A null key means '}' or ','. A comma just loops back, so "{,"a":1}" parses to
                // one field.
                if (key == null) {
                    if (lexer.token == 13) {
                        lexer.nextToken(16);
                        return;
                    }
                    continue;
                }
                // parse starts on the value token already read; a repeated key replaces the
                // earlier value through put.
                map.put(key, parse(key));
                if (lexer.token == 13) {
                    lexer.nextToken(16);
                    return;
                }
                // After a value, only ',' (16) or '}' (13) may follow.
                if (lexer.token != 16) {
                    throw new ShopRuntimeException("syntax error, expect ',' or '}', but " + JsonTokens.name(lexer.token));
                }
            }
        } finally {
            restoreContext(parent);
        }
    }

    /**
     * Reads the array whose '[' is the current token, deserializing each item as itemType.
     */
    public final void parseArray(Type itemType, Collection array, Object fieldName) {
        // A null literal leaves the collection unchanged and consumes the token.
        if (lexer.token == 8) {
            lexer.nextToken(16);
            return;
        }
        if (lexer.token != 14) {
            throw new ShopRuntimeException("exepct '[', but " + JsonTokens.name(lexer.token));
        }
        // Looked up even for Object.class, whose items are read by parse instead.
        JsonDeserializer deserializer = config.getConverter(itemType);
        // Reads the first item's token past the '['.
        lexer.nextToken(4);
        JsonPath parent = this.context;
        setContext(parent, array, fieldName);
        try {
            for (int i = 0; ; i++) {
                // Commas are skipped, so "[1,,2]" gives two items and a comma right before ']' is
                // accepted.
                while (lexer.token == 16) {
                    lexer.nextToken();
                }
                if (lexer.token == 15) {
                    lexer.nextToken(16);
                    return;
                }
                // i counts the items added, so it is each item's index and its fieldName in
                // context.
                Object item = itemType == Object.class ? parse(i) : deserializer.deserialize(this, itemType, i);
                array.add(item);
                if (lexer.token != 16 && lexer.token != 15) {
                    throw new ShopRuntimeException("syntax error, expect ',' or ']', but " + JsonTokens.name(lexer.token));
                }
            }
        } finally {
            restoreContext(parent);
        }
    }

    public final <T> T parseObject(Type type, Object fieldName) {
        // A null literal gives null and is consumed, without asking the registry.
        if (lexer.token == 8) {
            lexer.nextToken();
            return null;
        }
        return config.getConverter(type).deserialize(this, type, fieldName);
    }

    public final JsonPath setContext(JsonPath parent, Object object, Object fieldName) {
        this.context = new JsonPath(parent, object, fieldName);
        return this.context;
    }

    public final void restoreContext(JsonPath context) {
        this.context = context;
    }

    public final void checkListResolve(List list) {
        // Nothing is pending: references are never recorded by this parser.
    }

    /**
     * Fails when anything but the end of the text follows the parsed value.
     */
    public final void finishParsing() {
        // For "1 2" the token after the first value is 2, not the end, so this throws.
        if (lexer.token != 20) {
            throw new ShopRuntimeException("not close json text, token : " + JsonTokens.name(lexer.token));
        }
    }

    public final void close() {
        // Drops the path chain so it holds no parsed objects.
        context = null;
    }
}
