/*
 * A screen for choosing a time range and three data categories, with a delete button.
 * createViewBinding inflates the layout, checks that every required view exists, and stores the
 * binding that every later method reads. initData registers this activity with the period view,
 * selects the preset ALL period and checks all three category boxes. onFinished builds the
 * calendar lazily and shows it. A picked range comes back through onCalendarRange and is passed on
 * to onResult, the same method that receives preset periods. onResult stores the range in
 * selectedRange and writes a label into the time text.
 */
package com.garvono.shop.share.mine.control;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.time.MonthPeriodView;

import java.util.Calendar;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener7;
import unnamed.ActivityClearDataControlBinding;
import unnamed.BaseActivity3;
import unnamed.CallbackDispatcher;
import unnamed.ClickHandler2;
import unnamed.ContextMenuClickListener;
import unnamed.DateFormatUtil;
import unnamed.DateRange;
import unnamed.DateRange2;
import unnamed.DeleteConfirmDialog;
import unnamed.DividerBinding;
import unnamed.Logger2;
import unnamed.LoginUserManager;
import unnamed.MoneyFormatter;
import unnamed.OperateSuccessDialog;
import unnamed.RootViewProvider;
import unnamed.SwitchClickListener;
import unnamed.ViewCallback2;

public class ClearDataControlActivity extends BaseActivity3 implements CalendarListener, ViewCallback2 {

    /**
     * The last range passed to onResult. It stays null until a period is reported.
     */
    public DateRange2 selectedRange;

    public DeleteConfirmDialog presenter;

    public OperateSuccessDialog clearTask;

    @Override
    public final int getLayoutId() {
        // Zero, because the content view comes from createViewBinding rather than from a layout
        // ID.
        return 0;
    }

