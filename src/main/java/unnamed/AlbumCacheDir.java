/*
 * Picks a folder named AlbumCache on external storage when it is mounted and writable, otherwise
 * under the app's private files directory, makes sure it exists as a directory, and maps each URL
 * to a file inside it.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class AlbumCacheDir {
    public final File dir;

    public AlbumCacheDir(Context context) {
        boolean external = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (external) {
            // noinspection deprecation
            external = Environment.getExternalStorageDirectory().canWrite();
        }

        File appCacheDir;
        if (external) {
            // noinspection deprecation
            appCacheDir = new File(Environment.getExternalStorageDirectory(), "AlbumCache");
        } else {
            appCacheDir = new File(context.getFilesDir(), "AlbumCache");
        }
        this.dir = appCacheDir;
        // A plain file with the same name would stop mkdirs from creating the folder, so it is
        // deleted first.
        if (appCacheDir.exists() && appCacheDir.isFile()) {
            appCacheDir.delete();
        }
        if (!appCacheDir.exists()) {
            appCacheDir.mkdirs();
        }
    }

    public final File getAlbumFile(String url) {
        // The file name is the md5 result of the URL plus ".album", so equal URLs always map to
        // the same file.
        String file = MiscUtils.md5(url) + ".album";
        return new File(dir, file);
    }
}
