/*
 * Room management screen that shows rooms in a three-column grid, with popup lists that set the
 * category and status filters of RoomStatusPresenter. The RoomListView methods showRoomList,
 * setStatusList and setCategoryList fill the grid and the two popups. A tap on a room is routed by
 * intent extras: room switch confirmation, platform booking order creation, or opening a room for
 * a user or booking; with none of these, the room's status picks a screen. Every resume goes
 * through DataUploadAspect and reloads statuses, and a countdown timer redraws time-dependent
 * items every 30 seconds.
 */
package com.garvono.shop.share.room.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.DataUploadAspect;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.tech.CategoryInfo;
import com.garvono.shop.share.bean.tech.StatusInfo;
import com.garvono.shop.share.room.DisableRoomActivity;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.RoomStatusActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.AppUtils;
import unnamed.ActivityPresenterHolder;
import unnamed.HttpRequest;
import unnamed.BaseListItem;
import unnamed.BasePresenter4;
import unnamed.BillService;
import unnamed.ChosenOrderCallback;
import unnamed.ClickDispatcher;
import unnamed.ColorResources;
import unnamed.ConfirmDialog;
import unnamed.DataTracker;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ItemSelectListener;
import unnamed.JoinPoint;
import unnamed.ReflectionClassResolver;
import unnamed.AspectClosure;
import unnamed.PopupListAdapter;
import unnamed.CommonHelper;
import unnamed.RoomListView;
import unnamed.RoomStatusAdapter3;
import unnamed.RoomStatusPresenter;
import unnamed.RoomSwitchConfirmListener;
import unnamed.SpaceItemDecoration;
import unnamed.SwitchListener;
import unnamed.ToastUtils;

/**
 * 房间列表
 */
