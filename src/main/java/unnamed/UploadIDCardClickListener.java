/*
 * One listener class serves two buttons of the ID-card upload page, told apart by the kind given
 * at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.coupon.wallet.FirstPhotoList;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardInfoActivity;

/**
 * Kind 0 goes on to confirm the ID-card details; any other kind shows the front photo.
 */
public final class UploadIDCardClickListener implements View.OnClickListener {
    public final UploadIDCardActivity activity;
    public final int kind;

    public UploadIDCardClickListener(UploadIDCardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(activity, UploadIDCardInfoActivity.class);
            // The wallet info is passed as the walletInfo extra, so the details page receives the
            // record this page holds.
            intent.putExtra("walletInfo", activity.walletInfo);
            AppUtils.startActivityAnimated(activity, intent);
        } else {
            // A FirstPhotoList built on this activity goes to the gallery launcher together with
            // the activity.
            AlbumGalleryLauncher.launch(activity, new FirstPhotoList(activity));
        }
    }
}
