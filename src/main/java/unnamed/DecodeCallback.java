/*
 * A single method that is called with a decoded zxing Result.
 */
package unnamed;

import com.google.zxing.Result;

/**
 * The screen that scans: receives the decoded barcode.
 */
public interface DecodeCallback {
    void handleDecode(Result result);
}
