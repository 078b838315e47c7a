package unnamed;

import java.lang.reflect.Type;

/**
 * Reads the value at the parser's current token as the given type.
 */
public interface JsonDeserializer {
    <T> T deserialize(JsonParser parser, Type type, Object fieldName);
}
