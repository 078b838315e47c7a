package unnamed;

import java.lang.reflect.Method;

/**
 * A {@link Holder} of a {@link Method}.
 */
public interface MethodHolder extends Holder {
    /**
     * The method being held.
     */
    Method getMethod();
}
