/*
 * Shows one room's status screen and lets staff change that status or open the room. initViews
 * reads the room from the launching intent, gives it to the presenter, then sets the title, the
 * remark and the status tiles through the presenter's view reference. Each status tile fills the
 * one shared confirm dialog and swaps in its own confirm listener before showing it; the disable
 * tile opens a reason dialog instead. When showRoomList gets a non-empty booking list, the
 * open-room block gives way to that list, and tapping a booking opens OpenRoomActivity. All view
 * fields are set in initViews, so bindListeners and the show methods rely on it having run first.
 */
package com.garvono.shop.share.room;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.List;

import unnamed.ActivityListView2;
import unnamed.ActionClickListener;
import unnamed.ActionClickListener3;
import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.BookRoomAdapter;
import unnamed.CleaningDialogListener;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.ReasonDialog;
import unnamed.OptionsDialogListener;
import unnamed.RoomStatusDialogListener;
import unnamed.RoomStatusPresenter2;
import unnamed.SpaceItemDecoration;
import unnamed.StatusDialogClickListener;
import unnamed.StatusDialogClickListener2;
import unnamed.RoomStatusView;
import unnamed.ViewClickDispatcher;

public class RoomStatusActivity extends BaseActivity4 implements RoomStatusView, ActivityListView2 {
    public static final int defaultCode = 0;

    /**
     * Room read from the "roomData" extra; it is null when the extra is missing, and then
     * initViews leaves the title, remark and status views as the layout defines them.
     */
    public RpRoomStatus roomData;
    public TitleView titleView;
    public TextView statusText;
    public Button openRoomButton;
    public LinearLayout emptyContainer;
    public LinearLayout userResetContainer;
    public LinearLayout cleaningContainer;
    public LinearLayout disableContainer;
    public WidgetListView listView;
    public TextView openRoomText;
    public ConstraintLayout constraintContainer;
    public LinearLayout openRoomContainer;
    public LinearLayoutCompat remarkContainer;
    public TextView remarkText;
    /**
     * Created on first use by showConfirmDialog and then shared by the four confirm-style actions;
     * each tap replaces confirmListener, so on confirm only the listener of the most recently
     * tapped action runs.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Created on the first tap of the disable tile and reused after that, with its callback
     * reassigned on every tap.
     */
    public ReasonDialog optionsDialog;

