/*
 * Shows pictures in ImageViews from a URL, or from a local file when the string starts with "/".
 * Every overload funnels into into(), with radius 0 meaning square corners. into() sets the
 * placeholder on the calling thread and records the view's latest URL in a weak map. It then
 * decodes on a three-thread pool and posts the bitmap back to the main looper. The main-thread
 * step applies the bitmap only if the view still wants that same URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures from the server, or a local file by its path, into image views: the placeholder
 * shows at once, the picture replaces it when it has arrived (with rounded corners where a radius
 * is given). A view reused for another picture meanwhile keeps the newer one.
 */
public final class ImageLoader2 {
    /**
     * Created lazily by getInstance, which is synchronized, so only one instance is ever made.
     */
    public static ImageLoader2 instance;

    /**
     * At most three pictures are downloaded and decoded at once. Further loads wait in the pool's
     * queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The latest URL asked for each view. The weak keys let views that are no longer in use be
     * collected. Access is always synchronized, because the pool threads and the main thread both
     * use it.
     */
    private final Map<ImageView, String> requests = new WeakHashMap<>();

    public static synchronized ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    public static ImageLoader2 get() {
        return getInstance();
    }

    /**
     * Returns the URL unchanged, as formatUrl does.
     */
    public String getImageUrl(String url) {
        return url;
    }

    public String formatUrl(String url) {
        return url;
    }

    public void display(ImageView view, String url, int placeholder) {
        into(view, url, placeholder, 0);
    }

    public void displayImage(ImageView view, String url, int placeholder) {
        into(view, url, placeholder, 0);
    }

    public void displayImageWithDefaultIcon(ImageView view, String url, int placeholder) {
        into(view, url, placeholder, 0);
    }

    public void load(ImageView view, String url, int placeholder) {
        into(view, url, placeholder, 0);
    }

    public void loadImage(ImageView view, String url, int placeholder) {
        into(view, url, placeholder, 0);
    }

    public void displayImage(ImageView view, String url) {
        into(view, url, 0, 0);
    }

    public void loadAvatar(ImageView view, String url) {
        into(view, url, 0, 0);
    }

    public void loadImageInto(Context context, int placeholder, ImageView view, String url) {
        into(view, url, placeholder, 0);
    }

    public void display(int radius, int placeholder, ImageView view, String url) {
        into(view, url, placeholder, radius);
    }

    public void displayImage(int radius, int placeholder, ImageView view, String url) {
        into(view, url, placeholder, radius);
    }

    public void load(int radius, int placeholder, ImageView view, String url) {
        into(view, url, placeholder, radius);
    }

    public void loadImage(int radius, int placeholder, ImageView view, String url) {
        into(view, url, placeholder, radius);
    }

    public void loadRounded(int radius, int placeholder, ImageView view, String url) {
        into(view, url, placeholder, radius);
    }

    public void loadRoundedImage(int radius, int placeholder, ImageView view, String url) {
        into(view, url, placeholder, radius);
    }

    public void loadRoundImage(int radius, int placeholder, ImageView view, String url) {
        into(view, url, placeholder, radius);
    }

    /**
     * A view that is called with "a" and then "b" maps to "b". When "a" finishes later, the check
     * on the main thread drops it.
     */
    private void into(ImageView view, String url, int placeholder, int radius) {
        if (view == null) {
            return;
        }
        // A placeholder of 0 leaves whatever the view already shows.
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        synchronized (requests) {
            // The URL is recorded even when it is empty. This makes any earlier load still running
            // for this view miss the check and be dropped.
            requests.put(view, url);
        }
        // An empty URL stops here, after the placeholder and the record. Nothing is downloaded.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = null;
            // A leading "/" is read as a file path. Anything else is opened as a URL.
            try (InputStream in = url.startsWith("/") ? new FileInputStream(url) : new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Logger.log(Log.WARN, "ImageLoader2", url + ": " + e.getMessage());
            }
            // A copy that is effectively final, so the posted lambda can capture it.
            Bitmap loaded = bitmap;
            handler.post(() -> {
                synchronized (requests) {
                    if (loaded == null || !url.equals(requests.get(view))) {
                        return;
                    }
                }
                // Rounded corners wrap the bitmap in a drawable with the given radius, in pixels.
                // A radius of 0 or less sets the bitmap as it is.
                if (radius > 0) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), loaded);
                    drawable.setCornerRadius(radius);
                    view.setImageDrawable(drawable);
                } else {
                    view.setImageBitmap(loaded);
                }
            });
        });
    }
}
