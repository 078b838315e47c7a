/*
 * Holds the data-clearing screen's views as final fields, set once in the constructor. The screen
 * has three rows, each with a status image and a container. It also has a delete button, a time
 * label and two date pickers. getRoot returns the root ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.widget.time.MonthPeriodView;

/**
 * View binding of activity_clear_data_control (数据清除).
 */
public final class ActivityClearDataControlBinding implements RootViewProvider {
    public final ConstraintLayout rootView;
    public final Button btnDelete;
    /**
     * The three status images pair with the three LinearLayout containers by suffix: Commission,
     * Intranet and Xmd.
     */
    public final ImageView imgStatusCommission;
    public final ImageView imgStatusIntranet;
    public final ImageView imgStatusXmd;
    public final LinearLayout lyContainerCommission;
    public final LinearLayout lyContainerIntranet;
    public final LinearLayout lyContainerXmd;
    /**
     * Two date widgets are held side by side: a MonthPeriodView and a CalendarView. viewCalendarBg
     * is a plain View kept next to the calendar.
     */
    public final MonthPeriodView periodView;
    public final TextView tvTime;
    public final CalendarView viewCalendar;
    public final View viewCalendarBg;

    /**
     * Three ImageViews and three LinearLayouts share a type, so passing them in the wrong order
     * still compiles but mixes up the rows.
     */
    public ActivityClearDataControlBinding(ConstraintLayout rootView, Button btnDelete, ImageView imgStatusCommission,
                                           ImageView imgStatusIntranet, ImageView imgStatusXmd, LinearLayout lyContainerCommission,
                                           LinearLayout lyContainerIntranet, LinearLayout lyContainerXmd, MonthPeriodView periodView,
                                           TextView tvTime, CalendarView viewCalendar, View viewCalendarBg) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.imgStatusCommission = imgStatusCommission;
        this.imgStatusIntranet = imgStatusIntranet;
        this.imgStatusXmd = imgStatusXmd;
        this.lyContainerCommission = lyContainerCommission;
        this.lyContainerIntranet = lyContainerIntranet;
        this.lyContainerXmd = lyContainerXmd;
        this.periodView = periodView;
        this.tvTime = tvTime;
        this.viewCalendar = viewCalendar;
        this.viewCalendarBg = viewCalendarBg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
