/*
 * Resolves a media Uri to the file path of its stored thumbnail and opens that file as an
 * InputStream for the caller's callback. execute asks the ContentQueryProvider for a cursor and
 * reads the path from its first column. It then checks that the file exists and reports exactly
 * one success or failure. The opened stream is kept in a field so that prepare() can close it
 * afterwards. cancel does nothing, so an execute that has started always runs to the end.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the thumbnail the media store keeps for a media Uri.
 */
public final class ThumbFetcher implements DataRequest<InputStream> {
    public final Context context;
    public final Uri mediaUri;
    public final ContentQueryProvider query;
    public InputStream stream;

    public ThumbFetcher(Context context, Uri mediaUri, ContentQueryProvider query) {
        this.context = context;
        this.mediaUri = mediaUri;
        this.query = query;
    }

    public static ThumbFetcher build(Context context, Uri uri, ContentQueryProvider query) {
        return new ThumbFetcher(context, uri, query);
    }

    /**
     * Finds the stored thumbnail of a video by its id.
     */
    public static final class VideoThumbnailQuery implements ContentQueryProvider {
        /**
         * Only the file path column is fetched, so execute reads it at index 0.
         */
        public static final String[] PATH_PROJECTION = {MediaStore.Video.Thumbnails.DATA};
        public final ContentResolver contentResolver;

        public VideoThumbnailQuery(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public Cursor query(Uri uri) {
            // Matches mini thumbnails whose video id equals the Uri's last path segment; a Uri
            // ending in /42 looks up video id 42. The id goes in as a selection argument rather
            // than being spliced into the SQL text.
            return contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, PATH_PROJECTION,
                    MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND + " AND "
                            + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                    new String[]{uri.getLastPathSegment()}, null);
        }
    }

    @Override
    public void execute(Priority priority, RequestCallback2<? super InputStream> callback) {
        String path = null;
        // A null cursor or one with no rows leaves path null, and the check below turns that into
        // a failure.
        Cursor cursor = query.query(mediaUri);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } finally {
                // Closing in finally releases the cursor even if getString throws.
                cursor.close();
            }
        }
        // An empty path and a file that no longer exists both fail with a FileNotFoundException
        // naming the media Uri, and no stream is opened.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            callback.onFailure(new FileNotFoundException("No thumbnail for " + mediaUri));
            return;
        }
        try {
            stream = context.getContentResolver().openInputStream(Uri.fromFile(new File(path)));
        } catch (FileNotFoundException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(stream);
    }

    /**
     * Closes the stream of the last execute.
     */
    @Override
    public void prepare() {
        // Nulling the field after closing makes a second call do nothing; a failed close is
        // ignored.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                // Ignored.
            }
            stream = null;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getResultType() {
        return InputStream.class;
    }

    @Override
    public DataSource getRequestType() {
        return DataSource.LOCAL;
    }
}
