/*
 * Opens a Uri as an InputStream through the content resolver. It turns a null stream into a
 * FileNotFoundException, so callers see a single failure path, and closes the stream when the
 * fetch is done.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a file, resource or content Uri as an InputStream through the content resolver.
 */
public final class InputStreamLoader extends LocalUriFetcher<InputStream> {
    public InputStreamLoader(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    @Override
    public Object openData(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        InputStream stream = resolver.openInputStream(uri);
        // openInputStream can return null, for example when a provider has no stream for the Uri.
        // This turns that into an exception.
        if (stream == null) {
            throw new FileNotFoundException("InputStream is null for " + uri);
        }
        return stream;
    }

    @Override
    public void closeData(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public Class<InputStream> getResultType() {
        return InputStream.class;
    }
}
