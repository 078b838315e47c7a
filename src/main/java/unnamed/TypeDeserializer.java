package unnamed;

import java.lang.reflect.Type;

/**
 * Turns what the parser reads into an instance of the requested Type.
 */
public interface TypeDeserializer {
    <T> T deserialize(JsonValueParser parser, Type type, Object arg);
}
