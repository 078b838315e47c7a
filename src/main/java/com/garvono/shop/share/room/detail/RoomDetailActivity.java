/*
 * Shows one room's open bill with its customers and their service and goods lines, and acts as the
 * view for RoomDetailPresenter. The room arrives as an RpRoomStatus in the "roomData" extra and is
 * stored on both the activity and the presenter; updateRoomStatus then redraws the confirm button
 * and the adapter's room header. One BottomListDialog serves every menu: each show method first
 * stores the tapped line or customer on the presenter (serviceList or userInfo), then loads one of
 * four menu lists, and a tap is passed to the presenter's onMenuSelected. Shortcut actions skip
 * the dialog and call onMenuSelected directly with a synthetic entry, so the presenter field has
 * to be set before that call. Accounts where isClubTypeTwo is true bypass the menus and open
 * PlaceAnOrderActivity instead.
 */
package com.garvono.shop.share.room.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.bell.SelectUpperBellActivity;
import com.garvono.shop.share.room.bell.TechSelectActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.room.pay.CheckoutActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.room.project.ProjectOrderActivity;
import com.garvono.shop.share.room.project.SelectProjectTechActivity;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import unnamed.ActionClickListener8;
import unnamed.AddTimeDialog;
import unnamed.AppUtils;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.BottomListDialog;
import unnamed.CancelAddTimeAction;
import unnamed.CommonHelper;
import unnamed.ActionClickListener;
import unnamed.ConfirmDialog;
import unnamed.DateFormatUtil;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.Logger2;
import unnamed.LoginUserManager;
import unnamed.PlanServiceWaitCallback;
import unnamed.PopupDialog2;
import unnamed.ProjectCreateView;
import unnamed.DialogActionListener;
import unnamed.ActionClickListener3;
import unnamed.RoomDetailAdapter;
import unnamed.RoomDetailPresenter;
import unnamed.ShopApi;
import unnamed.ToastUtils;

/**
 * 房间开单详情
 */
public class RoomDetailActivity extends BaseActivity4 implements ProjectCreateView {
    public static final int DEFAULT_CODE = 0;
    /**
     * Intent extra key used to receive the room here and to pass it on to PlaceAnOrderActivity,
     * BookRoomListActivity, JointRoomActivity and CheckoutActivity, and to read it back from the
     * exchange-room result.
     */
    private static final String ROOM_DATA = "roomData";

    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public Button confirmButton;
    public RoomDetailAdapter adapter;
    public BottomListDialog<RoomDetailMenuInfo> menuDialog;
    /**
     * Kept in step with the presenter's own roomStatus: initViews, onActivityResult and
     * onNewIntent assign both, while updateRoomStatus assigns only this field and the adapter's.
     */
    public RpRoomStatus roomStatus; // 房间状态

    /**
     * Launches the detail screen for a room; showRoomDetail calls this again with freshly fetched
     * room data.
     */
    public static void start(Context context, RpRoomStatus roomData) {
        Intent intent = new Intent(context, RoomDetailActivity.class);
        intent.putExtra(ROOM_DATA, roomData);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_room_detail;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // Every presenter access in this class casts to RoomDetailPresenter, which relies on this
        // factory returning that type.
        return new RoomDetailPresenter(this);
    }

    @Override
    public final void initViews() {
        // 关闭开单流程中的页面
        AppApplication application = AppApplication.instance;
        // The application's activity list is walked under its lock, and matching activities are
        // finished and removed through the iterator, which keeps the removal valid during
        // iteration.
        synchronized (application.activityLock) {
            Iterator<Activity> iterator = application.activities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // An activity that is none of these eight bill-opening screens is skipped and
                // stays open.
                if (!(activity instanceof OpenRoomActivity) && !(activity instanceof SelectUpperBellActivity)
                        && !(activity instanceof SelectProjectTechActivity)
                        && !(activity instanceof SelectGoodsActivity) && !(activity instanceof ProjectOrderActivity)
                        && !(activity instanceof TechSelectActivity) && !(activity instanceof ProjectActivity)
                        && !(activity instanceof HandListActivity)) {
                    continue;
                }
                activity.finish();
                iterator.remove();
            }
        }

