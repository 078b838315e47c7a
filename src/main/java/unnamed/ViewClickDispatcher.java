/*
 * Sends click events from many screens through one listener. The type chosen at construction picks
 * a branch in onClick, and that branch casts target to the class it expects. A branch either
 * starts another screen, finishes the current one with a result, changes on-screen state, or
 * builds request parameters and sends them through the HTTP engine. In the last case the callback
 * is given the originating screen. Type and target must agree, because no branch checks the cast,
 * and any type other than 0 to 28 falls to the default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.bean.coupon.CouponConfigVerify;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;
import com.garvono.shop.share.mine.control.CommissionOperateActivity;
import com.garvono.shop.share.mine.control.OrderOperateActivity;
import com.garvono.shop.share.mine.control.PaymentStatementActivity;
import com.garvono.shop.share.mine.control.StoreManageActivity;
import com.garvono.shop.share.platform.activity.ActivityManage;
import com.garvono.shop.share.platform.activity.CreateActivity;
import com.garvono.shop.share.platform.activity.GroupItemCreateActivity;
import com.garvono.shop.share.platform.activity.UseSettingActivity;
import com.garvono.shop.share.platform.online.EditItemActivity;
import com.garvono.shop.share.platform.online.TechOnlineAddActivity;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.RemarkActivity;
import com.garvono.shop.share.room.RoomStatusActivity;
import com.garvono.shop.share.room.bell.MultipleSelectTechActivity;
import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.book.AddMyCustomerActivity;
import com.garvono.shop.share.room.book.MyCustomerActivity;
import com.garvono.shop.share.room.detail.ConsumptionListActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.room.list.MultipleSelectRoomActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.room.project.ProjectOrderActivity;
import com.garvono.shop.share.statement.StatementFragment;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 28 each have their own case, and every other value,
     * negatives included, takes the default.
     */
    public final int type;
    /**
     * The screen, dialog, adapter, helper or view that the chosen branch acts on. Its runtime
     * class must match the branch's cast, or the click throws ClassCastException.
     */
    public final Object target;

    public ViewClickDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PaymentStatementActivity paymentStatementActivity = (PaymentStatementActivity) this.target;
                // Only a commission type, or an order type (intranetOrder or xmdPay), opens an
                // operate screen. The screen gets the "deleted" argument, the current date range
                // and the amount bounds. Any other select type, null included, does nothing.
                if ("intranetCommission".equals(paymentStatementActivity.selectType)) {
                    CommissionOperateActivity.start(paymentStatementActivity, "deleted", paymentStatementActivity.startDate, paymentStatementActivity.endDate, paymentStatementActivity.getMinAmount(), paymentStatementActivity.getMaxAmount());
                    return;
                } else if ("intranetOrder".equals(paymentStatementActivity.selectType) || "xmdPay".equals(paymentStatementActivity.selectType)) {
                    OrderOperateActivity.start(paymentStatementActivity, "deleted", paymentStatementActivity.selectType, paymentStatementActivity.startDate, paymentStatementActivity.endDate, paymentStatementActivity.getMinAmount(), paymentStatementActivity.getMaxAmount());
                    return;
                } else {
                    return;
                }
            case 1:
                StoreManageActivity storeManageActivity = (StoreManageActivity) this.target;
                int storeMode = StoreManageActivity.DEFAULT_MODE;
                // Opens the clear-data control screen with the animated start helper.
                AppUtils.startActivityClassAnimated(storeManageActivity, ClearDataControlActivity.class);
                return;
            case 2:
                ActivityManage activityManage = (ActivityManage) this.target;
                int tabIndex = ActivityManage.INITIAL_TAB_INDEX;
                // Starts the activity creation flow from the management screen.
                AppUtils.startActivityWithAnim(activityManage, CreateActivity.class);
                return;
            case 3:
                CreateFirstStepActivity createFirstStepActivity = (CreateFirstStepActivity) this.target;
                int firstStepFlag = CreateFirstStepActivity.DEFAULT_FLAG;
                // Moves from the first creation step to the usage settings step, whose confirm
                // button is handled by case 5.
                AppUtils.startActivityWithAnim(createFirstStepActivity, UseSettingActivity.class);
                return;
            case 4:
                CreateActivity createActivity = (CreateActivity) this.target;
                int createMode = CreateActivity.INITIAL_MODE;
                // Opens group item creation from the create screen.
                AppUtils.startActivityWithAnim(createActivity, GroupItemCreateActivity.class);
                return;
            case 5:
                UseSettingActivity useSettingActivity = (UseSettingActivity) this.target;
                // Both objects come from earlier creation steps. Without either one, the user must
                // start again, so no field is read and no request is sent.
                if (useSettingActivity.createInfo == null || useSettingActivity.couponConfig == null) {
                    ToastUtils.showToast("参数异常，请重新开始创建活动");
                    return;
                }
                // Empty delay text leaves the delay null, and the check further down reports it.
                // Text that is not a number makes parseInt throw NumberFormatException, and the
                // same holds for every numeric field parsed below.
                String trim = useSettingActivity.effectiveTimeEdit.getText().toString();
                // The delay unit is always set to 2, whatever the mode.
                useSettingActivity.couponConfig.setValidityDelayPeriodUnit(Integer.valueOf(2));
                Integer delayPeriod = null;
                if (!TextUtils.isEmpty(trim)) {
                    delayPeriod = Integer.valueOf(Integer.parseInt(trim));
                }
                useSettingActivity.couponConfig.setValidityDelayPeriod(delayPeriod);
                // The validity type copies the mode. Mode 1 is a fixed number of days stored with
                // unit 3, and mode 2 is an explicit start and end date. Any other mode writes
                // neither.
                useSettingActivity.couponConfig.setValidityType(useSettingActivity.mode);
                if (1 == useSettingActivity.mode) {
                    useSettingActivity.couponConfig.setValidityPeriodUnit(Integer.valueOf(3));
                    trim = useSettingActivity.validityDayEdit.getText().toString();
                    // Empty text becomes 0 rather than null, so the check below has to treat 0 as
                    // missing too.
                    useSettingActivity.couponConfig.setValidityPeriod(TextUtils.isEmpty(trim) ? Integer.valueOf(0) : Integer.valueOf(Integer.parseInt(trim)));
                } else if (2 == useSettingActivity.mode) {
                    // The picker shows dates as yyyy-MM-dd, and they are rewritten as yyyy-MM-dd
                    // HH:mm:ss before being stored on the config.
                    trim = DateFormatUtil.reformatDate(useSettingActivity.startTimeView.getText().toString().trim(), "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss");
                    useSettingActivity.couponConfig.setValidityStartTime(trim);
                    trim = DateFormatUtil.reformatDate(useSettingActivity.endTimeView.getText().toString().trim(), "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss");
                    useSettingActivity.couponConfig.setValidityEndTime(trim);
                }
                // Empty daily and per-time limits become 0, and validation below rejects 0 with a
                // prompt.
                String limitText = useSettingActivity.limitDayEdit.getText().toString();
                useSettingActivity.couponConfig.setEachDay(TextUtils.isEmpty(limitText) ? Integer.valueOf(0) : Integer.valueOf(Integer.parseInt(limitText)));
                limitText = useSettingActivity.limitCountEdit.getText().toString();
                useSettingActivity.couponConfig.setEachTime(TextUtils.isEmpty(limitText) ? Integer.valueOf(0) : Integer.valueOf(Integer.parseInt(limitText)));
                trim = useSettingActivity.descriptionEdit.getText().toString();
                useSettingActivity.couponConfig.setDescription(trim);
                // Only the map's values are sent, in its iteration order. An empty map sets the
                // list to null, not to an empty list.
                if (useSettingActivity.limitItems.size() > 0) {
                    ArrayList<CouponConfigVerify> verifyLimits = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) useSettingActivity.limitItems.entrySet()) {
                        verifyLimits.add((CouponConfigVerify) entry.getValue());
                    }
                    useSettingActivity.couponConfig.setVerifyLimitList(verifyLimits);
                } else {
                    useSettingActivity.couponConfig.setVerifyLimitList(null);
                }
                // Every field is written to couponConfig before any check runs, so the config
                // keeps what was entered even when a check fails. Checks run in form order and
                // stop at the first failure, focusing that field where one exists.
                if (useSettingActivity.couponConfig.getValidityDelayPeriod() == null) {
                    ToastUtils.showToast("请输入延迟生效时间");
                    useSettingActivity.effectiveTimeEdit.requestFocus();
                    return;
                } else if (1 == useSettingActivity.mode) {
                    if (useSettingActivity.couponConfig.getValidityPeriod() == null || useSettingActivity.couponConfig.getValidityPeriod().intValue() == 0) {
                        ToastUtils.showToast("请输入固定有效期时间");
                        useSettingActivity.validityDayEdit.requestFocus();
                        return;
                    }
                } else if (2 == useSettingActivity.mode) {
                    if (TextUtils.isEmpty(useSettingActivity.couponConfig.getValidityStartTime())) {
                        ToastUtils.showToast("请选择开始时间");
                        return;
                    } else if (TextUtils.isEmpty(useSettingActivity.couponConfig.getValidityEndTime())) {
                        ToastUtils.showToast("请选择结束时间");
                        return;
                    }
                }
                // For both verification limits, zero counts as missing, just like null.
                if (useSettingActivity.couponConfig.getEachDay() == null || useSettingActivity.couponConfig.getEachDay().intValue() == 0) {
                    useSettingActivity.limitDayEdit.requestFocus();
                    ToastUtils.showToast("请输入核销限制天数");
                    return;
                } else if (useSettingActivity.couponConfig.getEachTime() == null || useSettingActivity.couponConfig.getEachTime().intValue() == 0) {
                    useSettingActivity.limitCountEdit.requestFocus();
                    ToastUtils.showToast("请输入核销限制份数");
                    return;
                } else if (TextUtils.isEmpty(useSettingActivity.couponConfig.getDescription())) {
                    useSettingActivity.descriptionEdit.requestFocus();
                    ToastUtils.showToast("请输入使用说明");
                    return;
                } else {
                    // Reached only when every check passes. The request sends createInfo, and
                    // CreateActivityCallback is given the screen so it can handle the reply.
                    useSettingActivity.showProgress("提交审核中...");
                    HttpRequest createRequest = HttpEngine.getInstance().getService(AccountService.class).createActivity(useSettingActivity.createInfo);
                    HttpEngine.getInstance().request(createRequest, new CreateActivityCallback(useSettingActivity));
                    return;
                }
            case 6:
                EditItemActivity editItemActivity = (EditItemActivity) this.target;
                int editValue = EditItemActivity.DEFAULT_VALUE;
                editItemActivity.showPriceDialog(2);
                return;
            case 7:
                TechOnlineAddActivity techOnlineAddActivity = (TechOnlineAddActivity) this.target;
                int serviceWay;
                // A blank serial number means no tech has been picked, so no request is sent.
                if (TextUtils.isEmpty(techOnlineAddActivity.serialNoView.getText().toString())) {
                    ToastUtils.showToast("请选择技师");
                } else if (techOnlineAddActivity.techInfo == null) {
                    if (techOnlineAddActivity.serviceTech != null) {
                        techOnlineAddActivity.showLoading();
                        HashMap addParams = new HashMap();
                        addParams.put("techId", techOnlineAddActivity.serviceTech.getTechId());
                        addParams.put("clubId", LoginUserManager.getInstance().user.getClubId());
                        // serviceWay combines the two checkboxes as door = 2 plus shop = 1, so
                        // both checked gives 3 and neither gives 0.
                        if (techOnlineAddActivity.appointDoorEnabled && techOnlineAddActivity.appointShopEnabled) {
                            serviceWay = 3;
                        } else if (techOnlineAddActivity.appointDoorEnabled) {
                            serviceWay = 2;
                        } else if (techOnlineAddActivity.appointShopEnabled) {
                            serviceWay = 1;
                        } else {
                            serviceWay = 0;
                        }
                        addParams.put("serviceWay", Integer.valueOf(serviceWay));
                        // Item ids come from the locally held itemDetails. A null list sends an
                        // empty itemList.
                        ArrayList itemIds = new ArrayList();
                        ArrayList<TechOnlineInfo.ItemDetail> itemDetails = techOnlineAddActivity.itemDetails;
                        if (itemDetails != null) {
                            for (TechOnlineInfo.ItemDetail itemDetail : itemDetails) {
                                itemIds.add(Long.valueOf(itemDetail.getItemId()));
                            }
                        }
                        addParams.put("itemList", itemIds);
                        RequestBody addBody = HttpParamUtil.createBody(addParams);
                        HttpRequest addRequest = HttpEngine.getInstance().getService(AccountService.class).addTechOnline(addBody);
                        HttpEngine.getInstance().request(addRequest, new TechOnlineAddCallback(techOnlineAddActivity));
                    }
                } else {
                    techOnlineAddActivity.showLoading();
                    HashMap editParams = new HashMap();
                    // The update sends the entry's own id as chosenTechId, together with the tech
                    // and club ids. It reuses techInfo's stored item id list instead of
                    // itemDetails, with the same door/shop serviceWay encoding as the add path.
                    editParams.put("chosenTechId", techOnlineAddActivity.techInfo.getId());
                    editParams.put("techId", techOnlineAddActivity.techInfo.getTechId());
                    editParams.put("clubId", techOnlineAddActivity.techInfo.getClubId());
                    if (techOnlineAddActivity.appointDoorEnabled && techOnlineAddActivity.appointShopEnabled) {
                        serviceWay = 3;
                    } else if (techOnlineAddActivity.appointDoorEnabled) {
                        serviceWay = 2;
                    } else if (techOnlineAddActivity.appointShopEnabled) {
                        serviceWay = 1;
                    } else {
                        serviceWay = 0;
                    }
                    editParams.put("serviceWay", Integer.valueOf(serviceWay));
                    editParams.put("itemList", techOnlineAddActivity.techInfo.getItemIdList());
                    RequestBody editBody = HttpParamUtil.createBody(editParams);
                    HttpRequest editRequest = HttpEngine.getInstance().getService(AccountService.class).updateTechOnline(editBody);
                    HttpEngine.getInstance().request(editRequest, new TechOnlineEditCallback(techOnlineAddActivity));
                }
                return;
            case 8:
                OpenRoomActivity openRoomActivity = (OpenRoomActivity) this.target;
                // The title puts the room name before a fixed suffix, so a room named A12 gives
                // "A12房 操作记录". The room id and 1 are also passed.
                OperateRecordActivity.start(openRoomActivity, String.format("%s房 操作记录", new Object[]{openRoomActivity.roomStatus.getRoomName()}), openRoomActivity.roomStatus.getRoomId(), 1);
                return;
            case 9:
                BasePresenterActivity roomStatusActivity = (RoomStatusActivity) this.target;
                int roomStatusCode = RoomStatusActivity.defaultCode;
                RoomStatusPresenter2 roomStatusPresenter = (RoomStatusPresenter2) roomStatusActivity.presenter;
                // The remark screen needs the room status as an extra, so the click is ignored
                // while the presenter's roomStatus is null.
                if (roomStatusPresenter.roomStatus != null) {
                    Context context = roomStatusPresenter.getContext();
                    RpRoomStatus rpRoomStatus = roomStatusPresenter.roomStatus;
                    int remarkPage = RemarkActivity.START_PAGE;
                    Intent intent = new Intent(context, RemarkActivity.class);
                    intent.putExtra("roomStatus", rpRoomStatus);
                    AppUtils.startActivityAnimated(context, intent);
                    return;
                }
                return;
            case 10:
                MultipleSelectTechActivity multipleSelectTechActivity = (MultipleSelectTechActivity) this.target;
                int selectTechCode = MultipleSelectTechActivity.defaultCode;
                // Reloads the tech list on the same screen; no result is returned.
                multipleSelectTechActivity.loadTechList();
                return;
            case 11:
                UpdateTechActivity updateTechActivity = (UpdateTechActivity) this.target;
                // Without a chosen tech, only the "round" bell type (or none) may be confirmed
                if (updateTechActivity.tech == null) {
                    UpperBellType bellType = updateTechActivity.bellType;
                    if (bellType != null && !"round".equals(bellType.getCode())) {
                        return;
                    }
                }
                // The result carries bell type, group and tech, any of which may be null.
                // RESULT_OK tells the caller to read them.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("bellType", updateTechActivity.bellType);
                resultIntent.putExtra("groupInfo", updateTechActivity.group);
                resultIntent.putExtra("techInfo", updateTechActivity.tech);
                updateTechActivity.setResult(Activity.RESULT_OK, resultIntent);
                updateTechActivity.finishPage();
                return;
            case 12:
                AddBookRoomActivity addBookRoomActivity = (AddBookRoomActivity) this.target;
                int bookRoomFlag = AddBookRoomActivity.DEFAULT_FLAG;
                // The keyboard is hidden before the picker opens. The current techs go along as
                // techData, and the picker's result comes back under request code 10001.
                addBookRoomActivity.hideKeyboard();
                ArrayList<TechSortInfo> techs = addBookRoomActivity.techs;
                Intent selectTechIntent = new Intent(addBookRoomActivity, MultipleSelectTechActivity.class);
                selectTechIntent.putParcelableArrayListExtra("techData", techs);
                AppUtils.startActivityForResultCode(addBookRoomActivity, selectTechIntent, 10001);
                return;
            case 13:
                AddMyCustomerActivity addMyCustomerActivity = (AddMyCustomerActivity) this.target;
                // A phone number is required, while the nickname remark may be empty. The edit
                // text is null-checked before focusing it.
                if (TextUtils.isEmpty(addMyCustomerActivity.binding.phoneInput.getFormContent())) {
                    ToastUtils.showToast("请输入手机号码");
                    View editText = addMyCustomerActivity.binding.phoneInput.getEditText();
                    if (editText != null) {
                        editText.requestFocus();
                    }
                } else {
                    addMyCustomerActivity.showLoading();
                    HashMap customerParams = new HashMap();
                    customerParams.put("phone", addMyCustomerActivity.binding.phoneInput.getFormContent());
                    customerParams.put("nickNameRemark", addMyCustomerActivity.binding.nickNameInput.getFormContent());
                    HttpRequest createCustomer = HttpEngine.getInstance().getService(ShopApi.class).createCustomer(HttpParamUtil.createBody(customerParams));
                    HttpEngine.getInstance().request(createCustomer, new AddCustomerCallback(addMyCustomerActivity));
                }
                return;
            case 14:
                MyCustomerActivity myCustomerActivity = (MyCustomerActivity) this.target;
                int customerCode = MyCustomerActivity.DEFAULT_CODE;
                // Opens the add-customer screen with an empty string as its first argument.
                AddMyCustomerActivity.start("", myCustomerActivity);
                return;
            case 15:
                SelectTimeFragment selectTimeFragment = (SelectTimeFragment) this.target;
                // Switches back to today. A position of -1 clears both selections before the
                // current time is reapplied.
                selectTimeFragment.binding.tabBtnToday.setBtnState(true);
                selectTimeFragment.binding.tabBtnTomorrow.setBtnState(false);
                selectTimeFragment.hourAdapter.selectedPosition = -1;
                selectTimeFragment.minuteAdapter.selectedPosition = -1;
                selectTimeFragment.selectCurrentTime(-1);
                return;
            case 16:
                ConsumptionListActivity consumptionListActivity = (ConsumptionListActivity) this.target;
                // A roomId of 0 is treated as no room, so no print request is sent.
                if (consumptionListActivity.roomId != 0L) {
                    consumptionListActivity.showProgress("打印中...");
                    HttpRequest pushRoomConsumerTicket = HttpEngine.getInstance().getService(ShopApi.class).pushRoomConsumerTicket(consumptionListActivity.roomId);
                    HttpEngine.getInstance().request(pushRoomConsumerTicket, new ConsumptionListCallback(consumptionListActivity));
                    return;
                }
                return;
            case 17:
                // The adapter's listener may be unset, and then the click does nothing.
                ProjectCreateView projectCreateView = ((RoomDetailAdapter) this.target).listener;
                if (projectCreateView != null) {
                    projectCreateView.showJointRoomDialog();
                    return;
                }
                return;
            case 18:
                PopupDialog2 popupDialog2 = (PopupDialog2) this.target;
                int dialogFlag = PopupDialog2.DEFAULT_FLAG;
                // The popup is dismissed before the listener is told, so it closes even when no
                // listener is set.
                popupDialog2.dismiss();
                ProjectCreateView dismissListener = popupDialog2.listener;
                if (dismissListener != null) {
                    dismissListener.openExchangeRoom();
                    return;
                }
                return;
            case 19:
                CountdownHelper countdownHelper = (CountdownHelper) this.target;
                // The counter is decremented first, so the text shows the new value before the
                // listener is told.
                countdownHelper.count--;
                countdownHelper.textView.setText(String.valueOf(countdownHelper.count));
                countdownHelper.notifyCountChanged();
                return;
            case 20:
                BasePresenterActivity selectGoodsActivity = (SelectGoodsActivity) this.target;
                int selectGoodsFlag = SelectGoodsActivity.NO_FLAG;
                // Opens tech selection with a one-element id array holding 0 and the flag true.
                AccountingSelectTechActivity.launch(selectGoodsActivity, new long[]{0}, true);
                return;
            case 21:
                HandListActivity handListActivity = (HandListActivity) this.target;
                // Filters the hand list by the current title text. binding.titleText must be a
                // ClearEditText, or the cast fails.
                handListActivity.filterHands(((ClearEditText) handListActivity.binding.titleText).getText().toString());
                return;
            case 22:
                MultipleSelectRoomActivity multipleSelectRoomActivity = (MultipleSelectRoomActivity) this.target;
                int selectRoomValue = MultipleSelectRoomActivity.DEFAULT_VALUE;
                Intent roomResultIntent = new Intent();
                roomResultIntent.putParcelableArrayListExtra("roomData", multipleSelectRoomActivity.selectedRooms);
                // Returns the selected rooms with result code 3124 rather than RESULT_OK, so the
                // caller has to match that code.
                multipleSelectRoomActivity.setResult(3124, roomResultIntent);
                multipleSelectRoomActivity.finishPage();
                return;
            case 23:
                CombinationPayActivity1 combinationPayActivity1 = (CombinationPayActivity1) this.target;
                // The cash bookkeeping dialog opens while an amount is still due, or when the cash
                // view's tag is not the boxed 0. Otherwise a toast says nothing remains to pay.
                if (combinationPayActivity1.remainingAmount > 0 || combinationPayActivity1.cashView.getTag() != Integer.valueOf(0)) {
                    combinationPayActivity1.showBookkeepingDialog(combinationPayActivity1.cashView, combinationPayActivity1.cashType);
                    return;
                } else {
                    ToastUtils.showToast("剩余应付金额为0，请点击完成收款");
                    return;
                }
            case 24:
                PayOrderActivity payOrderActivity = (PayOrderActivity) this.target;
                int payOrderState = PayOrderActivity.DEFAULT_STATE;
                payOrderActivity.showCancelDialog();
                return;
            case 25:
                ProjectOrderActivity projectOrderActivity = (ProjectOrderActivity) this.target;
                ProjectActivity.startForResult(projectOrderActivity);
                return;
            case 26:
                WorkSortView workSortView = ((WorkSortAdapter) this.target).listener;
                // The adapter's listener may be unset, and then the click does nothing.
                if (workSortView != null) {
                    workSortView.hideProgress();
                    return;
                }
                return;
            case 27:
                CommissionDialog commissionDialog = (CommissionDialog) this.target;
                int commissionValue = CommissionDialog.DEFAULT_VALUE;
                // The window token comes from the focused view, so the keyboard is hidden only
                // when something has focus. The dialog is cancelled either way.
                if (commissionDialog.getCurrentFocus() != null) {
                    commissionDialog.getInputMethodManager().hideSoftInputFromWindow(commissionDialog.getCurrentFocus().getWindowToken(), 0);
                }
                commissionDialog.cancel();
                return;
            case 28:
                StatementFragment statementFragment = (StatementFragment) this.target;
                // A second tap within a second scrolls the list back to the top
                long currentTimeMillis = System.currentTimeMillis();
                // pageIndex holds the time of the last recorded tap in milliseconds. For example,
                // taps at t and t+800 scroll to the top, while a tap at t+1500 only records the
                // new time.
                long lastTime = statementFragment.pageIndex;
                if (currentTimeMillis - lastTime <= 1000) {
                    if (statementFragment.refreshLayout != null) {
                        statementFragment.recyclerView.smoothScrollToPosition(0);
                        return;
                    }
                    return;
                }
                // The time is stored only when the tap does not scroll. The window therefore stays
                // anchored to the earlier tap, and another tap within a second of it scrolls
                // again.
                statementFragment.pageIndex = currentTimeMillis;
                return;
            default:
                // Any type not matched above treats target as a StatementHeaderView and opens the
                // accounting screen from its context.
                AppUtils.startActivityClassAnimated(((StatementHeaderView) this.target).getContext(), AccountingActivity.class);
                return;
        }
    }
}
