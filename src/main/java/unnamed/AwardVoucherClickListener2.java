/*
 * Click handler for the voucher award screen, with the kind fixed at construction. Kind 0 selects
 * the option that disables all goods: it restyles the three goods options, sets appointGoodsType
 * to 2 and empties the appointed goods. Kind 1 selects unlimited verification, swaps the verify
 * layouts and clears isVerifyLimited. Any other kind hides the soft keyboard and shows an end-time
 * picker, which is built once and then cached on the activity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;

import java.util.Calendar;

public final class AwardVoucherClickListener2 implements View.OnClickListener {

    public final int kind;
    public final AddAwardVoucherActivity activity;
    public AwardVoucherClickListener2(AddAwardVoucherActivity addAwardVoucherActivity, int i) {
        this.kind = i;
        this.activity = addAwardVoucherActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.kind){
            case 0:
                activity.allDisableGoodsView.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.allDisableGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.allGoodsView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.allGoodsView.setBackgroundResource(0);
                activity.appointGoodsView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.appointGoodsView.setBackgroundResource(0);
                activity.appointGoodsType = 2;
                activity.appointGoodsLabel.setVisibility(View.GONE);
                // The list and its label are emptied together so goods picked earlier don't stay
                // attached after switching to type 2.
                activity.appointGoodsList.clear();
                activity.appointGoodsLabel.setText("");
                return;
            case 1:
                activity.verifyNotLimitView.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity. verifyNotLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.verifyLimitView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.verifyLimitView.setBackgroundResource(0);
                activity.verifyLimitLayout.setVisibility(View.GONE);
                activity. verifyNotLimitLabel.setVisibility(View.VISIBLE);
                activity.isVerifyLimited = false;
                return;
        }

        // Kinds 0 and 1 return above, so only other kinds get this far.
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window has a decor view, and then the keyboard
        // step is skipped.
        View currentFocus = this.activity.getWindow().peekDecorView();
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // The dialog is built only on the first click and reused afterwards, so changing these
        // builder settings affects only the first creation.
        if (activity.timePickerEnd == null) {
            AwardDateRangeListener selectListener = new AwardDateRangeListener(activity.startTimeView, activity.endTimeView, false);
            Context context = activity;
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity, selectListener);
            builder.dividerColor = DisplayUtils.getColor(context, R.color.divider);
            builder.type = new boolean[]{true, true, true, true, false, false};
            builder.cyclic = true;
            builder.centerLabel = true;
            builder.textColorOut = DisplayUtils.getColor(context, R.color.text9);
            builder.textColorCenter = DisplayUtils.getColor(context, R.color.text3);
            builder.lineSpacing = 2.0f;
            builder.title = "结束时间";
            builder.titleColor = DisplayUtils.getColor(context, R.color.text6);
            builder.titleSize = 18;
            builder.contentSize = 18;
            activity.timePickerEnd = new TimePickerDialog(builder);
        }
        Calendar calendar = Calendar.getInstance();
        // Minutes and seconds are zeroed so the picker starts on the whole hour, e.g. 14:37:52
        // becomes 14:00:00.
        CalendarUtils.setFields(calendar, Calendar.MINUTE, 0, Calendar.SECOND, 0);
        activity.timePickerEnd.setDate(calendar);
        activity.timePickerEnd.show();
    }
}
