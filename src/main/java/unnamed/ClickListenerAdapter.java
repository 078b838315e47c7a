/*
 * Sends every click on the view it is attached to to the scan screen's album picker, passing along
 * the clicked view.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.zxing.ScanQrCodeActivity;

/**
 * The album button of the scan screen: picks an image to decode instead of the camera.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final int kind;
    /**
     * The screen whose picker opens. It is fixed at construction and shared by every click.
     */
    public final ScanQrCodeActivity activity;

    public ClickListenerAdapter(int kind, ScanQrCodeActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showAlbumPicker(v);
    }
}
