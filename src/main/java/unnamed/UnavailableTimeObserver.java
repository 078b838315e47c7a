/*
 * Handles the reply to a time-limit request for UnavailableTimePeriodActivity. On success it
 * returns the coupon config and the server's description with result code 9898 and closes the
 * screen. On failure it hides loading, logs under the activity's tag and shows the message as a
 * toast.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.CouponConfigVerify;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;

public final class UnavailableTimeObserver extends HttpObserver {
    public final UnavailableTimePeriodActivity activity;
    public final CouponConfigVerify couponConfig;

    public UnavailableTimeObserver(UnavailableTimePeriodActivity activity, CouponConfigVerify couponConfig) {
        // Mode 0 gives a class-name log tag and routes onSubscribe to the empty hook.
        super(0);
        this.activity = activity;
        this.couponConfig = couponConfig;
    }

    @Override
    public void onSuccess2(Object data) {
        // Data of any type other than String throws here, and HttpObserver's onNext turns that
        // into onFailure.
        String text = (String) data;
        UnavailableTimePeriodActivity activity = this.activity;
        activity.dismissLoading();
        Intent intent = new Intent();
        intent.putExtra("limit", couponConfig);
        intent.putExtra("limitDesc", text);
        activity.setResult(9898, intent);
        activity.exitWithAnimation();
    }

    @Override
    public void onFailure(ServerException e) {
        BaseActivity2 activity = this.activity;
        activity.dismissLoading();
        Logger2.log(Log.ERROR, activity.tag, e.getLocalizedMessage());
        ToastUtils.showToast(e.getLocalizedMessage());
    }
}
