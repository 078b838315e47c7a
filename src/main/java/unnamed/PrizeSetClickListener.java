/*
 * Click handler for a prize-setting screen, whose action depends on mode. Mode 0 opens
 * CommissionSettingActivity for a result, with request code 0, passing the commission type and the
 * current sales reward text. Any other mode switches the daily-limit choice to limited: it swaps
 * the colours and background of the two option texts, shows the limit layout and sets
 * isDayLimited.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.list.CommissionSettingActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetOneActivity;

public final class PrizeSetClickListener implements View.OnClickListener {
    public final int mode;

    public final PrizeSetOneActivity activity;

    public PrizeSetClickListener(PrizeSetOneActivity prizeSetOneActivity, int mode) {
        this.mode = mode;
        this.activity = prizeSetOneActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PrizeSetOneActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The reward is read as text, so the setting screen receives it as a String extra
                // rather than as a number.
                String commissionValue = StringUtil.getText(activity.salesRewardText);
                Intent intent = new Intent(activity, CommissionSettingActivity.class);
                intent.putExtra("sellCommissionType", activity.commissionType);
                intent.putExtra("sellCommissionValue", commissionValue);
                AppUtils.startActivityForResultCode(activity, intent, 0);
                return;
            // Every mode other than 0 ends up here, not only 1.
            default:
                activity.dayNotLimitText.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.dayLimitText.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.dayNotLimitText.setBackgroundResource(0);
                activity.dayLimitText.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.dayLimitLayout.setVisibility(View.VISIBLE);
                activity.isDayLimited = true;
                return;
        }
    }
}
