package unnamed;

import android.content.Context;

/**
 * Only keeps the context and a fixed directory name. Nothing is created on disk here.
 */
public final class DiskCacheFactory implements DiskCacheConfig.Listener {
    public final Context context;
    public final String diskCacheDirName;

    /**
     * Creates a disk cache factory that uses "image_manager_disk_cache" as the directory name.
     *
     * @param context A context.
     */
    public DiskCacheFactory(Context context) {
        this.context = context;
        this.diskCacheDirName = "image_manager_disk_cache";
    }
}
