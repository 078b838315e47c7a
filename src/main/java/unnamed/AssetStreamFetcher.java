/*
 * Opens the named asset during execute and passes either the stream or the IOException to the
 * callback; the stream stays in data until prepare closes it.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an asset as an InputStream.
 */
public final class AssetStreamFetcher implements DataRequest<InputStream> {
    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * Set only after a successful open, and read by prepare.
     */
    public InputStream data;

    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void execute(Priority priority, RequestCallback2<? super InputStream> callback) {
        try {
            data = assetManager.open(assetPath);
        } catch (IOException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(data);
    }

    /**
     * Closes the stream opened by the last execute.
     */
    @Override
    public void prepare() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException e) {
                // Ignored.
            }
            // Reset so repeated prepare calls are harmless.
            data = null;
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
        // LOCAL, since the bytes come from the app's own assets.
        return DataSource.LOCAL;
    }
}
