/*
 * scanImages and scanVideos run the same query against the images or the videos table, with media
 * type 1 or 2. Every row becomes an AlbumFile, is added to allFolder, and is added to the map
 * entry keyed by its bucket name, which is created on first use. The caller supplies and keeps
 * both, so running both scans merges images and videos into the same folders.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumFolder;

import java.util.Map;

/**
 * Reads images and videos from the media store into the all-files folder and one folder per
 * bucket. Filtered files are marked disabled, and left out unless filterVisible.
 */
public final class AlbumMediaReader {
    public final Context context;
    public final ObservableValue<Long> sizeFilter;
    public final ObservableValue<String> mimeFilter;
    public final boolean filterVisible;

    public AlbumMediaReader(Context context, ObservableValue<Long> sizeFilter, ObservableValue<String> mimeFilter, boolean filterVisible) {
        this.context = context;
        this.sizeFilter = sizeFilter;
        this.mimeFilter = mimeFilter;
        this.filterVisible = filterVisible;
    }

    public final void scanImages(Map<String, AlbumFolder> folders, AlbumFolder allFolder) {
        scan(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1, folders, allFolder);
    }

    public final void scanVideos(Map<String, AlbumFolder> folders, AlbumFolder allFolder) {
        scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2, folders, allFolder);
    }

    private void scan(Uri uri, int mediaType, Map<String, AlbumFolder> folders, AlbumFolder allFolder) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DURATION};
        // There is no selection and no sort order, so every row comes back in the provider's own
        // order. A null cursor adds nothing.
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                AlbumFile file = new AlbumFile();
                // The column indexes follow the order of the columns array above, so the two must
                // change together.
                file.a = cursor.getString(0);
                file.b = cursor.getString(1);
                file.c = cursor.getString(2);
                // DATE_ADDED is in seconds, and multiplying by 1000 turns it into milliseconds.
                // For example 1,600,000,000 becomes 1,600,000,000,000.
                file.d = cursor.getLong(3) * 1000;
                file.g = cursor.getLong(4);
                file.h = cursor.getLong(5);
                file.j = mediaType;
                // A null filter flags nothing. One filter returning true is enough to set the
                // flag.
                file.l = (sizeFilter != null && sizeFilter.filter(file.g))
                        || (mimeFilter != null && mimeFilter.filter(file.c));
                if (file.l && !filterVisible) {
                    continue;
                }
                allFolder.b.add(file);
                // Folders are keyed by the exact file.b string, so two buckets with the same name
                // end up in one folder.
                AlbumFolder folder = folders.get(file.b);
                if (folder == null) {
                    folder = new AlbumFolder();
                    folder.a = file.b;
                    folders.put(file.b, folder);
                }
                folder.b.add(file);
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            cursor.close();
        }
    }
}
