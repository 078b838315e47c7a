/*
 * Holds four objects given together at construction: the image header parsers, a query provider,
 * an object store and a content resolver. The static block creates one AlbumResult when the class
 * loads and keeps no reference to it.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public final class ImageDecoderRegistry {
    public final ContentQueryProvider pool;
    public final ObjectStore arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageDecoderRegistry(List<ImageHeaderParser> parsers, ContentQueryProvider pool, ObjectStore arrayPool, ContentResolver contentResolver) {
        this.pool = pool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

    static {
        // The instance is discarded at once; only its constructor's effects happen at class load.
        new AlbumResult();
    }
}
