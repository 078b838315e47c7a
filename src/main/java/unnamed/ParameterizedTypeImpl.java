/*
 * Holds a generic type's raw type, owner and type arguments so they can be passed around as a
 * ParameterizedType, with value equality over those three parts.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type[] typeArguments;
    public final Type rawType;
    public final Type ownerType;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type[] actualArguments) {
        typeArguments = actualArguments;
        this.ownerType = ownerType;
        this.rawType = rawType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            // Equality needs the exact same class, so this never equals a ParameterizedType from
            // another implementation. Owner and raw type compare null-safely, and the arguments
            // compare element by element.
            if (object != null && ParameterizedTypeImpl.class == object.getClass()) {
                ParameterizedTypeImpl parameterizedTypeImpl = (ParameterizedTypeImpl)object;
                return !Arrays.equals(this.typeArguments, parameterizedTypeImpl.typeArguments)
                        ? false
                        : (
                        this.ownerType != null
                                ? this.ownerType.equals(parameterizedTypeImpl.ownerType)
                                : parameterizedTypeImpl.ownerType == null
                )
                        && (
                        this.rawType != null
                                ? this.rawType.equals(parameterizedTypeImpl.rawType)
                                : parameterizedTypeImpl.rawType == null
                );
            }else {
                return false;
            }
        }
    }

    @Override
    public final Type[] getActualTypeArguments() {
        // The stored array is returned directly, so changing its elements changes this object's
        // arguments and hash.
        return this.typeArguments;
    }

    @Override
    public final Type getOwnerType() {
        return ownerType;
    }

    @Override
    public final Type getRawType() {
        return rawType;
    }

    @Override
    public final int hashCode() {
        // The hash folds the three parts with 31. With no arguments array, no owner and raw type
        // R, it is 31*(31*0+0)+R.hashCode(), which is just R.hashCode(). Equal objects share all
        // three parts, so their hashes agree.
        int result = this.typeArguments != null ? Arrays.hashCode(this.typeArguments) : 0;
        result = result * 31 + (this.ownerType != null ? this.ownerType.hashCode() : 0);
        result = result * 31 + (this.rawType != null ? this.rawType.hashCode() : 0);
        return result;
    }
}
