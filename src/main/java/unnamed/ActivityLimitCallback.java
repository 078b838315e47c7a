/*
 * Ends the disabled-time page once the server has formatted the limit's text. Success returns
 * RESULT_OK with the limit under key_1 and the text under key_2, then leaves with the exit
 * animation. Failure only clears the loading indicator and toasts, so the page stays open and no
 * result is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

/**
 * Receives the text the server formats for a disabled-time limit and hands the limit (key_1) and
 * its text (key_2) back to the screen that opened DisabledTimeActivity.
 */
public final class ActivityLimitCallback extends HttpObserver {
    public final DisabledTimeActivity activity;
    public final ActivityVerifyLimitDTO limit;

    public ActivityLimitCallback(DisabledTimeActivity activity, ActivityVerifyLimitDTO limit) {
        super(0);
        this.activity = activity;
        this.limit = limit;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj) {
        activity.dismissLoading();
        Intent intent = new Intent();
        intent.putExtra("key_1", limit);
        // The response body is cast to String, so a body of any other type throws here, before any
        // result is set.
        intent.putExtra("key_2", (String) obj);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.exitWithAnimation();
    }
}
