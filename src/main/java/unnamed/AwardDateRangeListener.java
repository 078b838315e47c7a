/*
 * One class serves both fields: isStart picks which view is written and which one the picked time
 * is checked against.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.Date;

/**
 * Writes a picked time ("yyyy-MM-dd HH:mm:ss") into the start or end field of an award's fixed
 * validity range. A start after the end, or an end before the start, is refused with a toast.
 */
public final class AwardDateRangeListener implements TimePickerDialog.DateSelectListener {
    public final TextView startView;
    public final TextView endView;
    public final boolean isStart;

    public AwardDateRangeListener(TextView startView, TextView endView, boolean isStart) {
        this.startView = startView;
        this.endView = endView;
        this.isStart = isStart;
    }

    @Override
    public final void onDateSelected(Date date) {
        // The pattern is zero-padded with the year first, so comparing two such strings orders
        // them by time; the checks below rely on this.
        String picked = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", date);
        if (isStart) {
            String end = endView.getText().toString();
            // An empty end accepts any start, and a start equal to the end passes, since compareTo
            // then gives 0.
            if (!TextUtils.isEmpty(end) && end.compareTo(picked) < 0) {
                ToastUtils.showToast("开始时间不能大于结束时间");
                return;
            }
            startView.setText(picked);
        } else {
            String start = startView.getText().toString();
            // The same rule, mirrored: an empty start accepts any end.
            if (!TextUtils.isEmpty(start) && start.compareTo(picked) > 0) {
                ToastUtils.showToast("结束时间不能小于开始时间");
                return;
            }
            endView.setText(picked);
        }
    }
}
