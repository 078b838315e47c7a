/*
 * Converts Java String values to and from JSON through one shared, stateless instance. Writing
 * emits null or a JSON string. Reading hands the value straight back from the parser.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public final
class StringJsonAdapter
    implements
    JsonSerializer,
    JsonDeserializer
{
    public static final StringJsonAdapter
        INSTANCE;

    static
    {
        StringJsonAdapter inst;
        inst = new StringJsonAdapter();
        INSTANCE = inst;
    }

    @Override
    public
    void
    write(
        JsonSerializeContext serializeSession,
        Object obj,
        Object fieldName,
        Type type
    )
        throws IOException
    {
        // The cast requires obj to be a String or null; any other type throws ClassCastException.
        String value = (String) obj;
        JsonWriter output
            = serializeSession.writer;

        if ( value == null ) {
            output.writeNull();
        } else {
            output.writeString(value);
        }
    }

    @Override
    public
    <T> T
    deserialize(
        JsonParser readSession,
        Type type,
        Object fieldName
    )
    {
        // Returns whatever parse() yields, cast unchecked to T. No conversion to String takes
        // place here.
        return (T) readSession
            .parse();
    }
}
