/*
 * Drives a room-detail screen. It loads room status and the room's service list, answers menu
 * choices with confirmation dialogs or other screens, and sends item and technician changes to the
 * server, reloading room data after most successful writes. The requesting flag is shared state
 * that gates loadRoomData. It is set before a reload or when a picker result starts a request, and
 * cleared by the list callback, by sort-rule failure, by onStop and by onGroupConfirm. Picker
 * screens report back through onActivityResult, keyed on request and result codes, and onStart and
 * onDestroy also reset the BookingDraft singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RqOperateInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.room.bell.SelectUpperBellActivity;
import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.pay.CheckoutActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

public final class RoomDetailPresenter extends BasePresenter3 {

    /**
     * Latest room status, replaced by every successful getRoomStatusDetail response. loadRoomData
     * needs it for the room id, and the goods, service and checkout menu paths pass it to other
     * screens.
     */
    public RpRoomStatus roomStatus;
    /**
     * The service entry that menu actions and picker results act on. Most handlers dereference it
     * without a null check; only requestSortRule and the addTime branch test it for null.
     */
    public RoomServiceList serviceList;
    /**
     * Checked before checkout: a null value ignores the menu tap, and a pay status of 2 blocks
     * checkout with a toast.
     */
    public RoomUserInfo userInfo;
    public ConfirmDialog confirmDialog;
    public ActionDialog addTimeDialog;
    public BottomListDialog<RoomDetailMenuInfo> menuDialog;
    public CancelableDialog sortDialog;
    public TipDialog comboDialog;
    /**
     * Filled from the technician list returned under request code 10001 and sent as the techIds
     * field of updateServiceGoods.
     */
    public long[] techIds;
    /**
     * While true, loadRoomData returns at once, which keeps reloads from overlapping with each
     * other or with a pending change.
     */
    public boolean requesting;
    /**
     * The selections from the upper-bell picker. techInfo is later handed to the sort dialog as
     * the preselected technician.
     */
    public UpperBellType bellType;
    public GroupInfo groupInfo;
    public TechSortInfo techInfo;

    public RoomDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 8989 with result 9898 means a project was picked to replace the current
        // service's item, sent through updateServiceItem.
        if (requestCode == 8989 && resultCode == 9898) {
            if (data == null) {
                return;
            }
            // Raising the flag before the request keeps an onResume reload from starting while the
            // change is in flight.
            requesting = true;
            ProjectInfo.ProjectSubData project = (ProjectInfo.ProjectSubData) data.getParcelableExtra("projectData");
            if (project == null) {
                ((ProjectCreateView) view).showToast("未找到项目");
                return;
            }
            ((ProjectCreateView) view).showProgress("正在更改项目");
            RqOperateInfo info = new RqOperateInfo();
            info.setServiceId(this.serviceList.getServiceId());
            info.setItemId(project.getItemId());
            HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).updateServiceItem(info);
            HttpEngine.getInstance().request(request, new ProjectUpdateCallback(this));
        } else if (requestCode == 10002 && resultCode == 9898) {
            if (data == null) {
                return;
            }
            requesting = true;
            ProjectInfo.ProjectSubData project = (ProjectInfo.ProjectSubData) data.getParcelableExtra("projectData");
            if (project == null) {
                ((ProjectCreateView) view).showToast("未找到项目");
                return;
            }
            ((ProjectCreateView) view).showLoading();
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("serviceId", this.serviceList.getServiceId());
            paramMap.put("itemId", project.getItemId());
            RequestBody body = HttpParamUtil.createBody(paramMap);
            HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).addServiceItem(body);
            HttpEngine.getInstance().request(request, new ProjectCreateCallback(this));
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            bellType = (UpperBellType) data.getParcelableExtra("bellType");
            groupInfo = (GroupInfo) data.getParcelableExtra("groupInfo");
            techInfo = (TechSortInfo) data.getParcelableExtra("techInfo");
            requesting = true;
            requestSortRule(1);
        } else if (requestCode == 10001 && resultCode == 9898) {
            if (data == null) {
                return;
            }
            requesting = true;
            ArrayList techList = data.getParcelableArrayListExtra("list");
            // A missing or empty list sends nothing. Two technicians with ids 5 and 9 give techIds
            // {5, 9}, which are sent with the service's current num.
            if (techList != null && !techList.isEmpty()) {
                techIds = new long[techList.size()];
                for (int i = 0; i < techList.size(); i++) {
                    techIds[i] = ((ServiceTechInfo) techList.get(i)).getTechId();
                }
                RoomServiceList service = this.serviceList;
                HashMap<String, Object> map = new HashMap<>();
                map.put("serviceId", service.getServiceId());
                map.put("num", service.getNum());
                map.put("techIds", techIds);
                RequestBody body = HttpParamUtil.createBody(map);
                HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).updateServiceGoods(body);
                HttpEngine.getInstance().request(request, new UpdateGoodsCountCallback(this));
            }
        }
    }

    @Override
    public final void onStart() {
        // Reloads, then clears the booking draft so a booking started from this screen begins with
        // no room, project, items or start time.
        loadRoomData();
        BookingDraft draft = BookingDraft.getInstance();
        draft.room = null;
        draft.projectData = null;
        draft.selectedItems.clear();
        draft.startTime = 0L;
    }

    @Override
    public final void onStop() {
        // Clearing the flag here lets the next onStart or onResume reload even if an earlier
        // request never reported back.
        requesting = false;
    }

    @Override
    public final void onDestroy() {
        loadRoomData();
        BookingDraft draft = BookingDraft.getInstance();
        draft.room = null;
        draft.projectData = null;
        draft.selectedItems.clear();
        draft.startTime = 0L;
    }

    @Override
    public final void onResume() {
        loadRoomData();
    }

    @Override
    public final BasePresenter2 createModel() {
        return new RoomAdapterImpl(this);
    }

    /**
     * Dispatches on the menu code string, and an unknown code does nothing. Several branches read
     * serviceList directly, so it must be set before a menu is shown.
     */
    public final void onMenuSelected(RoomDetailMenuInfo info) {
        switch (info.getCode()) {
            case "startTime": {
                confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.titleText.setText("确定上钟");
                confirmDialog.hideSubTitle();
                confirmDialog.setContentText(String.format(Locale.CHINA, "%s号技师确定上钟？",
                        serviceList.getSerialNo()));
                confirmDialog.contentText.setGravity(Gravity.CENTER);
                confirmDialog.confirmListener = new StartTimeConfirmListener(this);
                confirmDialog.show();
                break;
            }
            case "endTime": {
                confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.setTitleText("确定下钟");
                String technicianTime = serviceList.getServiceTime();
                if (!TextUtils.isEmpty(technicianTime)) {
                    // countTime is now minus the service time. If that time lies 10 minutes ahead,
                    // countTime is -600000, below -300000, so the early-finish subtitle shows 10
                    // minutes remaining. Within plus or minus 300000 ms the subtitle stays hidden.
                    long time = DateFormatUtil.toMillis(technicianTime);
                    long countTime = System.currentTimeMillis() - time;
                    String timeStr = DisplayUtils.formatClock(Math.abs(countTime));
                    // more than five minutes before or after the scheduled end
                    if (countTime < -300000L) {
                        TextView subTitle = confirmDialog.subTitleText;
                        subTitle.setText(String.format("距离结束还有%s（提前下钟）", timeStr));
                        subTitle.setVisibility(View.VISIBLE);
                    } else if (countTime > 300000L) {
                        TextView subTitle = confirmDialog.subTitleText;
                        subTitle.setText(String.format("服务已结束时长%s（延迟下钟）", timeStr));
                        subTitle.setVisibility(View.VISIBLE);
                    } else {
                        confirmDialog.hideSubTitle();
                    }
                } else {
                    confirmDialog.hideSubTitle();
                }
                confirmDialog.setContentText(String.format(Locale.CHINA, "%s号技师确定下钟？",
                        serviceList.getSerialNo()));
                confirmDialog.contentText.setGravity(Gravity.CENTER);
                confirmDialog.confirmListener = new EndTimeConfirmListener(this);
                confirmDialog.show();
                break;
            }
            // Deleting needs the group's sort rule first, because the confirmation text and
            // buttons depend on the rule code returned by requestSortRule.
            case "delete":
                requestSortRule(2);
                break;
            case "addTime": {
                // The add-time dialog is created once and reused, but its texts and click listener
                // are set again on every tap so they match the current service.
                if (addTimeDialog == null) {
                    addTimeDialog = new ActionDialog(getContext());
                }
                ActionDialog dialog = addTimeDialog;
                RoomServiceList service = serviceList;
                if (service != null) {
                    dialog.projectView.setText(String.format("项目：%s", service.getName()));
                    dialog.techView.setText(String.format("技师：%s（%s）", service.getSerialNo(),
                            service.getBellName()));
                    dialog.priceView.setText(String.format("%s元/%s%s", MoneyFormatter.formatAmount(service.getAmount()),
                            Integer.valueOf(service.getNum()), service.getUnitName()));
                    int addAmount = service.getAddAmount();
                    Group addGroup = dialog.addTimeGroup;
                    // The added-price group is hidden only when the add amount, add count and add
                    // unit name are all zero or empty. Any one of them set shows the row.
                    if (addAmount == 0 && service.getAddNum() == 0 && TextUtils.isEmpty(service.getAddUnitName())) {
                        addGroup.setVisibility(View.GONE);
                    } else {
                        addGroup.setVisibility(View.VISIBLE);
                        dialog.addPriceView.setText(String.format("%s元/%s%s",
                                MoneyFormatter.formatAmount(service.getAddAmount()),
                                Integer.valueOf(service.getAddNum()), service.getAddUnitName()));
                    }
                }
                addTimeDialog.clickListener = new ActionClickListener4(4, this);
                addTimeDialog.show();
                break;
            }
            case "deleteGoods": {
                RoomServiceList goods = serviceList;
                confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.titleText.setText("删除商品");
                confirmDialog.hideSubTitle();
                // The dialog shows the goods name, and the listener receives this same service
                // object.
                confirmDialog.setContentText(String.format("确定删除\"%s\"", goods.getName()));
                confirmDialog.confirmListener = new DialogActionListener(this, goods, 2);
                confirmDialog.show();
                break;
            }
            case "goodsReceipt": {
                // Pushes an order ticket for the bill id carried on the menu item rather than on
                // the room status.
                long billId = info.getBillId();
                ((ProjectCreateView) view).showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).pushOrderTicket(billId);
                HttpEngine.getInstance().request(request, new GoodsReceiptCallback(this));
                break;
            }
            case "comboDetail": {
                // Created on first use and reused afterwards. The cancel button is hidden, so the
                // dialog only shows the combo detail text.
                if (comboDialog == null) {
                    comboDialog = new TipDialog(getContext());
                }
                comboDialog.hideCancel();
                comboDialog.titleView.setText("套餐详情");
                String combo = serviceList.getComboDetail();
                comboDialog.contentView.setText(combo);
                comboDialog.show();
                break;
            }
            case "updateGoods": {
                long[] ids;
                // Collects every sale technician id for the picker and falls back to the service's
                // single techId when the list is null or empty. A list of three entries gives
                // three ids.
                List<RoomServiceList> list = serviceList.getSaleTechList();
                if (list != null && list.size() > 0) {
                    ids = new long[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        ids[i] = list.get(i).getTechId();
                    }
                } else {
                    ids = new long[]{serviceList.getTechId()};
                }
                AccountingSelectTechActivity.launch(getContext(), ids, true);
                break;
            }
            case "updateTech":
                UpdateTechActivity.startForResult(getContext(), serviceList.getBellCode(), serviceList.getObjectId(),
                        serviceList.getSnId());
                break;
            case "goods": {
                // A menu tap before room status has loaded is ignored. Otherwise the menu's bill
                // id is written onto the held roomStatus before that object is passed on, so the
                // change stays on it.
                if (roomStatus == null) {
                    return;
                }
                roomStatus.setBillId(info.getBillId());
                Intent intent = new Intent(getContext(), SelectGoodsActivity.class);
                intent.putExtra("roomData", roomStatus);
                AppUtils.startActivityAnimated(getContext(), intent);
                break;
            }
            case "updateService":
                ProjectActivity.startForResult(getContext());
                break;
            case "nextTech":
                requestSortRule(3);
                break;
            case "updateUpperBell": {
                Intent intent = new Intent(getContext(), SelectUpperBellActivity.class);
                intent.putExtra("serviceId", serviceList.getServiceId());
                AppUtils.startActivityAnimated(getContext(), intent);
                break;
            }
            case "checkout": {
                if (userInfo == null) {
                    return;
                }
                // Pay status 2 is treated as already paid, so checkout is refused with a toast
                // instead of opening the checkout screen.
                if (userInfo.getPayStatus() == 2) {
                    ((ProjectCreateView) view).showToast("客人已结账");
                    return;
                }
                Intent intent = new Intent(getContext(), CheckoutActivity.class);
                intent.putExtra("roomData", roomStatus);
                AppUtils.startActivityAnimated(getContext(), intent);
                break;
            }
            case "newServiceAddTime":
                // Opens the project picker with request code 10002, whose result onActivityResult
                // turns into an addServiceItem request.
                ProjectActivity.launchForResult(10002, "intranet_order", getContext());
                break;
            case "service": {
                if (roomStatus == null) {
                    return;
                }
                roomStatus.setBillId(info.getBillId());
                // The last argument is true only when the bill id stamped from the menu item is
                // null.
                ProjectActivity.start(getContext(), roomStatus, 0L, 0L, roomStatus.getBillId() == null);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Fetches the group's operation pop-up rule for the current service and reacts by action.
     * Actions 1 and 3 open the sort dialog, action 2 builds the delete confirmation, and any other
     * value only hides the loading view.
     */
    public final void requestSortRule(final int action) {
        if (serviceList == null) {
            requesting = false;
            return;
        }
        ((ProjectCreateView) view).showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class)
                .getGroupOperatePopType(serviceList.getServiceId());
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable handle) {
                RoomDetailPresenter.this.addDisposable(handle);
            }

            @Override
            public final void onFailure(ServerException e) {
                RoomDetailPresenter presenter = RoomDetailPresenter.this;
                // On failure the flag is cleared so a later reload can run, and the server message
                // is shown.
                presenter.requesting = false;
                ((ProjectCreateView) presenter.view).hideLoading();
                Logger2.log(Log.INFO, presenter.tag, e.getMessage());
                ((ProjectCreateView) presenter.view).showToast(e.getMessage());
            }

            @Override
            public final void onSuccess2(Object result) {
                RuleOption option = (RuleOption) result;
                RoomDetailPresenter presenter = RoomDetailPresenter.this;
                ((ProjectCreateView) presenter.view).hideLoading();
                if (action != 1 && action != 3) {
                    if (action == 2) {
                        // Without a rule option the delete dialog cannot be built, so only a toast
                        // is shown.
                        if (option == null) {
                            ((ProjectCreateView) presenter.view).showToast("缺少分组排钟规则");
                        } else {
                            presenter.confirmDialog = new ConfirmDialog(presenter.getContext());
                            // Code 1 asks a plain delete question. Code 2 relabels the buttons as
                            // delete without or with returning the technician to the original
                            // position and shows the close icon. Code 3 asks the return question
                            // with the default buttons. Any other code leaves the content text
                            // unset here.
                            switch (option.getCode()) {
                                case "1":
                                    presenter.confirmDialog.setContentText("您确定要删除该项目？");
                                    break;
                                case "2": {
                                    ConfirmDialog dialog = presenter.confirmDialog;
                                    String message = String.format("您确定要删除该项目？\n并将%s号技师退回到原位",
                                            presenter.serviceList.getSerialNo());
                                    dialog.contentText.setText(message);
                                    TextView cancelView = dialog.cancelText;
                                    cancelView.setText("删除不回原位");
                                    Context context = presenter.getContext();
                                    cancelView.setTextColor(ColorCompat.Api23.getColor(context, R.color.colorPrimary));
                                    dialog.confirmText.setText("删除并回原位");
                                    dialog.closeImage.setVisibility(View.VISIBLE);
                                    break;
                                }
                                case "3":
                                    presenter.confirmDialog.setContentText(String.format(
                                            "您确定要删除该项目？\n并将%s号技师退回到原位",
                                            presenter.serviceList.getSerialNo()));
                                    break;
                                default:
                                    break;
                            }
                            // The title, the hidden subtitle and both listeners are applied
                            // whatever the rule code was, and both listeners receive the rule
                            // option.
                            ConfirmDialog dialog = presenter.confirmDialog;
                            dialog.titleText.setText("删除项目");
                            dialog.hideSubTitle();
                            dialog.cancelListener = new CancelDeleteListener(presenter, option);
                            dialog.confirmListener = new ConfirmDeleteListener(0, presenter, option);
                            dialog.show();
                        }
                    }
                } else {
                    // The sort dialog is created once and rebound on each call.
                    if (presenter.sortDialog == null) {
                        presenter.sortDialog = new CancelableDialog(presenter.getContext());
                    }
                    RoomServiceList service = presenter.serviceList;
                    // A service with status 6 binds the dialog from the service alone, and every
                    // other case binds it from the rule option. Both get the action so the
                    // callbacks can tell actions 1 and 3 apart.
                    if (service != null && service.getStatus() == 6) {
                        presenter.sortDialog.bindRoomService(presenter.serviceList, presenter.techInfo, action);
                    } else {
                        presenter.sortDialog.bindRuleOption(option, presenter.serviceList, presenter.techInfo, action);
                    }
                    CancelableDialog dialog = presenter.sortDialog;
                    dialog.confirmListener = new BellSelectCallback(action, option, presenter);
                    dialog.cancelListener = new BellCancelCallback(action, option, presenter);
                    dialog.show();
                }
            }
        });
    }

    public final void loadRoomData() {
        // Returns at once while another request holds the flag, so repeated lifecycle calls do not
        // stack reloads.
        if (requesting) {
            return;
        }
        requesting = true;
        // Without a room status there is no room id to query, so the method stops after the toast.
        if (roomStatus == null) {
            ((ProjectCreateView) view).showToast("房间信息为空，请重新选择房间下单");
            return;
        }
        long roomId = roomStatus.getRoomId();
        // Two requests run side by side: room status and the service list. Only the list callback
        // clears the flag, so the room-status result never affects whether later reloads may run.
        HttpObserver roomObserver = new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable handle) {
                RoomDetailPresenter.this.addDisposable(handle);
            }

            @Override
            public final void onFailure(ServerException e) {
                // A failed room-status request is only logged, and the user sees nothing.
                Logger2.log(Log.INFO, RoomDetailPresenter.this.tag, e.getMessage());
            }

            @Override
            public final void onSuccess2(Object result) {
                RpRoomStatus status = (RpRoomStatus) result;
                RoomDetailPresenter presenter = RoomDetailPresenter.this;
                // A null response still overwrites the held room status, but the view is refreshed
                // only for a non-null one.
                presenter.roomStatus = status;
                if (status != null) {
                    ((ProjectCreateView) presenter.view).updateRoomStatus(status);
                }
            }
        };
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getRoomStatusDetail(roomId);
        HttpEngine.getInstance().request(request, roomObserver);
        long serviceRoomId = roomStatus.getRoomId();
        BasePresenter2.Callback callback = new BasePresenter2.Callback() {
            @Override
            public final void onStatus(Disposable handle) {
                RoomDetailPresenter.this.addDisposable(handle);
            }

            @Override
            public final void onError(ServerException e) {
                RoomDetailPresenter presenter = RoomDetailPresenter.this;
                // Clearing the flag on error as well as on success keeps a failed load from
                // blocking every later reload, and it also ends the pull-to-refresh spinner.
                presenter.requesting = false;
                ((ProjectCreateView) presenter.view).setRefreshing(false);
                Logger2.log(Log.INFO, presenter.tag, e.getMessage());
                ((ProjectCreateView) presenter.view).showToast(e.getMessage());
            }

            @Override
            public final void onSuccess(Object result) {
                List list = (List) result;
                RoomDetailPresenter presenter = RoomDetailPresenter.this;
                presenter.requesting = false;
                ((ProjectCreateView) presenter.view).setRefreshing(false);
                ((ProjectCreateView) presenter.view).setUsers(list);
            }
        };
        // The login's club type picks the hand-bill or room-bill endpoint, each with its own
        // observer, but both report to the same callback.
        if (LoginUserManager.getInstance().isClubTypeTwo()) {
            HttpRequest listRequest = HttpEngine.getInstance().getService(ShopApi.class)
                    .getHandBillDetail(serviceRoomId);
            HttpEngine.getInstance().request(listRequest, new ClubServiceListObserver(callback));
        } else {
            HttpRequest listRequest = HttpEngine.getInstance().getService(ShopApi.class)
                    .getRoomBillDetail(serviceRoomId);
            HttpEngine.getInstance().request(listRequest, new ServiceListObserver(callback));
        }
    }

    /**
     * Asks the server for the next technician on the current service. force takes the argument,
     * and forcePlaceOrder is always sent as false.
     */
    public final void forcePlaceOrder(boolean starIfFree) {
        ((ProjectCreateView) view).showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceId", serviceList.getServiceId());
        map.put("force", starIfFree);
        map.put("forcePlaceOrder", Boolean.FALSE);
        RequestBody body = HttpParamUtil.createBody(map);
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).nextServiceTech(body);
        HttpEngine.getInstance().request(request, new ForcePlaceOrderCallback(this));
    }

    /**
     * Null arguments are left out of the request and only type is always set. The goodsId argument
     * is written into the techId field. On success the room data is reloaded.
     */
    public final void operateService(int type, Long serviceId, Long billId, Long goodsId, Boolean force) {
        ((ProjectCreateView) view).showProgress("操作中...");
        RqOperateInfo info = new RqOperateInfo();
        if (serviceId != null) {
            info.setServiceId(serviceId);
        }
        if (billId != null) {
            info.setBillId(billId);
        }
        if (goodsId != null) {
            info.setTechId(goodsId);
        }
        info.setType(type);
        if (force != null) {
            info.setForce(force);
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).operateService(info);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable handle) {
                RoomDetailPresenter.this.addDisposable(handle);
            }

            @Override
            public final void onFailure(ServerException e) {
                BasePresenter4 presenter = RoomDetailPresenter.this;
                ((ProjectCreateView) presenter.view).hideLoading();
                Logger2.log(Log.INFO, presenter.tag, e.getMessage());
                ((ProjectCreateView) presenter.view).showToast(e.getMessage());
            }

            @Override
            public final void onSuccess2(Object result) {
                RoomDetailPresenter presenter = RoomDetailPresenter.this;
                ((ProjectCreateView) presenter.view).hideLoading();
                ((ProjectCreateView) presenter.view).showToast("操作成功");
                presenter.loadRoomData();
            }
        });
    }

    /**
     * Sends the chosen bell type, group and optional technician for the current service. bellType
     * and groupInfo are dereferenced, so both must be non-null.
     */
    public final void onGroupConfirm(UpperBellType bellType, GroupInfo groupInfo, TechSortInfo selectedTech,
                                     final boolean starIfFree, boolean starIfFull) {
        // The flag is cleared first so the loadRoomData call in either callback is not skipped.
        this.requesting = false;
        ((ProjectCreateView) view).showProgress("正在更改技师");
        RqOperateInfo info = new RqOperateInfo();
        info.setBellId(bellType.getId());
        info.setGroupId(groupInfo.getId());
        info.setServiceId(serviceList.getServiceId());
        // Without a selected technician the serial number, tech id and status stay unset, and the
        // choice is left to the server.
        if (selectedTech != null) {
            info.setSerialNo(selectedTech.getSerialNo());
            info.setTechId(selectedTech.getTechId());
            info.setStatus(selectedTech.getStatus());
        }
        info.setForce(starIfFree);
        info.setForcePlaceOrder(starIfFull);
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).updateServiceTech(info);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable handle) {
                RoomDetailPresenter.this.addDisposable(handle);
            }

            @Override
            public final void onFailure(ServerException e) {
                RoomDetailPresenter presenter = RoomDetailPresenter.this;
                ((ProjectCreateView) presenter.view).hideLoading();
                Logger2.log(Log.INFO, presenter.tag, e.getMessage());
                int statusCode = e.statusCode;
                // Status 80020 offers to continue the order or choose again. The continue listener
                // receives starIfFree, which is why the parameter is final, and the room data is
                // not reloaded on this path.
                if (statusCode == 80020) {
                    String msg = e.info;
                    presenter.confirmDialog = new ConfirmDialog(presenter.getContext());
                    presenter.confirmDialog.cancelText.setText("继续下单");
                    presenter.confirmDialog.cancelListener = new ContinueOrderListener(0, presenter, starIfFree);
                    presenter.confirmDialog.confirmText.setText("重新选择");
                    presenter.confirmDialog.confirmListener = new CancelConfirmListener(7, presenter);
                    presenter.confirmDialog.contentText.setText(msg);
                    presenter.confirmDialog.hideSubTitle();
                    presenter.confirmDialog.titleText.setText("温馨提示");
                    presenter.confirmDialog.contentText.setGravity(Gravity.CENTER);
                    presenter.confirmDialog.show();
                    return;
                }
                // Status 80032 means the chosen technician's state changed. It shows a
                // confirm-only notice and does not reload.
                if (statusCode == 80032) {
                    TipDialog dialog = new TipDialog(presenter.getContext());
                    dialog.titleView.setText("刷新页面");
                    dialog.contentView.setText("选择的技师状态已变更，请重新修改技师");
                    dialog.cancelView.setVisibility(View.GONE);
                    dialog.confirmView.setText("确定");
                    dialog.show();
                    return;
                }
                // Any other failure reloads the room data to show the server's current state and
                // then shows the error message.
                presenter.loadRoomData();
                ((ProjectCreateView) presenter.view).showToast(e.getMessage());
            }

            @Override
            public final void onSuccess2(Object result) {
                RoomDetailPresenter presenter = RoomDetailPresenter.this;
                // On success the room data is reloaded before the loading view is hidden and the
                // success toast is shown.
                presenter.loadRoomData();
                ((ProjectCreateView) presenter.view).hideLoading();
                ((ProjectCreateView) presenter.view).showToast("修改成功");
            }
        });
    }
}
