/*
 * Holds one flag, computed once when the interface initializes, from Build.VERSION.SDK_INT.
 */
package unnamed;

import android.os.Build;

public interface ApiLevelConstants {

    /**
     * is SDK >= 27
     */
    boolean SDK_27_OR_LATER = Build.VERSION.SDK_INT >= 27;
}
