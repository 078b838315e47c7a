/*
 * Fragment for choosing a time today or tomorrow, with two tabs, a 24-cell hour grid and a 6-cell
 * minute grid in steps of ten. onCreateView binds the layout's views by hand. onViewCreated fills
 * and styles both grids, wires the tabs and starts on the today tab. selectCurrentTime greys out
 * hours and minutes that have already passed when today is chosen. Tapping an hour resets the
 * minute choice, while the minute and tab listeners are dispatcher objects that call back into
 * this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TabBtnView;

import java.util.ArrayList;
import java.util.Calendar;

public final class SelectTimeFragment extends LazyVisibilityFragment {
    public NumberSelectAdapter minuteAdapter;
    public NumberSelectAdapter hourAdapter;
    public static final int DEFAULT_INDEX = 0;
    public FragmentBookRoomSelectTimeBinding binding;

    public SelectTimeFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_book_room_select_time, container, false);
        // missingId is advanced before each lookup, so when one fails the exception names exactly
        // that view.
        int missingId = R.id.recycler_hour;
        RecyclerView recyclerHour = (RecyclerView) ViewBindingHelper.findChildViewById(R.id.recycler_hour, v);
        if (recyclerHour != null) {
            missingId = R.id.recycler_min;
            RecyclerView recyclerMin = (RecyclerView) ViewBindingHelper.findChildViewById(R.id.recycler_min, v);
            if (recyclerMin != null) {
                missingId = R.id.tab_btn_today;
                TabBtnView tabBtnToday = (TabBtnView) ViewBindingHelper.findChildViewById(R.id.tab_btn_today, v);
                if (tabBtnToday != null) {
                    missingId = R.id.tab_btn_tomorrow;
                    TabBtnView tabBtnTomorrow = (TabBtnView) ViewBindingHelper.findChildViewById(R.id.tab_btn_tomorrow, v);
                    if (tabBtnTomorrow != null) {
                        missingId = R.id.tv_label_hour;
                        // The three labels are only checked for presence; they are not kept in the
                        // binding.
                        if ((TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_hour, v) != null) {
                            missingId = R.id.tv_label_min;
                            if ((TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_min, v) != null) {
                                missingId = R.id.tv_label_tips;
                                if ((TextView) ViewBindingHelper.findChildViewById(R.id.tv_label_tips, v) != null) {
                                    missingId = R.id.view_bg;
                                    View viewBg = ViewBindingHelper.findChildViewById(R.id.view_bg, v);
                                    if (viewBg != null) {
                                        missingId = R.id.view_bg1;
                                        View viewBg1 = ViewBindingHelper.findChildViewById(R.id.view_bg1, v);
                                        if (viewBg1 != null) {
                                            missingId = R.id.view_bg3;
                                            View viewBg3 = ViewBindingHelper.findChildViewById(R.id.view_bg3, v);
                                            if (viewBg3 != null) {
                                                missingId = R.id.view_bg_two;
                                                View viewBgTwo = ViewBindingHelper.findChildViewById(R.id.view_bg_two, v);
                                                if (viewBgTwo != null) {
                                                    // The layout root must be a ConstraintLayout, as the
                                                    // cast requires.
                                                    ConstraintLayout root = (ConstraintLayout) v;
                                                    binding = new FragmentBookRoomSelectTimeBinding(root,
                                                            recyclerHour,
                                                            recyclerMin,
                                                            tabBtnToday,
                                                            tabBtnTomorrow,
                                                            viewBg,
                                                            viewBg1,
                                                            viewBg3,
                                                            viewBgTwo);
                                                    return root;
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

        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final String toDay = DateFormatUtil.formatNow("MM月dd号");
        // Tomorrow's label is derived from today's formatted text with the same month-day pattern.
        final String tomorrow = DateFormatUtil.nextDay(toDay, "MM月dd号");

        binding.tabBtnToday.setTextString(String.format("今天(%s)", toDay));
        binding.tabBtnTomorrow.setTextString(String.format("明天(%s)", tomorrow));

        // 初始化格点布局
        int gap = DensityUtil.dp2px(context, 8.0F);
        int leftAndRightWidth = DensityUtil.dp2px(context, 20.0F);

        // init Hour select
        ArrayList<String> items = new ArrayList<>();
        // Hours as two-digit text "00" to "23"; with 6 columns they form 4 rows.
        for (int i = 0; i < 24; i++) {
            items.add(String.format("%02d", i));
        }
        binding.recyclerHour.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(binding.recyclerHour);
        binding.recyclerHour.setLayoutManager(new GridLayoutManager(context, 6));
        binding.recyclerHour.addItemDecoration(new SpaceItemDecoration(gap, leftAndRightWidth));

        hourAdapter = new NumberSelectAdapter(context);
        hourAdapter.items = items;
        hourAdapter.notifyDataSetChanged();
        // -1 leaves no hour highlighted at first. All fields are set before setAdapter, so the
        // first bind already uses the 28dp layout and these colours.
        hourAdapter.selectedPosition = -1;
        hourAdapter.itemLayoutRes = R.layout.item_select_count_28dp;
        hourAdapter.selectedBackgroundColor = DisplayUtils.getColor(context, R.color.colorPrimary);
        hourAdapter.selectedTextColor = DisplayUtils.getColor(context, R.color.colorWhite);
        hourAdapter.defaultBackgroundColor = DisplayUtils.getColor(context, R.color.colorWhite);
        hourAdapter.defaultTextColor = DisplayUtils.getColor(context, R.color.text3);
        // An hour tap clears the minute choice and recomputes which cells are disabled for that
        // hour.
        hourAdapter.onItemClickListener = (position, item) -> {
            selectCurrentTime(position);
        };
        binding.recyclerHour.setAdapter(hourAdapter);

        // init min select
        items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Minutes "00", "10" up to "50": one row of six.
            items.add(String.format("%02d", i * 10));
        }
        binding.recyclerMin.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(binding.recyclerMin);
        binding.recyclerMin.setLayoutManager(new GridLayoutManager(context, 6));
        binding.recyclerMin.addItemDecoration(new SpaceItemDecoration(gap, leftAndRightWidth));

        minuteAdapter = new NumberSelectAdapter(context);
        minuteAdapter.items = items;
        minuteAdapter.notifyDataSetChanged();
        minuteAdapter.selectedPosition = -1;
        minuteAdapter.itemLayoutRes = R.layout.item_select_count_28dp;
        minuteAdapter.selectedBackgroundColor = DisplayUtils.getColor(context, R.color.colorPrimary);
        minuteAdapter.selectedTextColor = DisplayUtils.getColor(context, R.color.colorWhite);
        minuteAdapter.defaultBackgroundColor = DisplayUtils.getColor(context, R.color.colorWhite);
        minuteAdapter.defaultTextColor = DisplayUtils.getColor(context, R.color.text3);
        // A minute choice with an hour chosen sets the booking's arrival time and closes the picker.
        minuteAdapter.onItemClickListener = new DispatchListener(26, this);
        binding.recyclerMin.setAdapter(minuteAdapter);

        binding.tabBtnToday.setOnClickListener(new ViewClickDispatcher(15, this));
        binding.tabBtnTomorrow.setOnClickListener(new ClickHandler5(14, this));

        // Runs the today tab's click listener once so the screen starts on today.
        binding.tabBtnToday.performClick();
    }

    public final void selectCurrentTime(int position) {
        // Clears the minute highlight; the setDisabledCount calls below rebind the grid so the
        // change shows.
        minuteAdapter.selectedPosition = -1;
        // With the tomorrow tab active nothing has passed, so every minute is enabled; the hour
        // grid's disabled count is left as it was.
        if (binding.tabBtnTomorrow.getState()) {
            minuteAdapter.setDisabledCount(0);
            return;
        }

        Calendar curTime = Calendar.getInstance();
        curTime.setTimeInMillis(System.currentTimeMillis());
        int curHourTime = curTime.get(Calendar.HOUR_OF_DAY);
        int curMinuteTime = curTime.get(Calendar.MINUTE);
        // Count of ten-minute slots that have started: at 14:37, 37 / 10 + 1 = 4, covering 00, 10,
        // 20 and 30.
        int curMinuteIndex = curMinuteTime / 10 + 1;

        // setting the hour adapter
        if (curMinuteIndex > 5) {
            hourAdapter.setDisabledCount(curHourTime + 1);
        } else {
            hourAdapter.setDisabledCount(curHourTime);
        }

        // set the minute adapter
        if (position == curHourTime) {
            minuteAdapter.setDisabledCount(curMinuteIndex);
        } else {
            minuteAdapter.setDisabledCount(0);
        }
    }

    @Override
    public void lazyLoad() {
    }
}
