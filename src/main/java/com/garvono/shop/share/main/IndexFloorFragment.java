/*
 * Adds two entries to the host container's menu row, an instant-visitor entry with a count badge
 * and a task-center entry, and hides several of the host's views. It then binds room-count views
 * from its own inflated layout. Three refresh methods each send one HTTP request through
 * HttpEngine and write the result into those views. Each refresh has its own boolean guard, so a
 * second call while its request is in flight returns at once, and both callbacks clear the guard.
 * onResume, onVisibilityChanged(true) and refreshAll all run the three refreshes; the last two run
 * loadShopInfo, loadTodayData and loadMessages first.
 */
package com.garvono.shop.share.main;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.google.gson.internal.LinkedTreeMap;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.coupon.wallet.AppointSetting;
import com.garvono.shop.share.bean.statistics.UserDataStatistics;

import unnamed.AccountService;
import unnamed.ActionClickListener7;
import unnamed.BaseFragment;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.ContextMenuClickListener;
import unnamed.ColorResources;
import unnamed.DataTracker;
import unnamed.DateRange2;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ForegroundTracker;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.ShopApi;
import unnamed.ShopShareService;

public class IndexFloorFragment extends BaseFragment {

    public ConstraintLayout bookRoomLayout;
    /**
     * Supplies the start and end passed to the account-summary request; it is created on the first
     * refresh if still null and reused after that.
     */
    public DateRange2 mDateRange;
    /**
     * Set while the account-summary request is in flight, so refreshVisitorStatistics drops
     * overlapping calls from onResume and visibility changes.
     */
    public boolean loading;
    public TextView instantVisitorsTv;
    public TextView taskCenterTv;
    public TextView countTv, bookCountTv;
    /**
     * The same in-flight guard, used for the reserve-count request in refreshRoomInfo.
     */
    public boolean countLoading;
    /**
     * Badge over the instant-visitor entry; it stays GONE until a summary reports more than zero
     * visitors.
     */
    public TextView visitingCountTv;

