/*
 * Serves two clicks on the first prize step, chosen by mode: the award row, which routes to an
 * award editor by trigger code, and the "no day limit" option. Editor results come back to the
 * activity under request code 1.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetOneActivity;

/**
 * Mode 0 (the single award row) opens the award editor that matches the activity's trigger code,
 * with request code 1 and the award type; an award chosen before is passed along for editing.
 * Any other mode selects "no day limit": the day-limit inputs are hidden and isDayLimited cleared.
 */
public final class AwardAddClickListener implements View.OnClickListener {
    public final PrizeSetOneActivity activity;
    public final int mode;

    public AwardAddClickListener(PrizeSetOneActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode != 0) {
            // Swaps the two options' looks: "no limit" gets white text on the selected background,
            // and "limit" gets primary-colour text with no background (0 clears it).
            activity.dayNotLimitText.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
            activity.dayNotLimitText.setBackgroundResource(R.drawable.bg_calendar_selected);
            activity.dayLimitText.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
            activity.dayLimitText.setBackgroundResource(0);
            activity.dayLimitLayout.setVisibility(View.GONE);
            activity.isDayLimited = false;
            return;
        }
        // Without a detail or a trigger code the click does nothing; the string switch below would
        // throw on null.
        if (activity.activityDetail == null || activity.activityDetail.triggerCode == null) {
            return;
        }
        Class<?> target;
        int couponType;
        // Each trigger code maps to an editor and a coupon type; an unknown code returns without
        // opening anything.
        switch (activity.activityDetail.triggerCode) {
            case "PackageTicket::PackageTicket":
                target = AddAwardTicketPackageActivity.class;
                couponType = 7;
                break;
            case "ServicePackageCard::ServicePackageCard":
                target = AddAwardCountCardActivity.class;
                couponType = 3;
                break;
            case "MonthlyCard::TimeEffectiveCard":
                // The four time-effective cards share one editor and differ only in coupon type, 9
                // to 12; for example, a "QuarterlyCard::TimeEffectiveCard" trigger opens
                // AddAwardMonthCardActivity with 10.
                target = AddAwardMonthCardActivity.class;
                couponType = 9;
                break;
            case "QuarterlyCard::TimeEffectiveCard":
                target = AddAwardMonthCardActivity.class;
                couponType = 10;
                break;
            case "AnnualCard::TimeEffectiveCard":
                target = AddAwardMonthCardActivity.class;
                couponType = 11;
                break;
            case "CustomizeCard::TimeEffectiveCard":
                target = AddAwardMonthCardActivity.class;
                couponType = 12;
                break;
            case "CashCoupon::CashCoupon":
                target = AddAwardVoucherActivity.class;
                couponType = 8;
                break;
            default:
                return;
        }
        // A previously chosen coupon is passed as an extra argument after the type, so the editor
        // opens with it.
        if (activity.selectedCoupon != null) {
            IntentUtils.startActivityForResultWithArgs(activity, target, 1, couponType, activity.selectedCoupon);
        } else {
            IntentUtils.startActivityForResultWithArgs(activity, target, 1, couponType);
        }
    }
}
