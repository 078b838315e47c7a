/*
 * Contract for turning parser input into a value of the requested reflective type, with an extra
 * argument passed through to the deserializer.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeDeserializer {
    <T> T deserialize(JsonParser parser, Type type, Object arg);
}
