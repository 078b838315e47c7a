package unnamed;

import java.io.IOException;

/**
 * Decodes the next frame of a GifDecoder into a pooled bitmap resource.
 */
public final class ResourceDecoder2 implements ResourceDecoder {
    public final BitmapPool bitmapPool;

    public ResourceDecoder2(BitmapPool bitmapPool2) {
        this.bitmapPool = bitmapPool2;
    }

    @Override
    public final boolean canDecode(Object source, Options options) throws IOException {
        // Always claims the source. A non-GifDecoder argument fails here with ClassCastException.
        GifDecoder holder = (GifDecoder) source;
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        // Width and height are ignored; each call takes the next frame.
        return BitmapResource.obtain(((GifDecoder) source).nextFrame(), this.bitmapPool);
    }
}