    @Override
    public final BasePresenter4 createPresenter() {
        // initViews casts the presenter back to RoomStatusPresenter2 to hand it the room, so this
        // method must keep returning that type.
        return new RoomStatusPresenter2(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_room_status;
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        statusText = findViewById(R.id.tv_room_status);
        openRoomButton = findViewById(R.id.btn_open_room);
        emptyContainer = findViewById(R.id.ly_container_room_empty);
        userResetContainer = findViewById(R.id.ly_container_user_reset);
        cleaningContainer = findViewById(R.id.ly_container_cleaning);
        disableContainer = findViewById(R.id.ly_container_room_disable);
        listView = findViewById(R.id.list_view);
        openRoomText = findViewById(R.id.tv_open_room);
        constraintContainer = findViewById(R.id.cly_container);
        openRoomContainer = findViewById(R.id.ly_container_open_room);
        remarkContainer = findViewById(R.id.ly_container_remark);
        remarkText = findViewById(R.id.tv_remark);
        roomData = getIntent().getParcelableExtra("roomData");
        RoomStatusPresenter2 roomPresenter = (RoomStatusPresenter2) presenter;
        roomPresenter.roomStatus = roomData;
        // With no room nothing below runs; a status code other than 1, 4 or 5 likewise matches no
        // branch and leaves the status label and tiles unchanged.
        if (roomData != null) {
            // The title is the room name followed by "房", so a room named "8" is titled "8房".
            roomPresenter.view.setTitle(roomPresenter.roomStatus.getRoomName() + "房");
            roomPresenter.view.setRemark(roomPresenter.roomStatus.getRemark());
            // room status codes: 1 empty, 4 guest resting, 5 cleaning
            if (roomPresenter.roomStatus.getRoomStatus() == 1) {
                roomPresenter.view.showEmpty();
            } else if (roomPresenter.roomStatus.getRoomStatus() == 4) {
                roomPresenter.view.showUserRest();
            } else if (roomPresenter.roomStatus.getRoomStatus() == 5) {
                roomPresenter.view.showCleaning();
            }
        }
    }

    @Override
    public final void bindListeners() {
        openRoomText.setOnClickListener(new ActionClickListener3(22, this));

        openRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // showConfirmDialog creates the dialog if needed and sets only its texts, so it
                // must run before confirmListener is assigned and show is called.
                showConfirmDialog("确定开房","开房后，方可进行下单");
                confirmDialog.confirmListener = new RoomStatusDialogListener(RoomStatusActivity.this);
                confirmDialog.show();
            }
        });

        emptyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showConfirmDialog("房间空闲","将房间状态转为“房间空闲”");
                confirmDialog.confirmListener = new StatusDialogClickListener(RoomStatusActivity.this);
                confirmDialog.show();
            }
        });

        userResetContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showConfirmDialog("客人休息","将房间状态转为“客人休息”");
                confirmDialog.confirmListener = new StatusDialogClickListener2(RoomStatusActivity.this);
                confirmDialog.show();
            }
        });

        cleaningContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                showConfirmDialog("清洁房间","将房间状态转为“清洁中”");
                confirmDialog.confirmListener = new CleaningDialogListener(RoomStatusActivity.this);
                confirmDialog.show();
            }
        });

        disableContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (optionsDialog == null) {
                    optionsDialog = new ReasonDialog(RoomStatusActivity.this);
                }
                optionsDialog.callback = new OptionsDialogListener(RoomStatusActivity.this);
                optionsDialog.show();
            }
        });

        titleView.setRightMenuListener(new ActionClickListener(20, this));

        remarkContainer.setOnClickListener(new ViewClickDispatcher(9, this));
    }

    /**
     * Fills in title and content only; callers set confirmListener and call show themselves.
     */
    public final void showConfirmDialog(String title, String content) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.setTitleText(title);
        confirmDialog.setContentText(content);

    }

    @Override
    public final void showRoomList(List<BookRoomInfo> data) {
        // A null or empty list changes nothing, so the open-room block stays visible and the list
        // stays hidden.
        if (data != null && !data.isEmpty()) {
            openRoomContainer.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            openRoomText.setVisibility(View.VISIBLE);
            // Setting topToBottom to -1 clears that constraint, and setting bottomToBottom to 0
            // (the parent id) pins the container to the bottom of its parent instead.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) constraintContainer.getLayoutParams();
            layoutParams.topToBottom = -1;
            layoutParams.bottomToBottom = 0;
            constraintContainer.setLayoutParams(layoutParams);
            listView.setRefreshEnable(false);
            listView.setAnInterface(this);
            // 15 dp is converted to pixels for the screen density and passed as the spacing
            // between booking rows.
            int decoration = DensityUtil.dpToPx(this, 15f);
            listView.getRecycler().addItemDecoration(new SpaceItemDecoration(0, decoration));
            listView.updateData(1, data, true);
        }
    }

    @Override
    public final void onItemSelected(int position, Object obj) {
        BookRoomInfo info = (BookRoomInfo) obj;
        // Opens the room-opening screen for this room, passing the id of the tapped booking.
        OpenRoomActivity.launch(this, roomData, 0L, info.getId());
    }

    @Override
    public final BaseRecyclerAdapter<BookRoomInfo> getRecyclerAdapter() {
        return new BookRoomAdapter(this);
    }

    /**
     * Reports that there is never another page, so the list holds only the bookings passed to
     * showRoomList.
     */
    @Override
    public final boolean hasMore() {
        return false;
    }

    @Override
    public final void setLoading(boolean load) {

    }

    /**
     * Each of the three show methods hides only the tile for the state being shown and leaves the
     * other transitions visible; here the cleaning tile goes while the empty, guest-resting and
     * disable tiles stay.
     */
    @Override
    public final void showCleaning() {
        statusText.setBackgroundResource(R.drawable.layer_room_status_cleaning);
        statusText.setText("清洁中");
        emptyContainer.setVisibility(View.VISIBLE);
        userResetContainer.setVisibility(View.VISIBLE);
        cleaningContainer.setVisibility(View.GONE);
        disableContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTitle(String title) {
        titleView.setTitleText(title);
    }

    @Override
    public final void showUserRest() {
        statusText.setBackgroundResource(R.drawable.layer_room_status_user_rest);
        statusText.setText("客人休息");
        emptyContainer.setVisibility(View.VISIBLE);
        userResetContainer.setVisibility(View.GONE);
        cleaningContainer.setVisibility(View.VISIBLE);
        disableContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showEmpty() {
        statusText.setBackgroundResource(R.drawable.layer_room_status_empty);
        statusText.setText("空闲中");
        emptyContainer.setVisibility(View.GONE);
        userResetContainer.setVisibility(View.VISIBLE);
        cleaningContainer.setVisibility(View.VISIBLE);
        disableContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void setTitleIcon() {
        titleView.setIconBackground();
    }

    @Override
    public final void clearTitleIcon() {
        titleView.clearIconBackground();
    }

    @Override
    public final void setRemark(String remark) {
        // A null or empty remark is shown as "无".
        remarkText.setText((TextUtils.isEmpty(remark)) ? "无" : remark);
    }
}