        titleView = findViewById(R.id.title);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);
        confirmButton = findViewById(R.id.btn_confirm);

        adapter = new RoomDetailAdapter(this);
        // Row events from the adapter come back to this activity through its listener field.
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);

        // A single dialog instance is reused for every menu; its item list is replaced before each
        // show.
        menuDialog = new BottomListDialog<>(this);
        menuDialog.setItemClickListener(new ItemSelectListener() {
            @Override
            public final void onItemSelected(int position, Object item) {
                // The cast holds because every list set on this dialog is a list of
                // RoomDetailMenuInfo.
                RoomDetailMenuInfo menuInfo = (RoomDetailMenuInfo) item;
                menuDialog.dismiss();
                ((RoomDetailPresenter) presenter).onMenuSelected(menuInfo);
            }
        });

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // The room is stored on the activity and the presenter before the null check, so a missing
        // extra leaves both fields null and skips the title and header setup.
        RpRoomStatus roomData = getIntent().getParcelableExtra(ROOM_DATA);
        roomStatus = roomData;
        ((RoomDetailPresenter) presenter).roomStatus = roomData;
        if (roomData == null) {
            return;
        }
        // The title is the room name with the suffix 房 appended, e.g. room name A08 gives A08房.
        titleView.setTitleText(roomStatus.getRoomName() + "房");
        updateRoomStatus(roomStatus);
    }

    @Override
    public final void setupViews() {
        // Pull-to-refresh asks the presenter to reload the room data.
        refreshLayout.setOnRefreshListener(() -> {
            ((RoomDetailPresenter) presenter).loadRoomData();
        });
        titleView.setRightMenuListener(new ActionClickListener3(27, this));
        confirmButton.setOnClickListener(new ActionClickListener(24, this));
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(false);
    }

    /** Results of the room's changes (更改项目成功, or the server's message) show as a toast. */
    @Override
    public final void showMessage(String message) {
        showToast(message);
    }

    @Override
    public final void setUsers(List<RoomUserInfo> users) {
        // Replaces the adapter's whole customer list and redraws every row; checkout and
        // openExchangeRoom later read this same list to decide whether the room has customers.
        RoomDetailAdapter adapter = this.adapter;
        adapter.roomUsers = users;
        adapter.notifyDataSetChanged();
    }

    /**
     * The menu lists are created once and reused; each show method rewrites the entry fields it
     * depends on (visibility or bill id) before displaying them.
     */
    public final NewCustomerMenu newCustomerMenu = new NewCustomerMenu();
    public final AddItemMenu addItemMenu = new AddItemMenu();
    public final BillActionMenu billActionMenu = new BillActionMenu();
    public final ComboMenu comboMenu = new ComboMenu();

    @Override
    public final void showServiceMenu(RoomServiceList serviceList) {
        ((RoomDetailPresenter) presenter).serviceList = serviceList;
        menuDialog.hideTitle();
        int status = serviceList.getStatus();
        int payStatus = serviceList.getPayStatus();

        // Entries are addressed by position in BillActionMenu, from 0 (新项目加钟) to 5 (删除), and each
        // rule reads only the line's status and payStatus codes.
        billActionMenu.get(0).setVisibility(status != 6);// 新项目加钟
        billActionMenu.get(1).setVisibility(payStatus != 2 && status != 3);// 下一位技师
        billActionMenu.get(2).setVisibility(payStatus != 2 && status != 3);// 修改技师
        billActionMenu.get(3).setVisibility(payStatus != 2);// 修改项目
        // && binds tighter than ||, so this is payStatus != 2 || (status is neither 1 nor 2); e.g.
        // payStatus 2 with status 1 hides the entry, while payStatus 2 with status 3 shows it.
        billActionMenu.get(4).setVisibility(payStatus != 2 || status != 1 && status != 2);// 修改钟型
        billActionMenu.get(5).setVisibility(payStatus != 2);// 删除

        menuDialog.setItems(billActionMenu);
        if (menuDialog != null) {
            menuDialog.show();
        }
    }

    @Override
    public final void showComboMenu(RoomServiceList serviceItem) {
        ((RoomDetailPresenter) presenter).serviceList = serviceItem;
        menuDialog.hideTitle();
        String comboDetail = serviceItem.getComboDetail();
        // Only the detail entry is toggled, hidden when getComboDetail returns null or an empty
        // string; the other two entries are not touched here.
        comboMenu.get(0).setVisibility(!TextUtils.isEmpty(comboDetail));// 套餐详情
        menuDialog.setItems(comboMenu);

        if (menuDialog != null) {
            menuDialog.show();
        }
    }

    @Override
    public final void onAddOrder(RoomUserInfo userInfo) {
        ((RoomDetailPresenter) presenter).userInfo = userInfo;

        // In this mode the add-item menu is skipped: the customer's hand number, hand id and bill
        // id are copied onto the shared roomStatus, which then goes to PlaceAnOrderActivity.
        if (LoginUserManager.getInstance().isClubTypeTwo()) {
            roomStatus.setHand(userInfo.getNumber());
            roomStatus.setHandId(userInfo.getHandId());
            roomStatus.setBillId(userInfo.getBillId());
            Intent intent = new Intent(this, PlaceAnOrderActivity.class);
            intent.putExtra(ROOM_DATA, roomStatus);
            AppUtils.startActivityAnimated(this, intent);
            return;
        }

        // 添加项目
        for (RoomDetailMenuInfo menu : addItemMenu) {
            menu.setBillId(userInfo.getBillId());
        }
        menuDialog.hideTitle();
        menuDialog.setItems(addItemMenu);
        if (menuDialog != null) {
            menuDialog.show();
        }
    }

    @Override
    public final void openBookRoomList() {
        Intent intent = new Intent(this, BookRoomListActivity.class);
        intent.putExtra(ROOM_DATA, roomStatus);
        AppUtils.startActivityAnimated(this, intent);
    }

    /**
     * Skips the dialog and hands the presenter a synthetic entry with key addTime as though it
     * were picked from a menu; serviceList must be assigned first.
     */
    @Override
    public final void showAddTimeMenu(RoomServiceList serviceList) {
        ((RoomDetailPresenter) presenter).serviceList = serviceList;
        ((RoomDetailPresenter) presenter).onMenuSelected(new RoomDetailMenuInfo("加钟", "addTime"));
    }

    /**
     * Same direct dispatch with key updateGoods, the same key as the ComboMenu entry of that name.
     */
    @Override
    public final void showUpdateGoodsMenu(RoomServiceList serviceList) {
        ((RoomDetailPresenter) presenter).serviceList = serviceList;
        ((RoomDetailPresenter) presenter).onMenuSelected(new RoomDetailMenuInfo("修改营销人员", "updateGoods"));
    }

    /**
     * Direct dispatch of the startTime action for the given line.
     */
    @Override
    public final void showStartTimeMenu(RoomServiceList serviceList) {
        ((RoomDetailPresenter) presenter).serviceList = serviceList;
        ((RoomDetailPresenter) presenter).onMenuSelected(new RoomDetailMenuInfo("上钟", "startTime"));
    }

    /**
     * Direct dispatch of the endTime action for the given line.
     */
    @Override
    public final void showEndTimeMenu(RoomServiceList serviceList) {
        ((RoomDetailPresenter) presenter).serviceList = serviceList;
        ((RoomDetailPresenter) presenter).onMenuSelected(new RoomDetailMenuInfo("下钟", "endTime"));
    }

    @Override
    public final void placeOrder() {
        // Club type two opens PlaceAnOrderActivity with the room; otherwise the new-customer menu
        // offers a service or goods order.
        if (LoginUserManager.getInstance().isClubTypeTwo()) {
            Intent intent = new Intent(this, PlaceAnOrderActivity.class);
            intent.putExtra(ROOM_DATA, roomStatus);
            AppUtils.startActivityAnimated(this, intent);
        } else {
            menuDialog.hideTitle();
            menuDialog.setItems(newCustomerMenu);
            if (menuDialog != null) {
                menuDialog.show();
            }
        }
    }

    @Override
    public final void checkout() {
        // Checkout opens only when at least one customer has a payStatus other than 2; e.g.
        // customers with payStatus 2, 2 and 0 open CheckoutActivity, while all 2 shows 暂无需要结账的客人.
        // The filtered list is used only for that emptiness check; the intent carries the whole
        // roomStatus.
        List<RoomUserInfo> userList = adapter.roomUsers;
        if (userList != null && !userList.isEmpty()) {
            ArrayList<RoomUserInfo> newUserList = new ArrayList<>();
            for (RoomUserInfo userInfo : userList) {
                if (userInfo.getPayStatus() != 2) {
                    newUserList.add(userInfo);
                }
            }
            if (newUserList.isEmpty()) {
                ToastUtils.showToast("暂无需要结账的客人");
                return;
            }
            Intent intent = new Intent(this, CheckoutActivity.class);
            intent.putExtra(ROOM_DATA, roomStatus);
            AppUtils.startActivityAnimated(this, intent);
        } else {
            ToastUtils.showToast("房间暂无客人数据");
        }
    }

    @Override
    public final void showJointRoomDialog() {
        // The joint-room popup is built on first use and reused; its joint-count badge is
        // refreshed from roomStatus on every show.
        if (jointRoomDialog == null) {
            jointRoomDialog = new PopupDialog2(this);
            jointRoomDialog.listener = this;
        }
        PopupDialog2 dialog = jointRoomDialog;
        // 联房数量
        JointRoom roomJoint = roomStatus.getRoomJoint();
        // The badge shows only for a positive count; a null JointRoom or a count of 0 hides it.
        if (roomJoint != null && roomJoint.getNum() > 0) {
            dialog.jointCountView.setVisibility(View.VISIBLE);
            dialog.jointCountView.setText(String.valueOf(roomJoint.getNum()));
        } else {
            dialog.jointCountView.setVisibility(View.GONE);
        }
        jointRoomDialog.show();
    }

    public PopupDialog2 jointRoomDialog;
    public AddTimeDialog timeDialog;

    @Override
    public final void openJointRoom() {
        Intent intent = new Intent(this, JointRoomActivity.class);
        intent.putExtra(ROOM_DATA, roomStatus);
        AppUtils.startActivityAnimated(this, intent);
    }

    @Override// 换房
    public final void openExchangeRoom() {
        List<RoomUserInfo> userList = adapter.roomUsers;
        // Needs a non-empty customer list and a known room; the chosen room comes back in
        // onActivityResult under request code 10011.
        if (userList == null || userList.isEmpty() || roomStatus == null) {
            ToastUtils.showToast("房间暂无客人数据");
            return;
        }
        Intent intent = new Intent(this, ExChangeRoomActivity.class);
        intent.putExtra("roomId", roomStatus.getRoomId());
        intent.putExtra("roomName", roomStatus.getRoomName());
        AppUtils.startActivityForResultCode(this, intent, 10011);
    }

    @Override // 用餐明细
    public final void openConsumptionList() {
        // With no room known this returns quietly, unlike the exchange path, which shows a toast.
        if (roomStatus == null) {
            return;
        }
        Intent intent = new Intent(this, ConsumptionListActivity.class);
        intent.putExtra("roomId", roomStatus.getRoomId());
        intent.putExtra("roomName", roomStatus.getRoomName());
        AppUtils.startActivityAnimated(this, intent);
    }

    @Override // 小票补打
    public final void reprintGoodsReceipt(RoomUserInfo roomUserInfo) {
        // Direct dispatch of the goodsReceipt action carrying the customer's bill id; unlike the
        // other shortcuts, it leaves the presenter's serviceList unchanged.
        RoomDetailMenuInfo menuInfo = new RoomDetailMenuInfo("补打商品出货小票", "goodsReceipt");
        menuInfo.setBillId(roomUserInfo.getBillId());
        ((RoomDetailPresenter) presenter).onMenuSelected(menuInfo);
    }

    @Override
    public final void updateRoomStatus(RpRoomStatus roomData) {
        this.roomStatus = roomData;// 更新本地房间状态
        int status = roomData.getRoomStatus();
        // The confirm button shows only for room status 4 or 2, labeled 退房 for 4 and 取消开房 for any
        // other status, so a visible button reads 取消开房 only for status 2.
        confirmButton.setVisibility(status != 4 && status != 2 ? View.GONE : View.VISIBLE);
        confirmButton.setText(status == 4 ? "退房" : "取消开房");
        // The null check covers calls made before initViews creates the adapter; after the
        // adapter's roomStatus changes, only the first row is redrawn.
        if (adapter == null) {
            return;
        }
        adapter.roomStatus = roomData;
        adapter.notifyItemChanged(0);
    }

    @Override
    public final void showRoomDetail(long roomId) {
        showLoading();
        // Fetches the room's current status by id; on success the screen is started again with it
        // only when the room status is 2, 3 or 4, and any other status just ends the loading
        // state.
        HttpObserver callback = new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException exception) {
                RoomDetailActivity activity = RoomDetailActivity.this;
                activity.hideLoading();
                String message = exception.getMessage();
                // Failures are only logged at INFO level under the activity's tag, with no message
                // to the user.
                Logger2.log(Log.INFO, activity.tag, message);
            }

            @Override
            public final void onSuccess(Object result) {
                RpRoomStatus status = (RpRoomStatus) result;
                RoomDetailActivity activity = RoomDetailActivity.this;
                activity.hideLoading();
                int roomState = status.getRoomStatus();
                if (roomState == 2 || roomState == 3 || roomState == 4) {
                    RoomDetailActivity.start(activity, status);
                }
            }
        };
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getRoomStatusDetail(roomId);
        HttpEngine.getInstance().request(request, callback);
    }

    @Override
    public final void showRemainingTime(AddTimeInfo addTimeInfo) {
        RoomDetailPresenter roomPresenter = (RoomDetailPresenter) presenter;
        // The add-time dialog is built on first use and reused, so each show resets its added
        // minutes and input field to 0.
        if (timeDialog == null) {
            timeDialog = new AddTimeDialog(roomPresenter.getContext());
        }
        AddTimeDialog addTimeDialog = timeDialog;
        String endTime = addTimeInfo.getEndTime();
        addTimeDialog.addMinutes = 0;
        EditText minutesInput = addTimeDialog.minutesInput;
        minutesInput.setText(String.valueOf(0));
        minutesInput.clearFocus();
        TextView remainingText = addTimeDialog.remainingText;
        // With no end time, the dialog shows 服务剩余0分钟 and elapsedMinutes is set to 0.
        if (TextUtils.isEmpty(endTime)) {
            addTimeDialog.elapsedMinutes = 0L;
            remainingText.setText(String.format("服务剩余%d分钟", 0L));
        } else {
            // overtime is the current time minus the end time in milliseconds, and integer
            // division truncates it toward zero into minutes; e.g. 150000 ms past the end gives 2
            // and 服务超时2分钟, while 90000 ms before it gives -1 and 服务剩余1分钟.
            long endMillis = DateFormatUtil.toMillis(endTime);
            long overtime = System.currentTimeMillis() - endMillis;
            long overtimeMinutes = overtime / 60000L;
            // elapsedMinutes keeps the sign: positive once the service has overrun, negative or 0
            // while time remains.
            addTimeDialog.elapsedMinutes = overtimeMinutes;
            // 正数为超时，否则为剩余时间
            remainingText.setText(overtime > 0L ? String.format("服务超时%d分钟", Math.abs(overtimeMinutes))
                    : String.format("服务剩余%d分钟", Math.abs(overtimeMinutes)));
        }
        // Confirming hands the presenter and this add-time record to the listener.
        addTimeDialog.confirmListener = new ActionClickListener8(3, roomPresenter, addTimeInfo);
        addTimeDialog.show();
    }

    @Override
    public final void showCancelAddTimeDialog(AddTimeInfo addTimeInfo) {
        // A fresh confirm dialog is built on each call; confirming runs CancelAddTimeAction with
        // this activity and the add-time record.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.titleText.setText("取消加钟");
        TextView contentView = confirmDialog.contentText;
        contentView.setText("取消最近一次项目加钟");
        contentView.setGravity(Gravity.CENTER);
        confirmDialog.hideSubTitle();
        confirmDialog.confirmListener = new CancelAddTimeAction(2, this, addTimeInfo);
        confirmDialog.show();
    }

    @Override
    public final void showRestoreTimeDialog(AddTimeInfo addTimeInfo, RoomServiceList serviceList) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.titleText.setText("确定恢复上钟");
        // The technician's serial number is placed in the question, e.g. serial 12 gives
        // 12号技师确定恢复上钟？
        String content = String.format(Locale.CHINA, "%s号技师确定恢复上钟？", serviceList.getSerialNo());
        TextView contentView = confirmDialog.contentText;
        contentView.setText(content);
        contentView.setGravity(Gravity.CENTER);
        confirmDialog.hideSubTitle();
        // Confirming runs DialogActionListener with this activity and the add-time record.
        confirmDialog.confirmListener = new DialogActionListener(this, addTimeInfo, 1);
        confirmDialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exchange-room request 10011 with result code 9898 is handled; the returned room
        // replaces the current one on the activity and the presenter, then the header redraws and
        // the presenter reloads the room.
        if (requestCode == 10011 && resultCode == 9898) {
            if (data == null) {
                return;
            }
            // A result without the room extra sets both room fields to null and returns before any
            // redraw.
            RpRoomStatus roomData = data.getParcelableExtra(ROOM_DATA);
            roomStatus = roomData;
            ((RoomDetailPresenter) presenter).roomStatus = roomData;
            if (roomData == null) {
                return;
            }
            titleView.setTitleText(roomStatus.getRoomName() + "房");
            updateRoomStatus(roomStatus);
            ((RoomDetailPresenter) presenter).loadRoomData();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A reused instance takes the new room the same way initViews does; when the extra is
        // missing, both room fields become null and the method returns before super.onNewIntent.
        RpRoomStatus roomData = intent.getParcelableExtra(ROOM_DATA);
        this.roomStatus = roomData;
        ((RoomDetailPresenter) presenter).roomStatus = roomData;
        if (roomData == null) {
            return;
        }
        titleView.setTitleText(roomData.getRoomName() + "房");
        updateRoomStatus(roomData);
        super.onNewIntent(intent);
    }

    @Override// 更换技师
    public final void onChangeTech(RoomServiceList serviceList) {
        ((RoomDetailPresenter) presenter).serviceList = serviceList;
        // Planned lines (getIsPlan 1) post the technician, service and technician-group ids to
        // planServiceWait, and PlanServiceWaitCallback handles the reply with the presenter; any
        // other line goes straight to the updateTech menu action.
        if (serviceList.getIsPlan() == 1) {
            RoomDetailPresenter roomPresenter = (RoomDetailPresenter) presenter;
            if (roomPresenter.serviceList != null) {
                ((ProjectCreateView) roomPresenter.view).showLoading();
                HashMap bodyMap = new HashMap<>();
                bodyMap.put("techId", roomPresenter.serviceList.getTechId());
                bodyMap.put("serviceId", roomPresenter.serviceList.getServiceId());
                bodyMap.put("techGroupId", roomPresenter.serviceList.getTechGroupId());
                // HttpParamUtil turns the id map into the request body.
                RequestBody body = HttpParamUtil.createBody(bodyMap);
                HttpRequest listRequest = HttpEngine.getInstance().getService(ShopApi.class)//
                        .planServiceWait(body);
                HttpEngine.getInstance().request(listRequest, new PlanServiceWaitCallback(roomPresenter));
            }
        } else {
            ((RoomDetailPresenter) presenter).onMenuSelected(new RoomDetailMenuInfo("修改技师", "updateTech"));
        }
    }
}