    // Binds the layout's views, failing on the first required view that is missing
    @Override
    public final RootViewProvider createViewBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_clear_data_control, null, false);
        // id is moved to the next ID before each lookup, so when the chain falls through it names
        // the first view that came back null. For example, if img_status_intranet is absent while
        // btn_delete through img_status_commission were found, the exception reports
        // img_status_intranet.
        int id = R.id.btn_delete;
        Button btnDelete = (Button) MoneyFormatter.findChildViewById(R.id.btn_delete, view);
        if (btnDelete != null) {
            id = R.id.cly_container;
            // This container, img_waste, the title and the tv_label views only have to exist. They
            // are checked but not passed into the binding.
            if (MoneyFormatter.findChildViewById(R.id.cly_container, view) != null) {
                id = R.id.divider_layout;
                View dividerLayout = MoneyFormatter.findChildViewById(R.id.divider_layout, view);
                if (dividerLayout != null) {
                    // The binding returned for the divider layout is not kept.
                    DividerBinding.bind(dividerLayout);
                    id = R.id.img_status_commission;
                    ImageView imgStatusCommission = (ImageView) MoneyFormatter.findChildViewById(R.id.img_status_commission, view);
                    if (imgStatusCommission != null) {
                        id = R.id.img_status_intranet;
                        ImageView imgStatusIntranet = (ImageView) MoneyFormatter.findChildViewById(R.id.img_status_intranet, view);
                        if (imgStatusIntranet != null) {
                            id = R.id.img_status_xmd;
                            ImageView imgStatusXmd = (ImageView) MoneyFormatter.findChildViewById(R.id.img_status_xmd, view);
                            if (imgStatusXmd != null) {
                                id = R.id.img_waste;
                                if (MoneyFormatter.findChildViewById(R.id.img_waste, view) != null) {
                                    id = R.id.ly_container_commission;
                                    LinearLayout lyContainerCommission = (LinearLayout) MoneyFormatter.findChildViewById(R.id.ly_container_commission, view);
                                    if (lyContainerCommission != null) {
                                        id = R.id.ly_container_intranet;
                                        LinearLayout lyContainerIntranet = (LinearLayout) MoneyFormatter.findChildViewById(R.id.ly_container_intranet, view);
                                        if (lyContainerIntranet != null) {
                                            id = R.id.ly_container_xmd;
                                            LinearLayout lyContainerXmd = (LinearLayout) MoneyFormatter.findChildViewById(R.id.ly_container_xmd, view);
                                            if (lyContainerXmd != null) {
                                                id = R.id.period_view;
                                                MonthPeriodView periodView = (MonthPeriodView) MoneyFormatter.findChildViewById(R.id.period_view, view);
                                                if (periodView != null) {
                                                    id = R.id.title;
                                                    if ((TitleView) MoneyFormatter.findChildViewById(R.id.title, view) != null) {
                                                        id = R.id.tv_label_data;
                                                        if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_data, view) != null) {
                                                            id = R.id.tv_label_intranet_commission;
                                                            if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_intranet_commission, view) != null) {
                                                                id = R.id.tv_label_intranet_income;
                                                                if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_intranet_income, view) != null) {
                                                                    id = R.id.tv_label_tips;
                                                                    if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_tips, view) != null) {
                                                                        id = R.id.tv_label_xmd_payed;
                                                                        if ((TextView) MoneyFormatter.findChildViewById(R.id.tv_label_xmd_payed, view) != null) {
                                                                            id = R.id.tv_time;
                                                                            TextView tvTime = (TextView) MoneyFormatter.findChildViewById(R.id.tv_time, view);
                                                                            if (tvTime != null) {
                                                                                id = R.id.view_calendar;
                                                                                CalendarView viewCalendar = (CalendarView) MoneyFormatter.findChildViewById(R.id.view_calendar, view);
                                                                                if (viewCalendar != null) {
                                                                                    id = R.id.view_calendar_bg;
                                                                                    View viewCalendarBg = MoneyFormatter.findChildViewById(R.id.view_calendar_bg, view);
                                                                                    // The last lookup. Only when every earlier check
                                                                                    // passed is the binding built, with the inflated
                                                                                    // root cast to ConstraintLayout.
                                                                                    if (viewCalendarBg != null) {
                                                                                        // Also keeps it in the binding field. initViews, initData
                                                                                        // and the callbacks all read binding, so this must run
                                                                                        // first.
                                                                                        return binding = new ActivityClearDataControlBinding((ConstraintLayout) view,
                                                                                                btnDelete, imgStatusCommission, imgStatusIntranet, imgStatusXmd,
                                                                                                lyContainerCommission, lyContainerIntranet, lyContainerXmd,
                                                                                                periodView, tvTime, viewCalendar, viewCalendarBg);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. It turns the tracked ID into its resource
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Taps on the calendar background view go to a listener bound to this activity. onFinished
        // makes that background visible and onCalendarRange hides it.
        binding.viewCalendarBg.setOnClickListener(new ActionClickListener(7, ClearDataControlActivity.this));
        // The three category rows and the delete button each get their own listener instance tied
        // to this activity. The numeric arguments are passed through unchanged.
        binding.lyContainerXmd.setOnClickListener(new ContextMenuClickListener(ClearDataControlActivity.this, 28));
        binding.lyContainerIntranet.setOnClickListener(new SwitchClickListener(29, ClearDataControlActivity.this));
        binding.lyContainerCommission.setOnClickListener(new ClickHandler2(28, ClearDataControlActivity.this));
        binding.btnDelete.setOnClickListener(new ActionClickListener7(28, ClearDataControlActivity.this));
    }

    @Override
    public final void initData() {
        // Registered before the preset period is set, so any callback that choice triggers already
        // has a receiver.
        binding.periodView.setInterface(ClearDataControlActivity.this);
        binding.periodView.setSelectedPeriod(DateRange.ALL);
        // All three categories start checked. setCheckState also records that state in each view's
        // tag.
        setCheckState(binding.imgStatusXmd, true);
        setCheckState(binding.imgStatusIntranet, true);
        setCheckState(binding.imgStatusCommission, true);
    }

    @Override
    public final void onFinished() {
        CalendarView calendarView = binding.viewCalendar;
        // The calendar is initialised and wired only on the first call. Later calls go straight to
        // showing it.
        if (!calendarView.initialized) {
            calendarView.initViews();
            // The calendar's default hour comes from the signed-in user's settlement hour.
            binding.viewCalendar.setDefaultHour(LoginUserManager.getInstance().user.getSettlementHour());
            binding.viewCalendar.setCalendarListener(new CallbackDispatcher(19, ClearDataControlActivity.this));
        }
        // The background and the calendar are shown together here and hidden together in
        // onCalendarRange.
        binding.viewCalendarBg.setVisibility(View.VISIBLE);
        binding.viewCalendar.showWithAnimation();
    }

    @Override
    public final void onCalendarRange(CalendarView.CalendarType calendarType, Calendar startDay, Calendar endDay) {
        binding.viewCalendarBg.setVisibility(View.GONE);
        binding.viewCalendar.hideWithAnimation();
        DateRange2 range = new DateRange2(startDay, endDay);
        // The custom range is shown on the period view first. It is then handed to onResult as
        // CUSTOM so it is stored and labelled the same way as a preset period.
        binding.periodView.setCustomPeriod(DateFormatUtil.parseDateTime(range.start), DateFormatUtil.parseDateTime(range.end));
        onResult(range, DateRange.CUSTOM);
    }

    @Override
    public final void onResult(DateRange2 range, DateRange period) {
        // Logs the period's label and the range formatted to the minute.
        Logger2.log(Log.INFO, tag, String.format("选择时间范围：%s, ==>> %s", period.label, range.formatMinutes()));
        selectedRange = range;
        String timeTxt;
        // The label depends on the declaration order of DateRange. Ordinal 0 shows the text
        // meaning "all", ordinals 3 to 5 show the period and its range on two lines, and any other
        // ordinal clears the text. Reordering the enum constants changes which label each period
        // gets.
        switch (period.ordinal()) {
            case 0:
                timeTxt = "全部";
                break;
            case 3:
            case 4:
            case 5:
                // Formats the period through its string form, not through the label field used in
                // the log line above.
                timeTxt = String.format("%s\n%s", period, range.formatMinutes());
                break;
            default:
                timeTxt = "";
                break;
        }
        binding.tvTime.setText(timeTxt);
    }

    /**
     * Besides swapping the icon, stores the state as a Boolean tag so it can be read back from the
     * view itself.
     */
    public static void setCheckState(ImageView view, boolean isCheck) {
        view.setImageResource(isCheck ? R.mipmap.icon_check_box : R.mipmap.icon_unselected_box);
        view.setTag(isCheck);
    }

    public boolean intranetChecked;
    public boolean commissionChecked;
    public boolean xmdChecked;

    /**
     * Assigned inside createViewBinding and read by initViews, initData and the callbacks. It is
     * null until that method has run.
     */
    public ActivityClearDataControlBinding binding;
}
