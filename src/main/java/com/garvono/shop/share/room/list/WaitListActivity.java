/*
 * Shows waiting service items fetched from the shop API and offers three actions per item: change
 * service item, change technician, or delete. The list is loaded from initViews and reloaded after
 * a technician change. Menu choices go through handleMenuItem, and the item-change and bell-choice
 * screens report back in onActivityResult. Deleting first fetches the rule option for the item's
 * service, then shows a dialog whose wording and buttons depend on the rule code. Every action
 * reads the waitInfo field as the item being worked on, and the bell, group and technician fields
 * hold the last selection returned.
 */
package com.garvono.shop.share.room.list;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.RqOperateInfo;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.WaitInfo;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import unnamed.BaseActivity5;
import unnamed.BottomListDialog;
import unnamed.CancelableDialog;
import unnamed.CancelConfirmListener;
import unnamed.ColorResources;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog;
import unnamed.ContinueOrderListener;
import unnamed.DialogCancelListener;
import unnamed.DialogClickListener2;
import unnamed.DialogConfirmListener;
import unnamed.DispatchListener2;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.ShopApi;
import unnamed.ToastUtils;
import unnamed.UpdateItemObserver;
import unnamed.UpdateWaitStatusObserver;
import unnamed.ViewActionListener;
import unnamed.WaitListAdapter;
import unnamed.WaitListCallback;
import unnamed.WaitListCancelListener;
import unnamed.WorkSortService;

/**
 * 待服务列表
 *
 * 对于这个单独独立的等待列表数据
 */
public class WaitListActivity extends BaseActivity5 implements WaitListCallback {

    public static final int DEFAULT_VALUE = 0;

    public TitleView titleView;
    public ViewNoContent noContentView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Its items are replaced by each successful load; the activity receives row events as its
     * WaitListCallback.
     */
    public WaitListAdapter waitAdapter;

    /**
     * Shows RoomDetailMenuInfo entries; a click dismisses it before the chosen code is handled.
     */
    public BottomListDialog<RoomDetailMenuInfo> menuDialog;

    // 常用菜单
    public final WaitListMenu menuList = new WaitListMenu();

    // 当前操作的等待项目信息
    public WaitInfo waitInfo;
    // 保存调换到的新的编钟位置 和 对应技师 呼钟的类型
    public UpperBellType bellType;
    // 分组当前项目对应的分组
    public GroupInfo groupInfo;
    // 调到的新技师
    public TechSortInfo techSortInfo;

    @Override
    public final int getLayoutResId() {
        // 设置状态栏 白色
        setStatusBarStyle(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_wait_list;
    }

    @Override
    public final void bindListeners() {
        refreshLayout.setOnRefreshListener(new DispatchListener2(21, this));
        titleView.setRightMenuListener(new ViewActionListener(18, this));
    }

    @Override
    public final void initViews() {
        // 组件初始化
        titleView = findViewById(R.id.title);
        noContentView = findViewById(R.id.view_no_content);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);

        // Sets the pull-to-refresh spinner to the primary color.
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // 列表初始化
        waitAdapter = new WaitListAdapter(this);
        // Rows report their events back to this activity.
        waitAdapter.callback = this;

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setAdapter(waitAdapter);

        // Fetches the list on first display and turns the refresh spinner on.
        loadWaitList();

        // 初始化菜单弹窗
        menuDialog = new BottomListDialog<>(this);
        menuDialog.setItemClickListener((position, data) -> {
            RoomDetailMenuInfo info = data;
            menuDialog.dismiss();
            handleMenuItem(info);
        });
    }

    /**
     * 菜单项事件处理
     * @param info 菜单数据
     */
    public final void handleMenuItem(RoomDetailMenuInfo info) {
        // The codes match those in WaitListMenu; any other code does nothing.
        switch (info.getCode()) {
            // Passes the current item's bell code, object id and sn id, so waitInfo must be set
            // before this runs.
            case "updateTech": {
                // 跳转到修改当前项目技师的页面
                UpdateTechActivity.startForResult(this, waitInfo.getBellCode(), waitInfo.getObjectId(),
                        waitInfo.getSnId());
                break;
            }
            // Type 2 is the plain delete from the menu; type 1 is used after a new bell position
            // comes back from another screen.
            case "delete": {
                // 删除处理 弹窗相关 先请求分组的删除排钟规则
                // 这个弹窗的逻辑是比较复杂
                requestDeleteAction(2);
                break;
            }
            // When request 8989 returns result 9898, onActivityResult reads the chosen item from
            // the "projectData" extra.
            case "updateService": {
                // 修改项目
                ProjectActivity.startForResult(this);
                break;
            }
        }
    }

