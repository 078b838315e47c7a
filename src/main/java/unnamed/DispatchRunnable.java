/*
 * Runs one of several small jobs picked by kind, so callers can post a single Runnable type to a
 * thread or executor. The QR case builds a bitmap from the callback's url and hands it to that
 * callback. The scan case decodes a picked image file through decodeImage and closes the loading
 * dialog either way. It then shows a toast or passes the result to the activity, and kinds without
 * a case do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.garvono.shop.share.zxing.ScanQrCodeActivity;

/**
 * A deferred task chosen by kind; target and argument are cast by the case. Case 3 makes a QR
 * code for a view, case 6 decodes the code in the image file the scan screen's album returned.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target) {
        // argument stays null, which suits only kinds that do not read it.
        this(kind, target, null);
    }

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // Made on the worker thread that runs this; target is the page's colour, which the
                // plain code does not use.
                QrImageCallback callback = (QrImageCallback) argument;
                callback.onResult(QrCodeUtils.encodeQrBitmap(callback.url));
                return;
            }
            case 6: {
                ScanQrCodeActivity activity = (ScanQrCodeActivity) target;
                Result result = decodeImage((String) argument);
                // Dismissed before the branch so the dialog closes whether or not a code was
                // found.
                activity.dismissLoadingDialog();
                if (result == null) {
                    ToastUtils.showToast("未识别到二维码，请重新选择");
                    return;
                }
                activity.handleDecode(result);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Reads the image scaled down to at most about 1000 px a side; null when it holds no code.
     */
    public static Result decodeImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so the full image is never loaded just to pick
        // the sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until both sides fit: a 4000x3000 image gives 2000x1500 at 2, then
        // 1000x750 at 4, so 4 is used.
        while (options.outWidth / sample > 1000 || options.outHeight / sample > 1000) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile gives null for a file it cannot decode, which is reported like an image
        // without a code.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // RGBLuminanceSource turns the ARGB pixels into grey levels and HybridBinarizer turns
        // those into black and white; MultiFormatReader then tries every barcode format it
        // supports, not only QR.
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(binaryBitmap);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
