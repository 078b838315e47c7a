/*
 * Presenter for a technician's detail screen. onStart reads the tech from the "techData" intent
 * extra, shows it, and refreshes its status. loadDetail fetches the room service list, and the
 * status, stay and change-tech actions send requests whose callbacks call back into this
 * presenter. All of these work through the shared techInfo, serviceList and orderDialog fields,
 * and every request's subscription is registered through addDisposable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.RqOperateInfo;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.bean.tech.TechListInfo;

import java.util.HashMap;
import java.util.Map;

public final class TechDetailPresenter extends BasePresenter4<RoomServiceView, Object> {
    /**
     * Set from the intent in onStart and updated in place by loadEmployeeStatus. When it is null,
     * loadEmployeeStatus, loadDetail and updateStayStatus send nothing.
     */
    public TechListInfo techInfo;
    /**
     * Its service id is used by onActivityResult and changeTech. This presenter never assigns it.
     */
    public RoomServiceList serviceList;

    public ConfirmDialog orderDialog;
    public CancelableDialog pendingDialog;

    public TechDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 10001 returning RESULT_OK with data is handled. The chosen bell type, group
        // and tech are then passed to SortRuleCallback after the group's pop type is fetched.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            final UpperBellType bellType = data.getParcelableExtra("bellType");
            final GroupInfo groupInfo = data.getParcelableExtra("groupInfo");
            final TechSortInfo techInfo = data.getParcelableExtra("techInfo");
            // If serviceList is null, the selection is dropped silently and no loading is shown.
            if (serviceList != null) {
                view.showLoading();
                final HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).getGroupOperatePopType(serviceList.getServiceId());
                HttpEngine.getInstance().request(request, new SortRuleCallback(this, bellType, groupInfo, techInfo));
            }
        }
    }

    @Override
    public final void onStart() {
        techInfo = getIntent().getParcelableExtra("techData");
        view.showTechInfo(techInfo);
        loadEmployeeStatus();
    }

    @Override
    public final void onDestroy() {
        loadDetail();
    }

    /**
     * 查询技师的最新状态
     */
    public final void loadEmployeeStatus() {
        // A missing tech skips the status refresh silently, unlike loadDetail, which toasts.
        if (techInfo == null) {
            return;
        }

        final HttpRequest request = HttpEngine.getInstance()
                .getService(ShopShareApi.class).getEmployeeDetail(techInfo.getTechId());

        HttpEngine.getInstance().request(request,
                new HttpObserver(0) {
                    @Override
                    public final void onSubscribeDirect(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public final void onFailure(ServerException e) {
                        view.showToast(e.getMessage());
                        Logger2.log(Log.ERROR, TechDetailPresenter.this.tag, e.getMessage());
                    }

                    @Override
                    public final void onSuccess2(Object o) {
                        EmployeeInfo employee = (EmployeeInfo) o;
                        // techInfo is checked again when the reply arrives. Only the stay status,
                        // overtime status, stay end time and reserved rooms are copied before the
                        // view is redrawn.
                        if (employee == null || techInfo == null) {
                            return;
                        }

                        techInfo.setStayStatus(employee.getStayStatus());
                        techInfo.setOvertimeStatus(employee.getOvertimeStatus());
                        techInfo.setStayEndTime(employee.getStayEndTime());
                        techInfo.setReserveRooms(employee.getReserveRooms());
                        view.showTechInfo(techInfo);
                    }
                });
    }

    /**
     * 查询技师的房间使用情况
     */
    public final void loadDetail() {
        if (techInfo == null) {
            view.showToast("技师信息数据为空，请重新进入详情页");
            return;
        }
        // The refresh indicator is turned on here and turned off in both onFailure and onSuccess2.
        view.setRefreshing(true);
        final HttpRequest request = HttpEngine.getInstance()
                .getService(WorkSortService.class).getTechServiceDetail(techInfo.getTechId());

        HttpEngine.getInstance().request(request,
                new HttpObserver(0) {
                    @Override
                    public final void onSubscribeDirect(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public final void onFailure(ServerException e) {
                        view.setRefreshing(false);
                        Logger2.log(Log.INFO, TechDetailPresenter.this.tag, e.getMessage());
                        view.showToast(e.getMessage());
                    }

                    @Override
                    public final void onSuccess2(Object o) {
                        RpBasePage response = (RpBasePage) o;
                        view.setRefreshing(false);
                        view.showRoomUsers(response.getList());
                    }
                });
    }

    /**
     * 修改技师状态
     */
    public final void showStatusDialog(int status, String content) {
        // The dialog is created once and reused. Each call replaces its title, content and confirm
        // listener, so the confirm action always applies the latest status.
        if (orderDialog == null) {
            orderDialog = new ConfirmDialog(getContext());
        }

        orderDialog.setTitleText("更改状态");
        orderDialog.confirmListener = new StatusChangeClickListener(this, status);
        orderDialog.setContentText(content);
        orderDialog.show();
    }

    public final void updateStayStatus(final String dispatchTime, final boolean stayStatus) {
        if (techInfo == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("techId", techInfo.getTechId());
        // The stay flag is sent as 1 or 0. stayTime is included only for a non-empty dispatchTime,
        // computed from the milliseconds between that time and now through
        // DisplayUtils.toCeilMinutes.
        map.put("stayStatus", stayStatus ? 1 : 0);
        if (!TextUtils.isEmpty(dispatchTime)) {
            map.put("stayTime", DisplayUtils.toCeilMinutes(
                    DateFormatUtil.toMillis(dispatchTime) - System.currentTimeMillis()));
        }

        view.showLoading();
        final HttpRequest request = HttpEngine.getInstance()
                .getService(WorkSortService.class).updateTechStayStatus(HttpParamUtil.createBody(map));

        HttpEngine.getInstance().request(request,
                new StayStatusCallback(this, dispatchTime, stayStatus));
    }

    /**
     * 更改技师
     */
    public final void changeTech(final UpperBellType bellType, final GroupInfo groupInfo,
                            final TechSortInfo techInfo,
                            boolean force, boolean forcePlaceOrder) {
        // bellType, groupInfo and serviceList are dereferenced without checks. The techInfo
        // parameter hides the field, and when it is null the serial number, tech id and status are
        // left unset on the request.
        view.showMessage("正在更改技师");

        RqOperateInfo info = new RqOperateInfo();
        info.setBellId(bellType.getId());
        info.setGroupId(groupInfo.getId());
        info.setServiceId(serviceList.getServiceId());
        if (techInfo != null) {
            info.setSerialNo(techInfo.getSerialNo());
            info.setTechId(techInfo.getTechId());
            info.setStatus(techInfo.getStatus());
        }

        info.setForce(force);
        info.setForcePlaceOrder(forcePlaceOrder);
        final HttpRequest request = HttpEngine.getInstance()
                .getService(ShopApi.class).updateServiceTech(info);

        // force goes to the callback as well, so the "继续下单" retry in ChangeTechCallback keeps the
        // same setting.
        HttpEngine.getInstance().request(request,
                new ChangeTechCallback(bellType, groupInfo, techInfo, this, force));
    }
}