    /**
     * 信息删除处理 先是请求对应的服务规则
     * 根据规则显示不同的弹窗
     */
    public final void requestDeleteAction(int type) {
        // With no current item, nothing is requested and no loading indicator appears.
        if (waitInfo == null) return;
        // Both callbacks dismiss this indicator before doing anything else.
        showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class)
                .getGroupOperatePopType(waitInfo.getServiceId());
        HttpEngine.getInstance().request(request, new HttpObserver<RuleOption>(0) {
            @Override
            public final void onFailure(ServerException e) {
                dismissLoading();
                showError(e);
            }

            @Override
            public final void onSuccess(RuleOption data) {
                dismissLoading();
                // Type 1 shows a CancelableDialog with the technician chosen earlier; type 2 shows
                // a ConfirmDialog. Any other type only dismisses the loading indicator.
                if (type == 1) {
                    // 调整到新的位置之后的删除处理还要走一遍弹窗
                    CancelableDialog dialog = new CancelableDialog(WaitListActivity.this);
                    // Builds a RoomServiceList from the waiting item's technician id, avatar and
                    // serial number as input for the dialog.
                    RoomServiceList info = new RoomServiceList();
                    info.setTechId(waitInfo.getTechId());
                    info.setTechAvatarUrl(waitInfo.getTechAvatarUrl());
                    info.setSerialNo(waitInfo.getSerialNo());

                    if (waitInfo != null) {
                        // 这是特殊处理的项目
                        dialog.bindRoomService(info, techSortInfo, 0);
                    } else {
                        dialog.bindRuleOption(data, info, techSortInfo, 0);
                    }
                    // 绑定事件处理
                    dialog.cancelListener = new DialogCancelListener(2, WaitListActivity.this, data);
                    dialog.confirmListener = new DialogConfirmListener(3, WaitListActivity.this, data);
                    dialog.show();
                } else if (type == 2) {
                    // 显示提示弹窗 提示删除与否
                    if (data == null) {
                        // 提示 缺少分组排钟规则
                        ToastUtils.showToast("缺少分组排钟规则");
                    } else {
                        // A null rule option shows a toast and no dialog, so nothing is deleted.
                        ConfirmDialog confirmDialog = new ConfirmDialog(WaitListActivity.this);
                        // 不同的规则会显示不同的内容
                        switch (data.getCode()) {
                            // Rule code "1" asks a plain question; "2" lets the user choose
                            // whether the technician returns to the original position; "3" always
                            // states the technician returns. Any other code keeps the dialog's
                            // default text.
                            case "1":
                                confirmDialog.setContentText("您确定要删除该项目？");
                                break;
                            case "2":
                                // With serial number 12 the text ends in "并将12号技师退回到原位".
                                String content = String.format(
                                        "您确定要删除该项目？\n并将%s号技师退回到原位", waitInfo.getSerialNo());
                                // 可选择删除后是否回原位
                                confirmDialog.contentText.setText(content);
                                confirmDialog.cancelText.setText("删除不回原位");
                                confirmDialog.cancelText.setTextColor(ColorResources.Resolver
                                        .resolve(WaitListActivity.this, R.color.colorPrimary));
                                confirmDialog.confirmText.setText("删除并回原位");
                                // The close icon is shown because under this rule the cancel
                                // button is no longer a plain dismiss; it deletes without
                                // returning the technician.
                                confirmDialog.closeImage.setVisibility(View.VISIBLE);
                                break;
                            case "3":
                                confirmDialog.setContentText(String.format(
                                        "您确定要删除该项目？\n并将%s号技师退回到原位", waitInfo.getSerialNo()));
                                break;
                        }
                        // Title and hidden subtitle apply whatever the rule code.
                        confirmDialog.titleText.setText("删除项目");
                        confirmDialog.hideSubTitle();
                        confirmDialog.cancelListener = new WaitListCancelListener(WaitListActivity.this, data);
                        confirmDialog.confirmListener = new DialogClickListener2(
                                WaitListActivity.this, data, 1);
                        confirmDialog.show();
                    }
                }
            }
        });
    }

    /**
     * 加载等待列表数据
     */
    public final void loadWaitList() {
        // The spinner is turned off in both callbacks, whether the load succeeds or fails.
        refreshLayout.setRefreshing(true);
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class)
                .getWaitList();
        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<WaitInfo>>(0) {
            @Override
            public final void onFailure(ServerException e) {
                refreshLayout.setRefreshing(false);
                showError(e);
            }

            @Override
            public final void onSuccess(RpBasePage<WaitInfo> data) {
                // The empty view shows for a null page, a null list or an empty list.
                refreshLayout.setRefreshing(false);
                // 没有等待数据的时候
                noContentView.setVisibility(data == null || data.getList() == null
                || data.getList().isEmpty() ?
                        View.VISIBLE : View.GONE);
                // 请求成功之后更新数据列表
                if (data != null) {
                    // The items are replaced even when the page's list is null; the empty view
                    // above covers that case.
                    waitAdapter.items = data.getList();
                    waitAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 更新等待项目状态
     * @param bellId 服务id
     * @param isHigh 是否强制
     */
    public final void updateWaitStatus(Long bellId, Boolean isHigh) {
        // The observer below handles the response after the request completes.
        showLoadingWithMessage("操作中...");
        RqOperateInfo info = new RqOperateInfo();
        // A null argument leaves that field unset on the request rather than sending a default.
        if (bellId != null) info.setServiceId(bellId);
        info.setType(4);
        if (isHigh != null) info.setForce(isHigh);

        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class)
                .operateService(info);
        // UpdateWaitStatusObserver receives the activity and handles the response.
        HttpEngine.getInstance().request(request, new UpdateWaitStatusObserver(this));
    }

    /**
     * 更换技师 切换技师操作
     *
     * @param bellType 呼钟类型
     */
    public final void changeTech(UpperBellType bellType,
                           GroupInfo groupInfo,
                           TechSortInfo techInfo,
                           boolean isForce, boolean isForcePlace) {
        // Every outcome in the callbacks below calls dismissLoading.
        requestShowProgress("正在更改技师");
        // 切换钟位操作
        RqOperateInfo info = new RqOperateInfo();
        // bellType, groupInfo and waitInfo must all be non-null here, or the request is never
        // built.
        info.setBellId(bellType.getId());
        info.setGroupId(groupInfo.getId());
        info.setServiceId(waitInfo.getServiceId());
        // 有技师信息时补充技师参数
        if (techInfo != null) {
            info.setSerialNo(techInfo.getSerialNo());
            info.setTechId(techInfo.getTechId());
            info.setStatus(techInfo.getStatus());
        }
        // 添加参数字段 是否强制
        info.setForce(isForce);
        // 是否强制排钟
        info.setForcePlaceOrder(isForcePlace);

        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class)
                .updateServiceTech(info);
        HttpEngine.getInstance().request(request, new HttpObserver<Object>(0) {
            @Override
            public final void onFailure(ServerException e) {
                dismissLoading();
                String errMsg = e.getMessage();
                Logger2.log(Log.INFO, tag, errMsg);
                // 80020 offers continue or reselect using the server's info text, and 80032 says
                // the technician's state changed. Both return without reloading; any other error
                // reloads the list and shows a toast.
                if (e.statusCode == 80020) {
                    String message = e.info;
                    // 弹出弹窗 继续下单
                    ConfirmDialog dialog = new ConfirmDialog(WaitListActivity.this);
                    dialog.cancelText.setText("继续下单");
                    // The original force flag is handed to the continue-order listener.
                    dialog.cancelListener = new ContinueOrderListener(1, WaitListActivity.this, isForce);
                    dialog.confirmText.setText("重新选择");
                    dialog.confirmListener = new CancelConfirmListener(8, WaitListActivity.this);
                    // 设置提示内容
                    dialog.contentText.setText(message);
                    // 隐藏副标题
                    dialog.hideSubTitle();
                    dialog.titleText.setText("温馨提示");
                    dialog.contentText.setGravity(Gravity.CENTER);
                    // 显示弹窗
                    dialog.show();
                    return;
                } else if (e.statusCode == 80032) {
                    // 技师状态已变更 提示用户刷新页面
                    ConfirmDialog errDialog = new ConfirmDialog(WaitListActivity.this);
                    errDialog.titleText.setText("刷新页面");
                    errDialog.contentText.setText("选择的技师状态已变更，请重新修改技师");
                    errDialog.subTitleText.setVisibility(View.GONE);
                    errDialog.confirmText.setText("确定");
                    errDialog.show();
                    return;
                }
                // 刷新当前列表 重新获取更新对应的数据
                loadWaitList();
                // Shown after the reload is started, with the exception's message.
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public final void onSuccess(Object data) {
                dismissLoading();
                // A success reloads the list so the changed technician appears.
                ToastUtils.showToast("修改成功");
                // 刷新当前列表 重新获取更新对应的数据
                loadWaitList();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8989 with 9898 is the item-change screen returning; 10001 with RESULT_OK is the
        // bell-choice screen returning.
        if (requestCode == 8989 && resultCode == 9898) {
            // 更改项目
            if (data == null) return;
            ProjectInfo.ProjectSubData itemInfo = data.getParcelableExtra("projectData");
            // An intent without a "projectData" item shows a toast and sends no request.
            if (itemInfo == null) {
                ToastUtils.showToast("未找到项目");
                return;
            }
            // 进行项目修改操作
            requestShowProgress("正在更改项目");
            // 更改项目的接口
            RqOperateInfo info = new RqOperateInfo();
            // waitInfo must still point at the item the menu was opened for.
            info.setServiceId(waitInfo.getServiceId());
            info.setItemId(itemInfo.getItemId());

            HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class)
                    .updateServiceItem(info);
            // UpdateItemObserver receives the activity and handles the response.
            HttpEngine.getInstance().request(request, new UpdateItemObserver(this));
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            // 呼钟选择页面返回结果
            if (data == null) return;
            // These fields keep the returned selection; techSortInfo feeds the delete dialog that
            // the next line opens.
            bellType = data.getParcelableExtra("bellType");
            groupInfo = data.getParcelableExtra("groupInfo");
            techSortInfo = data.getParcelableExtra("techInfo");
            // 再一次进行删除处理 是否回原位
            requestDeleteAction(1);
        }
    }
}
