/*
 * Lets the image loading pipeline open small video thumbnails from media-store URIs. canHandle
 * filters by URI. buildLoadData returns a thumbnail fetch keyed on the URI only for
 * thumbnail-sized requests without a specific frame, and returns null otherwise. The nested
 * factory creates one loader per registry request.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class VideoUriLoader implements ModelLoader<Uri, InputStream> {
  public final Context context;

  public VideoUriLoader(Context context) {
    // Keeps the application context instead of the one passed in, so the loader does not hold onto
    // a shorter-lived context.
    this.context = context.getApplicationContext();
  }

  @Override
  public final boolean canHandle(Uri model) {
    // Only media URIs whose path segments include the exact segment "video" are accepted.
    return AppUtils.isMediaUri(model) && model.getPathSegments()
        .contains("video");
  }

  @Override
  public final ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height,
      Options options) {
    // 仅处理缩略图尺寸，且未指定特定帧的请求
    if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512
        && height <= 384) {
      final Long frame = options.get(VideoDecoder.TARGET_FRAME);
      // The target frame option must be present and equal to -1; an absent option or any specific
      // frame also returns null.
      if (frame != null && frame == -1L) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), ThumbFetcher.build(context, model,
            new ThumbFetcher.VideoThumbnailQuery(context.getContentResolver())));
      }
    }
    return null;
  }

  public static final class VideoUriLoaderFactory
      implements LoaderFactory<Uri, InputStream> {
    public final Context context;

    /**
     * The context is stored as given; the loader converts it to the application context when it is
     * created.
     */
    public VideoUriLoaderFactory(Context context) {
      this.context = context;
    }

    @Override
    public final ModelLoader<Uri, InputStream> createLoader(ModelLoaderRegistry multiFactory) {
      return new VideoUriLoader(context);
    }
  }

}
