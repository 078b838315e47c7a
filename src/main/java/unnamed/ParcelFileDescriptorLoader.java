/*
 * Fetcher that opens the Uri through the ContentResolver in read mode and yields its
 * ParcelFileDescriptor. closeData closes that descriptor, and getResultType tells the base fetcher
 * the result class.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a file, resource or content Uri as a ParcelFileDescriptor.
 */
public final class ParcelFileDescriptorLoader extends LocalUriFetcher<ParcelFileDescriptor> {
    public ParcelFileDescriptorLoader(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    @Override
    public Object openData(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
        // A null descriptor is turned into FileNotFoundException, so callers handle a missing
        // stream the same way as a missing file.
        if (descriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        // Only the ParcelFileDescriptor is returned, and it is that object which closeData later
        // closes.
        return descriptor.getParcelFileDescriptor();
    }

    @Override
    public void closeData(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @Override
    public Class<ParcelFileDescriptor> getResultType() {
        return ParcelFileDescriptor.class;
    }
}
