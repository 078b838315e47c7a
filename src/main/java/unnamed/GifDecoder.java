/*
 * Frame-by-frame access to an animated image: its size, frame count, current position and delay,
 * plus moving forward and rendering the current frame.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

/**
 * Steps through the frames of an animated image.
 */
public interface GifDecoder {
    int getWidth();

    int getHeight();

    int getFrameCount();

    int getCurrentIndex();

    /**
     * Milliseconds the current frame stays on screen.
     */
    int getDelay();

    void advance();

    /**
     * A new bitmap of the current frame.
     */
    Bitmap nextFrame();

    /**
     * The encoded image the frames come from.
     */
    ByteBuffer getData();
}
