/*
 * Screen for setting unavailable time periods. bindViews looks up every view and must run before
 * setupViews, which reads those fields to attach a click handler to each option. Options are
 * grouped into TextView arrays for mode, header and footer, which are handed to their handlers
 * along with an index, and highlightOption styles one entry of such an array as selected. The
 * seven weekday views start with tag 1 and share one TagToggleClickListener that flips each view's
 * tag between 1 and 2.
 */
package com.garvono.shop.share.marketing.activities.award;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;

import unnamed.ActionClickListener;
import unnamed.BaseActivity3;
import unnamed.ClickDispatcher6;
import unnamed.ClickHandler3;
import unnamed.DisabledTimeClickListener;
import unnamed.DisabledTimeClickListener2;
import unnamed.DisabledTimePicker;
import unnamed.DisplayUtils;
import unnamed.ItemClickHandler;
import unnamed.SwitchClickListener;
import unnamed.TimePickerDialog;
import unnamed.TimeTabClickListener;

/**
 * Description：添加不可用时段
 */

public class DisabledTimeActivity extends BaseActivity3 {

    public static final int DEFAULT_MODE = 0;
    public TextView tvAllDay, tvCustom, tvCustomTime, tvSystemAuto, tvCustomWeek, tvFixedDate, tvLegalHoliday, tvLegalWeekday,
                    tvSunday, tvMonday, tvTuesday, tvWednesday, tvThursday, tvFriday, tvSaturday, tvStartTime, tvEndTime;
    public Group groupCustom, groupSys, groupFixedDate, groupWeek;
    public Button confirmButton;

    public DisabledTimePicker timePicker;
    /**
     * Starts true, so all-day is the initial state before any tab is clicked.
     */
    public boolean allDay = true;
    public String startTimeText;
    public String endTimeText;
    public int defaultDuration = 40;
    public ActivityVerifyLimitDTO verifyLimit;
    /**
     * One instance serves all seven weekday views; it keeps no state of its own, since each view's
     * selection lives in its tag.
     */
    public final TagToggleClickListener tagClickListener = new TagToggleClickListener();
    public TimePickerDialog startPicker;
    public TimePickerDialog endPicker;
    public String startLabel;
    public String endLabel;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_unavailable_time_period;
    }

    @Override
    public final void bindViews() {
        tvAllDay = findViewById(R.id.tv_all_day);
        tvCustom = findViewById(R.id.tv_custom);
        tvCustomTime = findViewById(R.id.tv_custom_time);
        groupCustom = findViewById(R.id.group_custom);
        tvSystemAuto = findViewById(R.id.tv_system_auto);
        tvCustomWeek = findViewById(R.id.tv_custom_week);
        tvFixedDate = findViewById(R.id.tv_fixed_date);
        tvLegalHoliday = findViewById(R.id.tv_legal_holiday);
        tvLegalWeekday = findViewById(R.id.tv_legal_weekday);
        groupSys = findViewById(R.id.group_sys);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        groupFixedDate = findViewById(R.id.group_fixed_date);
        tvMonday = findViewById(R.id.tv_monday);
        tvTuesday = findViewById(R.id.tv_tuesday);
        tvWednesday = findViewById(R.id.tv_wednesday);
        tvThursday = findViewById(R.id.tv_thursday);
        tvFriday = findViewById(R.id.tv_friday);
        tvSaturday = findViewById(R.id.tv_saturday);
        tvSunday = findViewById(R.id.tv_sunday);
        groupWeek = findViewById(R.id.group_week);
        confirmButton = findViewById(R.id.btn_confirm);
    }

    @Override
    public final void setupViews() {
        //不可用日期模式
        final TextView[] tvMode = {tvAllDay, tvCustom};
        // Both mode tabs receive the same array, in which tvAllDay is position 0 and tvCustom
        // position 1.
        tvAllDay.setOnClickListener(new TimeTabClickListener(this, tvMode, 0));
        tvCustom.setOnClickListener(new DisabledTimeClickListener(this, tvMode, 0));
        tvCustomTime.setOnClickListener(new DisabledTimeClickListener2(this, 0));

        //上面的选项
        final TextView[] tvHeader = {tvSystemAuto, tvCustomWeek, tvFixedDate};
        // The header array holds system-auto, custom-week and fixed-date at positions 0, 1 and 2,
        // and all three handlers get the same array.
        tvSystemAuto.setOnClickListener(new ClickDispatcher6(8, this, tvHeader));
        tvCustomWeek.setOnClickListener(new ItemClickHandler(10, this, tvHeader));
        tvFixedDate.setOnClickListener(new TimeTabClickListener(this, tvHeader, 1));

        //下面的选项
        final TextView[] tvFooter = {tvLegalHoliday, tvLegalWeekday};
        // Both footer options share the two-entry array of legal holiday and legal weekday.
        tvLegalHoliday.setOnClickListener(new ActionClickListener(8, this, tvFooter));
        tvLegalWeekday.setOnClickListener(new DisabledTimeClickListener(this, tvFooter, 1));

        tvStartTime.setOnClickListener(new DisabledTimeClickListener2(this, 1));

        tvEndTime.setOnClickListener(new ClickHandler3(10, this));

        //星期
        tvMonday.setOnClickListener(tagClickListener);
        // Tag 1 is the unselected state TagToggleClickListener expects; each weekday needs an
        // Integer tag before its first click, since the listener unboxes it.
        tvMonday.setTag(1);
        tvTuesday.setOnClickListener(tagClickListener);
        tvTuesday.setTag(1);
        tvWednesday.setOnClickListener(tagClickListener);
        tvWednesday.setTag(1);
        tvThursday.setOnClickListener(tagClickListener);
        tvThursday.setTag(1);
        tvFriday.setOnClickListener(tagClickListener);
        tvFriday.setTag(1);
        tvSaturday.setOnClickListener(tagClickListener);
        tvSaturday.setTag(1);
        tvSunday.setOnClickListener(tagClickListener);
        tvSunday.setTag(1);

        confirmButton.setOnClickListener(new SwitchClickListener(11, this));
    }

    /**
     * Marks the view at pos as selected with white text on bg_calendar_selected, and resets every
     * other view to primary-color text with its background removed. A null or empty array is
     * ignored, and a pos outside the array leaves all views unselected. Example: pos 2 on the
     * header array selects tvFixedDate and resets tvSystemAuto and tvCustomWeek.
     */
    public final void highlightOption(int pos, TextView[] views) {
        if (views != null && views.length != 0) {
            for (int i=0;i < views.length;i++){
                if (i == pos){
                    views[i].setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                    views[i].setBackgroundResource(R.drawable.bg_calendar_selected);
                } else {
                    views[i].setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                    // Resource id 0 clears the background instead of setting one.
                    views[i].setBackgroundResource(0);
                }
            }
        }
    }
}