    @Override
    public final View createView(LayoutInflater inflater, ConstraintLayout container) {
        ConstraintLayout clyMenu = container.findViewById(R.id.cly_container_menu);
        instantVisitorsTv = createMenuTextView(clyMenu);
        instantVisitorsTv.setText("即时访客");
        Drawable drawable = ColorResources.Compat.getDrawable(container.getContext(), R.mipmap.icon_instant_visitors);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to the
        // intrinsic size first; with empty bounds the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        instantVisitorsTv.setCompoundDrawables(null, drawable, null, null);
        // Width 0 with matchConstraintPercentWidth 0.25 makes the entry a quarter of the menu
        // row's width. It sits right of tv_member_manager, aligned to the row's bottom.
        Constraints.LayoutParams params = new Constraints.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftToRight = R.id.tv_member_manager;
        params.bottomToBottom = clyMenu.getId();
        params.matchConstraintPercentWidth = 0.25f;
        clyMenu.addView(instantVisitorsTv, params);

        // 15dp in pixels, used as both minimum width and minimum height, so a one-digit count
        // still gets at least a 15dp square badge.
        int radius = DensityUtil.dp2px(clyMenu.getContext(), 15f);
        visitingCountTv = new TextView(clyMenu.getContext());
        visitingCountTv.setId(View.generateViewId());
        visitingCountTv.setBackgroundResource(R.drawable.bg_text_circle_red);
        visitingCountTv.setGravity(Gravity.CENTER);
        visitingCountTv.setMaxLines(1);
        visitingCountTv.setMinWidth(radius);
        visitingCountTv.setMinHeight(radius);
        visitingCountTv.setTextColor(DisplayUtils.getColor(clyMenu.getContext(), R.color.colorWhite));
        visitingCountTv.setTextSize(10f);
        visitingCountTv.setText(String.valueOf(0));
        Constraints.LayoutParams param2s = new Constraints.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the instant-visitor entry's top-right corner, then offset 11dp down and 26dp
        // inward.
        param2s.rightToRight = instantVisitorsTv.getId();
        param2s.topToTop = instantVisitorsTv.getId();
        param2s.topMargin = DensityUtil.dp2px(container.getContext(), 11);
        param2s.rightMargin = DensityUtil.dp2px(container.getContext(), 26);
        clyMenu.addView(visitingCountTv, param2s);
        visitingCountTv.setVisibility(View.GONE);
        instantVisitorsTv.setOnClickListener(new ClickHandler2(4, this));

        taskCenterTv = createMenuTextView(clyMenu);
        // Left empty until refreshTaskCenterSetting writes the reward title, or its fallback label
        // on failure.
        taskCenterTv.setText("");
        drawable = ColorResources.Compat.getDrawable(container.getContext(), R.mipmap.icon_red_packet);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        taskCenterTv.setCompoundDrawables(null, drawable, null, null);
        params = new Constraints.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Chained right of the instant-visitor entry by id, which is why createMenuTextView gives
        // every entry a generated id.
        params.leftToRight = instantVisitorsTv.getId();
        params.bottomToBottom = clyMenu.getId();
        params.matchConstraintPercentWidth = 0.25f;
        clyMenu.addView(taskCenterTv, params);
        taskCenterTv.setOnClickListener(new ActionClickListener7(2, this));

        // These host views are hidden without being removed, so constraints that other host views
        // have on them stay resolvable.
        TextView tvLabelNewCount = container.findViewById(R.id.tv_label_new_count);
        TextView tvNewCountText = container.findViewById(R.id.tv_new_count_text);
        View divider4 = container.findViewById(R.id.divider4);
        View divider5 = container.findViewById(R.id.divider5);
        tvLabelNewCount.setVisibility(View.GONE);
        tvNewCountText.setVisibility(View.GONE);
        divider4.setVisibility(View.GONE);
        divider5.setVisibility(View.GONE);

        TextView tvBookRoom = container.findViewById(R.id.tv_book_room);
        TextView tvLabelBookRoom = container.findViewById(R.id.tv_label_book_room);
        tvBookRoom.setVisibility(View.GONE);
        tvLabelBookRoom.setVisibility(View.GONE);

        TextView tvVerify = container.findViewById(R.id.tv_verify);
        tvVerify.setVisibility(View.VISIBLE);

        return inflater.inflate(R.layout.fragment_index_floor, container, false);
    }

    public final TextView createMenuTextView(ConstraintLayout clyMenu) {
        int padding = DensityUtil.dp2px(clyMenu.getContext(), 15f);
        int marginTop = DensityUtil.dp2px(clyMenu.getContext(), 8f);
        TextView tv = new TextView(clyMenu.getContext());
        // A generated id is required because the badge and the next menu entry constrain to this
        // view by id; without one, getId returns NO_ID.
        tv.setId(View.generateViewId());
        tv.setTextColor(DisplayUtils.getColor(getContext(), R.color.text3));
        tv.setTextSize(13f);
        tv.setPadding(0, padding, 0, padding);
        tv.setGravity(Gravity.CENTER);
        // The 8dp value is the gap between the top icon and the text, despite the variable's name.
        tv.setCompoundDrawablePadding(marginTop);
        return tv;
    }

    @Override
    public final void bindViews(View view) {
        countTv = view.findViewById(R.id.tv_mine_room);
        bookCountTv = view.findViewById(R.id.tv_pending);
        bookRoomLayout = view.findViewById(R.id.cly_book_room);
        bookCountTv.setOnClickListener(new ClickHandler3(6, this));

        countTv.setOnClickListener(new ClickHandler(7, this));

        bookRoomLayout.setOnClickListener(new ContextMenuClickListener(this, 4));
    }

    // The upload itself is woven in by DataUploadAspect for the @DataPoint annotation.
    @Keep
    @DataPoint(event = DataEventType.ENTER, page = "page_index_floor")
    private void uploadUserData() {
    }

