/*
 * Reads JSON arrays whose element type is generic. For any other type it hands parsing back to the
 * parser with the current value.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;

public final class GenericArrayDeserializer implements JsonDeserializer {
    public static final GenericArrayDeserializer INSTANCE = new GenericArrayDeserializer();

    @Override
    public <T extends Object> T deserialize(JsonParser jsonParser, Type type, Object currentValue) {
        if (!(type instanceof GenericArrayType)) {
            return (T) jsonParser.parse(currentValue);
        }
        Type genericComponentType = ((GenericArrayType) type).getGenericComponentType();
        // A type variable is replaced by its first bound, so T[] with T extends Number reads
        // Number elements.
        if (genericComponentType instanceof TypeVariable) {
            genericComponentType = ((TypeVariable) genericComponentType).getBounds()[0];
        }
        ArrayList arrayList = new ArrayList();
        jsonParser.parseArray(genericComponentType, arrayList, null);
        // A component that is not a plain class, such as List<String>, yields an Object[].
        // Otherwise a typed array of the exact size is filled.
        if (!(genericComponentType instanceof Class)) {
            return (T) arrayList.toArray();
        }
        T[] tArr = (T[]) (Object[]) Array.newInstance((Class<?>) genericComponentType, arrayList.size());
        arrayList.toArray(tArr);
        return (T) tArr;
    }
}
