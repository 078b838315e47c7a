/*
 * Resolves a content Uri to a local File. The loader accepts Uris that AppUtils.isMediaUri
 * approves, and each load is keyed by the Uri itself. The fetcher queries the content resolver for
 * the media data column and reports either a File or a FileNotFoundException to the requester. The
 * factory creates a new loader with its stored context for each request and does not use the
 * registry.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriFileLoader implements ModelLoader<Uri, File> {
    public final Context context;

    public UriFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(Uri model) {
        return AppUtils.isMediaUri(model);
    }

    @Override
    public LoadData<File> buildLoadData(Uri model, int width, int height, Options options) {
        return new LoadData<>(new ObjectKey(model), new UriFileFetcher(context, model));
    }

    public static final class UriFileFetcher implements DataRequest<File> {

        public static final String[] PROJECTION = new String[]{MediaStore.MediaColumns.DATA};

        public final Context context;
        public final Uri uri;

        public UriFileFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public Class<File> getResultType() {
            return File.class;
        }

        @Override
        public void prepare() {
        }

        @Override
        public void execute(Priority priority, RequestCallback2<? super File> requester) {
            String filePath = null;
            // The query runs synchronously inside execute, and prepare and cancel do nothing, so a
            // started query cannot be cancelled. A null cursor skips straight to the failure check
            // below.
            Cursor query = this.context.getContentResolver().query(this.uri, PROJECTION, null, null, null);
            if (query != null) {
                try {
                    // Only the first row is read, and the cursor is closed even when reading
                    // throws. A cursor without the data column makes getColumnIndexOrThrow throw
                    // IllegalArgumentException, which leaves execute instead of reaching the
                    // requester.
                    if (query.moveToFirst()) {
                        filePath = query.getString(query.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                    }
                } finally {
                    query.close();
                }
            }
            // A null cursor, an empty result or a null or empty path is reported as
            // FileNotFoundException. Any other path is wrapped in a File without checking that the
            // file exists.
            if (TextUtils.isEmpty(filePath)) {
                requester.onFailure(new FileNotFoundException("Failed to find file path for: " + this.uri));
            } else {
                requester.onSuccess(new File(filePath));
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public DataSource getRequestType() {
            return DataSource.LOCAL;
        }
    }

    public static final class UriFileLoaderFactory implements LoaderFactory<Uri, File> {
        public final Context context;

        public UriFileLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, File> createLoader(ModelLoaderRegistry multiFactory) {
            return new UriFileLoader(this.context);
        }
    }
}
