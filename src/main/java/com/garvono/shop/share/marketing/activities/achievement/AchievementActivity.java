/*
 * Shows sales and verification statistics for one marketing activity over a settlement time range,
 * with either per-day or per-month breakdowns. initViews reads the activity id and trigger code
 * from a JSON intent extra and builds a summary grid plus four list adapters. It then asks
 * AchievementPresenter for the summary and the day lists, and the AchievementView callbacks refill
 * the shared lists and notify their adapters. settlementRange is the one range every load uses,
 * and applySettlementRange is the only place that changes it and triggers reloads. Calendar picks
 * come back through onCalendarRange, and the mode field decides whether reloads fetch day or month
 * lists.
 */
package com.garvono.shop.share.marketing.activities.achievement;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.AchievementDay;
import com.garvono.shop.share.bean.activity.AchievementInfo;
import com.garvono.shop.share.bean.activity.AchievementMonth;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AchievementAdapter;
import unnamed.AchievementPresenter;
import unnamed.AchievementView;
import unnamed.AchievementYearAdapter;
import unnamed.JsonObject;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ChartRenderer;
import unnamed.DateFormatUtil;
import unnamed.DateRange2;
import unnamed.DaySaleAdapter;
import unnamed.JsonBase;
import unnamed.LoginUserManager;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MoneyFormatter;
import unnamed.YearSaleAdapter;

public class AchievementActivity extends BaseActivity4 implements AchievementView, CalendarListener {
    public static final int DEFAULT_MODE = 0;

    public RecyclerView dataRecycler;
    public RecyclerView daySaleRecycler;
    public RecyclerView monthSaleRecycler;
    public RecyclerView dayVerifyRecycler;
    public RecyclerView monthVerifyRecycler;

    public AchievementAdapter infoAdapter;
    public DaySaleAdapter daySaleAdapter;
    public YearSaleAdapter monthSaleAdapter;
    public ChartRenderer dayVerifyAdapter;
    public AchievementYearAdapter monthVerifyAdapter;

    /**
     * Backs the three-column summary grid; showInfo fills it with three references to the same
     * AchievementInfo.
     */
    public final ArrayList<AchievementInfo> infoList = new ArrayList<>();
    /**
     * Each list is handed to its adapter once and afterwards only cleared and refilled in place,
     * which is why the fields are final and the callbacks use clear and addAll rather than
     * reassigning.
     */
    public final ArrayList<AchievementDay> daySaleList = new ArrayList<>();
    public final ArrayList<AchievementMonth> monthSaleList = new ArrayList<>();
    public final ArrayList<AchievementDay> dayVerifyList = new ArrayList<>();
    public final ArrayList<AchievementMonth> monthVerifyList = new ArrayList<>();
    public TitleView titleView;
    public LinearLayout defineTimeLayout;
    public TextView tvStatisticTime;

    public ConstraintLayout selectLayout;
    public ConstraintLayout saleLayout;
    public ConstraintLayout verifyLayout;
    public ConstraintLayout dataLayout;

    public LinearLayout saleAmountLayout;
    public TextView titleSalePrice;
    public TextView tvSalePrice;
    public TextView tvOrderNum;
    public TextView tvReceiveNum;

    public TextView titleVerifyNum;
    public TextView tvVerifyNum;

    public View leftView;
    public View rightView;
    public TextView tvDaySale;
    public TextView tvMonthSale;
    public TextView tvDayVerify;
    public TextView tvMonthVerify;

    public View calendarBg;
    public CalendarView calendarView;
    /**
     * Picker calendars, seeded from the initial range and re-read from settlementRange each time
     * the picker opens; tempCalendar starts as a copy of the end.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    public Calendar tempCalendar;
    public DateRange2 initialRange;
    public DateRange2 todayRange;
    /**
     * Holds the last picked range as yyyy-MM-dd HH:mm:ss text and drives the statistic time label
     * after a pick.
     */
    public DateRange2 selectedRange;
    public LinearLayout emptyBlock;
    public AchievementInfo achievementInfo;

