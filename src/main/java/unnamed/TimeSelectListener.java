/*
 * Formats a confirmed picker time as "yyyy-MM-dd HH:mm:ss" text and writes it into one of two
 * screens, chosen by the constructor that built the listener. Each branch compares the new text
 * with the other bound already on screen. If the order would be wrong it shows a toast and does
 * not write. Each constructor sets kind and target together, so the cast in each branch matches
 * its target.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.AddAwardGoodsActivity;
import com.garvono.shop.share.marketing.activities.set.BasicSetActivity;

import java.util.Date;

/**
 * The time picked for an activity's end (kind 0) or an award's start (kind 1); the start may not
 * be later than the end already shown.
 */
public final class TimeSelectListener implements TimePickerDialog.DateSelectListener {
    public final int kind;
    public final Object target;

    public TimeSelectListener(BasicSetActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public TimeSelectListener(AddAwardGoodsActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public final void onDateSelected(Date date) {
        String time = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        if (kind == 0) {
            BasicSetActivity activity = (BasicSetActivity) target;
            String startTime = activity.startTime.getText().toString();
            // Plain string comparison follows time order because the format is fixed-width and
            // zero-padded, so "09:30:00" sorts before "10:00:00". An empty start skips the check,
            // and an end equal to the start is accepted.
            if (!TextUtils.isEmpty(startTime) && time.compareTo(startTime) < 0) {
                ToastUtils.showToast("结束时间不能小于开始时间");
            } else {
                activity.endTime.setText(time);
            }
        } else {
            AddAwardGoodsActivity activity = (AddAwardGoodsActivity) target;
            String endTime = activity.endTimeText.getText().toString();
            // Equal times pass; only an existing end that sorts strictly before the new start is
            // refused, and then the old start text stays.
            if (!TextUtils.isEmpty(endTime) && endTime.compareTo(time) < 0) {
                ToastUtils.showToast("开始时间不能大于结束时间");
            } else {
                activity.startTimeText.setText(time);
            }
        }
    }
}
