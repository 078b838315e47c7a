/*
 * Fills the four coupon count views of CouponPayRecordActivity from a ConsumeCount response and
 * logs failures with the activity's tag.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.ConsumeCount;
import com.garvono.shop.share.coupon.record.CouponPayRecordActivity;

public final class CouponPayRecordCallback extends HttpObserver {

    public final CouponPayRecordActivity activity;

    public CouponPayRecordCallback(final CouponPayRecordActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(final Object o) {
        final ConsumeCount consumeCount = (ConsumeCount) o;
        // A null body leaves the counts already on screen unchanged.
        if (consumeCount != null) {
            this.activity.allCount.setText(consumeCount.getDeliveryCount());
            this.activity.unusedCount.setText(consumeCount.getUseCount());
            this.activity.usedCount.setText(consumeCount.getUsedCount());
            this.activity.expiredCount.setText(consumeCount.getExpireCount());
        }
    }

    @Override
    public final void onFailure(final ServerException ex) {
        // Priority 6 is the value of Log.ERROR; a failure reaches only the log and is never shown
        // to the user.
        Logger3.logException(ex, 6, this.activity.tag);
    }
}
