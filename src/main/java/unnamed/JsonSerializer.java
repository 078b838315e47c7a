/*
 * Defines how one value of a given declared type is written out as JSON through a serialize
 * context.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes one value of a type as JSON. fieldName is the field or index the value sits at.
 */
public interface JsonSerializer {
    void write(JsonSerializeContext context, Object object, Object fieldName, Type fieldType) throws IOException;
}
