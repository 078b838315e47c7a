/*
 * Opens the asset synchronously during execute and reports either the descriptor or the
 * IOException to the callback; the descriptor is kept in data until prepare closes it.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens an asset as a ParcelFileDescriptor (the asset must be stored uncompressed).
 */
public final class AssetFileDescriptorFetcher implements DataRequest<ParcelFileDescriptor> {
    public final AssetManager assetManager;
    public final String assetPath;
    /**
     * The descriptor last handed to the callback, kept so prepare can close it; null before
     * execute and after prepare.
     */
    public ParcelFileDescriptor data;

    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void execute(Priority priority, RequestCallback2<? super ParcelFileDescriptor> callback) {
        try {
            data = assetManager.openFd(assetPath).getParcelFileDescriptor();
        } catch (IOException e) {
            // On failure the callback gets only the error, and data is not changed.
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(data);
    }

    /**
     * Closes the descriptor opened by the last execute.
     */
    @Override
    public void prepare() {
        if (data != null) {
            try {
                data.close();
            } catch (IOException e) {
                // Ignored.
            }
            // Cleared so that a second prepare does nothing.
            data = null;
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<ParcelFileDescriptor> getResultType() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public DataSource getRequestType() {
        return DataSource.LOCAL;
    }
}
