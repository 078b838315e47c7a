/*
 * Wraps a decoder that produces Bitmap resources so that it produces BitmapDrawable resources
 * instead: canDecode is delegated unchanged, and each decoded bitmap is wrapped with the Resources
 * given at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public final class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    public final Resources resources;

    public BitmapDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> resourceDecoder) {
        this.resources = resources;
        this.bitmapDecoder = resourceDecoder;
    }

    @Override
    public final boolean canDecode(DataType datatype, Options options) throws IOException {
        return this.bitmapDecoder.canDecode(datatype, options);
    }

    @Override
    public final Resource<BitmapDrawable> decode(DataType datatype, int width, int height, Options options) throws IOException {
        Resource<Bitmap> decode = this.bitmapDecoder.decode(datatype, width, height, options);
        // A null from the inner decoder means no result and is passed on as null rather than
        // wrapped.
        if (decode == null) {
            return null;
        }
        return new BitmapDrawableResource(this.resources, decode);
    }
}
