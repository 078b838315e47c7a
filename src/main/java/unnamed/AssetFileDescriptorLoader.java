/*
 * Opens a content URI read-only as an AssetFileDescriptor and closes it afterwards, giving the
 * base fetcher the result type plus the open and close steps for that type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 数据流拉取
 */
public final class AssetFileDescriptorLoader extends LocalUriFetcher<AssetFileDescriptor> {
    /** 构造函数 */
    public AssetFileDescriptorLoader(ContentResolver resolver, Uri localUri) {
        super(resolver, localUri);
    }

    @Override
    public final Class<AssetFileDescriptor> getResultType() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final void closeData(AssetFileDescriptor descriptor) throws IOException {
        descriptor.close();
    }

    @Override
    public final AssetFileDescriptor openData(ContentResolver resolver, Uri localUri) throws FileNotFoundException {
        AssetFileDescriptor descriptor;
        descriptor = resolver.openAssetFileDescriptor(localUri, "r");
        // A null descriptor from the resolver is turned into FileNotFoundException, so callers
        // only ever see a missing or unopenable URI as that exception, never as a null result.
        if (descriptor != null) {
            return descriptor;
        }
        throw new FileNotFoundException("FileDescriptor is null for: " + localUri);
    }
}
