/*
 * Click handler for two controls on the voucher-award screen, with kind choosing the action. kind
 * 0 highlights fixedValidDayView, unhighlights fixedDateView, shows the valid-day layout instead
 * of the date layout and clears isDateValidity. Any other kind highlights allGoodsView,
 * unhighlights the other two goods options and discards any appointed goods.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;

public final class CalendarTabClickListener implements View.OnClickListener {
    public final AddAwardVoucherActivity activity;
    public final int kind;

    public CalendarTabClickListener(AddAwardVoucherActivity addAwardVoucherActivity, int kind) {
        this.kind = kind;
        this.activity = addAwardVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AddAwardVoucherActivity addAwardVoucherActivity = this.activity;
        // Each branch marks the chosen option with white text on bg_calendar_selected and gives
        // the others colorPrimary text and no background (resource 0).
        switch (kind) {
            case 0:
                addAwardVoucherActivity.fixedValidDayView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorWhite));
                addAwardVoucherActivity.fixedValidDayView.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardVoucherActivity.fixedDateView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorPrimary));
                addAwardVoucherActivity.fixedDateView.setBackgroundResource(0);
                addAwardVoucherActivity.fixedDateLayout.setVisibility(View.GONE);
                addAwardVoucherActivity.fixedValidDayLayout.setVisibility(View.VISIBLE);
                addAwardVoucherActivity.isDateValidity = false;
                return;
            default:
                addAwardVoucherActivity.allGoodsView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorWhite));
                addAwardVoucherActivity.allGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardVoucherActivity.allDisableGoodsView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorPrimary));
                addAwardVoucherActivity.allDisableGoodsView.setBackgroundResource(0);
                addAwardVoucherActivity.appointGoodsView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorPrimary));
                addAwardVoucherActivity.appointGoodsView.setBackgroundResource(0);
                // appointGoodsType goes back to 0, and the appointed goods list is emptied
                // together with its label, which is hidden and blanked.
                addAwardVoucherActivity.appointGoodsType = 0;
                addAwardVoucherActivity.appointGoodsLabel.setVisibility(View.GONE);
                addAwardVoucherActivity.appointGoodsList.clear();
                addAwardVoucherActivity.appointGoodsLabel.setText("");
                return;
        }
    }
}
