/*
 * Screen showing one technician's details in a swipe-to-refresh RecyclerView, driven by the
 * TechDetailPresenter made in createPresenter and reached by casting the inherited presenter
 * field. The presenter pushes data in through the RoomServiceView callbacks, which either update
 * the ControllerHolder adapter or send HTTP requests through HttpEngine, showing loading first and
 * handing the presenter to a callback object. Changing status takes two steps: showTechDetail
 * fills and shows the bottom dialog, then the click listener set in initViews turns the chosen
 * code into a numeric status and asks the presenter to confirm. bindListeners needs the
 * refreshLayout found in initViews.
 */
package com.garvono.shop.share.tech.detail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.tech.TechListInfo;
import com.garvono.shop.share.room.bell.UpdateTechActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.BottomListDialog;
import unnamed.ControllerHolder;
import unnamed.HttpRequest;
import unnamed.OvertimeStatusCallback;
import unnamed.PlanServiceCallback;
import unnamed.ResourceUtils;
import unnamed.RoomDetailCallback;
import unnamed.RoomServiceView;
import unnamed.ShopApi;
import unnamed.TechDetailPresenter;
import unnamed.TimePickerDialog;
import unnamed.ToastUtils;
import unnamed.WorkSortService;
import unnamed.CommonHelper;
import unnamed.DateFormatUtil;

