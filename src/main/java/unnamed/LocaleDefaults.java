/*
 * Holds a single integer constant, DEFAULT_VALUE, assigned zero in the static initializer.
 */
package unnamed;

import java.util.Locale;

public final class LocaleDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Locale("", "");
    }
}
