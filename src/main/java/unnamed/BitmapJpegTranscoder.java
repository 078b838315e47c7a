/*
 * Encodes a bitmap resource as JPEG at quality 100 and returns the bytes as a new resource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapJpegTranscoder implements ResourceTransformer<Bitmap, byte[]> {

    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public Resource<byte[]> transform(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(format, quality, byteArrayOutputStream);
        // The source resource is recycled once its pixels have been written to the stream.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
