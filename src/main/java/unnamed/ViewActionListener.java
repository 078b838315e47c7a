/*
 * Routes click events for many screens through one listener class. The integer chosen at
 * construction picks a branch in onClick, and that branch casts the stored object to the type it
 * needs before acting on it. Branches open screens, show dialogs and pickers, validate form input
 * before moving on, or build request bodies and send them through the HTTP engine with a callback
 * bound to the same object. Several branches build a dialog or popup on the first click and keep
 * it in a field of the host, so later clicks reuse it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponConfigDelivery;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.room.HandOrderUI;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.RqHandCreateOrder;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;
import com.garvono.shop.share.mine.control.PaymentStatementActivity;
import com.garvono.shop.share.mine.control.StoreManageActivity;
import com.garvono.shop.share.platform.ShopSettingActivity;
import com.garvono.shop.share.platform.activity.ActivityManage;
import com.garvono.shop.share.platform.activity.CompleteCreateActivity;
import com.garvono.shop.share.platform.activity.FlashSaleCreateActivity;
import com.garvono.shop.share.platform.activity.UseSettingActivity;
import com.garvono.shop.share.platform.online.EditItemActivity;
import com.garvono.shop.share.platform.order.PendingOrderActivity;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.RemarkActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.detail.ExChangeRoomActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.room.detail.PlaceAnOrderActivity;
import com.garvono.shop.share.room.hand.HandOrderConfirmActivity;
import com.garvono.shop.share.room.list.WaitListActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.sort.AtWorkSortActivity;
import com.garvono.shop.share.sort.detail.WorkSortDetailActivity;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.history.StatementHistoryActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Shared click listener; {@code kind} selects which handler runs for {@code target}.
 */
public final class ViewActionListener implements View.OnClickListener {
    /**
     * Branch selector: values 0 to 28 have their own cases, and any other value, including
     * negatives, falls to the default case.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match the type that branch casts it
     * to.
     */
    public final Object target;

