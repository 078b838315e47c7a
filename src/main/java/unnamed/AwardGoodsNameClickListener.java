/*
 * Counterpart of the fixed-date listener: its non-zero mode undoes that switch, and mode 0 opens
 * the goods picker.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Goods award form. Mode 0 opens the goods picker (ChooseGoodsActivity, request code 3), any other mode switches validity to a number of days.
 */
public final class AwardGoodsNameClickListener implements View.OnClickListener {
    public final AddAwardGoodsActivity activity;
    public final int mode;

    public AwardGoodsNameClickListener(AddAwardGoodsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardGoodsActivity a = activity;
        if (mode == 0) {
            // The picked goods return to the activity under request code 3.
            IntentUtils.startActivityForResultWithAnim(a, ChooseGoodsActivity.class, 3);
        } else {
            AwardTabStyle.select(a, a.fixedValidDayText, a.fixedDateText);
            // Hides the date range and shows the day count, the reverse of the fixed-date branch,
            // then clears isFixedDate.
            a.fixedDateLayout.setVisibility(View.GONE);
            a.fixedValidDayLayout.setVisibility(View.VISIBLE);
            a.isFixedDate = false;
        }
    }
}
