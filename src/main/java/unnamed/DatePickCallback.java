/*
 * Receives the end time chosen in a date picker for AddAwardDiscountActivity, formats it and shows
 * it in the end-time field unless it falls before the start time already displayed.
 */
package unnamed;

import android.text.TextUtils;

import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;

import java.util.Date;

public final class DatePickCallback implements TimePickerDialog.DateSelectListener {//选择结束时间回调
    public final AddAwardDiscountActivity activity;

    public DatePickCallback(AddAwardDiscountActivity activity) {//构造函数
        this.activity = activity;
    }

    @Override
    public final void onDateSelected(Date time) {
        time.getMonth();
        String endTime = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", time);//格式化结束时间
        AddAwardDiscountActivity addActivity = activity;
        String startTime = addActivity.tvStartTime.getText().toString();//获取活动开始时间
        // Plain string comparison matches time order when the start field holds the same
        // zero-padded pattern; an empty start skips the check, and an equal time is accepted.
        if (!TextUtils.isEmpty(startTime) && startTime.compareTo(endTime) > 0)//判断活动结束时间是否小于开始时间
        {
            ToastUtils.showToast("结束时间不能小于开始时间");//提示结束时间不能小于开始时间
            return;
        }
        addActivity.tvEndTime.setText(endTime);//显示结束时间
    }
}
