/*
 * Center-crops a bitmap to the requested output aspect ratio and redraws it with rounded corners,
 * any of which can be left square. transform sizes the largest crop window, scales the radius into
 * crop pixels, and draws the source through a translated shader into a pooled or new bitmap. It
 * then paints square patches over corners whose flag is false and wraps the result with the same
 * pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.garvono.shop.share.marketing.activities.ActCreateActivity;

import java.security.MessageDigest;

/**
 * 圆角图片
 */
public final class CenterCropRoundedTransform implements BitmapTransformer<Bitmap> {
    /**
     * Used both to look up a reusable bitmap of the crop size and to wrap the returned
     * BitmapResource.
     */
    public final BitmapPool bitmapPool;
    public float radius;
    /**
     * All four corner flags default to false, so every corner is squared off unless a caller sets
     * its flag to true after construction.
     */
    public boolean roundTopLeft;
    public boolean roundTopRight;
    public boolean roundBottomLeft;
    public boolean roundBottomRight;

    public CenterCropRoundedTransform(ActCreateActivity context, float radius) {
        this.bitmapPool = Glide.get(context).bitmapPool;
        this.radius = radius;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(ComponentContext context, Resource resource, int outWidth, int outHeight) {
        Bitmap bitmap = (Bitmap) resource.get();

        int width;
        int height;

        // Picks the largest window with the output's aspect ratio inside the source; e.g. a
        // 1000x800 source and a 200x100 output give ratio 0.5, width 1000 and height 500, which
        // fits below 800. The result keeps this crop size, not outWidth by outHeight.
        if (outWidth > outHeight) {
            float ratio = outHeight / (float) outWidth;
            width = bitmap.getWidth();
            height = (int) (width * ratio);
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int) (height * (outWidth / (float) outHeight));
            }
        } else if (outWidth < outHeight) {
            float ratio = outWidth / (float) outHeight;
            height = bitmap.getHeight();
            width = (int) (height * ratio);
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int) (width * (outHeight / (float) outWidth));
            }
        } else {
            width = Math.min(bitmap.getWidth(), bitmap.getHeight());
            height = width;
        }

        // radius is given in output pixels; convert it to pixels of the cropped source
        float radius = (float) height / outHeight * this.radius;

        // Reuses a pooled ARGB_8888 bitmap of exactly the crop size when the pool has one,
        // otherwise allocates a new one.
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);

        // Centers the crop inside the source: in the example dy is (800 - 500) / 2 = 150, so the
        // shader shifts the source up 150 px; an odd difference rounds toward zero.
        int dx = (bitmap.getWidth() - width) / 2;
        int dy = (bitmap.getHeight() - height) / 2;
        if (dx != 0 || dy != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);

            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // Each unflagged corner gets a radius-by-radius rectangle painted with the same shader,
        // covering the rounded corner with source pixels; in the example a radius of 8 becomes 500
        // / 100 * 8 = 40 px squares.
        if (!roundTopLeft) {
            canvas.drawRect(0f, 0f, radius, radius, paint);
        }

        if (!roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }

        if (!roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }

        if (!roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        return BitmapResource.obtain(result, bitmapPool);
    }
}
