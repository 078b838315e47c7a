/*
 * Decodes an image file at reduced resolution in two passes. The first pass reads only the bounds,
 * the sample size is derived from them, and the second pass decodes the pixels with that size. An
 * OutOfMemoryError in either pass is printed and turned into a null result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapSampler {
    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options;
        double width;
        double height;
        int minSample;
        try {
            options = new BitmapFactory.Options();
            int sampleSize = 1;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            width = options.outWidth;
            height = options.outHeight;

            // Calculate sample based on total pixels
            int pixelSample = (int) Math.ceil(Math.sqrt((width * height) / 1000000));

            // Calculate sample based on dimension limits
            int dimensionMax = 16384;
            minSample = (int) Math.min(Math.floor(width / dimensionMax), Math.floor(height / dimensionMax));

            // Example: a 4000x3000 image gives pixelSample ceil(sqrt(12)) = 4 and minSample 0, so
            // finalSample is 4 and the loop doubles 1 to 2 to 4. A finalSample of 10 becomes 8 *
            // (17 / 8) = 16.
            int finalSample = minSample < pixelSample ? pixelSample : minSample;

            // Small samples are rounded up to a power of two, larger ones to a multiple of 8
            if (finalSample <= 8) {
                while (sampleSize < finalSample) {
                    sampleSize <<= 1;
                }
            } else {
                sampleSize = 8 * ((finalSample + 7) / 8);
            }

            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            return null;
        }
    }
}