    /**
     * Both values are final, so a listener cannot be retargeted; acting on another branch or
     * object needs a new instance.
     */
    public ViewActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every case returns after its work, so no branch falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        // Casts are unchecked, so a kind paired with the wrong object type fails with
        // ClassCastException only when the view is clicked.
        switch (i) {
            case 0:
                PaymentStatementActivity paymentStatementActivity = (PaymentStatementActivity) obj;
                paymentStatementActivity.hideKeyboard();
                // The calendar is set up once: on the first click it builds its views, takes the
                // logged-in user's settlement hour as its default, gets a listener routed back to
                // this activity and switches to month type.
                if (!paymentStatementActivity.calendarView.initialized) {
                    paymentStatementActivity.calendarView.initViews();
                    paymentStatementActivity.calendarView.setDefaultHour(LoginUserManager.getInstance().user.getSettlementHour());
                    paymentStatementActivity.calendarView.setCalendarListener(new DispatchListener(19, paymentStatementActivity));
                    paymentStatementActivity.calendarView.setType(CalendarView.CalendarType.Month);
                }
                // The background and the animated calendar are shown on every click, whether or
                // not setup has just run.
                paymentStatementActivity.calendarBgView.setVisibility(View.VISIBLE);
                paymentStatementActivity.calendarView.showWithAnimation();
                return;
            case 1:
                StoreManageActivity storeManageActivity = (StoreManageActivity) obj;
                // The selectType extra makes the statement screen open preset to intranet orders.
                Intent intent = new Intent(storeManageActivity, PaymentStatementActivity.class);
                intent.putExtra("selectType", "intranetOrder");
                AppUtils.startActivityAnimated(storeManageActivity, intent);
                return;
            case 2:
                // The target is a holder whose host owns the time picker; the wheel's current text
                // is parsed with the shared date format and handed to the date listener.
                TimePickerDialog timePickerDialog = ((PickerSubmitHolder) obj).host.dialog;
                TimePickerDialog.DateSelectListener dateSelectListener = timePickerDialog.dateSelectListener;
                // With no listener the click does nothing; a ParseException is only printed, so
                // the listener is never called with text that doesn't fit the format.
                if (dateSelectListener != null) {
                    try {
                        dateSelectListener.onDateSelected(DatePickerDialog.DATE_FORMAT.parse(timePickerDialog.wheelTime.getTime()));
                        return;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                ShopSettingActivity shopSettingActivity = (ShopSettingActivity) obj;
                // The business-hours picker is built on first use and kept on the activity, so
                // later clicks reuse it together with its callback.
                if (shopSettingActivity.pickerDialog == null) {
                    shopSettingActivity.pickerDialog = new BusinessPickerDialog(shopSettingActivity, new ShopSettingCallback(shopSettingActivity));
                }
                // When business hours are known, the title and subtitle are preset to the opening
                // and closing times; otherwise they keep whatever they showed before.
                if (shopSettingActivity.businessTime != null) {
                    shopSettingActivity.pickerDialog.titleView.setText(shopSettingActivity.businessTime.getOpenTime());
                    shopSettingActivity.pickerDialog.subtitleView.setText(shopSettingActivity.businessTime.getEndTime());
                }
                BusinessPickerDialog businessPicker = shopSettingActivity.pickerDialog;
                businessPicker.pickerView.show();
                // A PickerDelayTask is posted to the title view to run 100 ms after the picker is
                // shown.
                businessPicker.titleView.postDelayed(new PickerDelayTask(businessPicker), 100L);
                return;
            case 4:
                CreateFirstStepActivity createFirstStepActivity = (CreateFirstStepActivity) obj;
                ProjectActivity.startForResult(createFirstStepActivity);
                return;
            case 5:
                CompleteCreateActivity completeCreateActivity = (CompleteCreateActivity) obj;
                AppUtils.startActivityWithAnim(completeCreateActivity, ActivityManage.class);
                // The current screen finishes right after activity management starts, and the zero
                // transition arguments turn off the animation for this switch.
                completeCreateActivity.finish();
                completeCreateActivity.overridePendingTransition(0, 0);
                return;
            case 6:
                FlashSaleCreateActivity flashSaleCreateActivity = (FlashSaleCreateActivity) obj;
                // Form values are copied into the create info and coupon config first and then
                // checked in order; the first failed check shows a toast, usually focuses the
                // matching field, and stops.
                flashSaleCreateActivity.createInfo.setName(flashSaleCreateActivity.nameInput.getText().toString().trim());
                flashSaleCreateActivity.createInfo.setTriggerCode("FlashSaleItemActivity::FlashSaleItem");
                // Without a selected project the coupon's business fields keep their earlier
                // values, so the business id check below decides whether a project has been set.
                if (flashSaleCreateActivity.selectedProject != null) {
                    flashSaleCreateActivity.couponConfig.setBusinessId(flashSaleCreateActivity.selectedProject.getItemId());
                    flashSaleCreateActivity.couponConfig.setItemName(flashSaleCreateActivity.selectedProject.getItemName());
                    flashSaleCreateActivity.couponConfig.setBusinessType("service_item_coupon");
                }
                flashSaleCreateActivity.couponConfig.setSalePrice(flashSaleCreateActivity.amountEdit.getMoney());
                String countText = flashSaleCreateActivity.countEdit.getText().toString();
                // An empty count field becomes 0, which the total count check then rejects; other
                // text goes through Integer.parseInt, which throws NumberFormatException when it
                // isn't a whole number.
                flashSaleCreateActivity.couponConfig.setTotalCount(!TextUtils.isEmpty(countText) ? Integer.parseInt(countText) : 0);
                // Each count and total use count are both fixed at 1 for this activity type.
                flashSaleCreateActivity.couponConfig.setEachCount(1);
                flashSaleCreateActivity.couponConfig.setTotalUseCount(1);
                String startTime = StringUtil.getText(flashSaleCreateActivity.startTimeView);
                flashSaleCreateActivity.createInfo.setStartTime(startTime);
                String endTime = StringUtil.getText(flashSaleCreateActivity.endTimeView);
                flashSaleCreateActivity.createInfo.setEndTime(endTime);
                // When projectSelected is set, one delivery limit is attached with user range 1,
                // period unit 3, and the day count and maximum count from the limit inputs;
                // otherwise the limit list is cleared to null.
                if (flashSaleCreateActivity.projectSelected) {
                    flashSaleCreateActivity.configDelivery.setUserRange(1);
                    flashSaleCreateActivity.configDelivery.setPeriodUnit(3);
                    // The limit inputs are read at submit time, so the checks further down see the
                    // current entries.
                    flashSaleCreateActivity.configDelivery.setPeriod(flashSaleCreateActivity.getLimitDays());
                    flashSaleCreateActivity.configDelivery.setMaxCount(flashSaleCreateActivity.getLimitCount());
                    ArrayList<CouponConfigDelivery> deliveryLimits = new ArrayList<>();
                    deliveryLimits.add(flashSaleCreateActivity.configDelivery);
                    flashSaleCreateActivity.couponConfig.setDeliveryLimitList(deliveryLimits);
                } else {
                    flashSaleCreateActivity.couponConfig.setDeliveryLimitList(null);
                }
                // The coupon config is attached before validation, and this same object goes on to
                // the next screen.
                flashSaleCreateActivity.createInfo.setCouponConfig(flashSaleCreateActivity.couponConfig);
                if (TextUtils.isEmpty(flashSaleCreateActivity.createInfo.getName())) {
                    ToastUtils.showToast("请输入活动名称");
                    flashSaleCreateActivity.nameInput.requestFocus();
                    return;
                } else if (flashSaleCreateActivity.couponConfig.getBusinessId() == null || 0 == flashSaleCreateActivity.couponConfig.getBusinessId().longValue()) {
                    ToastUtils.showToast("请选择项目");
                    return;
                } else if (flashSaleCreateActivity.couponConfig.getSalePrice() == null || flashSaleCreateActivity.couponConfig.getSalePrice().intValue() == 0) {
                    ToastUtils.showToast("请输入售卖价格");
                    flashSaleCreateActivity.amountEdit.requestFocus();
                    return;
                } else if (flashSaleCreateActivity.couponConfig.getTotalCount() == null || flashSaleCreateActivity.couponConfig.getTotalCount().intValue() == 0) {
                    ToastUtils.showToast("请输入售卖数量");
                    flashSaleCreateActivity.countEdit.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(flashSaleCreateActivity.createInfo.getStartTime())) {
                    ToastUtils.showToast("请选择开始时间");
                    return;
                } else if (TextUtils.isEmpty(flashSaleCreateActivity.createInfo.getEndTime())) {
                    ToastUtils.showToast("请选择结束时间");
                    return;
                } else {
                    // Period and maximum-count checks apply only when projectSelected is set,
                    // matching the delivery limit built above.
                    if (flashSaleCreateActivity.projectSelected) {
                        if (flashSaleCreateActivity.configDelivery.getPeriod() == null || flashSaleCreateActivity.configDelivery.getPeriod().intValue() == 0) {
                            ToastUtils.showToast("请输入限制周期天数");
                            flashSaleCreateActivity.limitDayInput.requestFocus();
                            return;
                        } else if (flashSaleCreateActivity.configDelivery.getMaxCount() == null || flashSaleCreateActivity.configDelivery.getMaxCount().intValue() == 0) {
                            ToastUtils.showToast("请输入限制购买数量");
                            flashSaleCreateActivity.limitCountInput.requestFocus();
                            return;
                        }
                    }
                    // Once every check passes, the filled create info goes to the use-setting
                    // screen as the config extra, which requires a Parcelable or Serializable
                    // value.
                    Intent settingIntent = new Intent(flashSaleCreateActivity, UseSettingActivity.class);
                    settingIntent.putExtra("config", flashSaleCreateActivity.createInfo);
                    AppUtils.startActivityAnimated(flashSaleCreateActivity, settingIntent);
                    return;
                }
            case 7:
                UseSettingActivity useSettingActivity = (UseSettingActivity) obj;
                // The start-date picker is built once and cached on the activity; the type flags
                // enable the first three of six wheel columns and hide the rest.
                if (useSettingActivity.startPicker == null) {
                    TimePickerDialog.Builder builder = new TimePickerDialog.Builder(useSettingActivity, new UseStartDateListener(useSettingActivity));
                    builder.dividerColor = DisplayUtils.getColor(useSettingActivity, R.color.divider);
                    builder.type = new boolean[]{true, true, true, false, false, false};
                    builder.centerLabel = true;
                    builder.cancelable = true;
                    builder.textColorOut = DisplayUtils.getColor(useSettingActivity, R.color.text9);
                    builder.textColorCenter = DisplayUtils.getColor(useSettingActivity, R.color.text3);
                    builder.lineSpacing = 2.0f;
                    builder.title = "开始时间";
                    int color = DisplayUtils.getColor(useSettingActivity, R.color.text6);
                    builder.titleColor = color;
                    builder.titleSize = 18;
                    builder.contentSize = 18;
                    useSettingActivity.startPicker = new TimePickerDialog(builder);
                }
                // The cached or newly built picker is shown on every click.
                useSettingActivity.startPicker.show();
                return;
            case 8:
                EditItemActivity editItemActivity = (EditItemActivity) obj;
                // The click does nothing until item info has loaded.
                if (editItemActivity.itemInfo != null) {
                    editItemActivity.showLoading();
                    // Sends an update for this item's id with status 5 and update type 1, after
                    // showing the loading indicator; OffShelfCallback handles the result.
                    HashMap params = new HashMap();
                    params.put("id", editItemActivity.itemInfo.getId());
                    params.put("status", 5);
                    params.put("updateType", 1);
                    // HttpParamUtil turns the map into the request body, and the update call comes
                    // from the AccountService interface obtained from the engine.
                    HttpRequest offShelfRequest = HttpEngine.getInstance().getService(AccountService.class).updateItem(HttpParamUtil.createBody(params));
                    HttpEngine.getInstance().request(offShelfRequest, new OffShelfCallback(editItemActivity));
                    return;
                }
                return;
            case 9:
                PendingOrderActivity pendingOrderActivity = (PendingOrderActivity) obj;
                PendingOrderPresenter pendingOrderPresenter = (PendingOrderPresenter) pendingOrderActivity.presenter;
                // Status 3 is set on the presenter before loadOrders(true), so the reload reads
                // the new status; after that the clicked view becomes the selected tab.
                pendingOrderPresenter.status = 3;
                pendingOrderPresenter.loadOrders(true);
                pendingOrderActivity.updateTabSelection(view);
                return;
            case 10:
                OpenRoomActivity openRoomActivity = (OpenRoomActivity) obj;
                // The confirm dialog is created once and reused, but its title, text and confirm
                // listener are set again on every click, replacing whatever an earlier caller put
                // there.
                if (openRoomActivity.dialog == null) {
                    openRoomActivity.dialog = new ConfirmDialog(openRoomActivity);
                }
                openRoomActivity.dialog.setTitleText("取消开房");
                openRoomActivity.dialog.setContentText("取消后，房间状态将更改为“空闲”");
                ConfirmDialog confirmDialog = openRoomActivity.dialog;
                confirmDialog.confirmListener = new RoomStatusDialogListener2(openRoomActivity);
                confirmDialog.show();
                return;
            case 11:
                RemarkActivity remarkActivity = (RemarkActivity) obj;
                String remark = StringUtil.textOf((EditText) remarkActivity.binding.remarkEdit);
                // With a room status present, the remark is sent through the activity; otherwise
                // it goes back to the caller as the remark extra with RESULT_OK, and the page
                // closes.
                if (remarkActivity.roomStatus != null) {
                    remarkActivity.sendRemark(remark);
                    return;
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("remark", remark);
                remarkActivity.setResult(Activity.RESULT_OK, resultIntent);
                remarkActivity.closePage();
                return;
            case 12:
                BaseFragment2 bookRoomFragment = (MyBookRoomFragment) obj;
                AddBookRoomActivity.start(bookRoomFragment.context, null);
                return;
            case 13:
                ActionDialog actionDialog = (ActionDialog) obj;
                actionDialog.dismiss();
                return;
            case 14:
                ExChangeRoomActivity exChangeRoomActivity = (ExChangeRoomActivity) obj;
                List<ConsumerDetail> list = exChangeRoomActivity.adapter.details;
                // Marks every detail in the adapter list as selected and refreshes the selection
                // state; with a null or empty list, only the adapter is notified.
                if (list != null && !list.isEmpty()) {
                    for (ConsumerDetail consumerDetail : list) {
                        consumerDetail.setSelect(true);
                    }
                    exChangeRoomActivity.refreshSelection();
                }
                // The adapter is notified in both cases so the list redraws.
                exChangeRoomActivity.adapter.notifyDataSetChanged();
                return;
            case 15:
                PlaceAnOrderActivity placeAnOrderActivity = (PlaceAnOrderActivity) obj;
                // Opens the operation record for the selected room, titled with the room name;
                // selectedRoom must be non-null at this point.
                OperateRecordActivity.start(placeAnOrderActivity,
                        String.format("%s房 操作记录", placeAnOrderActivity.selectedRoom.getRoomName()),
                        placeAnOrderActivity.selectedRoom.getRoomId(), 1);
                return;
            case 16:
                CancelableDialog cancelableDialog = (CancelableDialog) obj;
                cancelableDialog.dismiss();
                return;
            case 17:
                HandOrderConfirmActivity handOrderConfirmActivity = (HandOrderConfirmActivity) obj;
                HandOrderPresenter handOrderPresenter = (HandOrderPresenter) handOrderConfirmActivity.presenter;
                // Loading is shown first; the room, project and hand-tag checks below each show a
                // message and stop without sending any request.
                handOrderPresenter.view.showLoading();
                // Room, project data and start time come from the shared booking draft singleton,
                // so earlier steps must have filled it.
                RpRoomStatus room = BookingDraft.getInstance().room;
                if (room == null) {
                    handOrderPresenter.view.showMessage("房间数据为空，请重新操作");
                    return;
                }
                ProjectInfo.ProjectSubData data = BookingDraft.getInstance().projectData;
                if (data == null) {
                    handOrderPresenter.view.showMessage("项目数据为空，请重新选择");
                    return;
                }
                ArrayList<HandOrderUI> handOrders = handOrderPresenter.handOrders;
                if (handOrders.isEmpty()) {
                    handOrderPresenter.view.showMessage("手牌数据为空，请选择手牌");
                    return;
                }
                // The order header holds room id and name, the project's item id and an optional
                // reserve id; the items are added after it.
                RqHandCreateOrder model = new RqHandCreateOrder();
                model.setRoomId(room.getRoomId());
                model.setRoomName(room.getRoomName());
                model.setObjectId(data.getItemId());
                long draftStartTime = BookingDraft.getInstance().startTime;
                // A start time of 0 is sent as a null reserve id; any other value is boxed, for
                // example 42 becomes Long 42.
                model.setReserveId(draftStartTime != 0 ? Long.valueOf(draftStartTime) : null);
                ArrayList<RqHandCreateOrder.HandItems> handItems = new ArrayList<>();
                // One request item is built for each hand order, in list order.
                Iterator<HandOrderUI> it = handOrders.iterator();
                while (it.hasNext()) {
                    HandOrderUI handOrder = it.next();
                    RqHandCreateOrder.HandItems items = new RqHandCreateOrder.HandItems();
                    items.setBellId(handOrder.getBellType().getId());
                    // Gender is sent only when the auto-select value is 2, while that value itself
                    // is always sent as placeMode.
                    if (handOrder.getAutoSelect() == 2) {
                        items.setGender(handOrder.getGender());
                    }
                    items.setHand(handOrder.getHandInfo().getNumber());
                    items.setHandId(handOrder.getHandInfo().getId());
                    items.setPlaceMode(handOrder.getAutoSelect());
                    // Technician and group fields are optional and stay unset when the hand order
                    // has none; bell type and hand info are read without null checks, so they must
                    // be present.
                    if (handOrder.getTechInfo() != null) {
                        items.setSerialNo(handOrder.getTechInfo().getSerialNo());
                        items.setStatus(handOrder.getTechInfo().getStatus());
                        items.setTechId(handOrder.getTechInfo().getTechId());
                    }
                    if (handOrder.getGroupInfo() != null) {
                        items.setTechGroupId(handOrder.getGroupInfo().getId());
                    }
                    handItems.add(items);
                }
                model.setItems(handItems);
                // The batch goes through the HTTP engine, and the callback gets both the presenter
                // and the room it was built for.
                HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).createServiceBatch(model);
                HttpEngine.getInstance().request(request, new RoomStatusCallback(handOrderPresenter, room));
                return;
            case 18:
                WaitListActivity waitListActivity = (WaitListActivity) obj;
                AppUtils.startActivityWithAnim(waitListActivity, AtWorkSortActivity.class);
                return;
            case 19:
                CombinationPayActivity combinationPayActivity = (CombinationPayActivity) obj;
                PayPresenter payPresenter = (PayPresenter) combinationPayActivity.presenter;
                // Only a remaining amount of exactly 0 blocks the click; any other value opens
                // member payment with that amount and 1.
                if (payPresenter.remainAmount == 0) {
                    ToastUtils.showToast("剩余应付金额为0，请点击完成收款");
                    return;
                }
                MemberInfoActivityImpCombination.start(payPresenter.getContext(), payPresenter.remainAmount, 1);
                return;
            case 20:
                AtWorkSortActivity atWorkSortActivity = (AtWorkSortActivity) obj;
                // The group-name dialog is built once, with a title, a hint, a 6-character length
                // filter and CreateGroupListener as its callback.
                if (atWorkSortActivity.dialog == null) {
                    StringInputDialog stringInputDialog = new StringInputDialog(atWorkSortActivity);
                    atWorkSortActivity.dialog = stringInputDialog;
                    stringInputDialog.titleView.setText("新增分组");
                    TextView inputEdit = stringInputDialog.inputEdit;
                    inputEdit.setHint("请输入分组名称");
                    inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    atWorkSortActivity.dialog.callback = new CreateGroupListener(atWorkSortActivity);
                }
                // The input is cleared on every open so an earlier entry doesn't carry over.
                atWorkSortActivity.dialog.setInputText("");
                atWorkSortActivity.dialog.show();
                return;
            case 21:
                WorkSortDetailActivity workSortDetailActivity = (WorkSortDetailActivity) obj;
                // The menu popup anchored to the title's menu icon is built once with six fixed
                // entries; items are set before buildItems lays them into the content layout, and
                // the activity's menu listener handles the picks.
                if (workSortDetailActivity.actionPopup == null) {
                    workSortDetailActivity.actionPopup = new OptionsPopup(workSortDetailActivity, workSortDetailActivity.titleView.getImgMenuView());
                    ArrayList<String> menuItems = new ArrayList<>();
                    menuItems.add("添加成员");
                    menuItems.add("删除成员");
                    menuItems.add("修改组名");
                    menuItems.add("删除分组");
                    menuItems.add("排钟规则");
                    menuItems.add("动牌记录");
                    OptionsPopup optionsPopup = workSortDetailActivity.actionPopup;
                    optionsPopup.items = menuItems;
                    optionsPopup.buildItems(optionsPopup.contentLayout);
                    workSortDetailActivity.actionPopup.listener = workSortDetailActivity.menuClickListener;
                }
                // The x offset is the negative of the icon width plus 195, so a 48-pixel icon
                // gives -243; y is fixed at -20.
                workSortDetailActivity.actionPopup.show(-(workSortDetailActivity.titleView.getImgMenuView().getWidth() + 195), -20);
                return;
            case 22:
                AccountingActivity accountingActivity = (AccountingActivity) obj;
                ((BookkeepingPresenter) accountingActivity.presenter).openServiceEditor(null, 1);
                return;
            case 23:
                StatementHistoryActivity statementHistoryActivity = (StatementHistoryActivity) obj;
                // a second tap within one second scrolls the list back to the top
                long currentTimeMillis = System.currentTimeMillis();
                // pageOffset holds the time of the last recorded tap: a tap more than 1000 ms
                // later only records the new time, while a quicker one scrolls. For example, taps
                // at 5000 and 5600 scroll, but 5000 and 6200 do not.
                if (currentTimeMillis - statementHistoryActivity.pageOffset > 1000) {
                    statementHistoryActivity.pageOffset = currentTimeMillis;
                    return;
                } else if (statementHistoryActivity.refreshLayout != null) {
                    statementHistoryActivity.recyclerView.smoothScrollToPosition(0);
                    return;
                } else {
                    return;
                }
            case 24:
                AccountingAddProjectActivity accountingAddProjectActivity = (AccountingAddProjectActivity) obj;
                // Starts project selection with request code 10002 and the statement_order source,
                // launched from the presenter's context.
                ProjectActivity.launchForResult(10002, "statement_order", ((StatementServicePresenter) accountingAddProjectActivity.presenter).getContext());
                return;
            case 25:
                AccountingSelectTechActivity accountingSelectTechActivity = (AccountingSelectTechActivity) obj;
                ((ServiceTechSelectPresenter) accountingSelectTechActivity.presenter).confirmSelection();
                return;
            case 26:
                RoomServiceView roomServiceView = ((ControllerHolder) obj).serviceView;
                // Puts the service view into its empty state when the holder has one; with a null
                // view the click does nothing.
                if (roomServiceView != null) {
                    roomServiceView.setEmptyState(true);
                    return;
                }
                return;
            case 27:
                BusinessPickerDialog businessPickerDialog = ((NavigationHolder) obj).dialog;
                // Sets mode 1, then colors the title with the primary color and the subtitle with
                // the regular text color.
                businessPickerDialog.selectedMode = 1;
                businessPickerDialog.titleView.setTextColor(DisplayUtils.getColor(businessPickerDialog.context, R.color.colorPrimary));
                businessPickerDialog.subtitleView.setTextColor(DisplayUtils.getColor(businessPickerDialog.context, R.color.text3));
                return;
            case 28:
                CalculationMoneyView1 moneyView = (CalculationMoneyView1) obj;
                moneyView.showInputDialog(2);
                return;
            // Every kind value without its own case treats the target as a TipDialog and cancels
            // it.
            default:
                TipDialog tipDialog = (TipDialog) obj;
                tipDialog.cancel();
                return;
        }
    }
}
