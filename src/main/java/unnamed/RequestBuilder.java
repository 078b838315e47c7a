/*
 * Collects the model for one image load and turns it into an ImageRequest bound to a target. load
 * normalizes strings, files and resource ids to Uris and must be called before into.
 * into(ImageView) picks a bitmap or drawable target from transcodeClass and delivers results on
 * the main thread executor. The target's previous request is cleared before the new one is
 * tracked, so a reused view shows only its latest load.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Builds one load: the model, the options and the class the result is delivered as.
 */
public final class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {
    public final Glide glide;
    public final RequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    public Object model;
    public boolean isModelSet;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /**
     * Paths, files and resource ids become Uris, which the registered loaders open; a URL string
     * becomes an http Uri.
     */
    public RequestBuilder<T> load(Object model) {
        if (model instanceof String) {
            String text = (String) model;
            model = text.startsWith("/") ? Uri.fromFile(new File(text)) : Uri.parse(text);
        } else if (model instanceof File) {
            model = Uri.fromFile((File) model);
        } else if (model instanceof Integer) {
            // A resource id becomes an android.resource URI built from the app's package name and
            // the decimal id.
            model = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + model);
        }
        // Other types, Uri and null included, are kept unchanged, and even a null model counts as
        // set.
        this.model = model;
        this.isModelSet = true;
        return this;
    }

    @Override
    public RequestBuilder<T> apply(BaseRequestOptions<?> options) {
        return super.apply(options);
    }

    public ImageTarget<?> into(ImageView view) {
        // Bitmap or a subclass as the transcode class gives a bitmap target, and every other class
        // gets a drawable target.
        ImageTarget<?> target = Bitmap.class.isAssignableFrom(transcodeClass) ? new BitmapTarget(view) : new DrawableImageViewTarget(view);
        // This builder serves as its own options object here.
        return into(target, this, Executors2.mainThreadExecutor);
    }

    /**
     * Clears what the target was loading before and starts this load into it. The options are
     * copied, so later changes to this builder do not affect the load.
     */
    public <Y extends ImageTarget<?>> Y into(Y target, BaseRequestOptions<?> options, Executor callbackExecutor) {
        // isModelSet is true only after load, so into before load always throws.
        if (!isModelSet) {
            throw new IllegalArgumentException("You must call #load() before calling #into()");
        }
        ImageRequest request = new ImageRequest(glide.context, model, transcodeClass, options.clone(), target, callbackExecutor);
        // Clearing first keeps the old load from finishing into the target after the new request
        // is attached.
        requestManager.clear(target);
        target.setRequest(request);
        requestManager.track(target, request);
        return target;
    }
}
