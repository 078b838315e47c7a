/*
 * Draws whatever frame the shared GifFrameLoader currently holds, and listens to it for new frames
 * while running. start registers the drawable in loader.callbacks and starts the loader if it was
 * idle. Each onFrameAvailable invalidates the drawable so draw picks up the new frame. stop
 * unsubscribes and marks the loader stopped once no callback remains. recycle ends everything for
 * good, and DrawableResource exposes the drawable to the resource cache.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * An animated GIF: draws the frame loader's current frame and redraws whenever the next one is
 * ready. A single-frame image does not animate.
 */
public final class LoadableDrawable extends Drawable implements Animatable, GifFrameLoader.FrameListener {
    public final GifFrameLoader loader;
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public boolean isRunning;
    public boolean isRecycled;

    public LoadableDrawable(GifFrameLoader loader) {
        this.loader = loader;
    }

    public final Bitmap getFirstFrame() {
        // Prefers the loader's first-frame bitmap and falls back to the current frame; the result
        // can still be null.
        return loader.firstFrameBitmap != null ? loader.firstFrameBitmap : loader.getCurrentFrame();
    }

    @Override
    public int getIntrinsicWidth() {
        return loader.getCurrentFrame().getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return loader.getCurrentFrame().getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // After recycle, or while the loader has no frame, nothing is drawn.
        if (isRecycled) {
            return;
        }
        Bitmap frame = loader.getCurrentFrame();
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void start() {
        // Does nothing if already running, after recycle, or for images of one frame or none. The
        // contains check keeps the drawable from being registered twice. The loader is started
        // only if it is not already, since callbacks can hold other listeners. invalidateSelf
        // draws the current frame at once.
        if (isRunning || isRecycled || loader.frameDecoder.getFrameCount() <= 1) {
            return;
        }
        isRunning = true;
        if (!loader.callbacks.contains(this)) {
            loader.callbacks.add(this);
        }
        if (!loader.isStarted) {
            loader.isStarted = true;
            loader.loadNextFrame();
        }
        invalidateSelf();
    }

    @Override
    public void stop() {
        isRunning = false;
        loader.callbacks.remove(this);
        // The loader keeps running while any other callback remains; isStarted is cleared only
        // when the list is empty.
        if (loader.callbacks.isEmpty()) {
            loader.isStarted = false;
        }
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    /**
     * A drawable no longer attached to a view stops asking for frames.
     */
    @Override
    public void onFrameAvailable() {
        if (getCallback() == null) {
            stop();
            return;
        }
        invalidateSelf();
    }

    public void recycle() {
        // isRecycled is set first so draw and start do nothing from here on. After stop, the
        // remaining callbacks are dropped and the loader is marked cleared. Both the current and
        // the next frame are released through the request manager and then nulled.
        isRecycled = true;
        stop();
        loader.callbacks.clear();
        loader.isCleared = true;
        if (loader.currentFrame != null) {
            loader.requestManager.clear(loader.currentFrame);
            loader.currentFrame = null;
        }
        if (loader.nextFrame != null) {
            loader.requestManager.clear(loader.nextFrame);
            loader.nextFrame = null;
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /**
     * The drawable as a loaded resource; its size is that of one frame.
     */
    public static final class DrawableResource implements Resource<LoadableDrawable> {
        public final LoadableDrawable drawable;

        public DrawableResource(LoadableDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public Class<LoadableDrawable> getResourceClass() {
            return LoadableDrawable.class;
        }

        @Override
        public LoadableDrawable get() {
            return drawable;
        }

        @Override
        public int getSize() {
            // Counts the allocation size of the first frame; with no frame at all the size is 1
            // rather than 0.
            Bitmap frame = drawable.getFirstFrame();
            return frame == null ? 1 : CommonUtils.getBitmapAllocationSize(frame);
        }

        @Override
        public void recycle() {
            drawable.recycle();
        }
    }
}
