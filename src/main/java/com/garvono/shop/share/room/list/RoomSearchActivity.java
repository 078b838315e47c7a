/*
 * Filters a room list handed in through the intent by the typed room number, and sends the tapped
 * room to a screen that depends on its status. Each text change cancels and re-posts
 * searchRunnable with a 300 ms delay, so only a pause in typing sends message 1221. The handler
 * for that message filters roomList by room name and swaps the result into the adapter. A tapped
 * room reaches onItemSelected. If the intent carries a userId or bookRoomId, the room is passed on
 * to be opened instead of viewed.
 */
package com.garvono.shop.share.room.list;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.room.DisableRoomActivity;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.RoomStatusActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher3;
import unnamed.ColorResources;
import unnamed.CommonHelper;
import unnamed.ItemSelectListener;
import unnamed.Logger2;
import unnamed.RoomStatusAdapter;
import unnamed.ToastUtils;

/**
 * 房间搜索
 */
public class RoomSearchActivity extends BaseActivity5 implements ItemSelectListener {

    // 房间号码输入 并不是搜索的开始 是每一次输入都会触发对应的搜索获取
    public ClearEditText roomNumberInput;
    /**
     * Tapping it closes the search screen through exitWithAnimation.
     */
    public TextView cancelView;
    // 搜索房间号码结果
    public RecyclerView recyclerView;
    /**
     * Its data list is replaced wholesale by each search rather than edited in place.
     */
    public RoomStatusAdapter roomAdapter;

    /**
     * The full, unfiltered list read from the "roomList" extra; each search filters from it anew,
     * so deleting characters widens the results again.
     */
    public ArrayList<RpRoomStatus> roomList;

    // 添加延迟搜索 处理Handler 房间号码搜索时
    public Handler searchHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 1221 is the only message searchRunnable sends; any other what value is ignored.
            if (msg.what == 1221) {
                // 处理房间号码输入完成的事件
                Logger2.log(Log.INFO, tag,
                        "搜索房间号码输入完成");
                // The key is read when the message fires, not when the key was pressed, so it
                // reflects the latest text after the pause.
                String searchKey = roomNumberInput.getText().toString();
                // 循环出具体的房间进行显示处理
                if (roomList != null && !roomList.isEmpty()) {
                    // 开始遍历
                    ArrayList<RpRoomStatus> roomData = new ArrayList<>();
                    for (RpRoomStatus room : roomList) {
                        // Rooms with a null or empty name never appear in results.
                        if (!TextUtils.isEmpty(room.getRoomName())) {
                            // Case-sensitive substring match anywhere in the name: "01" matches
                            // both "101" and "201", and an empty key matches every named room.
                            if (room.getRoomName().contains(searchKey)) roomData.add(room);
                        }
                    }
                    roomAdapter.data = roomData;
                    roomAdapter.notifyDataSetChanged();
                }
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing for
            // a plain Handler.
            return false;
        }
    });

    // 执行搜索
    public final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Filtering happens in the handler callback rather than here, so the runnable only
            // triggers message 1221.
            searchHandler.sendEmptyMessage(1221);
        }
    };

    @Override
    public final int getLayoutResId() {
        // 设置状态栏 白色
        setStatusBarStyle(
                ColorResources.Resolver.resolve(this, R.color.colorWhite), true);
        return R.layout.activity_room_search;
    }

    @Override
    public final void bindListeners() {
        // Closes the screen with an exit animation.
        cancelView.setOnClickListener(v -> exitWithAnimation());

        roomNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Typing "1", "0", "1" 100 ms apart removes the first two pending runnables, so one
            // search runs 300 ms after the last key.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 开始延迟搜索
                searchHandler.removeCallbacks(searchRunnable);
                // 300ms 后开始搜索 如果一直输入便就一直不开始执行搜索
                searchHandler.postDelayed(searchRunnable, 300);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public final void initViews() {
        roomNumberInput = findViewById(R.id.edt_room_number);
        cancelView = findViewById(R.id.tv_cancel);
        recyclerView = findViewById(R.id.recycler);

        // 设置列表相关
        roomAdapter = new RoomStatusAdapter();
        roomAdapter.itemCallback = new CallbackDispatcher3(22, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonHelper.useDefaultItemAnimator(recyclerView);
        // 固定item大小
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(roomAdapter);

        // 获取房间列表
        roomList = getIntent().getParcelableArrayListExtra("roomList");

        // 输入框默认获取焦点
        roomNumberInput.requestFocus();
    }

    @Override
    public final void onItemSelected(int position, Object data) {
        // The cast assumes the adapter reports an RpRoomStatus as the item data.
        RpRoomStatus room = (RpRoomStatus) data;
        handleRoomSelected(room);
    }

    /**
     * 房间选择处理
     *
     * @param room 房间数据
     */
    public final void handleRoomSelected(RpRoomStatus room) {
        // Both extras default to 0 when absent, so 0 for both means plain browsing rather than
        // opening a room.
        long userId = getIntent().getLongExtra("userId", 0);
        long bookRoomId = getIntent().getLongExtra("bookRoomId", 0);

        // 如果不是选择房间开台的 那就是日常查看并进入对应房间
        if (userId == 0 && bookRoomId == 0) {
            // 关闭当前
            finish();
            // Zero animations make the search screen vanish without a close transition before the
            // next screen opens.
            overridePendingTransition(0, 0);
            // Status 2 uses RoomDetailActivity.start; 3 and 4 open the detail page with a
            // "roomData" extra; 1 and 5 open the status page; 6 opens the disabled page. Any other
            // status just leaves the search closed, since finish already ran.
            switch (room.getRoomStatus()) {
                case 2:
                    // 跳转到房间详情页面
                    RoomDetailActivity.start(this, room);
                    break;
                case 3:
                case 4:
                    // 跳转到房间详情页面
                    Intent intent = new Intent(this, RoomDetailActivity.class);
                    intent.putExtra("roomData", room);
                    AppUtils.startActivityAnimated(this, intent);
                    break;
                case 5:
                case 1:
                    // 跳转房间状态页面
                    Intent intentStatus = new Intent(this, RoomStatusActivity.class);
                    intentStatus.putExtra("roomData", room);
                    AppUtils.startActivityAnimated(this, intentStatus);
                    break;
                case 6:
                    // 房间已禁用 跳转到房间禁用页面
                    Intent intentDisable = new Intent(this, DisableRoomActivity.class);
                    intentDisable.putExtra("roomData", room);
                    AppUtils.startActivityAnimated(this, intentDisable);
                    break;
                default:
                    // 其他的暂时不处理
                    break;
            }
        } else {
            // 先判断是否是禁用的房间 开台不支持禁用的房间
            if (room.getRoomStatus() == 6) {
                // This check runs before finish, so the user stays on the search screen and can
                // pick another room.
                ToastUtils.showToast("当前房间已禁用，请重新选择其它房间");
                return;
            }
            // 选择房间开台的 那就走原来的开台逻辑和判断
            // 关闭当前
            finish();
            overridePendingTransition(0, 0);
            // 选择房间处理
            OpenRoomActivity.launch(this, room, userId, bookRoomId);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the pending runnable stops a delayed search from firing after destroy.
        if (searchHandler != null) {
            searchHandler.removeCallbacks(searchRunnable);
            searchHandler = null;
        }
    }

}
