/*
 * Reads a property value from a ParamInfo, preferring its getter over its field; reflection
 * exceptions reach the caller unwrapped.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Reads one bean property through its getter or public field.
 */
public final class FieldAccessor {
    public final ParamInfo fieldInfo;

    public FieldAccessor(ParamInfo fieldInfo) {
        this.fieldInfo = fieldInfo;
    }

    public final Object getValue(Object object) throws IllegalAccessException, InvocationTargetException {
        // When a getter exists the field is never read, even if both are set.
        if (fieldInfo.method != null) {
            return fieldInfo.method.invoke(object);
        }
        return fieldInfo.field.get(object);
    }
}