public class RoomListActivity extends ActivityPresenterHolder
        implements RoomListView, ItemSelectListener {

    /**
     * Static description of onResume, built once in the static block and turned into a join point
     * on each resume.
     */
    public static JoinPoint.StaticPart resumeStaticPart;
    /**
     * Status filter popup; setStatusList replaces its items, and onDestroy sets it to null.
     */
    public BaseListItem<StatusInfo> statusPopup;
    public RefreshTimer refreshTimer;
    public ImageView backButton;
    public TextView roomNumberView;
    public TextView refreshView;
    public TextView typeFilterView;
    public TextView statusFilterView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Empty-state views, shown instead of the grid when showRoomList gets no rooms.
     */
    public Group noRoomGroup;
    /**
     * Filter bar, hidden when the "roomStatus" extra is 3.
     */
    public Group filterGroup;
    /**
     * Overlay made visible when the type popup opens; both popups hide it on dismiss.
     */
    public View maskedView;
    public RoomStatusAdapter3 adapter;
    public BaseListItem<CategoryInfo> typePopup;

    static {
        ReflectionClassResolver factory = new ReflectionClassResolver("RoomListActivity.java", RoomListActivity.class);
        resumeStaticPart = factory.createCallHandle(factory.createMethodSignature("4", "onResume",
                "com.garvono.shop.share.room.list.RoomListActivity", "", ""), 316);
    }

    /**
     * Sets only bookRoomId and userId, so if either is non-zero, a room tap opens that room for
     * the user or booking instead of a detail screen.
     */
    public static void start2(Context context, long bookRoomId, long userId) {
        Intent intent = new Intent(context, RoomListActivity.class);
        intent.putExtra("bookRoomId", bookRoomId);
        intent.putExtra("userId", userId);
        AppUtils.startActivityAnimated(context, intent);
    }

    // body of onResume, run through the data upload advice
    public static final void onResumeBody(RoomListActivity activity) {
        // A static method cannot call super.onResume directly, so the private helper superOnResume
        // does it; statuses are then reloaded on each resume, so changes made on screens opened
        // from here show up on return.
        activity.superOnResume();
        ((RoomStatusPresenter) activity.presenter).loadStatuses();
    }

    @Override
    public final void setStatusList(List<StatusInfo> statusInfos) {
        // The label loop writes the first item's label for each unselected item it passes and
        // stops at the first selected one. The result is the selected item's label, or the first
        // item's label if none is selected. Example: [All, Idle (selected), Busy] shows "Idle";
        // with none selected it shows "All".
        PopupListAdapter listAdapter = statusPopup.adapter;
        listAdapter.items = statusInfos;
        listAdapter.notifyDataSetChanged();
        if (statusInfos.size() > 0) {
            for (StatusInfo statusInfo : statusInfos) {
                if (statusInfo.isSelect()) {
                    statusFilterView.setText(statusInfo.getListDataString());
                    break;
                } else {
                    statusFilterView.setText(statusInfos.get(0).getListDataString());
                }
            }
        } else {
            // An empty list falls back to the "all statuses" text.
            statusFilterView.setText("全部状态");
        }
        // This check runs on every status list update, not only on first display.
        if (getIntent().getIntExtra("roomStatus", 0) == 3) {
            filterGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getLayoutResId() {
        // Sets the status bar as a side effect, so it runs each time the layout id is requested.
        setStatusBarColor(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_room_list;
    }

    @Override
    public final void onItemSelected(int position, final Object object) {
        handleRoomClick((RpRoomStatus) object);
    }

    @Override
    public final void setCategoryList(List<CategoryInfo> categoryInfos) {
        PopupListAdapter listAdapter = typePopup.adapter;
        listAdapter.items = categoryInfos;
        listAdapter.notifyDataSetChanged();
        // Same label rule as setStatusList: the selected category's label, else the first one's,
        // else the "all types" text; this method never changes filterGroup.
        if (categoryInfos.size() > 0) {
            for (CategoryInfo statusInfo : categoryInfos) {
                if (statusInfo.isSelect()) {
                    typeFilterView.setText(statusInfo.getListDataString());
                    break;
                } else {
                    typeFilterView.setText(categoryInfos.get(0).getListDataString());
                }
            }
        } else {
            typeFilterView.setText("全部类型");
        }
    }

    @Override
    public final void bindListeners() {
        backButton.setOnClickListener(v -> onBackClick());
        refreshView.setOnClickListener(v -> {
            // The manual refresh turns the spinner on itself, while a swipe already shows it, so
            // the swipe listener only reloads.
            setRefreshing(true);
            ((RoomStatusPresenter) presenter).loadStatuses();
        });
        refreshLayout.setOnRefreshListener(() -> ((RoomStatusPresenter) presenter).loadStatuses());
        roomNumberView.setOnClickListener(v -> {
            // Search is refused while switching rooms or creating a platform booking order, and
            // when the grid is empty. Otherwise the adapter's current list goes to
            // RoomSearchActivity with userId and bookRoomId, and the cast requires that list to be
            // an ArrayList at run time.
            long roomId = getIntent().getLongExtra("roomId", 0L);
            long userId = getIntent().getLongExtra("userId", 0L);
            long bookRoomId = getIntent().getLongExtra("bookRoomId", 0L);
            long chosenOrderId = getIntent().getLongExtra("chosenOrderId", 0L);
            if (roomId != 0) { //转房时暂不支持搜索
                ToastUtils.showToast("转房时暂不支持搜索");
            } else if (chosenOrderId != 0) {
                ToastUtils.showToast("平台预约开单时暂不支持搜索");
            } else {
                List<RpRoomStatus> statusList = adapter.roomStatuses;
                if (statusList == null || statusList.isEmpty()) {
                    ToastUtils.showToast("房间列表为空，不支持搜索");
                    return;
                }

                Intent intent = new Intent(this, RoomSearchActivity.class);
                intent.putParcelableArrayListExtra("roomList", (ArrayList) statusList);
                intent.putExtra("userId", userId);
                intent.putExtra("bookRoomId", bookRoomId);
                AppUtils.startActivityForResultAnim(this, intent);
            }
        });
        typeFilterView.setOnClickListener(v -> {
            // Opening the type popup shows the mask, swaps the arrow icon and colours the label;
            // the popup's dismiss listener in initViews undoes all three.
            maskedView.setVisibility(View.VISIBLE);
            DisplayUtils.setDrawable(R.mipmap.icon_under, typeFilterView, false);
            typeFilterView.setTextColor(ColorResources.Compat.getColor(this, R.color.colorPrimary));
            typePopup.show(0, 0);
        });

        statusFilterView.setOnClickListener(new ClickDispatcher(17, this));
    }

    @Override
    public final void initViews() {
        backButton = findViewById(R.id.img_back);
        roomNumberView = findViewById(R.id.tv_room_number);
        refreshView = findViewById(R.id.tv_refresh);
        typeFilterView = findViewById(R.id.tv_all_type);
        statusFilterView = findViewById(R.id.tv_all_status);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);
        noRoomGroup = findViewById(R.id.group_no_room);
        filterGroup = findViewById(R.id.group_filter);
        maskedView = findViewById(R.id.masked);

        // Three columns with 9 dp spacing; setHasFixedSize(true) tells RecyclerView that item
        // changes do not alter its own size.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        adapter = new RoomStatusAdapter3(this);
        adapter.statusCallback = new SwitchListener(27, this);
        recyclerView.setLayoutManager(layoutManager);
        int padding = DensityUtil.dpToPx(this, 9.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(padding, padding));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        typePopup = new BaseListItem<>(this, typeFilterView);
        // Picking a category stores it as the presenter's categoryFilter and calls filterRooms,
        // then closes the popup and shows the choice; the same listener is set on the popup and on
        // its adapter.
        ItemSelectListener typeCallback = new ItemSelectListener() {
            @Override
            public final void onItemSelected(int position, Object object) {
                CategoryInfo info = (CategoryInfo) object;
                //set filter
                RoomStatusPresenter roomPresenter = (RoomStatusPresenter) presenter;
                roomPresenter.categoryFilter = info;
                roomPresenter.filterRooms();
                typePopup.dismiss();
                typeFilterView.setText(info.getListDataString());
            }
        };
        typePopup.selectListener = typeCallback;
        typePopup.adapter.listener = typeCallback;
        typePopup.dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                maskedView.setVisibility(View.GONE);
                DisplayUtils.setDrawable(R.mipmap.icon_up, typeFilterView, false);
                typeFilterView.setTextColor(Color.parseColor("#a9a9a9"));
            }
        };

        // Mirrors the type popup for statuses, writing statusFilter instead of categoryFilter.
        statusPopup = new BaseListItem<>(this, statusFilterView);
        ItemSelectListener statusCallback = new ItemSelectListener() {
            @Override
            public final void onItemSelected(int position, Object object) {
                StatusInfo info = (StatusInfo) object;
                //filter
                RoomStatusPresenter roomPresenter = (RoomStatusPresenter) presenter;
                roomPresenter.statusFilter = info;
                roomPresenter.filterRooms();
                statusPopup.dismiss();
                statusFilterView.setText(info.getListDataString());
            }
        };
        statusPopup.selectListener = statusCallback;
        statusPopup.adapter.listener = statusCallback;
        statusPopup.dismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                maskedView.setVisibility(View.GONE);
                DisplayUtils.setDrawable(R.mipmap.icon_up, statusFilterView, false);
                statusFilterView.setTextColor(Color.parseColor("#a9a9a9"));
            }
        };
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new RoomStatusPresenter(this);
    }

    public final void handleRoomClick(RpRoomStatus status) {
        RoomStatusPresenter presenter = (RoomStatusPresenter) this.presenter;
        // Extras are checked in a fixed order: roomId first, then chosenOrderId, then userId or
        // bookRoomId. Only when all four are zero does the room's status choose a screen. The
        // confirm dialog is created once and kept in presenter.listener, so later switches reuse
        // it with a new title, text and confirm listener.
        long roomId = presenter.getIntent().getLongExtra("roomId", 0L); //转房
        if (roomId != 0L) {
            if (presenter.listener == null) {
                presenter.listener = new ConfirmDialog(presenter.getContext());
            }
            ConfirmDialog dialog = presenter.listener;
            dialog.setTitleText("确认换房");
            String content = String.format("是否将房间更换为%s房间？", status.getRoomName());
            dialog.setContentText(content);
            dialog.confirmListener = new RoomSwitchConfirmListener(presenter, status, roomId);
            dialog.show();
        } else {
            long chosenOrderId = presenter.getIntent().getLongExtra("chosenOrderId", 0L);
            if (chosenOrderId != 0L) { //平台预约开单
                presenter.view.showProgress("下单中...");
                // The order request body carries chosenOrderId and the tapped room's id;
                // ChosenOrderCallback is given the presenter and the room for the reply.
                HashMap<String, Object> params = new HashMap<>();
                params.put("chosenOrderId", chosenOrderId);
                params.put("roomId", status.getRoomId());
                RequestBody body = HttpParamUtil.createBody(params);
                HttpRequest apiCall = HttpEngine.getInstance().getService(BillService.class).createOrder(body);
                HttpEngine.getInstance().request(apiCall, new ChosenOrderCallback(presenter, status));
            } else {
                long userId = presenter.getIntent().getLongExtra("userId", 0L);
                long bookRoomId = presenter.getIntent().getLongExtra("bookRoomId", 0L);
                if (userId != 0L || bookRoomId != 0L) {
                    if (status.getRoomStatus() == 6) {  // 房间禁用时只能选择其他房间。
                        presenter.view.showToast("当前房间已禁用，请重新选择其它房间");
                        return;
                    }
                    OpenRoomActivity.launch(presenter.getContext(), status, userId, bookRoomId);
                } else {
                    // Status routing: 1 and 5 open RoomStatusActivity, 2 uses
                    // RoomDetailActivity.start, 3 and 4 open RoomDetailActivity with the room in
                    // "roomData", 6 opens DisableRoomActivity, and any other value does nothing.
                    // Example: a room with status 4 and no extras set leads to RoomDetailActivity.
                    switch (status.getRoomStatus()) {
                        case 1:
                        case 5: {
                            Intent intent = new Intent(presenter.getContext(), RoomStatusActivity.class);
                            intent.putExtra("roomData", status);
                            AppUtils.startActivityAnimated(presenter.getContext(), intent);
                        }
                        break;
                        case 2: {
                            RoomDetailActivity.start(presenter.getContext(), status);
                        }
                        break;
                        case 3:
                        case 4: {
                            Intent intent = new Intent(presenter.getContext(), RoomDetailActivity.class);
                            intent.putExtra("roomData", status);
                            AppUtils.startActivityAnimated(presenter.getContext(), intent);
                        }
                        break;
                        case 6: {
                            Intent intent = new Intent(presenter.getContext(), DisableRoomActivity.class);
                            intent.putExtra("roomData", status);
                            AppUtils.startActivityAnimated(presenter.getContext(), intent);
                        }
                        break;
                        default:
                            break;
                    }

                }
            }
        }
    }

    @Override
    public final void trackPage(boolean show) {
        DataTracker.getInstance().trackPage("page_room_mgr", show);
    }

    @Override
    public final void showRoomList(final List list) {
        // A null or empty list swaps the grid for the empty-state group; adapter is null only
        // before initViews has run, and then only the visibility changes.
        if (list == null || list.isEmpty()) {
            noRoomGroup.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noRoomGroup.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            return;
        }
        adapter.roomStatuses = list;
        // jointColorMap is cleared together with the list swap, so nothing stored for the old list
        // carries over to the new one before the full redraw.
        adapter.jointColorMap.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer starts once per creation and runs until onDestroy cancels it.
        refreshTimer = new RefreshTimer();
        refreshTimer.start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both popups are dismissed and dropped, and the timer is cancelled so onTick no longer
        // touches the adapter after the screen is gone.
        if (typePopup != null) {
            typePopup.onDismiss();
            typePopup = null;
        }
        if (statusPopup != null) {
            statusPopup.onDismiss();
            statusPopup = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    @Override
    @DataPoint(event = DataEventType.ENTER, page = "page_room_mgr")
    public void onResume() {
        // proceed() is evaluated before jointPointUpload is called, so the aspect receives the
        // closure's result after it has run; the closure gets this activity and the join point
        // built from resumeStaticPart.
        JoinPoint joinPoint = ReflectionClassResolver.createHandle(resumeStaticPart, this, this);
        DataUploadAspect aspect = DataUploadAspect.aspectOf();
        Object[] args = {this, joinPoint};
        aspect.jointPointUpload(new AspectClosure(7, args).proceed());
    }

    public final class RefreshTimer extends CountDownTimer {
        public RefreshTimer() {
            // Total length is 172,800,000 ms (48 hours) with a tick every 30,000 ms, at most 5,760
            // ticks; onFinish does nothing, so the periodic redraw stops after 48 hours.
            super(172800000L, 30 * 1000);
        }

        @Override
        public final void onFinish() {

        }

        @Override
        public final void onTick(long l) {
            // Only rooms with status 2 to 5 are redrawn, each with its status as the change
            // payload; for example, statuses [1, 3, 6, 4] notify positions 1 and 3.
            if (adapter == null || adapter.roomStatuses == null) {
                return;
            }
            for (int i = 0; i < adapter.roomStatuses.size(); i++) {
                RpRoomStatus status = adapter.roomStatuses.get(i);
                int roomStatus = status.getRoomStatus();
                if (roomStatus == 2
                        || roomStatus == 3
                        || roomStatus == 4
                        || roomStatus == 5) {
                    adapter.notifyItemChanged(i, status.getRoomStatus());
                }
            }
        }
    }

    /**
     * Gives the static onResumeBody access to the superclass onResume.
     */
    private void superOnResume() {
        super.onResume();
    }
}
