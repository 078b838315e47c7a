/*
 * Runs a Looper on its own thread and creates a BarcodeDecodeHandler there with the barcode hints.
 * Other threads call getHandler, which waits on the latch until run has created the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames; its handler exists once handlerInitLatch is released.
 */
public final class DecodeThread extends Thread {
    public final DecodeCallback callback;
    public final EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    public final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    public Handler handler;

    /**
     * With no formats given, QR codes and the common 1D and 2D formats are read.
     */
    public DecodeThread(DecodeCallback callback, Collection<BarcodeFormat> decodeFormats, String characterSet) {
        this.callback = callback;
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                    BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                    BarcodeFormat.DATA_MATRIX);
        }
        // The hints are complete before the thread starts, and run gives the same map to the
        // handler.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
    }

    public Handler getHandler() {
        try {
            // countDown comes after the handler is assigned, so a caller released here sees it. If
            // the wait is interrupted, the current value is returned, which may still be null.
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            // continue, the handler is set by now or never will be
        }
        return handler;
    }

    @Override
    public void run() {
        // prepare must come before the handler is built, so the handler belongs to this thread's
        // looper. loop then keeps the thread running until the looper quits.
        Looper.prepare();
        handler = new BarcodeDecodeHandler(callback, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }
}
