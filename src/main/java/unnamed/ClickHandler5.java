/*
 * Routes the clicks of many screens and dialogs through one View.OnClickListener. The constructor
 * stores a numeric kind and the object to act on. onClick switches on kind, casts target to the
 * type that branch expects, and runs that screen's action. Depending on the branch, it opens
 * dialogs (built on first use and then reused), starts activities, restyles selection buttons,
 * checks input and shows toasts, or sends requests through HttpEngine whose results go to
 * observers built around the target. Kinds 0 to 28 have their own branches; any other kind falls
 * to the default branch, which expects an AccountingActivity.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.control.CommissionInfo;
import com.garvono.shop.share.bean.coupon.CouponConfigVerify;
import com.garvono.shop.share.bean.room.HandInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.sort.RqAddTech;
import com.garvono.shop.share.mine.control.CommissionOperateActivity;
import com.garvono.shop.share.mine.control.DataOperateRecordActivity;
import com.garvono.shop.share.mine.control.PaymentStatementActivity;
import com.garvono.shop.share.mine.control.StoreManageActivity;
import com.garvono.shop.share.platform.activity.CompleteCreateActivity;
import com.garvono.shop.share.platform.activity.PermissionList;
import com.garvono.shop.share.platform.activity.FlashSaleCreateActivity;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;
import com.garvono.shop.share.platform.activity.UseSettingActivity;
import com.garvono.shop.share.platform.online.AddOnlineItemActivity;
import com.garvono.shop.share.platform.order.PendingOrderActivity;
import com.garvono.shop.share.room.RemarkActivity;
import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.book.AddMyCustomerActivity;
import com.garvono.shop.share.room.book.MyCustomerActivity;
import com.garvono.shop.share.room.detail.ConsumptionListActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.room.list.MultipleSelectRoomActivity;
import com.garvono.shop.share.room.pay.BillDetailsActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.room.project.ProjectOrderActivity;
import com.garvono.shop.share.sort.ungrouped.SelectGroupActivity;
import com.garvono.shop.share.statement.StatementFragment;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.history.StatementHistoryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

/**
 * One instance serves one control: the pair of kind and target decides the action, and a target
 * whose type does not match its kind fails with a ClassCastException when clicked.
 */
public final class ClickHandler5 implements View.OnClickListener {
    /**
     * Branch selector read by onClick; values 0 to 28 pick a specific case and anything else runs
     * the default case.
     */
    public final int kind;
    /**
     * Screen, dialog or helper that the chosen branch casts and operates on.
     */
    public final Object target;

