/*
 * Abstract base for fetchers that read a content Uri through a ContentResolver. Subclasses supply
 * openData and closeData. execute opens the data, keeps it in cachedData and passes it to the
 * callback. prepare closes whatever data is cached and ignores any IOException from closing.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataRequest<T> {
  public final Uri uri;
  public final ContentResolver contentResolver;
  /**
   * Holds the result of the last successful execute, so prepare can close it later.
   */
  public T cachedData;

  public abstract Object openData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

  public abstract void closeData(T data) throws IOException;

  public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
    this.contentResolver = contentResolver;
    this.uri = uri;
  }

  @Override
  public final void prepare() {
    if (cachedData != null) {
      try {
        closeData(cachedData);
      } catch (IOException e) {
        // Ignored.
      }
    }
  }

  @Override
  public final void cancel() {
    // Do nothing.
  }

  @Override
  public final void execute(Priority priority, RequestCallback2<? super T> callback) {
    T data;
    try {
      // openData returns Object, so the cast to T is unchecked here. Only FileNotFoundException is
      // caught; other exceptions from openData propagate to the caller.
      data = cachedData = (T) openData(contentResolver, uri);
    } catch (FileNotFoundException e) {
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        Log.d(TAG, "Failed to open Uri", e);
      }
      callback.onFailure(e);
      return;
    }
    callback.onSuccess(data);
  }

  private static final String TAG = "LocalUriFetcher";

  @Override
  public final DataSource getRequestType() {
    return DataSource.LOCAL;
  }
}
