/*
 * Decodes camera preview frames into barcode results on the looper thread that owns this handler.
 * A decode message carries the luminance bytes in obj and the frame width and height in arg1 and
 * arg2. The frame is rotated a quarter turn clockwise and passed to the ZXing reader. The outcome
 * goes to the scan activity's captureHandler as decode_succeeded, with a JPEG thumbnail attached,
 * or as decode_failed. A quit message clears running and stops the looper, and any later message
 * is ignored.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.garvono.shop.share.R;
import com.garvono.shop.share.zxing.ScanQrCodeActivity;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;

@SuppressLint("HandlerLeak")
public final class BarcodeDecodeHandler extends Handler {
    /**
     * Built once with the hints and reused for every frame; it is reset after each attempt so no
     * decoder state carries into the next frame.
     */
    public final MultiFormatReader reader;
    public final DecodeCallback activity;

    /**
     * Cleared only by the quit message; while it is false, handleMessage returns at once.
     */
    public boolean running = true;

    /**
     * 事件处理对象
     *
     * @param activity  回调接口
     * @param hints     解码类型提示
     */
    public BarcodeDecodeHandler(DecodeCallback activity, EnumMap<DecodeHintType, Object> hints) {
        reader = new MultiFormatReader();
        reader.setHints(hints);

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (null == message || !running) {
            return;
        }

        if (message.what == R.id.decode) {
            final byte[] data    = (byte[]) message.obj;
            final int    width   = message.arg1;
            final int    height  = message.arg2;

            long startTime = System.currentTimeMillis();

            // 将预览数据顺时针旋转 90 度
            byte[] rotated = new byte[data.length];
            // Pixel (x, y) of the width×height frame lands at row x, column height-1-y of a
            // height×width frame. For example, with width 4 and height 3, pixel (0,0) goes to
            // index 0*3+3-0-1 = 2, the end of the first row. Only the first width*height bytes are
            // moved; any bytes past that in rotated stay zero.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }

            // The callback must be a ScanQrCodeActivity, otherwise this cast throws
            // ClassCastException.
            ScanQrCodeActivity scanActivity = (ScanQrCodeActivity) activity;
            // Width and height are swapped to match the rotated buffer, and the crop covers the
            // whole frame.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

            Result result;
            try {
                // A frame with no readable code throws ReaderException and counts as no result;
                // the reset in finally runs after both success and failure.
                result = reader.decodeWithState(bitmap);
            } catch (ReaderException e) {
                result = null;
            } finally {
                reader.reset();
            }

            CaptureHandler handler = scanActivity.captureHandler;
            if (null != result) {
                Log.d("tw", "Found barcode in " + (System.currentTimeMillis() - startTime) + " ms");
                // If the activity has no captureHandler, the result is dropped and no message is
                // sent.
                if (null != handler) {
                    Message      msg     = Message.obtain(handler, R.id.decode_succeeded, result);
                    Bundle bundle  = new Bundle();

                    // 图片
                    int[]  pixels  = source.renderThumbnail();
                    int    widthPx = source.getThumbnailWidth();
                    Bitmap bitImg  = Bitmap.createBitmap(pixels, 0, widthPx, widthPx, source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                    ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                    bitImg.compress(Bitmap.CompressFormat.JPEG, 50, outStream);
                    bundle.putByteArray("barcode_bitmap", outStream.toByteArray());
                    // Ratio of thumbnail width to source width; for example, a 240-pixel thumbnail
                    // of a 480-pixel source gives 0.5.
                    bundle.putFloat("barcode_scaled_factor", (float) widthPx / source.getWidth());

                    msg.setData(bundle);
                    msg.sendToTarget();
                }
            } else {
                if (null != handler) {
                    Message msg = Message.obtain(handler, R.id.decode_failed);
                    msg.sendToTarget();
                }
            }
        } else if (message.what == R.id.quit) {
            running = false;
            // myLooper is the looper of the thread running this message, which is this handler's
            // own, so quitting it ends decoding.
            Looper.myLooper().quit();
        }
    }
}
