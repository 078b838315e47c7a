/*
 * Disk cache configuration whose factory is a DiskCacheFactory built from the given context.
 */
package unnamed;

import android.content.Context;

public final class ThemedAdapterHolder extends DiskCacheConfig {

    public ThemedAdapterHolder(Context context) {
        super(new DiskCacheFactory(context));
    }
}
