package unnamed;

import java.lang.reflect.Method;

/**
 * A {@link SignatureInfo} of a {@link Method}.
 */
public interface MethodHolder extends SignatureInfo {
    /**
     * The method being held.
     */
    Method getMethod();
}
