/*
 * Shows the rooms that can be joined with the room passed in the "roomData" extra, as a
 * three-column grid, and keeps a confirm button in step with how many of them are selected.
 * initViews builds the grid and adapter, reads the room, sets the title and requests the room
 * status list, with a RoomStatusCallback2 bound to this activity receiving the reply. Each
 * selection change arrives through onItemSelected, which re-evaluates the button. onCreate starts
 * a countdown timer that periodically rebinds rooms in certain statuses, and onDestroy cancels it.
 */
package com.garvono.shop.share.room.detail;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity5;
import unnamed.CommonHelper;
import unnamed.ClickDispatcher;
import unnamed.DensityUtil;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.RoomListAdapter;
import unnamed.RoomStatusCallback2;
import unnamed.CallbackDispatcher3;
import unnamed.ShopApi;
import unnamed.SpaceItemDecoration;

/**
 * 联房
 */
public class JointRoomActivity extends BaseActivity5 implements ItemSelectListener<RpRoomStatus> {
    public static final int INITIAL_STATE = 0;
    public TitleView titleView;
    public RecyclerView recyclerView;
    public Button confirmButton;
    public RoomListAdapter adapter;

    public RoomStatusTimer statusTimer;
    public RpRoomStatus roomData;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_joint_room;
    }

    @Override
    public final void bindListeners() {
        confirmButton.setOnClickListener(new ClickDispatcher(12, this));
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recycler);
        confirmButton = findViewById(R.id.btn_confirm);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        adapter = new RoomListAdapter(this);
        adapter.roomStatusSource = new CallbackDispatcher3(21, this);

        recyclerView.setLayoutManager(layoutManager);
        int spacing = DensityUtil.dp2px(this, 9.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacing, spacing));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        // Change animations are turned off so the frequent notifyItemChanged calls from the timer
        // rebind items instantly instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);

        roomData = getIntent().getParcelableExtra("roomData");

        // Without room data the title stays unset and no status request is sent.
        if (roomData == null) {
            return;
        }
        titleView.setTitleText(String.format(Locale.CHINA, "%s联房", roomData.getRoomName()));
        //获取房间列表数据
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class)
                .getRoomStatusList(null);

        HttpEngine.getInstance().request(request, new RoomStatusCallback2(this));
    }

    /**
     * Derives the button state from the adapter's rooms; the disabled look is a background alpha
     * of 130 out of 255. For example, two selected rooms give "确定联房（2）" with tag "confirm". No
     * selection but a room joint count above zero gives the cancel text with tag "cancel". No
     * selection and no joint gives a disabled "确定联房" and leaves the tag unchanged.
     */
    public final void updateConfirmButton() {
        if (adapter == null) {
            confirmButton.setEnabled(false);
            confirmButton.getBackground().setAlpha(130);
            return;
        }
        List<RpRoomStatus> m = adapter.rooms;
        if (m == null || m.isEmpty()) {
            confirmButton.setEnabled(false);
            confirmButton.getBackground().setAlpha(130);
            return;
        }

        int selectCount = 0;

        for (RpRoomStatus rp : m) {
            if (rp.isSelect()) {
                selectCount++;
            }
        }
        confirmButton.setEnabled(true);
        confirmButton.getBackground().setAlpha(255);
        if (selectCount > 0) {
            //选中过
            confirmButton.setText(String.format(Locale.CHINA, "确定联房（%d）", selectCount));
            confirmButton.setTag("confirm");
        } else {
            if (roomData.getRoomJoint() != null && roomData.getRoomJoint().getNum() > 0) {
                //显示取消联房
                confirmButton.setText("取消联房");
                confirmButton.setTag("cancel");
            } else {
                confirmButton.setEnabled(false);
                confirmButton.getBackground().setAlpha(130);
                confirmButton.setText("确定联房");
            }
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusTimer = new RoomStatusTimer();
        statusTimer.start();
    }

    @Override
    public final void onItemSelected(int position, RpRoomStatus item) {
        updateConfirmButton();
    }

    public final class RoomStatusTimer extends CountDownTimer {

        /**
         * 172800000 ms divided by 30000 ms gives at most 5760 ticks.
         */
        public RoomStatusTimer() {
            //48小时内每30秒刷新一次房态
            super(172800000L, 30000L);
        }

        /**
         * Only rooms whose status is 2, 3, 4 or 5 are rebound, and the status is passed as the
         * change payload so the adapter can do a partial bind.
         */
        @Override
        public final void onTick(long l) {
            if (adapter != null) {
                List<RpRoomStatus> rooms = adapter.rooms;
                if (rooms == null) {
                    return;
                }
                for (int i = 0; i < rooms.size(); i++) {
                    RpRoomStatus status = rooms.get(i);
                    int roomStatus = status.getRoomStatus();
                    if (roomStatus == 2 || roomStatus == 3 ||
                            roomStatus == 4 || roomStatus == 5) {
                        adapter.notifyItemChanged(i, status.getRoomStatus());
                    }
                }
            }
        }

        @Override
        public final void onFinish() {

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching the adapter after the activity is destroyed.
        if (null != statusTimer) {
            statusTimer.cancel();
        }
    }
}
