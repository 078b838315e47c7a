/*
 * Treats an already decoded Bitmap as the decoder's source. canDecode accepts every source, and
 * decode casts the source to Bitmap and wraps it in a BitmapResource, whose size is the bitmap's
 * allocation size. Recycling the wrapper leaves the bitmap untouched.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public final class BitmapDecoder implements ResourceDecoder {

    public static final class BitmapResource implements Resource {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final int getSize() {
            return CommonUtils.getBitmapAllocationSize(bitmap);
        }

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public final Object get() {
            return bitmap;
        }

        @Override
        public final void recycle() {
        }
    }
    @Override
    public final boolean canDecode(Object source, Options options) throws IOException {
        return true;
    }

    // The bitmap is wrapped as it is; nothing is decoded
    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        // A source that is not a Bitmap fails here with ClassCastException, and width, height and
        // options play no part in the result.
        return new BitmapResource((Bitmap) source);
    }
}
