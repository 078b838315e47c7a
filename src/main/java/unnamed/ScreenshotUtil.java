/*
 * captureView renders a view into a new bitmap, getSaveDir finds a pictures folder, and saveBitmap
 * writes the JPEG and has it scanned. viewToBitmap and getSaveDirectory only forward to these.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Draws a view into a bitmap and saves bitmaps as JPEG into the app's pictures folder.
 */
public final class ScreenshotUtil {

    public static Bitmap captureView(View view) {
        // Zero sizes become 1 because Bitmap.createBitmap rejects a zero width or height; e.g. a
        // view not yet laid out gives a 1×1 white bitmap.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first because JPEG keeps no alpha; without it, transparent areas
        // would not come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap viewToBitmap(View view) {
        return captureView(view);
    }

    public static String getSaveDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable. The internal
        // fallback folder is not created here; saveBitmap creates it.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return dir.getAbsolutePath();
    }

    public static String getSaveDirectory(Context context) {
        return getSaveDir(context);
    }

    /**
     * Writes the bitmap as dir/name and lets the media scanner see it; false when it could not be
     * written.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (Exception e) {
            Logger2.log(Log.ERROR, "ScreenshotUtil", e.getMessage());
            return false;
        }
        // Scanning starts only after try-with-resources has closed the stream, and no completion
        // callback is given.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        return true;
    }
}