    public long activityId;
    /**
     * 1 means the per-day lists are visible and reloads fetch day data, 2 means per-month; every
     * tab handler and applySettlementRange branch on this value.
     */
    public int mode = 1;
    /**
     * Time-of-day suffix built from the logged-in user's settlement time, so a value of 06 gives
     * 06:00:00; day and month detail windows start and end at this time.
     */
    public String settlementTime;

    /**
     * Largest statistic from the last day sale and day verify batches, truncated to int; since
     * each scan starts at 0, an all-negative batch still yields 0.
     */
    public int saleMaxValue = 0;
    public int verifyMaxValue = 0;
    /**
     * 2 for the six lottery and gift trigger codes checked in initViews, 1 otherwise; showInfo
     * uses it to pick sale amount or receive count, and it is passed on to the ranking screen.
     */
    public int displayMode;
    public String triggerCode;
    /**
     * Set by the first calendar pick and never reset here; until then the ranking screen is opened
     * with empty start and end strings.
     */
    public boolean timeChanged = false;

    @Override
    public void initViews() {
        emptyBlock = findViewById(R.id.empty_block);

        titleView = findViewById(R.id.achievement_title);
        defineTimeLayout = findViewById(R.id.tv_define_time);
        tvStatisticTime = findViewById(R.id.tv_statistic_time);

        calendarBg = findViewById(R.id.view_calendar_bg);
        calendarView = findViewById(R.id.view_calendar);

        selectLayout = findViewById(R.id.select_layout);
        dataLayout = findViewById(R.id.data_layout);
        saleLayout = findViewById(R.id.sale_layout);
        verifyLayout = findViewById(R.id.verify_layout);

        titleSalePrice = findViewById(R.id.title_sale_price);
        tvSalePrice = findViewById(R.id.tv_sale_price);
        tvOrderNum = findViewById(R.id.tv_order_num);
        saleAmountLayout = findViewById(R.id.sale_amount_layout);
        tvReceiveNum = findViewById(R.id.tv_receive_num);
        titleVerifyNum = findViewById(R.id.title_verify_num);
        tvVerifyNum = findViewById(R.id.tv_verify_num);

        leftView = findViewById(R.id.left_view);
        rightView = findViewById(R.id.right_view);
        tvDaySale = (TextView) findViewById(R.id.tv_day_sale);
        tvMonthSale = (TextView) findViewById(R.id.tv_month_sale);
        tvDayVerify = (TextView) findViewById(R.id.tv_day_verify);
        tvMonthVerify = (TextView) findViewById(R.id.tv_month_verify);

        dataRecycler = findViewById(R.id.data_recycler);
        daySaleRecycler = findViewById(R.id.day_sale_recycler);                            // 销售额-按日期
        monthSaleRecycler = findViewById(R.id.year_sale_recycler);                          // 销售额-按月份

        dayVerifyRecycler = findViewById(R.id.day_verify_recycler);
        monthVerifyRecycler = findViewById(R.id.year_verify_recycler);


        // The label shows initialRange before any pick. applySettlementRange runs while
        // settlementRange is still null, so it only stores the range and triggers no loads.
        initialRange = new DateRange2();
        todayRange = DateRange2.currentMonth();
        tvStatisticTime.setText(initialRange.formatSlashes());
        applySettlementRange(initialRange);
        selectedRange = DateRange2.fromBaseDate();

        // The calendars are filled by parsing the range's start and end text back into Date
        // values.
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        tempCalendar = Calendar.getInstance();
        Date dt = DateFormatUtil.parseDateTime(initialRange.start);
        startCalendar.setTime(dt);
        dt = DateFormatUtil.parseDateTime(initialRange.end);
        endCalendar.setTime(dt);
        tempCalendar.setTime(endCalendar.getTime());

        settlementTime = LoginUserManager.getInstance().user.getSettlementTime() + ":00:00";

        // The activity is identified by a JSON string in the arguments extra. Without it, the
        // method returns before any presenter load and before any recycler gets its adapter.
        String arguments = getIntent().getStringExtra("arguments");
        Logger2.log(Log.INFO, "arguments", arguments);
        if (arguments == null) {
            return;
        }
        JsonObject map = JsonBase.parseObject(arguments);
        // Both values go through String.valueOf, so a missing activityId becomes the text null and
        // makes parseLong throw NumberFormatException, while a missing triggerCode becomes null
        // text and ends in display mode 1.
        activityId = Long.parseLong(String.valueOf(map.get("activityId")));
        triggerCode = String.valueOf(map.get("triggerCode"));
        Logger2.log(Log.INFO, "arguments ==>", activityId + "," + triggerCode);

        // Exact string matches only: for example ScratchOff::LotteryActivity selects mode 2, while
        // any other code, including one that differs only in case, selects 1.
        if (triggerCode.equals("LargeTurntable::LotteryActivity") || triggerCode.equals("ScratchOff::LotteryActivity")
                || triggerCode.equals("SmashGoldenEggs::LotteryActivity") || triggerCode.equals("FreeCoupon::FreeCoupon")
                || triggerCode.equals("SubscriptionHaveGifts::HaveGifts") || triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
            displayMode = 2;
        } else {
            displayMode = 1;
        }

        ((AchievementPresenter) presenter).loadAchievementInfo(activityId, settlementRange.start, settlementRange.end);
        ((AchievementPresenter) presenter).loadDaySaleList(activityId, settlementRange.start, settlementRange.end);
        ((AchievementPresenter) presenter).loadDayVerifyList(activityId, settlementRange.start, settlementRange.end);
        // Three columns match the three entries showInfo puts in infoList.
        dataRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        infoAdapter = new AchievementAdapter(this, infoList);
        dataRecycler.setAdapter(infoAdapter);

        daySaleRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        daySaleAdapter = new DaySaleAdapter(this, daySaleList);
        daySaleRecycler.setAdapter(daySaleAdapter);
        // A day sale row opens the commission screen with the activity id under key_1, the raw
        // statistics date under key_2, and under key_3 and key_4 the detail window that
        // fillDayDetailDates set. The position indexes daySaleList, the same list the adapter
        // shows.
        daySaleAdapter.onItemClickListener = position -> {
            AchievementDay info = daySaleList.get(position);
            Intent intent = new Intent(AchievementActivity.this, EmployeeCommissionActivity.class);
            intent.putExtra("key_1", activityId);
            intent.putExtra("key_2", info.getStatisticsDate());
            intent.putExtra("key_3", info.getDetailStartDate());
            intent.putExtra("key_4", info.getDetailEndDate());
            startActivity(intent);
        };

        monthSaleRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        monthSaleAdapter = new YearSaleAdapter(this, monthSaleList);
        monthSaleRecycler.setAdapter(monthSaleAdapter);

        dayVerifyRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        dayVerifyAdapter = new ChartRenderer(this, dayVerifyList);
        dayVerifyRecycler.setAdapter(dayVerifyAdapter);
        // A day verify row opens the detail screen instead, with the same window under key_3 and
        // key_4, the statistics date under key_5, and nothing under key_2.
        dayVerifyAdapter.onItemClickListener = position -> {
            AchievementDay info = dayVerifyList.get(position);
            Intent intent = new Intent(AchievementActivity.this, EmployeeDetailActivity.class);
            intent.putExtra("key_1", activityId);
            intent.putExtra("key_3", info.getDetailStartDate());
            intent.putExtra("key_4", info.getDetailEndDate());
            intent.putExtra("key_5", info.getStatisticsDate());
            startActivity(intent);
        };

        monthVerifyRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        monthVerifyAdapter = new AchievementYearAdapter(this, monthVerifyList);
        monthVerifyRecycler.setAdapter(monthVerifyAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_achievement_statistics;
    }

    @Override
    public void bindListeners() {
        // The current mode and display mode always go to the ranking screen, but the range goes
        // only after the user has picked one, because timeChanged is false until then.
        titleView.setRightMenuListener(view -> {
            if (timeChanged) {
                AchievementStatRankActivity.start(this, displayMode, activityId, mode, settlementRange.start, settlementRange.end);
            } else {
                AchievementStatRankActivity.start(this, displayMode, activityId, mode, "", "");
            }
        });
        defineTimeLayout.setOnClickListener(view -> {
            // Reload the three calendars from the range in force on every open.
            startCalendar.setTime(DateFormatUtil.parseDateTime(settlementRange.start));
            endCalendar.setTime(DateFormatUtil.parseDateTime(settlementRange.end));
            tempCalendar.setTime(DateFormatUtil.parseDateTime(settlementRange.end));
            // The calendar view is initialised once, on first open, with the user's settlement
            // hour as its default and this activity as its listener; later opens only show it in
            // range mode.
            if (!calendarView.initialized) {
                calendarView.initViews();
                calendarView.setDefaultHour(LoginUserManager.getInstance().user.getSettlementHour());
                calendarView.setCalendarListener(this);
            }
            calendarBg.setVisibility(View.VISIBLE);
            calendarView.setType(CalendarView.CalendarType.Range);
            calendarView.showWithAnimation();
        });

        // Tapping the dimmed background dismisses the picker without a pick, leaving
        // settlementRange and the lists unchanged.
        calendarBg.setOnClickListener(view -> {
            calendarBg.setVisibility(View.GONE);
            calendarView.hideWithAnimation();
        });

        // The left tab always switches to mode 1 and reloads both day lists, even when mode is
        // already 1. The sale and verify tab labels are highlighted together, so both sections
        // always show the same granularity.
        leftView.setOnClickListener(v -> {
            mode = 1;
            daySaleRecycler.setVisibility(View.VISIBLE);
            monthSaleRecycler.setVisibility(View.GONE);
            leftView.setBackgroundResource(R.drawable.shape_bottom_stroke_blue_part_wrap_view);
            tvDaySale.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.blue));
            tvDayVerify.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.blue));
            rightView.setBackgroundResource(R.drawable.shape_bottom_stroke_white_part_wrap_view);
            tvMonthSale.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.ui_font_secondary));
            tvMonthVerify.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.ui_font_secondary));
            ((AchievementPresenter) presenter).loadDaySaleList(activityId, settlementRange.start, settlementRange.end);

            monthVerifyRecycler.setVisibility(View.GONE);
            dayVerifyRecycler.setVisibility(View.VISIBLE);
            ((AchievementPresenter) presenter).loadDayVerifyList(activityId, settlementRange.start, settlementRange.end);
        });
        // The right tab mirrors the left one, selecting mode 2 and reloading both month lists
        // unconditionally.
        rightView.setOnClickListener(v -> {
            mode = 2;
            daySaleRecycler.setVisibility(View.GONE);
            monthSaleRecycler.setVisibility(View.VISIBLE);
            rightView.setBackgroundResource(R.drawable.shape_bottom_stroke_blue_part_wrap_view);
            tvMonthSale.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.blue));
            tvMonthVerify.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.blue));
            leftView.setBackgroundResource(R.drawable.shape_bottom_stroke_white_part_wrap_view);
            tvDaySale.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.ui_font_secondary));
            tvDayVerify.setTextColor(ContextCompat.getColor(AchievementActivity.this, R.color.ui_font_secondary));
            ((AchievementPresenter) presenter).loadMonthSaleList(activityId, settlementRange.start, settlementRange.end);

            monthVerifyRecycler.setVisibility(View.VISIBLE);
            dayVerifyRecycler.setVisibility(View.GONE);
            ((AchievementPresenter) presenter).loadMonthVerifyList(activityId, settlementRange.start, settlementRange.end);
        });
        // Unlike the tab views, the text labels switch only when the mode actually changes, so
        // tapping the label of the current mode does nothing; day sale leads to mode 1.
        tvDaySale.setOnClickListener(v -> {
            if (mode == 2) {
                mode = 1;
                daySaleRecycler.setVisibility(View.VISIBLE);
                monthSaleRecycler.setVisibility(View.GONE);
                leftView.setBackgroundResource(R.drawable.shape_bottom_stroke_blue_part_wrap_view);
                tvDaySale.setTextColor(ContextCompat.getColor(this, R.color.blue));
                tvDayVerify.setTextColor(ContextCompat.getColor(this, R.color.blue));
                rightView.setBackgroundResource(R.drawable.shape_bottom_stroke_white_part_wrap_view);
                tvMonthSale.setTextColor(ContextCompat.getColor(this, R.color.ui_font_secondary));
                tvMonthVerify.setTextColor(ContextCompat.getColor(this, R.color.ui_font_secondary));
                ((AchievementPresenter) presenter).loadDaySaleList(activityId, settlementRange.start, settlementRange.end);

                monthVerifyRecycler.setVisibility(View.GONE);
                dayVerifyRecycler.setVisibility(View.VISIBLE);
                ((AchievementPresenter) presenter).loadDayVerifyList(activityId, settlementRange.start, settlementRange.end);
            }
        });

        // Month sale text leads to mode 2 under the same guard, reloading both month lists.
        tvMonthSale.setOnClickListener(v -> {
            if (mode == 1) {
                mode = 2;
                daySaleRecycler.setVisibility(View.GONE);
                monthSaleRecycler.setVisibility(View.VISIBLE);
                rightView.setBackgroundResource(R.drawable.shape_bottom_stroke_blue_part_wrap_view);
                tvMonthSale.setTextColor(ContextCompat.getColor(this, R.color.blue));
                tvMonthVerify.setTextColor(ContextCompat.getColor(this, R.color.blue));
                leftView.setBackgroundResource(R.drawable.shape_bottom_stroke_white_part_wrap_view);
                tvDaySale.setTextColor(ContextCompat.getColor(this, R.color.ui_font_secondary));
                tvDayVerify.setTextColor(ContextCompat.getColor(this, R.color.ui_font_secondary));
                ((AchievementPresenter) presenter).loadMonthSaleList(activityId, settlementRange.start, settlementRange.end);

                monthVerifyRecycler.setVisibility(View.VISIBLE);
                dayVerifyRecycler.setVisibility(View.GONE);
                ((AchievementPresenter) presenter).loadMonthVerifyList(activityId, settlementRange.start, settlementRange.end);
            }
        });

        // Day verify text gives the same switch to mode 1 as the day sale text, from the verify
        // section.
        tvDayVerify.setOnClickListener(v -> {
            if (mode == 2) {
                mode = 1;
                daySaleRecycler.setVisibility(View.VISIBLE);
                monthSaleRecycler.setVisibility(View.GONE);
                leftView.setBackgroundResource(R.drawable.shape_bottom_stroke_blue_part_wrap_view);
                tvDaySale.setTextColor(ContextCompat.getColor(this, R.color.blue));
                tvDayVerify.setTextColor(ContextCompat.getColor(this, R.color.blue));
                rightView.setBackgroundResource(R.drawable.shape_bottom_stroke_white_part_wrap_view);
                tvMonthSale.setTextColor(ContextCompat.getColor(this, R.color.ui_font_secondary));
                tvMonthVerify.setTextColor(ContextCompat.getColor(this, R.color.ui_font_secondary));
                ((AchievementPresenter) presenter).loadDaySaleList(activityId, settlementRange.start, settlementRange.end);

                monthVerifyRecycler.setVisibility(View.GONE);
                dayVerifyRecycler.setVisibility(View.VISIBLE);
                ((AchievementPresenter) presenter).loadDayVerifyList(activityId, settlementRange.start, settlementRange.end);
            }
        });

        // Month verify text gives the same switch to mode 2 as the month sale text.
        tvMonthVerify.setOnClickListener(v -> {
            if (mode == 1) {
                mode = 2;
                daySaleRecycler.setVisibility(View.GONE);
                monthSaleRecycler.setVisibility(View.VISIBLE);
                rightView.setBackgroundResource(R.drawable.shape_bottom_stroke_blue_part_wrap_view);
                tvMonthSale.setTextColor(ContextCompat.getColor(this, R.color.blue));
                tvMonthVerify.setTextColor(ContextCompat.getColor(this, R.color.blue));
                leftView.setBackgroundResource(R.drawable.shape_bottom_stroke_white_part_wrap_view);
                tvDaySale.setTextColor(ContextCompat.getColor(this, R.color.ui_font_secondary));
                tvDayVerify.setTextColor(ContextCompat.getColor(this, R.color.ui_font_secondary));

                ((AchievementPresenter) presenter).loadMonthSaleList(activityId, settlementRange.start, settlementRange.end);

                monthVerifyRecycler.setVisibility(View.VISIBLE);
                dayVerifyRecycler.setVisibility(View.GONE);
                ((AchievementPresenter) presenter).loadMonthVerifyList(activityId, settlementRange.start, settlementRange.end);
            }
        });

    }

    /**
     * Copies of the last applied start and end, compared as strings to detect a change.
     */
    public String lastStartTime;
    public String lastEndTime;
    public DateRange2 settlementRange;

    /**
     * A change counts only when a range was already set and the start or end text differs from the
     * stored copies. On a change it reloads the summary plus the lists of the current mode.
     * Example: the call from initViews finds settlementRange null and only stores; a later pick
     * with identical start and end strings stores again and reloads nothing.
     */
    public void applySettlementRange(DateRange2 newSettlementRange) {
        boolean change =
                settlementRange != null && (!newSettlementRange.start.equals(lastStartTime)
                        || !newSettlementRange.end.equals(lastEndTime));
        settlementRange = newSettlementRange;
        lastStartTime = settlementRange.start;
        lastEndTime = settlementRange.end;
        Logger2.log(Log.INFO, "mSettlementTime", settlementRange.start + settlementRange.end);
        if (change) {
            Logger2.log(Log.INFO, tag, Logger3.appendRange(settlementRange, new StringBuilder("更改筛选时间: ")));
            ((AchievementPresenter) presenter).loadAchievementInfo(activityId, settlementRange.start, settlementRange.end);
            // Only the visible mode's lists are refetched; the other mode's lists are loaded when
            // its tab is chosen.
            if (mode == 1) {
                ((AchievementPresenter) presenter).loadDaySaleList(activityId, settlementRange.start, settlementRange.end);
                ((AchievementPresenter) presenter).loadDayVerifyList(activityId, settlementRange.start, settlementRange.end);
            } else {
                ((AchievementPresenter) presenter).loadMonthSaleList(activityId, settlementRange.start, settlementRange.end);
                ((AchievementPresenter) presenter).loadMonthVerifyList(activityId, settlementRange.start, settlementRange.end);
            }
        }
    }

    public void setStatisticTime(String text) {
        tvStatisticTime.setText(text);
    }

    /**
     * Hides the picker, builds a DateRange2 from the picked calendars, then round-trips its start
     * and end through Date to store them in selectedRange as yyyy-MM-dd HH:mm:ss for the label.
     * timeChanged is set before applySettlementRange, so the ranking screen gets this range even
     * when it equals the previous one and nothing reloads.
     */
    @Override
    public void onCalendarRange(CalendarView.CalendarType calendarType, Calendar start, Calendar end) {
        calendarBg.setVisibility(View.GONE);
        calendarView.hideWithAnimation();
        DateRange2 range = new DateRange2(start, end);
        Date startDate = DateFormatUtil.parseDateTime(range.start);
        Date endDate = DateFormatUtil.parseDateTime(range.end);
        startCalendar.setTime(startDate);
        endCalendar.setTime(endDate);
        selectedRange.start = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", startDate);
        selectedRange.end = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", endDate);
        setStatisticTime(String.format("%s", selectedRange.formatSlashes()));
        timeChanged = true;
        applySettlementRange(range);
    }

    /**
     * Loading is shown only by clearing the title icon background, and hideLoading restores it.
     */
    @Override
    public void showLoading() {
        titleView.clearIconBackground();
    }

    @Override
    public void hideLoading() {
        titleView.setIconBackground();
    }

    @Override
    public void showInfo(AchievementInfo info) {
        // Null info is ignored, and the previous summary stays on screen.
        if (info == null) {
            return;
        }

        achievementInfo = info;

        // Clearing first keeps the grid at exactly three items across repeated calls.
        infoList.clear();
        infoList.add(achievementInfo);
        infoList.add(achievementInfo);
        infoList.add(achievementInfo);
        infoAdapter.notifyDataSetChanged();

        // The verify count is shown in both display modes.
        tvVerifyNum.setText(String.valueOf(achievementInfo.getOrderVerifyNum()));

        // 展示模式不同，显示售卖金额或领取统计
        if (displayMode == 1) {
            saleAmountLayout.setVisibility(View.VISIBLE);
            tvReceiveNum.setVisibility(View.GONE);

            titleSalePrice.setText("售卖金额");
            // intValue truncates the sale total before formatting, so any fractional part is
            // dropped; the currency prefix and order count are formatted with the Chinese locale.
            tvSalePrice.setText(String.format(Locale.CHINA, "¥%s", MoneyFormatter.formatMoney(achievementInfo.getSaleTotalPrice().intValue())));
            tvOrderNum.setText(String.format(Locale.CHINA, "(%d笔)", achievementInfo.getOrderNum()));

        } else if (displayMode == 2) {
            // Mode 2 reuses the sale title view for the receive label and hides the amount block.
            tvReceiveNum.setVisibility(View.VISIBLE);
            saleAmountLayout.setVisibility(View.GONE);
            titleSalePrice.setText("领取统计");
            tvReceiveNum.setText(String.valueOf(achievementInfo.getPrizeNum()));
        }
    }

    /**
     * Refills daySaleList. A null or empty batch clears the list and shows the empty block, which
     * all four list callbacks toggle, so whichever arrives last decides its visibility.
     */
    @Override
    public void appendDays(List<AchievementDay> data) {
        daySaleList.clear();
        if (data == null || data.isEmpty()) {
            daySaleAdapter.notifyDataSetChanged();
            emptyBlock.setVisibility(View.VISIBLE);
            return;
        }

        // Reset before scanning so the maximum covers only this batch; intValue truncates each
        // value, e.g. 3.7 and 2 give 3.
        saleMaxValue = 0;
        for (AchievementDay day : data) {
            saleMaxValue = Math.max(day.getStatisticsValue().intValue(), saleMaxValue);
        }
        Logger2.log(Log.INFO, "saleMaxValue", saleMaxValue + "");
        // Detail windows are written onto the incoming objects before they enter the list, so the
        // click handlers find them set.
        fillDayDetailDates(data);
        emptyBlock.setVisibility(View.GONE);
        daySaleList.addAll(data);
        daySaleAdapter.notifyDataSetChanged();
        Logger2.log(Log.INFO, "daySaleList", JsonBase.toJsonString(daySaleList));
    }

    /**
     * Gives each day row a window from its date at settlementTime to the same time on the next
     * day, written as yyyy/MM/dd HH:mm. The start becomes settlementRange.start when
     * compareDateTime returns 1 for that pair, and the end becomes settlementRange.end when it
     * returns -1, so days at the edges can take the selected range's own bounds. Example: with
     * settlement hour 06, a row for day D spans D 06:00 to D+1 06:00 before that check.
     */
    public void fillDayDetailDates(List<AchievementDay> ranges) {
        for (AchievementDay range : ranges) {
            String originDate = range.getStatisticsDate() + " " + settlementTime;
            String originEndDate = DateFormatUtil.nextDay(originDate, "yyyy-MM-dd HH:mm:ss");
            range.setDetailStartDate(DateFormatUtil.reformatDate(originDate, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
            range.setDetailEndDate(DateFormatUtil.reformatDate(originEndDate, "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));

            if (DateFormatUtil.compareDateTime(settlementRange.start, originDate) == 1) {
                range.setDetailStartDate(DateFormatUtil.reformatDate(settlementRange.start, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
            }
            if (DateFormatUtil.compareDateTime(settlementRange.end, originEndDate) == -1) {
                range.setDetailEndDate(DateFormatUtil.reformatDate(settlementRange.end, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
            }
        }
    }

    /**
     * Same flow as appendDays, but it fills dayVerifyList and tracks verifyMaxValue.
     */
    @Override
    public void showDaysList(List<AchievementDay> data) {
        dayVerifyList.clear();
        if (data == null || data.isEmpty()) {
            dayVerifyAdapter.notifyDataSetChanged();
            emptyBlock.setVisibility(View.VISIBLE);
            return;
        }

        verifyMaxValue = 0;
        for (AchievementDay day : data) {
            verifyMaxValue = Math.max(day.getStatisticsValue().intValue(), verifyMaxValue);
        }

        fillDayDetailDates(data);
        emptyBlock.setVisibility(View.GONE);
        dayVerifyList.addAll(data);
        dayVerifyAdapter.notifyDataSetChanged();
        Logger2.log(Log.INFO, "dayVerifyList", JsonBase.toJsonString(dayVerifyList));
    }

    /**
     * Fills monthSaleList; month batches compute no maximum, and only their nested entries get
     * detail windows.
     */
    @Override
    public void showMonthsList(List<AchievementMonth> data) {
        monthSaleList.clear();
        if (data == null || data.isEmpty()) {
            monthSaleAdapter.notifyDataSetChanged();
            emptyBlock.setVisibility(View.VISIBLE);
            return;
        }
        fillMonthDetailDates(data);
        emptyBlock.setVisibility(View.GONE);
        monthSaleList.addAll(data);
        monthSaleAdapter.notifyDataSetChanged();
        Logger2.log(Log.INFO, "monthSaleList", JsonBase.toJsonString(monthSaleList));
    }

    /**
     * Each nested entry's statisticsDate is a yyyy-MM month. Its window runs from the first day of
     * that month at settlementTime to the first day of the next month at the same time, clamped to
     * settlementRange just as in the day version. Calendar.add carries the year, so a December
     * entry ends on January 1 of the following year.
     */
    public void fillMonthDetailDates(List<AchievementMonth> data) {
        for (AchievementMonth entity : data) {
            List<AchievementMonth.AchievementDateStatistics> ranges = entity.getAchievementDateStatisticsList();
            for (AchievementMonth.AchievementDateStatistics range : ranges) {
                String originDate = range.getStatisticsDate() + "-01 " + settlementTime;
                Date date = DateFormatUtil.parseDate(range.getStatisticsDate(), "yyyy-MM");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MONTH, 1);
                // Pins the day of month to the first after the month is added.
                calendar.set(Calendar.DATE, 1);

                String originEndDate = DateFormatUtil.formatDate("yyyy-MM", calendar.getTime()) + "-01 " + settlementTime;
                Logger2.log(Log.INFO, "originDate", originDate + "~" + originEndDate);
                range.setDetailStartDate(DateFormatUtil.reformatDate(originDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
                range.setDetailEndDate(DateFormatUtil.reformatDate(originEndDate, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));

                if (DateFormatUtil.compareDateTime(settlementRange.start, originDate) == 1) {
                    range.setDetailStartDate(DateFormatUtil.reformatDate(settlementRange.start, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
                }
                if (DateFormatUtil.compareDateTime(settlementRange.end, originEndDate) == -1) {
                    range.setDetailEndDate(DateFormatUtil.reformatDate(settlementRange.end, "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
                }
            }
        }
    }

    /**
     * Fills monthVerifyList with month windows, following the same flow as showMonthsList.
     */
    @Override
    public void appendMonths(List<AchievementMonth> data) {
        monthVerifyList.clear();
        if (data == null || data.isEmpty()) {
            monthVerifyAdapter.notifyDataSetChanged();
            emptyBlock.setVisibility(View.VISIBLE);
            return;
        }
        fillMonthDetailDates(data);
        emptyBlock.setVisibility(View.GONE);
        monthVerifyList.addAll(data);
        monthVerifyAdapter.notifyDataSetChanged();
        Logger2.log(Log.INFO, "monthVerifyList", JsonBase.toJsonString(monthVerifyList));
    }

    /**
     * Every cast to AchievementPresenter in this class relies on this being the presenter the base
     * class holds.
     */
    @Override
    public BasePresenter4 createPresenter() {
        return new AchievementPresenter(this);
    }
}
