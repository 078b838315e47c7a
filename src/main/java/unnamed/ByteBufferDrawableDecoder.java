/*
 * Checks that a buffer starts with a GIF signature, then decodes it with Movie into a drawable
 * that gets its later frames through GifFrameLoader. canDecode only peeks at absolute indexes and
 * decode reads through a duplicate, so the caller's buffer position is left unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Movie;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes GIF data into an animated drawable whose frames are loaded one by one.
 */
public final class ByteBufferDrawableDecoder implements ResourceDecoder<ByteBuffer, LoadableDrawable> {
    public final Context context;
    public final BitmapPool bitmapPool;

    public ByteBufferDrawableDecoder(Context context, BitmapPool bitmapPool) {
        // Only the application context is kept, so the decoder holds no reference to an activity.
        this.context = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean canDecode(ByteBuffer source, Options options) throws IOException {
        // Fewer than four bytes can't hold the signature, and the animation-off option makes this
        // decoder decline.
        if (options.get(GifDecodeOptions.DISABLE_ANIMATION) || source.remaining() < 4) {
            return false;
        }
        int p = source.position();
        // Only the first four bytes are compared, so both the 87a and 89a variants are accepted.
        return source.get(p) == 'G' && source.get(p + 1) == 'I' && source.get(p + 2) == 'F' && source.get(p + 3) == '8';
    }

    @Override
    public Resource<LoadableDrawable> decode(ByteBuffer source, int width, int height, Options options) throws IOException {
        byte[] data = new byte[source.remaining()];
        // Copies the bytes without moving the source buffer's position.
        source.duplicate().get(data);
        Movie movie = Movie.decodeByteArray(data, 0, data.length);
        // A null Movie means the data couldn't be parsed, and a zero size is rejected the same
        // way; both return null.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return null;
        }
        DefaultGifDecoder decoder = new DefaultGifDecoder(movie, bitmapPool, ByteBuffer.wrap(data));
        // The decoder is advanced once so that nextFrame yields the first frame, which is handed
        // to the loader up front.
        decoder.advance();
        Bitmap firstFrame = decoder.nextFrame();
        // Integer.MIN_VALUE asks for the GIF's own width or height.
        int frameWidth = width == Integer.MIN_VALUE ? movie.width() : width;
        int frameHeight = height == Integer.MIN_VALUE ? movie.height() : height;
        GifFrameLoader loader = new GifFrameLoader(Glide.get(context), decoder, frameWidth, frameHeight,
                IdentityTransformation.INSTANCE, firstFrame);
        return new LoadableDrawable.DrawableResource(new LoadableDrawable(loader));
    }
}
