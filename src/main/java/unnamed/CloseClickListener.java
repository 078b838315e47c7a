/*
 * Close button of the scan screen: a click finishes the activity and sets no result of its own.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.zxing.ScanQrCodeActivity;

/**
 * The close button of the scan screen: leaves without a result.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final ScanQrCodeActivity activity;

    public CloseClickListener(ScanQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // No result is set here, so the caller gets RESULT_CANCELED unless a result was set
        // earlier.
        activity.finish();
    }
}
