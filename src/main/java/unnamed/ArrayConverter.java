/*
 * Turns the parser's current value into a Java array of the requested type. JSON arrays are first
 * collected into a list, then copied element by element into an array of the component's raw
 * class.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Arrays: a char[] is read from a string, any other array item by item.
 */
public final class ArrayConverter implements JsonDeserializer {
    public static final ArrayConverter INSTANCE = new ArrayConverter();

    @Override
    public final <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        JsonLexer lexer = parser.lexer;
        // Token 8 yields a null array after the lexer advances with 16.
        if (lexer.token == 8) {
            lexer.nextToken(16);
            return null;
        }
        // The parsed value is turned into text first, so a string "ab" gives {'a','b'}.
        if (type == char[].class) {
            Object value = parser.parse(fieldName);
            return value == null ? null : (T) value.toString().toCharArray();
        }
        // For a generic array type such as List<String>[], the component is List<String>; its raw
        // class List is used when the array is created below.
        Type componentType = type instanceof GenericArrayType
                ? ((GenericArrayType) type).getGenericComponentType()
                : ((Class<?>) type).getComponentType();
        ArrayList items = new ArrayList();
        parser.parseArray(componentType, items, fieldName);
        Class<?> componentClass = TypeUtils.getRawClass(componentType);
        // Array.set unboxes each element, so an int[] is filled from the parsed Integers.
        Object array = Array.newInstance(componentClass, items.size());
        for (int i = 0; i < items.size(); i++) {
            Array.set(array, i, items.get(i));
        }
        return (T) array;
    }
}
