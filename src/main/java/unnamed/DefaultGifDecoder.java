/*
 * Samples a Movie at fixed time steps. advance moves the index cyclically through frameCount, and
 * nextFrame draws the movie at that index's time into a bitmap taken from the pool. The same
 * ByteBuffer is kept and returned by getData.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.nio.ByteBuffer;

/**
 * Decodes GIF frames with the platform's Movie decoder, sampling the animation every FRAME_DELAY
 * milliseconds.
 */
public final class DefaultGifDecoder implements GifDecoder {
    public static final int FRAME_DELAY = 100;

    public final Movie movie;
    public final BitmapPool bitmapPool;
    public final ByteBuffer data;
    public final int frameCount;
    /**
     * -1 means no frame has been chosen yet, and the first advance moves to 0.
     */
    public int currentIndex = -1;

    public DefaultGifDecoder(Movie movie, BitmapPool bitmapPool, ByteBuffer data) {
        this.movie = movie;
        this.bitmapPool = bitmapPool;
        this.data = data;
        // The duration is rounded up to whole steps, with a minimum of 1, so 250 ms gives 3 frames
        // and 0 ms gives 1.
        this.frameCount = Math.max(1, (movie.duration() + FRAME_DELAY - 1) / FRAME_DELAY);
    }

    @Override
    public int getWidth() {
        return movie.width();
    }

    @Override
    public int getHeight() {
        return movie.height();
    }

    @Override
    public int getFrameCount() {
        return frameCount;
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public int getDelay() {
        // A single frame reports a delay of 0.
        return frameCount > 1 ? FRAME_DELAY : 0;
    }

    @Override
    public void advance() {
        currentIndex = (currentIndex + 1) % frameCount;
    }

    @Override
    public synchronized Bitmap nextFrame() {
        Bitmap frame = bitmapPool.get(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        // Index -1 draws at time 0. The time is capped at duration minus 1: at 250 ms, index 2
        // draws at 200.
        movie.setTime(Math.min(Math.max(currentIndex, 0) * FRAME_DELAY, Math.max(movie.duration() - 1, 0)));
        movie.draw(canvas, 0, 0);
        // Detaches the bitmap from the canvas before it is handed out.
        canvas.setBitmap(null);
        return frame;
    }

    @Override
    public ByteBuffer getData() {
        return data;
    }
}
