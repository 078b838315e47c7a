/*
 * Writes an enum value to JSON. With WriteEnumUsingToString on, it writes the value's toString
 * text, in single or double quotes depending on UseSingleQuotes. With that flag off, it writes the
 * ordinal number.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

@SuppressWarnings("rawtypes")
public final class EnumSerializer implements JsonSerializer {
    @Override
    public final void write(JsonSerializeContext serializer, Object instance, Object fieldName, Type fieldType) throws IOException {
        JsonWriter out = serializer.writer;
        // Features form a bit set; a flag is on when its mask bit is set in the writer's features.
        if ((out.features & SerializerFeature.WriteEnumUsingToString.mask) != 0) {
            String text = ((Enum)instance).toString();
            if ((out.features & SerializerFeature.UseSingleQuotes.mask) != 0) {
                out.writeSingleQuoted(text);
                return;
            } else {
                out.writeQuoted(text, (char)0, false);
                return;
            }
        }
        // For example, with the flag off, the third constant of an enum is written as 2.
        out.writeInt(((Enum)instance).ordinal());
    }
}
