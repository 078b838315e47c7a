/*
 * Loads File models as ByteBuffer data by memory-mapping the whole file. buildLoadData pairs an
 * ObjectKey built from the file with a fetcher that maps the file only when execute is called.
 * canHandle accepts every file. The nested factory returns a new loader on each createLoader call,
 * and that loader keeps no state.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;

public final class FileByteBufferModelLoader implements ModelLoader<File, ByteBuffer> {

  public FileByteBufferModelLoader() {
  }

  @Override
  public final LoadData<ByteBuffer> buildLoadData(File model, int width, int height,
      Options options) {
    // The width, height and options are ignored; the cache key depends only on the File object.
    return new LoadData<>(new ObjectKey(model), new FileByteBufferFetcher(model));
  }

  @Override
  public final boolean canHandle(File model) {
    return true;
  }

  public static final class FileByteBufferFetcher implements DataRequest<ByteBuffer> {
    public final File file;

    public FileByteBufferFetcher(File file) {
      this.file = file;
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void cancel() {
    }

    /**
     * Maps the file synchronously on the calling thread; the priority argument is not used.
     */
    @Override
    public final void execute(Priority priority, RequestCallback2<? super ByteBuffer> callback) {
      MappedByteBuffer result;
      try {
        result = ByteBufferUtil.mapFile(file);
      } catch (IOException e) {
        // Logs only when debug logging is enabled for the loader tag. The failure is still
        // reported, and the return keeps onSuccess from also being called.
        if(Log.isLoggable(TAG, Log.DEBUG))
          Log.d(TAG, "Failed to obtain ByteBuffer for file", e);
        callback.onFailure(e);
        return;
      }

      callback.onSuccess(result);
    }

    @Override
    public final Class<ByteBuffer> getResultType() {
      return ByteBuffer.class;
    }

    @Override
    public final DataSource getRequestType() {
      return DataSource.LOCAL;
    }
  }

  private static final String TAG = "ByteBufferFileLoader";

  public static final class FileByteBufferFactory implements LoaderFactory<File, ByteBuffer> {

    public FileByteBufferFactory() {
    }

    @Override
    public final ModelLoader<File, ByteBuffer> createLoader(ModelLoaderRegistry factories) {
      return new FileByteBufferModelLoader();
    }

  }
}
