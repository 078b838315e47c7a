/*
 * Loads images with Glide into ImageViews under Robolectric, waiting for results by polling the
 * view and idling the main looper. One test checks that a 200×100 PNG is decoded at a reduced size
 * for a 50-pixel view and that the same load is then served from the cache; the other checks that
 * a missing file shows the error drawable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideCopyTest {

    /**
     * Fixed layout params give Glide a target size to downsample to.
     */
    private static ImageView imageView(Context context, int size) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return view;
    }

    /**
     * Polls up to 500 × 10 ms, about 5 s, idling the main looper each time so that posted results
     * reach the view; it returns quietly on timeout and leaves the check to the caller.
     */
    private static void waitFor(ImageView view, Class<?> drawableClass) throws InterruptedException {
        for (int i = 0; i < 500 && !drawableClass.isInstance(view.getDrawable()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static File png(Context context, String name, int width, int height) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // A blank ARGB PNG is enough, because only its size matters.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file;
    }

    @Test
    public void fileLoadReachesImageViewDownsampledAndCached() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = png(context, "avatar.png", 200, 100);

        ImageView first = imageView(context, 50);
        Glide.with(context).load(file).into(first);
        waitFor(first, BitmapDrawable.class);

        Bitmap bitmap = ((BitmapDrawable) first.getDrawable()).getBitmap();
        // 200x100 into 50x50 (centre outside) needs scale 0.5, so the file is read at half size.
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());

        // A second view asking for the same load gets the same bitmap without decoding again.
        ImageView second = imageView(context, 50);
        // Loaded by path string rather than by File, so the cache hit holds across both forms of
        // the same file.
        Glide.with(context).load(file.getPath()).into(second);
        waitFor(second, BitmapDrawable.class);
        assertSame(bitmap, ((BitmapDrawable) second.getDrawable()).getBitmap());
    }

    @Test
    public void missingFileShowsErrorDrawable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = imageView(context, 40);
        // A missing file with an error colour resource must end in a ColorDrawable.
        Glide.with(context).load(new File(context.getCacheDir(), "none.png")).error(android.R.color.black).into(view);
        waitFor(view, ColorDrawable.class);
        assertTrue(view.getDrawable() instanceof ColorDrawable);
    }
}
