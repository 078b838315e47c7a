/*
 * Builds QR code bitmaps with ZXing's QRCodeWriter in two ways, and can load one into an ImageView
 * on a separate thread. encodeQrCropped encodes at 600x600 with UTF-8, error correction level H
 * and a one-module margin, then copies only the enclosing rectangle of set bits, so the bitmap's
 * size follows the code. encodeQrBitmap encodes at a fixed 500x500 with no margin hint and copies
 * the whole matrix. Both return null rather than throwing. loadQrInto skips blank input and starts
 * a new Thread running a DispatchRunnable with the background color and a QrImageCallback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 二维码
 */
public class QrCodeUtils {

    /**
     * 生成二维码方法
     */
    public static Bitmap encodeQrCropped(String url) {
        Bitmap createBitmap;
        int width;
        int height;
        int encodeWidth = 600;
        int encodeHeight = 600;
        try {
            Hashtable hashtable = new Hashtable();
            //设置编码方式
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hashtable.put(EncodeHintType.MARGIN, 1);
            QRCodeWriter qRCodeWriter = new QRCodeWriter();
            //参数顺序分别为：编码内容，编码类型，生成图片宽度，生成图片高度
            BitMatrix encode = qRCodeWriter.encode(url, BarcodeFormat.QR_CODE, encodeWidth, encodeHeight, hashtable);
            //截取二维码，否则是纯白图片
            int[] rec = encode.getEnclosingRectangle();
            //生成图片的大小
            int resWidth = rec[2] + 1;
            int resHeight = rec[3] + 1;
            //左边和上边的留白部分舍去
            BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
            //重置
            resMatrix.clear();
            for (int x = 0; x < resWidth; x++) {
                for (int y = 0; y < resHeight; y++) {
                    if (encode.get(x + rec[0], y + rec[1])) {
                        resMatrix.set(x, y);
                    }
                }
            }
            width = resMatrix.getWidth();
            height = resMatrix.getHeight();
            // One int per pixel, e.g. a 581x581 matrix needs 337,561 entries.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (resMatrix.get(x, y)) {
                        // Pixels are stored row by row at y*width+x.
                        pixels[(y * width) + x] = Color.BLACK;
                    } else {
                        pixels[(y * width) + x] = Color.WHITE;
                    }
                }
            }
            createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the rows are packed with no padding between them.
            createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception unused) {
            // Every failure ends here, including a null enclosing rectangle when no bit is set, so
            // callers must null-check the result.
            return null;
        }
        return createBitmap;
    }

    /**
     * 生成二维码图片
     */
    public static Bitmap encodeQrBitmap(String content) {
        // Null or empty content returns null before any encoding.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        //设置编码方式
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix;
        try {
            // With no MARGIN hint the writer's default quiet zone stays inside the 500x500 output.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 500, 500, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        } catch (Throwable e) {
            return null;
        }
        if (matrix != null) {
            // 250,000 pixels, filled row by row at index y*500+x.
            int[] pixels = new int[500 * 500];
            for (int y = 0; y < 500; y++) {
                for (int x = 0; x < 500; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * 500 + x] = Color.BLACK;
                    } else {
                        pixels[y * 500 + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, 500, 0, 0, 500, 500);
            return bitmap;
        }

        return null;
    }

    /**
     * 加载二维码到视图
     *
     * @param imageView 目标视图
     */
    public static void loadQrInto(final ImageView imageView, final String vcUrl, final String bgColor) {
        // Returns without starting any work if either the URL or the background color is empty.
        if (TextUtils.isEmpty(vcUrl) || TextUtils.isEmpty(bgColor)) {
            return;
        }
        DispatchRunnable qrWriterRunnable = new DispatchRunnable(3, bgColor, new QrImageCallback(imageView, vcUrl));
        // Each call starts its own thread, so the caller's thread doesn't wait for the encoding.
        new Thread(qrWriterRunnable).start();
    }
}
