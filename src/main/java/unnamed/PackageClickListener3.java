/*
 * Handles goods appointing, the switch to a fixed date range and the start time picker on the
 * ticket package form. It writes the same activity fields that PackageClickListener's confirm
 * reads, and it keeps the start picker on the activity between taps.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;
import com.garvono.shop.share.marketing.activities.award.AwardGoodsSetActivity;

/**
 * Ticket package award form. Mode 0 appoints goods and opens the goods picker (request code 4),
 * mode 1 switches validity to a fixed date range, any other mode opens the start time picker.
 */
public final class PackageClickListener3 implements View.OnClickListener {
    public final AddAwardTicketPackageActivity activity;
    public final int mode;

    public PackageClickListener3(AddAwardTicketPackageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardTicketPackageActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.appointGoodsView, a.allGoodsView, a.allDisableGoodsView);
            a.appointGoodsType = 1;
            a.appointGoodsListView.setVisibility(View.VISIBLE);
            // Request code 4 keeps the goods picker's result apart from the project picker's code
            // 3.
            AppUtils.startActivityClassForResult(a, AwardGoodsSetActivity.class, 4);
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.fixedDateView, a.fixedValidDayView);
            a.fixedValidDayLayout.setVisibility(View.GONE);
            a.fixedDateLayout.setVisibility(View.VISIBLE);
            // With useDateRange true, confirm requires both time views and sends validityType 2.
            a.useDateRange = true;
        } else {
            // The start picker is built on the first tap and stored on the activity; later taps
            // only show it again.
            if (a.StartTimePicker == null) {
                a.StartTimePicker = AwardTabStyle.newPicker(a, "开始时间", new AwardDateRangeListener(a.startTimeView, a.endTimeView, true));
            }
            AwardTabStyle.showPicker(a, a.StartTimePicker);
        }
    }
}