    /**
     * Records the enter event, requests the account summary for mDateRange and puts the visitor
     * count in the badge. Example: a count of 3 shows "3" and makes the badge visible, while 0
     * keeps it GONE.
     */
    public final void refreshVisitorStatistics() {
        if (loading) {
            return;
        }
        loading = true;
        // Placed after the guard, so a call that is dropped while a request is in flight records
        // no extra event.
        uploadUserData();
        if (mDateRange == null) {
            mDateRange = new DateRange2();
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummary(mDateRange.start, mDateRange.end);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object result) {
                UserDataStatistics data = (UserDataStatistics) result;
                loading = false;
                // A null body is replaced by a new UserDataStatistics, so the badge is still
                // updated instead of keeping an old count.
                if (data == null) {
                    data = new UserDataStatistics();
                }
                visitingCountTv.setText(String.valueOf(data.getVisitorCount()));
                visitingCountTv.setVisibility(data.getVisitorCount() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public final void onFailure(ServerException exception) {
                loading = false;
                String msg = exception.getLocalizedMessage();
                Logger2.log(Log.INFO, logTag, msg);
            }
        });
    }

    public final void refreshRoomInfo() {
        if (countLoading) {
            return;
        }
        countLoading = true;
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getReserveTotalCount();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object data) {
                countLoading = false;

                // Gson parses an untyped JSON object into a LinkedTreeMap and stores its numbers
                // as Double, hence the Double casts. A body of any other type leaves both views
                // unchanged.
                if (data instanceof LinkedTreeMap) {
                    LinkedTreeMap treeMap = (LinkedTreeMap) data;
                    Double myCount = (Double) treeMap.get("myCount");
                    Double bookCount = (Double) treeMap.get("todoCount");
                    // %.0f prints no fraction digits, so 12.0 becomes "12".
                    countTv.setText(String.format("%.0f", myCount));
                    bookCountTv.setText(String.format("%.0f", bookCount));
                }
            }

            @Override
            public final void onFailure(ServerException exception) {
                countLoading = false;
                String msg = exception.getLocalizedMessage();
                Logger2.log(Log.INFO, logTag, msg);
            }
        });
    }

    public boolean settingLoading;

    public final void refreshTaskCenterSetting() {
        if (settingLoading) {
            return;
        }
        settingLoading = true;
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).getAppointSetting();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object result) {
                AppointSetting data = (AppointSetting) result;
                settingLoading = false;
                // A missing view or null setting leaves the current label as it is.
                if (taskCenterTv == null || data == null) {
                    return;
                }
                taskCenterTv.setText(data.getRewardTitle());
            }

            @Override
            public final void onFailure(ServerException exception) {
                settingLoading = false;
                String msg = exception.getLocalizedMessage();
                Logger2.log(Log.INFO, logTag, msg);
                if (taskCenterTv == null) {
                    return;
                }
                // On failure the entry falls back to a fixed label, so it is not left with the
                // empty text set in createView.
                taskCenterTv.setText("任务中心");
            }
        });
    }


    @Override
    public final void onResume() {
        super.onResume();
        refreshVisitorStatistics();
        refreshRoomInfo();
        refreshTaskCenterSetting();
    }

    @Override
    public final void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            loadShopInfo();
            loadTodayData();
            loadMessages();
        }
        if (visibility) {
            refreshVisitorStatistics();
            refreshRoomInfo();
            refreshTaskCenterSetting();
            ForegroundTracker.instance.listener = this;
        }
    }

    @Override
    public final void trackPageVisibility(boolean visible) {
        DataTracker.getInstance().trackPage("page_index_floor", visible);
    }

    @Override
    public final void refreshAll() {
        loadShopInfo();
        loadTodayData();
        loadMessages();
        refreshVisitorStatistics();
        refreshRoomInfo();
        refreshTaskCenterSetting();
        headerView.setOnClickListener(null);
        headerView.setEnabled(false);
    }
}