public class TechDetailActivity extends BaseActivity4 implements RoomServiceView {
    public static final int DEFAULT_INDEX = 0;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ControllerHolder techAdapter;
    public TimePickerDialog endTimePicker;
    public BottomListDialog<BottomListData> statusDialog;
    /**
     * Shared across calls, so the visibility flags written by showTechDetail persist until the
     * next call rewrites them.
     */
    public final BottomStatusList statusItems = new BottomStatusList();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tech_detail;
    }

    @Override
    public final void showTechInfo(TechListInfo techInfo) {
        // Row 0 of the adapter reflects techInfo, so only that row is refreshed.
        techAdapter.techInfo = techInfo;
        techAdapter.notifyItemChanged(0);
    }

    @Override
    public final void showEndTimePicker() {
        // The picker is built only on the first call and then reused, so the start and end range
        // set below comes from the time of that first call.
        if (endTimePicker == null) {
            // A picked time is formatted with DF_DATE_TIME and sent to the presenter with true;
            // setEmptyState uses the same presenter call but passes null instead of a time.
            TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this, date -> ((TechDetailPresenter) presenter).updateStayStatus(
                    DateFormatUtil.formatDate(DateFormatUtil.DF_DATE_TIME, date), true));
            Calendar startTime = Calendar.getInstance();
            startTime.setTimeInMillis(System.currentTimeMillis());
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(startTime.getTime());
            // The range runs from now to 24 hours later, e.g. created at 10:00, the last
            // selectable moment is 10:00 the next day.
            endTime.add(Calendar.HOUR_OF_DAY, 24);
            builder.dividerColor = ResourceUtils.getColor(this, R.color.divider);
            builder.type = new boolean[]{false, true, true, true, true, false};
            builder.cyclic = false;
            builder.cancelable = true;
            builder.date = startTime;
            builder.startDate = startTime;
            builder.endDate = endTime;
            builder.textColorOut = ResourceUtils.getColor(this, R.color.text9);
            builder.textColorCenter = ResourceUtils.getColor(this, R.color.text3);
            builder.lineSpacing = 2.0F;
            builder.title = "结束时间";
            builder.titleColor = ResourceUtils.getColor(this, R.color.text6);
            builder.titleSize = 18;
            builder.contentSize = 18;
            endTimePicker = new TimePickerDialog(builder);
        }
        // Each showing resets the preselected time to one minute from now.
        Calendar beginTime = Calendar.getInstance();
        beginTime.setTimeInMillis(System.currentTimeMillis());
        beginTime.add(Calendar.MINUTE, 1);
        endTimePicker.setDate(beginTime);
        endTimePicker.show();
    }

    @Override
    public final void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        techAdapter = new ControllerHolder(this);
        techAdapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        // Zero change duration lets notifyItemChanged(0) in showTechInfo swap the row without a
        // cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.setAdapter(techAdapter);

        statusDialog = new BottomListDialog<>(TechDetailActivity.this);
        statusDialog.setItemClickListener((position, item) -> {
            BottomListData data = item;
            // The dialog closes first; nothing more happens when the presenter has no techInfo yet
            // or the picked item matches the current status. Example: status 3 and item stop lead
            // to showStatusDialog(4, ...).
            statusDialog.dismiss();
            TechDetailPresenter techPresenter = (TechDetailPresenter) presenter;
            if (techPresenter.techInfo != null) {
                if (data.getCode().equals("empty") && 1 != techPresenter.techInfo.getStatus()) {
                    techPresenter.showStatusDialog(1, "将技师状态更改为\"空闲\"");
                } else if (data.getCode().equals("reset") && 3 != techPresenter.techInfo.getStatus()) {
                    techPresenter.showStatusDialog(3, "将技师状态更改为\"休假\"");
                } else if (data.getCode().equals("stop") && 4 != techPresenter.techInfo.getStatus()) {
                    techPresenter.showStatusDialog(4, "将技师状态更改为\"停牌\"");
                } else if (data.getCode().equals("offWork") && 5 != techPresenter.techInfo.getStatus()) {
                    techPresenter.showStatusDialog(5, "将技师状态更改为\"下班\"");
                } else if (data.getCode().equals("leave") && 7 != techPresenter.techInfo.getStatus()) {
                    techPresenter.showStatusDialog(7, "将技师状态更改为\"请假\"");
                }
            }
        });
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    public final void showTechDetail(TechListInfo techInfo) {
        // Status 2 refuses the change with a toast and status 6 returns silently; neither opens
        // the dialog.
        if (techInfo.getStatus() == 2) {
            ToastUtils.showToast("技师忙碌中，暂不支持修改状态");
            return;
        }

        if (techInfo.getStatus() == 6) {
            return;
        }

        // 隐藏与当前状态相同的选项
        switch (techInfo.getStatus()) {
            // Each case rewrites all five flags and hides only the item at the current status,
            // e.g. status 7 hides index 4, the leave item. Any other status leaves the flags as
            // the previous call set them.
            case 1:
                statusItems.get(0).setVisibility(false);
                statusItems.get(1).setVisibility(true);
                statusItems.get(2).setVisibility(true);
                statusItems.get(3).setVisibility(true);
                statusItems.get(4).setVisibility(true);
                break;
            case 7:
                statusItems.get(0).setVisibility(true);
                statusItems.get(1).setVisibility(true);
                statusItems.get(2).setVisibility(true);
                statusItems.get(3).setVisibility(true);
                statusItems.get(4).setVisibility(false);
                break;
            case 3:
                statusItems.get(0).setVisibility(true);
                statusItems.get(1).setVisibility(false);
                statusItems.get(2).setVisibility(true);
                statusItems.get(3).setVisibility(true);
                statusItems.get(4).setVisibility(true);
                break;
            case 4:
                statusItems.get(0).setVisibility(true);
                statusItems.get(1).setVisibility(true);
                statusItems.get(2).setVisibility(false);
                statusItems.get(3).setVisibility(true);
                statusItems.get(4).setVisibility(true);
                break;
            case 5:
                statusItems.get(0).setVisibility(true);
                statusItems.get(1).setVisibility(true);
                statusItems.get(2).setVisibility(true);
                statusItems.get(3).setVisibility(false);
                statusItems.get(4).setVisibility(true);
                break;
        }

        // Items are set on every call so the dialog shows the visibility flags just written.
        statusDialog.hideTitle();
        statusDialog.setItems(statusItems);
        statusDialog.show();
    }

    @Override
    public final void showRoomUser(RoomUserInfo roomUserInfo) {
        TechDetailPresenter techPresenter = (TechDetailPresenter) presenter;
        // Loads the room's status detail by room id; RoomDetailCallback receives the presenter to
        // handle the reply.
        long roomId = roomUserInfo.getRoomId();
        techPresenter.view.showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getRoomStatusDetail(roomId);
        HttpEngine.getInstance().request(request, new RoomDetailCallback(techPresenter));
    }

    @Override
    public final void showRoomUsers(List<RoomUserInfo> roomUserInfoList) {
        // The whole list is replaced, so every row is refreshed rather than a single one.
        techAdapter.roomUsers = roomUserInfoList;
        techAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showServiceList(RoomServiceList roomServiceList) {
        // A planned service (isPlan 1) posts techId, serviceId and techGroupId to planServiceWait
        // and stops there; any other value stores the service list on the presenter and opens
        // UpdateTechActivity for a result with its bell code, object id and sn id.
        if (roomServiceList.getIsPlan() == 1) {
            TechDetailPresenter techPresenter = (TechDetailPresenter) presenter;
            techPresenter.view.showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("techId", roomServiceList.getTechId());
            map.put("serviceId", roomServiceList.getServiceId());
            map.put("techGroupId", roomServiceList.getTechGroupId());
            RequestBody body = HttpParamUtil.createBody(map);
            HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).planServiceWait(body);
            HttpEngine.getInstance().request(request, new PlanServiceCallback(techPresenter));
            return;
        }
        TechDetailPresenter techPresenter = (TechDetailPresenter) presenter;
        techPresenter.serviceList = roomServiceList;
        UpdateTechActivity.startForResult(techPresenter.getContext(), roomServiceList.getBellCode(), roomServiceList.getObjectId(), roomServiceList.getSnId());
    }

    @Override
    public final void bindListeners() {
        // Pull-to-refresh reloads both the detail and the employee status.
        refreshLayout.setOnRefreshListener(() -> {
            ((TechDetailPresenter) presenter).loadDetail();
            ((TechDetailPresenter) presenter).loadEmployeeStatus();
        });

    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public final void setLoadingState(boolean loading) {
        // The flag is posted to updateTechOvertime as overtime 1 for true or 0 for false for the
        // loaded tech, and the same flag goes to OvertimeStatusCallback. Nothing is sent while
        // techInfo is null.
        TechDetailPresenter techPresenter = (TechDetailPresenter) presenter;
        if (techPresenter.techInfo != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("techId", techPresenter.techInfo.getTechId());
            map.put("overtime", loading ? 1 : 0);
            techPresenter.view.showLoading();
            HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).updateTechOvertime(HttpParamUtil.createBody(map));
            HttpEngine.getInstance().request(request, new OvertimeStatusCallback(techPresenter, loading));
        }
    }

    @Override
    public final void setEmptyState(boolean empty) {
        ((TechDetailPresenter) presenter).updateStayStatus(null, empty);
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new TechDetailPresenter(TechDetailActivity.this);
    }
}
