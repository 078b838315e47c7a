/*
 * Handles clicks on the award-goods screen, with one listener per control and the constructor's
 * type choosing the action. Type 0 opens DisableVerifyActivity for a result under request code 2
 * and passes the activity's goodsList. Any other type switches the verify tabs to the unrestricted
 * state: it recolors both labels, moves the selected background, swaps which layout shows and
 * clears isLimited.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardGoodsActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

public final class AwardGoodsTabClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; only 0 has its own branch, and every other value falls through to the
     * tab reset.
     */
    public final int type;

    public final AddAwardGoodsActivity activity;

    public AwardGoodsTabClickListener(AddAwardGoodsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AddAwardGoodsActivity activity = this.activity;
        switch (type) {
            case 0:
                // The result comes back to the activity under request code 2.
                IntentUtils.startActivityForResultWithArgs(activity, DisableVerifyActivity.class, 2, activity.goodsList);
                return;
            default:
                // Select the "no limit" tab and hide the limit settings
                activity.verifyNotLimitText.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.verifyLimitText.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.verifyNotLimitText.setBackgroundResource(R.drawable.bg_calendar_selected);
                // Background resource 0 removes the background, so only the no-limit label keeps
                // the selected highlight.
                activity.verifyLimitText.setBackgroundResource(0);
                activity.verifyLimitLayout.setVisibility(View.GONE);
                activity.verifyNotLimitView.setVisibility(View.VISIBLE);
                activity.isLimited = false;
                return;
        }
    }
}