    public ClickHandler5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Declared before the switch because case 22 and the default case both pass it as the
        // full-payment type.
        final PaymentType completeType = PaymentType.COMPLETE;
        // Only case 28 uses this; starting at -1 means a tag matching none of the four names
        // leaves every statement filter button unselected.
        int switchValue = -1;
        switch (this.kind) {
            case 0: {
                final CommissionOperateActivity target = (CommissionOperateActivity) this.target;
                final boolean isNormalStatus = "normal".equals(target.status);
                // In select mode this list decides what the dialog acts on; when select mode is
                // off, the dialog acts on every commission.
                final ArrayList<CommissionInfo> selectedPositions = target.selectedItems;

                if (isNormalStatus) {
                    // 删除当前所有的
                    if (!target.selectMode || !selectedPositions.isEmpty()) {
                        // 全选模式, 或者非全选模存在已选内容
                        if (target.pageLoader == null) {
                            // The delete dialog is created once per activity and kept in
                            // pageLoader, so later clicks only refresh its text and listener.
                            target.pageLoader = new DeleteConfirmDialog(target);
                            target.pageLoader.titleText.setText("删除提成");
                            target.pageLoader.setCancelText("取消");
                        }

                        // With select mode on and 3 items selected, the message asks to delete 3
                        // commissions; without select mode it asks to delete all of them.
                        final String deleteMessage = target.selectMode ?
                                String.format(Locale.CHINA, "确认删除%d笔提成吗？", selectedPositions.size()) : "确认删除全部提成吗？";

                        target.pageLoader.setContentText(deleteMessage);
                        if (target.pageLoader.checkIcon != null) {
                            // Clears the check box the dialog may show, so an earlier choice does
                            // not carry into this confirmation.
                            DeleteConfirmDialog.setCheckState(target.pageLoader.checkIcon, false);
                        }

                        // The confirm listener is replaced on every click, so it acts on the
                        // selection as it stands when the dialog opens.
                        target.pageLoader.confirmListener = new DeleteListener(target,1);
                        target.pageLoader.show();
                    }
                }
                else {
                    // 恢复已删除的
                    if (!target.selectMode || !selectedPositions.isEmpty()) {
                        // 全选模式, 或者非全选模存在已选内容
                        if (target.loadingDialog == null) {
                            // Restore mode reuses loadingDialog in the same way, building it on
                            // the first restore click.
                            target.loadingDialog = new ConfirmDialog(target);
                            target.loadingDialog.titleText.setText("恢复提成");
                            target.loadingDialog.setCancelText("取消");
                        }

                        String content = target.selectMode ?
                                String.format(Locale.CHINA, "确认恢复%d笔提成吗？", selectedPositions.size()) : "确认恢复全部提成吗？";
                        target.loadingDialog.setContentText(content);

                        // Restore confirmation goes to CancelConfirmListener with code 5, not the
                        // DeleteListener used for deletion.
                        target.loadingDialog.confirmListener = new CancelConfirmListener(5, target);
                        target.loadingDialog.show();
                    }
                }
            }
            break;
            case 1: {
                final OperateSuccessDialog target = (OperateSuccessDialog) this.target;
                target.dismiss();
            }
            break;
            case 2: {
                final PaymentStatementActivity target = (PaymentStatementActivity) this.target;

                // Resets the payment statement filter to "all orders": the amount editor is hidden
                // and the order-amount option is cleared.
                target.editAmountGroup.setVisibility(View.GONE);

                // 全部账单, 按钮默认选中, 其他默认取消
                target.allOrderText.setTag(Boolean.TRUE);
                // The Boolean tags record which of the two filter buttons is selected, separately
                // from their colors.
                target.orderAmountText.setTag(Boolean.FALSE);

                target.allOrderLayout.setVisibility(View.GONE);
                target.allOrderText.setTextColor(DisplayUtils.getColor(target, R.color.colorWhite));
                target.allOrderText.setBackgroundResource(R.drawable.bg_calendar_selected);

                target.orderAmountText.setTextColor(DisplayUtils.getColor(target, R.color.colorPrimary));
                target.orderAmountText.setBackgroundResource(0);

                // The amount range fields are emptied and disabled, so the next query does not use
                // an old range.
                target.minAmountEdit.setEnabled(false);
                target.minAmountEdit.setText("");
                target.maxAmountEdit.setEnabled(false);
                target.maxAmountEdit.setText("");

                // Triggers the query button's own handler, so the list reloads with the reset
                // filter and without a separate load path.
                target.queryButton.performClick();

            }
            break;
            case 3: {
                final StoreManageActivity target = (StoreManageActivity) this.target;
                AppUtils.startActivityClassAnimated(target, DataOperateRecordActivity.class);
            }
            break;
            case 4: {
                final GetEnvelopeOnClickListener target = (GetEnvelopeOnClickListener) this.target;
                target.owner.handler.execute();
            }
            break;
            case 5: {
                final CompleteCreateActivity target = (CompleteCreateActivity) this.target;
                // preparePermissions runs on the same list before checkPermissions reads it;
                // PhonePermissionListener receives the outcome.
                PermissionList permissions = target.permissions;

                target.preparePermissions(permissions);

                target.checkPermissions(permissions, true, new PhonePermissionListener(target));
            }
            break;
            case 6: {
                final FlashSaleCreateActivity target = (FlashSaleCreateActivity) this.target;

                // The start time picker is configured once and stored on the activity; later
                // clicks only reset its date and show it.
                if (target.startTimePicker == null) {
                    // 注册选择器
                    final TimePickerDialog.Builder builder = new TimePickerDialog.Builder(target,
                            new FlashSaleStartTimeListener(target));
                    builder.dividerColor = DisplayUtils.getColor(target, R.color.divider);
                    // Of the six picker fields, the first four are shown and the last two are
                    // hidden.
                    builder.type = new boolean[]{true, true, true, true, false, false};
                    builder.centerLabel = true;
                    builder.cyclic = true;
                    builder.textColorOut = DisplayUtils.getColor(target, R.color.text9);
                    builder.textColorCenter = DisplayUtils.getColor(target, R.color.text3);
                    builder.lineSpacing = 2f;
                    builder.title = "开始时间";
                    builder.titleColor = DisplayUtils.getColor(target, R.color.text6);
                    builder.titleSize = 18;
                    builder.titleSize = 18;
                    target.startTimePicker = new TimePickerDialog(builder);
                }

                Calendar start = Calendar.getInstance();
                // Each time the picker opens, it starts at the current hour with minutes and
                // seconds set to zero; for example, 14:37:52 becomes 14:00:00.
                CalendarUtils.setFields(start, Calendar.MINUTE, 0, Calendar.SECOND, 0);

                target.startTimePicker.setDate(start);
                target.startTimePicker.show();
            }
            break;
            case 7: {
                final UnavailableTimePeriodActivity target = (UnavailableTimePeriodActivity) this.target;

                // 开始创建时间段
                target.couponVerify = new CouponConfigVerify();
                // In all-day mode, the start hour and end hour are both 0 and the custom times are
                // not read.
                if (target.defaultAllDay) {
                    target.couponVerify.setStartHour(0);
                    target.couponVerify.setEndHour(0);
                }
                else {
                    if (TextUtils.isEmpty(target.startDate) || TextUtils.isEmpty(target.endDate)) {
                        ToastUtils.showToast("选择自定义时间段");
                        return;
                    }

                    // Only the hour part is kept: a start of "09:30" splits into "09" and "30",
                    // and parseInt gives 9.
                    String[] startDate = target.startDate.split(":");
                    String[] endDate = target.endDate.split(":");

                    target.couponVerify.setStartHour(Integer.parseInt(startDate[0]));
                    target.couponVerify.setEndHour(Integer.parseInt(endDate[0]));
                }

                // maxCustomCount doubles as the config type: 42 needs a start and end date, 10
                // needs weekdays, and other values add no extra fields.
                target.couponVerify.setType(target.maxCustomCount);

                if (target.maxCustomCount == 42) {
                    // 固定时间段
                    if (TextUtils.isEmpty(target.startText)) {
                        ToastUtils.showToast("请选择开始时间");
                        return;
                    }

                    if (TextUtils.isEmpty(target.endText)) {
                        ToastUtils.showToast("请选择结束时间");
                        return;
                    }

                    target.couponVerify.setStartDate(target.startText);
                    target.couponVerify.setEndDate(target.endText);
                }
                else if (target.maxCustomCount == 10) {
                    // Each weekday view's tag holds an Integer state: 1 means not chosen, 2 means
                    // chosen. Unboxing fails if a tag is missing.
                    final int monday = (int) target.mondayView.getTag();
                    final int tuesday = (int) target.tuesdayView.getTag();
                    final int wednesday = (int) target.wednesdayView.getTag();
                    final int thursday = (int) target.thursdayView.getTag();
                    final int friday = (int) target.fridayView.getTag();
                    final int saturday = (int) target.saturdayView.getTag();
                    final int sunday = (int) target.sundayView.getTag();

                    // If all seven weekday tags are 1, the click stops with a toast and no request
                    // is sent.
                    if (1 == monday && 1 == tuesday && 1 == wednesday && 1 == thursday
                            && 1 == friday && 1 == saturday && 1 == sunday) {
                        // 未选择重复日期
                        ToastUtils.showToast("请选择每周重复日期");
                        return;
                    }

                    ArrayList<Integer> daySet = new ArrayList<>();

                    // 需要添加的请设置成该值
                    int SELECTED = 2;
                    // Days are numbered 1 for Monday through 7 for Sunday; for example, Monday and
                    // Friday tagged 2 give a daySet of [1, 5].
                    if (SELECTED == monday)     // 星期一
                        daySet.add(1);

                    if (SELECTED == tuesday)    // 星期二
                        daySet.add(2);

                    if (SELECTED == wednesday)  // 星期三
                        daySet.add(3);

                    if (SELECTED == thursday)   // 星期四
                        daySet.add(4);

                    if (SELECTED == friday)     // 星期五
                        daySet.add(5);

                    if (SELECTED == saturday)   // 星期六
                        daySet.add(6);

                    if (SELECTED == sunday)     // 星期日
                        daySet.add(7);

                    target.couponVerify.setDaySet(daySet.toArray(new Integer[daySet.size()]));
                }

                // A local reference is captured so the observer receives the exact config that was
                // sent, even if a later click replaces target.couponVerify.
                CouponConfigVerify couponConfig = target.couponVerify;
                // The loading indicator goes up before the request is sent;
                // UnavailableTimeObserver handles the response for this activity.
                target.showLoading();
                AccountService service = HttpEngine.getInstance().getService(AccountService.class);
                HttpRequest request = service.submit(couponConfig);
                HttpEngine.getInstance().request(request, new UnavailableTimeObserver(target, couponConfig));
            }
            break;
            case 8: {
                final UseSettingActivity target = (UseSettingActivity) this.target;

                // Selects the fixed-date option: it gets the highlighted style and its group is
                // shown, while the fixed-validity option is reset and its group hidden.
                target.fixedDateView.setTextColor(DisplayUtils.getColor(target, R.color.colorWhite));
                target.fixedValidityView.setTextColor(DisplayUtils.getColor(target, R.color.colorPrimary));

                target.fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                target.fixedValidityView.setBackgroundResource(0);

                target.fixedDateGroup.setVisibility(View.VISIBLE);
                target.fixedValidityGroup.setVisibility(View.GONE);

                // mode 2 records the fixed-date choice on the activity, separately from the visual
                // state set above.
                target.mode = 2;

            }
            break;
            case 9: {
                final AddOnlineItemActivity target = (AddOnlineItemActivity) this.target;
                ProjectActivity.startForResult(target);
            }
            break;
            case 10: {
                final PendingOrderActivity target = (PendingOrderActivity) this.target;
                final PendingOrderPresenter presenter = (PendingOrderPresenter) target.presenter;
                // The presenter's status is set before loadOrders(true), so this reload fetches
                // orders for status 1; the clicked tab is highlighted afterwards.
                presenter.status = 1;
                presenter.loadOrders(true);

                target.updateTabSelection(view);
            }
            break;
            case 11: {
                final UpdateTechActivity target = (UpdateTechActivity) this.target;
                target.submitSelection();
            }
            break;
            case 12: {
                final AddBookRoomActivity target = (AddBookRoomActivity) this.target;

                ArrayList<RpRoomStatus> rooms = target.rooms;

                // The current room list is sent to the multi-select screen, and its result returns
                // to AddBookRoomActivity under request code 3123.
                Intent intent = new Intent(target, MultipleSelectRoomActivity.class);
                intent.putParcelableArrayListExtra("roomData", rooms);
                AppUtils.startActivityForResultCode(target, intent, 3123);
            }
            break;
            case 13: {
                final MyCustomerActivity target = (MyCustomerActivity) this.target;
                String validatePhone = DisplayUtils.validatePhone(target.searchKeyword);
                // When validatePhone returns an empty result, the raw search keyword is passed on
                // to the add-customer screen; otherwise an empty string is passed.
                if (TextUtils.isEmpty(validatePhone)) {
                    String content = target.searchKeyword;
                    AddMyCustomerActivity.start(content, target);
                }
                else {
                    String content = "";
                    AddMyCustomerActivity.start(content, target);
                }
            }
            break;
            case 14: {
                final SelectTimeFragment target = (SelectTimeFragment) this.target;
                // Switches the picker to tomorrow. The hour selection is dropped (-1 means none)
                // and no slot is disabled (setDisabledCount(0)).
                target.binding.tabBtnToday.setBtnState(false);
                target.binding.tabBtnTomorrow.setBtnState(true);

                target.hourAdapter.selectedPosition = -1;
                target.hourAdapter.setDisabledCount(0);

                target.minuteAdapter.selectedPosition = -1;
                target.minuteAdapter.setDisabledCount(0);
            }
            break;
            case 15: {
                final ConsumptionListActivity target = (ConsumptionListActivity) this.target;
                // Clicks only reload the consumption list after an earlier load failed; otherwise
                // they do nothing.
                if (target.loadFailed) {
                    target.loadConsumptions(target.roomId);
                }
            }
            break;
            case 16: {
                final SelectHandHolder target = (SelectHandHolder) this.target;
                // A holder without a listener ignores the click.
                if (target.listener != null) {
                    target.listener.refreshView();
                }
            }
            break;
            case 17: {
                final PopupDialog2 target = (PopupDialog2) this.target;
                target.dismiss();

                // Dismissal happens first, then the listener is told, so its callback runs with the
                // dialog already closed.
                if (target.listener != null) {
                    target.listener.openJointRoom();
                }
            }
            break;
            case 18: {
                final ConfirmDialog target = (ConfirmDialog) this.target;

                // The cancel callback receives the dialog while it is still showing; dismissal
                // happens after the callback returns.
                if (target.cancelListener != null) {
                    target.cancelListener.onCancel(target);
                }
                target.dismiss();
            }
            break;
            case 19: {
                final SelectGoodsActivity target = (SelectGoodsActivity) this.target;

                // A first click shows the selected-goods panel; a click while the panel is visible
                // starts the order.
                if (target.selectedContainer.getVisibility() == View.VISIBLE) {
                    final RoomOrderPresenter presenter = (RoomOrderPresenter) target.presenter;

                    // 是否存在库存不足的商品
                    boolean hasOutOfStock = false;
                    // Scans the goods the presenter would order and stops at the first one whose
                    // stock status is 2.
                    Iterator<GoodsInfo> iterator = presenter.collectOrderGoods().iterator();
                    while (iterator.hasNext()) {
                        GoodsInfo goodsInfo = iterator.next();
                        if (goodsInfo.getGoodsStockStatus() == 2) {
                            hasOutOfStock = true;
                            break;
                        }
                    }

                    // If any good has stock status 2, the panel is hidden and a confirmation
                    // dialog opens before ordering; if none do, the order is submitted at once.
                    if (hasOutOfStock) {
                        // 隐藏选中商品列表
                        target.hideSelectedPanel();

                        // 显示对话框
                        if (target.helper == null) {
                            // The confirm dialog is created once and kept in helper; its title,
                            // text and listener are set again on every click.
                            target.helper = new ConfirmDialog(target);
                        }
                        target.helper.titleText.setText("确认下单");

                        TextView messageView = target.helper.contentText;
                        messageView.setGravity(Gravity.CENTER);
                        messageView.setText("库存不足，是否继续下单？");

                        // ActionClickListener4 with code 5 acts when the user confirms ordering
                        // despite low stock.
                        target.helper.confirmListener = new ActionClickListener4(5, target);

                        target.helper.show();
                    }
                    else {
                        presenter.submitOrder();
                    }
                }
                else {
                    target.showSelectedPanel();
                }
            }
            break;
            case 20: {
                final HandListActivity target = (HandListActivity) this.target;

                ArrayList<HandInfo> selectedHands = target.selectedHands;

                // With no hand selected, a toast is shown and the draft is left unchanged.
                if (selectedHands.size() == 0) {
                    ToastUtils.showToast("请选择手牌");
                }
                else {
                    ArrayList<HandInfo> selectedItems = BookingDraft.getInstance().selectedItems;
                    // Clearing before addAll replaces any previous selection in the shared
                    // BookingDraft, so the draft holds exactly this screen's choice.
                    selectedItems.clear();
                    selectedItems.addAll(selectedHands);
                    RpRoomStatus room = BookingDraft.getInstance().room;
                    long startTime = BookingDraft.getInstance().startTime;
                    // flagType picks the next step: 1 opens project selection for the draft room,
                    // 2 binds the first selected hand to the room and opens goods selection, and
                    // any other value returns result code 9898 to the caller.
                    if (target.flagType == 1) {
                        ProjectActivity.start(target, room, 0L, startTime, false);
                    }
                    else if (target.flagType == 2) {
                        // Only the first selected hand's number and id are written to the room,
                        // even if several hands were chosen.
                        room.setHand(selectedHands.get(0).getNumber());
                        room.setHandId(selectedHands.get(0).getId());
                        Intent intent = new Intent(target, SelectGoodsActivity.class);
                        intent.putExtra("roomData", room);
                        intent.putExtra("userId", 0L);
                        // The draft's start time is passed under the "bookRoomId" key.
                        intent.putExtra("bookRoomId", startTime);
                        AppUtils.startActivityAnimated(target, intent);
                    }
                    else {
                        target.setResult(9898);
                        target.finishPage();
                    }
                }
            }
            break;
            case 21: {
                final BillDetailsActivity target = (BillDetailsActivity) this.target;
                // The bill's current remark is passed to RemarkActivity, which opens already
                // filled in for editing.
                String remark = target.getRemark();

                RemarkActivity.launch(target, remark);
            }
            break;
            case 22: {
                final CombinationPayActivity1 target = (CombinationPayActivity1) this.target;
                // remainingAmount decides the payment path: a negative value is refused with a
                // toast, and zero or positive values are handled below.
                int left = target.remainingAmount;
                if (left < 0) {
                    ToastUtils.showToast("支付金额不能为负数");
                }
                else if (left == 0 && target.selectedMembers.isEmpty() && target.bookkeepingAmounts.isEmpty()) {
                    RoomBillPresenter presenter = (RoomBillPresenter) target.presenter;
                    presenter.createOrder(completeType);
                }
                else if (target.remainingAmount == 0) {
                    target.submitCombination(PaymentType.COMBINATION);
                }
                else {
                    // A positive remainder opens the payment dialog, built once with
                    // DispatchListener2 code 22; its two views are hidden again before each show.
                    if (target.paymentHelper == null) {
                        target.paymentHelper = new PaymentHelper(target);
                        target.paymentHelper.listener = new DispatchListener2(22, target);
                    }
                    PaymentHelper dialog = target.paymentHelper;
                    dialog.primaryView.setVisibility(View.GONE);
                    dialog.secondaryView.setVisibility(View.GONE);
                    target.paymentHelper.show();
                }
            }
            break;
            case 23: {
                final PayOrderActivity target = (PayOrderActivity) this.target;
                int iconRes;
                // The clicked view's tag tells the current state: "close" expands the detail list
                // and retags detailOperate as "open"; any other tag collapses it.
                String action = (String) view.getTag();

                if ("close".equals(action)) {
                    target.detailOperate.setText("点击收起");
                    target.detailOperate.setTag("open");
                    target.detailListLayout.setVisibility(View.VISIBLE);
                    iconRes = R.mipmap.icon_uparrow;
                }
                else {
                    target.detailOperate.setText("点击查看");
                    target.detailOperate.setTag("close");
                    target.detailListLayout.setVisibility(View.GONE);
                    iconRes = R.mipmap.icon_down;
                }

                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(target, iconRes);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                target.detailOperate.setCompoundDrawables(null, null, drawable, null);
            }
            break;
            case 24: {
                final ProjectOrderActivity target = (ProjectOrderActivity) this.target;

                // A toast appears only when no project is selected.
                if (target.selectedProject == null) {
                    ToastUtils.showToast("请先选择项目");
                }
            }
            break;
            case 25: {
                final SelectGroupActivity target = (SelectGroupActivity) this.target;
                long[] techIds = target.techIds;
                // A null or empty id array stops the request with a toast.
                if (techIds == null || techIds.length == 0) {
                    ToastUtils.showToast("没有技师信息，请重新选择技师");
                }
                else {
                    target.showLoading();
                    RqAddTech rqAddTech = new RqAddTech();
                    // selectedGroup is used here without a null check, so a group must already be
                    // chosen.
                    rqAddTech.setGroupId(target.selectedGroup.getId());
                    ArrayList<Long> list = new ArrayList<>();
                    // The long[] ids are copied one by one into a boxed list, because RqAddTech
                    // takes a list.
                    for (int index = 0; index < target.techIds.length; index++)
                        list.add(target.techIds[index]);
                    rqAddTech.setList(list);
                    WorkSortService service = HttpEngine.getInstance().getService(WorkSortService.class);
                    HttpRequest request = service.addTechToGroup(rqAddTech);
                    // After showLoading, the add-to-group result is handled by GroupCreateCallback
                    // for this activity.
                    HttpEngine.getInstance().request(request, new GroupCreateCallback(target));
                }
            }
            break;
            case 26: {
                final CommissionDialog target = (CommissionDialog) this.target;
                String content = target.amountText.getText()
                        .toString();
                // An empty amount keeps the dialog open and shows a toast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入金额...");
                }
                else {
                    if (target.listener != null) {
                        // The typed amount is passed as text at position 0 and is not parsed here.
                        target.listener.onItemSelected(0, content);
                    }
                    // The keyboard is hidden only when a view has focus, because the window token
                    // comes from that view.
                    if (target.getCurrentFocus() != null) {
                        target.getInputMethodManager()
                                .hideSoftInputFromWindow(target.getCurrentFocus()
                                                .getWindowToken(),
                                        0);
                    }
                    target.cancel();
                }
            }
            break;
            case 27: {
                final StatementFragment target = (StatementFragment) this.target;
                // The activity is started from the presenter's context, not from the fragment.
                AppUtils.startActivityClassAnimated(((StatementListPresenter2) target.presenter).getContext(), StatementHistoryActivity.class);
            }
            break;
            case 28: {
                final StatementHeaderView target = (StatementHeaderView) this.target;
                // All four filter buttons are first reset to the unselected background, and then
                // at most one is highlighted.
                target.allButton.setBackgroundResource(R.drawable.state_btn_white_2dp);
                target.unlabelledButton.setBackgroundResource(R.drawable.state_btn_white_2dp);
                target.labelledButton.setBackgroundResource(R.drawable.state_btn_white_2dp);
                target.otherButton.setBackgroundResource(R.drawable.state_btn_white_2dp);

                final String tag = String.valueOf(view.getTag());

                // Tag names map to filter codes: "all" 2, "unlabelled" 1, "labelled" 0, "other" 3.
                switch (tag) {
                    case "all":
                        switchValue = 2;
                        break;
                    case "unlabelled":
                        switchValue = 1;
                        break;
                    case "labelled":
                        switchValue = 0;
                        break;
                    case "other":
                        switchValue = 3;
                        break;
                }

                switch (switchValue) {
                    case 2:
                        target.allButton.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                        break;
                    case 1:
                        target.unlabelledButton.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                        break;
                    case 0:
                        target.labelledButton.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                        break;
                    case 3:
                        target.otherButton.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                        break;
                }

                if (target.itemListener != null)
                    target.itemListener.onItemSelected(0, String.valueOf(view.getTag()));
            }
            break;
            default: {
                final AccountingActivity target = (AccountingActivity) this.target;
                // A page size of 0 submits the statement directly as a full payment; otherwise the
                // pay-channel dialog opens.
                int selectedCount = target.getPageSize();
                if (selectedCount == 0) {
                    BookkeepingPresenter presenter = (BookkeepingPresenter) target.presenter;
                    presenter.submitStatement(false, completeType);
                }
                else {
                    if (target.holder == null) {
                        // The pay-channel dialog is built on the first click, with
                        // DispatchListener2 code 26, and reused afterwards.
                        target.holder = new PayChannelDialog(target);
                        target.holder.listener = new DispatchListener2(26, target);
                    }
                    target.holder.show();
                }
            }
        }
    }
}
