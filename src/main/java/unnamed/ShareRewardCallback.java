/*
 * Handles the reply to saving the share reward for ShareRewardsActivity. Success finishes the
 * activity through IntentUtils with its animation; failure shows the server message as a toast and
 * leaves the screen open.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.marketing.activities.list.ShareRewardsActivity;

/**
 * Saving the share reward: success closes the screen with RESULT_OK, failure shows the message.
 */
public final class ShareRewardCallback extends HttpObserver {
    public final ShareRewardsActivity activity;

    public ShareRewardCallback(ShareRewardsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        // The screen stays open on failure, so the user can retry.
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj) {
        IntentUtils.finishActivityWithAnim(activity);
    }
}
