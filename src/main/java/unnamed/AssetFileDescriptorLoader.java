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
    public AssetFileDescriptorLoader(ContentResolver r, Uri u) {
        super(r, u);
    }

    @Override
    public final Class<AssetFileDescriptor> getResultType() {
        return AssetFileDescriptor.class;
    }

    @Override
    public final void closeData(AssetFileDescriptor d) throws IOException {
        // Receives the descriptor returned by openData and releases it.
        d.close();
    }

    @Override
    public final AssetFileDescriptor openData(ContentResolver r, Uri u) throws FileNotFoundException {
        AssetFileDescriptor descriptor;
        // openAssetFileDescriptor can return null instead of throwing. That case becomes a
        // FileNotFoundException naming the URI, so callers handle one failure type.
        descriptor = r.openAssetFileDescriptor(u, "r");
        if (descriptor != null) {
            return descriptor;
        }
        throw new FileNotFoundException("FileDescriptor is null for: " + u);
    }
}
