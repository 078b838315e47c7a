/*
 * Drives a screen that picks technicians for a room's service item and then places the order.
 * onStart reads the launch intent into the public fields and requests the bell tech groups.
 * setBellType, onTechSelected, add and reduce then update the shared selection state (bellType,
 * techGroup, selectedTech, selectedTechs, roundCount) and push warnings or summaries to the view.
 * placeOrder turns that state into one RqIntranetOrder with a list of service lines and, on
 * success, opens the room detail page. Sentinels mean absent: -1 for snId and itemId, 0 for userId
 * and bookRoomId, and the requests send these as null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.RqIntranetOrder;
import com.garvono.shop.share.bean.room.ServiceOrderInfo;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RoomTechSelectPresenter extends BasePresenter4<TechSortView, Object> {
    /**
     * -1 when the intent has no snId, in which case loadTechList sends null.
     */
    public long snId;
    /**
     * Taken from the intent, then replaced by the project's item id when a project extra is
     * present; -1 stops placeOrder and is sent as null by loadTechList.
     */
    public long itemId;
    public RpRoomStatus roomStatus;
    /**
     * Set only through setBellType; the code "round" enables waiting slots (roundCount) in
     * placeOrder and refreshSummary and the pending-tech warning in onTechSelected.
     */
    public UpperBellType bellType;
    /**
     * loadTechList does nothing while this is null, and setBellType resets it to null.
     */
    public GroupInfo techGroup;
    /**
     * The last info passed to onTechSelected in either mode; null means no specific tech, so the
     * single order line gets tech id 0 and status 0.
     */
    public TechSortInfo selectedTech;
    /**
     * Picks made in multiple mode, each stamped with the bell and group current when it was added;
     * placeOrder sends one line per entry when view.isChecked() is true.
     */
    public final ArrayList<TechSortInfo> selectedTechs = new ArrayList<>();
    // 默认是false，代表单选技师排钟
    public boolean multiple = false;
    // 轮牌待定开单人数
    public int roundCount = 0;

    /**
     * 0 means no user and no booking; placeOrder sends these as null, and a non-zero value also
     * finishes the room list activity after a successful order.
     */
    public long userId;
    public long bookRoomId;
    //按性别预约数据
    public int gender = 3;
    /**
     * Number of identical unassigned lines placeOrder builds in genderMode; set through
     * setTechCount.
     */
    public int personCount = 1;
    /**
     * When true, placeOrder skips the empty-selection check, ignores tech picks and sends
     * placeMode 2 with gender.
     */
    public boolean genderMode = false;
    /**
     * A value of 1 acts like having a room in onStart, both for the label and for whether the
     * round switch applies.
     */
    public int selectType = 0;

    public ProjectInfo.ProjectSubData projectData;

    public RoomTechSelectPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        Intent i = getIntent();
        snId = i.getLongExtra("snId", -1);
        itemId = i.getLongExtra("itemId", -1);//这个属性其实是技师项目id
        projectData = i.getParcelableExtra("project");
        if (projectData != null) {
            itemId = projectData.getItemId();
        }
        roomStatus = i.getParcelableExtra("roomData");
        multiple = i.getBooleanExtra("multiple", false);
        userId = i.getLongExtra("userId", 0);
        bookRoomId = i.getLongExtra("bookRoomId", 0);
        selectType = i.getIntExtra("selectType", 0);
        if (roomStatus == null && selectType != 1) {
            view.showSortError("修改技师");
        } else {
            view.showSortError("选择技师");
        }
        view.showLoading();
        ShopApi shopApi = HttpEngine.getInstance().getService(ShopApi.class);
        // The group response is handled by BellTechGroupCallback2, which is given this presenter.
        HttpEngine.getInstance().request(shopApi.getBellTechGroup(itemId), new BellTechGroupCallback2(this));
        User user = LoginUserManager.getInstance().user;
        // No logged-in user counts as the switch being off.
        boolean third_open = user == null ? false : user.getTechRoundSwitch();
        // 1、 如果开启了轮牌开关、且存在选择的房间、传统业务模式则开启轮牌功能
        // 2、如果开启了轮牌开关、预约业务也开启轮牌功能
        view.setLoading(third_open && (roomStatus != null || selectType == 1));
    }

    /**
     * Empties the picks and the round count together so the view index and summary match; with
     * both empty, refreshSummary pushes an empty warning.
     */
    public final void clearSelection() {
        selectedTechs.clear();
        roundCount = 0;
        view.setSelectedIndex(0);
        refreshSummary();
    }

    /**
     * Validates the selection, builds one RqIntranetOrder whose service lines depend on the mode,
     * and submits it; forcePlaceOrder goes into the request unchanged. Each guard returns with a
     * toast before any progress is shown.
     */
    public final void placeOrder(boolean forcePlaceOrder) {
        if (itemId == -1) {
            view.showToast("请选择项目和技师后再下单");
            return;
        }
        if (roomStatus == null) {
            view.showToast("房间信息为空，请重新选择房间下单");
            return;
        }

        // Only multiple mode needs a pick here; single mode can order without a tech and then
        // sends tech id 0.
        if (multiple && selectedTechs.isEmpty() && roundCount == 0 && !genderMode) {
            view.showToast("请选择技师或等位人数需大于零");
            return;
        }

        view.showProgress("下单中...");
        RqIntranetOrder rq = new RqIntranetOrder();
        rq.setBillId(roomStatus.getBillId());
        rq.setRoomId(roomStatus.getRoomId());
        rq.setForcePlaceOrder(forcePlaceOrder);
        rq.setGoodsServiceList(null);
        rq.setType(1);
        rq.setUserId(userId == 0 ? null : userId);
        rq.setReserveId(bookRoomId == 0 ? null : bookRoomId);
        if (genderMode) {
            rq.setGender(gender);
            rq.setPlaceMode(2);
        } else {
            rq.setPlaceMode(1);
        }

        ArrayList<ServiceOrderInfo> serviceOrderList = new ArrayList<>();
        // Gender mode adds personCount lines with no tech or group, e.g. personCount 3 gives three
        // lines with tech id 0; bellType must be set because its id is read.
        if (genderMode) {
            for (int i = 0; i < personCount; i++) {
                ServiceOrderInfo orderInfo = new ServiceOrderInfo();
                orderInfo.setBellId(bellType.getId());
                orderInfo.setTechId(0);
                orderInfo.setItemId(itemId);
                orderInfo.setTechGroupId(0);
                orderInfo.setStatus(0);
                orderInfo.setHand(roomStatus.getHand());
                orderInfo.setHandId(roomStatus.getHandId());
                serviceOrderList.add(orderInfo);
            }
        } else {
            // Each selected tech carries the bell, group and status stamped on it in
            // onTechSelected, not the current fields; with an empty list only waiting lines can
            // follow.
            if (view.isChecked()) {
                for (TechSortInfo info : selectedTechs) {
                    ServiceOrderInfo orderInfo = new ServiceOrderInfo();
                    orderInfo.setBellId(info.getBellId());
                    orderInfo.setTechId(info.getTechId());
                    orderInfo.setItemId(itemId);
                    orderInfo.setTechGroupId(info.getTechGroupId());
                    orderInfo.setStatus(info.getStatus());
                    orderInfo.setHand(roomStatus.getHand());
                    orderInfo.setHandId(roomStatus.getHandId());
                    serviceOrderList.add(orderInfo);
                }
            } else {
                // One line for the current bell and group; techGroup must be set here, and a null
                // selectedTech gives tech id 0 and status 0.
                ServiceOrderInfo orderInfo = new ServiceOrderInfo();
                orderInfo.setBellId(bellType.getId());
                orderInfo.setItemId(itemId);
                orderInfo.setTechGroupId(techGroup.getId());
                orderInfo.setTechId(selectedTech == null ? 0 : selectedTech.getTechId());
                orderInfo.setStatus(selectedTech == null ? 0 : selectedTech.getStatus());
                orderInfo.setHand(roomStatus.getHand());
                orderInfo.setHandId(roomStatus.getHandId());
                serviceOrderList.add(orderInfo);
            }

            // Waiting lines only on a round bell, e.g. two selected techs plus roundCount 3 gives
            // 2 + 3 = 5 lines, the last three with tech id 0.
            if (roundCount > 0 && "round".equals(bellType.getCode())) {
                //等位
                for (int i = 0; i < roundCount; i++) {
                    ServiceOrderInfo orderInfo = new ServiceOrderInfo();
                    orderInfo.setBellId(bellType.getId());
                    orderInfo.setTechId(0);
                    orderInfo.setItemId(itemId);
                    orderInfo.setTechGroupId(techGroup.getId());
                    orderInfo.setStatus(0);
                    orderInfo.setHand(roomStatus.getHand());
                    orderInfo.setHandId(roomStatus.getHandId());
                    serviceOrderList.add(orderInfo);
                }
            }
        }

        rq.setItemServiceList(serviceOrderList);


        ShopApi shopApi = HttpEngine.getInstance().getService(ShopApi.class);
        HttpObserver<Object> httpObserver = new HttpObserver<Object>(0) {
            @Override
            public final void onSuccess2(Object result) {
                view.hideLoading();
                //下单成功
                Intent intent = new Intent(getContext(), RoomDetailActivity.class);
                intent.putExtra("roomData", roomStatus);
                AppUtils.startActivityAnimated(getContext(), intent);
                view.closePage();
                ((Activity) getContext()).overridePendingTransition(0, 0);
                if (userId != 0 || bookRoomId != 0) {
                    AppApplication.instance.finishRoomListActivity();
                }
            }

            @Override
            public final void onFailure(ServerException exception) {
                view.hideLoading();
                Logger2.log(Log.INFO, RoomTechSelectPresenter.this.tag, exception.getMessage());
                // The failure is logged first; 80020 shows the server's info field as a hint,
                // 80032 only restores the content view, and any other code toasts the message.
                if (exception.statusCode == 80020) {
                    view.showHint(exception.info);
                } else if (exception.statusCode == 80032) {
                    view.showContent();
                } else {
                    view.showToast(exception.getMessage());
                }
            }
        };
        HttpEngine.getInstance().request(shopApi.createServiceOrder(rq), httpObserver);

    }

    /**
     * Records a pick, where info may be null for none. In multiple mode with selectStatus true,
     * info.isSelect() decides add or remove, and adding stamps the current bell and group onto
     * info and skips entries already present by equals. Single mode shows a warning instead of the
     * summary, and both modes end by storing info and updating the refresh flag and title.
     */
    public final void onTechSelected(TechSortInfo info, boolean selectStatus) {
        if (multiple && selectStatus) {
            if (info.isSelect()) {
                if (bellType != null) {
                    info.setBellId(bellType.getId());
                    info.setBellName(bellType.getName());
                }
                if (techGroup != null) {
                    info.setTechGroupId(techGroup.getId());
                }
                if (!selectedTechs.contains(info)) {
                    selectedTechs.add(info);
                }
            } else {
                selectedTechs.remove(info);
            }
        }
        if (!multiple) {
            if (techGroup != null && info != null) {
                String infoStr = "";
                // Status 2 triggers the wait warning, the same status refreshSummary counts as
                // waiting; any other status clears the warning with an empty string.
                if (info.getStatus() == 2) {
                    infoStr = String.format(Locale.CHINA, "当前%s号技师正在上钟，需要等位", info.getSerialNo());
                }
                view.showWarning(infoStr);
            } else if (techGroup != null) {
                if (bellType != null && "round".equals(bellType.getCode())) {
                    view.showWarning("没有选择技师，等位技师待定");
                } else {
                    view.showWarning("");
                }
            } else {
                view.showWarning("");
            }
        } else {
            refreshSummary();
        }
        // Also stored in multiple mode, so the last info passed wins.
        selectedTech = info;
        boolean canRefresh;
        if (bellType == null) {
            canRefresh = false;
        } else {
            // A round bell allows refresh with no tech, matching the pending-tech warning above;
            // other bells need a selected tech.
            canRefresh = "round".equals(bellType.getCode()) || selectedTech != null;
        }
        // Also needs a group, e.g. a round bell with a group and no tech gives true, while a
        // non-round bell with no tech gives false.
        view.setRefreshing(techGroup != null && bellType != null && canRefresh);
        view.showTitle("确定");
    }

    /**
     * One more (add) or one less (reduce, not below 0) tech to be picked later on a round bell.
     */
    public final void add() {
        roundCount++;
        view.setSelectedIndex(roundCount);
        refreshSummary();
    }

    /**
     * Stays at 0 when already there, yet still pushes the index and summary so the view matches
     * the count.
     */
    public final void reduce() {
        if (roundCount > 0) {
            roundCount--;
        }
        view.setSelectedIndex(roundCount);
        refreshSummary();
    }

    /**
     * Automatic order: how many guests (or techs) to serve, and which techs may be sent.
     */
    public final void setTechCount(int count) {
        personCount = count;
    }

    /**
     * Maps the filter label to the gender code placeOrder sends: 男技师 gives 1, 女技师 gives 2, and
     * anything else, including null, gives 3, the field's default.
     */
    public final void setTechFilter(String filter) {
        gender = "男技师".equals(filter) ? 1 : "女技师".equals(filter) ? 2 : 3;
    }

    /**
     * A different bell, compared by reference, or a forced call drops the group and every pick
     * before storing the new bell. onTechSelected(null, false) runs while the old bell is still
     * set, but with techGroup null it only clears the warning text and turns refresh off.
     */
    public final void setBellType(UpperBellType bellType, boolean forceRefresh) {
        if (this.bellType != bellType || forceRefresh) {
            techGroup = null;
            view.showSaveSuccess();
            view.hideContent();
            clearSelection();
            onTechSelected(null, false);
            this.bellType = bellType;
            if (techGroup == null) return;
            loadTechList();
        }
    }

    /**
     * Needs both group and bell, otherwise it returns without showing loading; sentinel ids go out
     * as null. The subscription is passed to addDisposable as soon as it subscribes, and a failure
     * closes the page after the toast.
     */
    public final void loadTechList() {
        if (techGroup == null || bellType == null) {
            return;
        }
        view.showLoading();
        ShopApi shopApi = HttpEngine.getInstance().getService(ShopApi.class);
        HttpEngine.getInstance().request(shopApi.getBellTechList(techGroup.getId(), bellType.getCode(),
                itemId == -1 ? null : itemId,
                snId == -1 ? null : snId,
                bookRoomId == 0 ? null : bookRoomId), new HttpObserver<RpBasePage<TechSortInfo>>(0) {
            @Override
            public final void onSubscribeDirect(Disposable d) {
                addDisposable(d);
            }

            @Override
            public final void onSuccess2(RpBasePage<TechSortInfo> data) {
                view.hideLoading();
                List<TechSortInfo> techList = data.getList();
                view.showTechSorts(techList);
            }

            @Override
            public final void onFailure(ServerException exception) {
                view.hideLoading();
                view.showToast(exception.getMessage());
                Logger2.log(Log.ERROR, RoomTechSelectPresenter.this.tag, exception.getMessage());
                view.finishPage();
            }

        });

    }

    /**
     * Builds the multi-select summary: picks split by status 2 into waiting and normal, plus
     * pending round slots. Example: three picks with one at status 2 and roundCount 2 on a round
     * bell gives 正常开单2人，等位指定开单1人，待定开单2人. With nothing to report, the empty string clears the
     * warning.
     */
    public final void refreshSummary() {
        int waitingNum = 0;
        StringBuilder builder = new StringBuilder();
        if (selectedTechs.size() > 0) {
            for (TechSortInfo info : selectedTechs) {
                if (info.getStatus() == 2) {
                    waitingNum++;
                }
            }
            int normalNum = selectedTechs.size() - waitingNum;
            if (normalNum > 0) {
                builder.append(String.format(Locale.CHINA, "正常开单%d人，", normalNum));
            }
            if (waitingNum > 0) {
                builder.append(String.format(Locale.CHINA, "等位指定开单%d人，", waitingNum));
            }
        }
        // 轮牌钟的待定开单人数
        if (bellType != null && "round".equals(bellType.getCode()) && roundCount > 0) {
            builder.append(String.format(Locale.CHINA, "待定开单%d人", roundCount));
        }
        view.showWarning(builder.toString());
    }

}
