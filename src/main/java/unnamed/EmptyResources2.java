/*
 * A Resources subclass created with a null AssetManager through a protected constructor.
 */
package unnamed;

import android.content.res.Resources;

public final class EmptyResources2 extends Resources {
    public static final int emptyId = 0;

    protected EmptyResources2() {
        super(null);
    }
}
