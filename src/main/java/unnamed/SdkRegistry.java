/*
 * A single shared Vector, so each add or read is synchronized.
 */
package unnamed;

import java.util.Vector;

/**
 * The map SDK products in use.
 */
public final class SdkRegistry {
    public static final Vector<SdkInfo> sdkInfos = new Vector<>();
}
