/*
 * Routes clicks from many screens, dialogs, adapters and holders through one switch on an integer
 * code, casting the stored target to the class that code expects. Each case reads and writes the
 * target's public fields directly, opens another activity, returns a result with setResult
 * followed by finishWithResult, or sends a request through HttpEngine whose callback is given the
 * target or its presenter. Only the construction site pairs a code with its target type: a
 * mismatched pair throws ClassCastException on click, and any code outside 0 to 28, negative ones
 * included, falls into the CancelReasonDialog case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.mine.control.OrderOperateActivity;
import com.garvono.shop.share.mine.control.PaymentStatementActivity;
import com.garvono.shop.share.mine.control.StoreManageActivity;
import com.garvono.shop.share.platform.activity.ActivityManage;
import com.garvono.shop.share.platform.activity.CompleteCreateActivity;
import com.garvono.shop.share.platform.activity.FlashSaleCreateActivity;
import com.garvono.shop.share.platform.activity.UseSettingActivity;
import com.garvono.shop.share.platform.online.AddOnlineItemActivity;
import com.garvono.shop.share.platform.online.RelationProjectActivity;
import com.garvono.shop.share.platform.order.PendingOrderActivity;
import com.garvono.shop.share.room.DisableRoomActivity;
import com.garvono.shop.share.room.RemarkActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.book.MyCustomerActivity;
import com.garvono.shop.share.room.detail.JointRoomActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.room.detail.PlaceAnOrderActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.room.pay.BillDetailsActivity;
import com.garvono.shop.share.room.pay.PayOrderActivity;
import com.garvono.shop.share.room.project.MultipleSelectProjectActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;
import com.garvono.shop.share.statement.goods.AccountingSelectGoodsActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

// One listener shared by many screens; type picks the action, target is the object it runs on.
public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * The clicked view v is used only by case 8, which passes it on for tab selection, and case
     * 12, which reads its tag.
     */
    @Override
    public final void onClick(View v) {
        switch (type) {
            // Returns to the caller with result code 9898 and no data Intent.
            case 0:
            {
                OrderOperateActivity host = (OrderOperateActivity) target;
                host.setResult(9898);
                host.finishWithResult();
                break;
            }
            // Switches the statement filter to the amount range. The Boolean tags record which of
            // the two options is selected, and the colours and background swap to match. Focus
            // goes to the minimum field before the soft keyboard opens, so typing starts in that
            // field.
            case 1:
            {
                PaymentStatementActivity host = (PaymentStatementActivity) target;
                host.editAmountGroup.setVisibility(View.VISIBLE);
                host.allOrderText.setTag(false);
                host.orderAmountText.setTag(true);
                host.allOrderLayout.setVisibility(View.GONE);
                host.orderAmountText.setTextColor(DisplayUtils.getColor(host, R.color.colorWhite));
                host.orderAmountText.setBackgroundResource(R.drawable.bg_calendar_selected);
                host.allOrderText.setTextColor(DisplayUtils.getColor(host, R.color.colorPrimary));
                host.allOrderText.setBackgroundResource(0);
                host.minAmountEdit.setEnabled(true);
                host.maxAmountEdit.setEnabled(true);
                host.minAmountEdit.requestFocus();
                host.showInputSoftware(host.minAmountEdit);
                break;
            }
            // Opens the payment statement with the extra selectType set to "xmdPay".
            case 2:
            {
                StoreManageActivity host = (StoreManageActivity) target;
                int r = StoreManageActivity.DEFAULT_MODE;
                AppUtils.startActivityAnimated(
                        host, new Intent(host, PaymentStatementActivity.class).putExtra("selectType", "xmdPay"));
                break;
            }
            // Opens the activity-management screen and then closes this one.
            // overridePendingTransition(0, 0) comes after finish so that this exit runs with no
            // animation.
            case 3:
            {
                CompleteCreateActivity host = (CompleteCreateActivity) target;
                int r = CompleteCreateActivity.INITIAL_ORDER;
                AppUtils.startActivityWithAnim(host, ActivityManage.class);
                host.finish();
                host.overridePendingTransition(0, 0);
                break;
            }
            // The end-time picker is built on the first click only and stored on the host. Each
            // later click reuses it, but the calendar is rebuilt from the current time and pushed
            // in with setDate before every show, so the picker never reopens on an earlier choice.
            case 4:
            {
                FlashSaleCreateActivity host = (FlashSaleCreateActivity) target;
                if (host.endTimePicker == null) {
                    TimePickerDialog.Builder builder = new TimePickerDialog.Builder(host, new TimeSelectListener4(host));
                    builder.dividerColor = DisplayUtils.getColor(host, R.color.divider);
                    // Configuration flags for the picker library's Builder, passed through
                    // unchanged.
                    builder.type = new boolean[] { true, true, true, true, false, false };
                    builder.cyclic = true;
                    builder.centerLabel = true;
                    builder.textColorCenter = DisplayUtils.getColor(host, R.color.text9);
                    builder.textColorOut = DisplayUtils.getColor(host, R.color.text3);
                    builder.lineSpacing = 2.0f;
                    builder.title = "结束时间";
                    builder.titleColor = DisplayUtils.getColor(host, R.color.text6);
                    builder.titleSize = 18;
                    builder.titleSize = 18;
                    host.endTimePicker = new TimePickerDialog(builder);
                }

                // Starts from now, adjusted through CalendarUtils.setFields, and becomes the
                // picker's initial date.
                Calendar calendar = Calendar.getInstance();
                CalendarUtils.setFields(calendar, 12, 0, 13, 0);
                host.endTimePicker.setDate(calendar);
                host.endTimePicker.show();
                break;
            }
            // Mirror of case 1 for the validity setting. It highlights the fixed-validity option,
            // shows its group, hides the fixed-date group and sets mode to 1, which the host reads
            // later.
            case 5:
            {
                UseSettingActivity host = (UseSettingActivity) target;
                host.fixedDateView.setTextColor(DisplayUtils.getColor(host, R.color.colorPrimary));
                host.fixedValidityView.setTextColor(DisplayUtils.getColor(host, R.color.colorWhite));
                host.fixedDateView.setBackgroundResource(0);
                host.fixedValidityView.setBackgroundResource(R.drawable.bg_calendar_selected);
                host.fixedDateGroup.setVisibility(View.GONE);
                host.fixedValidityGroup.setVisibility(View.VISIBLE);
                host.mode = 1;
                break;
            }
            // Checks run in order and the first failure shows its toast and stops, so no request
            // is sent: project chosen, then booking price, then door fee. On success the item id
            // and both getMoney values are posted, and AddOnlineItemCallback handles the reply
            // while the loading indicator is still showing.
            case 6:
            {
                AddOnlineItemActivity host = (AddOnlineItemActivity) target;
                if (host.projectData == null) {
                    ToastUtils.showToast("请选择项目");
                } else if (TextUtils.isEmpty(host.appointPriceInput.getText().toString())) {
                    ToastUtils.showToast("请输入预约价");
                } else if (TextUtils.isEmpty(host.doorPriceInput.getText().toString())) {
                    ToastUtils.showToast("请输入上门附加费");
                } else {
                    if (host.projectData != null) {
                        host.showLoading();
                        Map<String, Object> paramMap = new HashMap();
                        paramMap.put("itemId", host.projectData.getItemId());
                        paramMap.put("apptPrice", host.appointPriceInput.getMoney());
                        paramMap.put("doorFee", host.doorPriceInput.getMoney());
                        HttpRequest request = HttpEngine
                                .getInstance()
                                .getService(AccountService.class)
                                .addOnlineItem(HttpParamUtil.createBody(paramMap));
                        HttpEngine.getInstance().request(request, new AddOnlineItemCallback(host));
                    }
                }
                break;
            }
            // Returns the chosen project(s) with code 9898. In single mode a click with nothing
            // selected returns early, leaving the screen open with no result set. In multiple mode
            // the list is sent as it stands, so an empty list is returned rather than refused.
            case 7:
            {
                RelationProjectActivity host = (RelationProjectActivity) target;
                int r = RelationProjectActivity.DEFAULT_VALUE;
                Intent intent = new Intent();
                if (!host.multiple) {
                    if (host.selectedItem == null) {
                        return;
                    }

                    intent.putExtra("projectData", host.selectedItem);
                } else {
                    intent.putParcelableArrayListExtra("listData", host.selectedItems);
                }

                host.setResult(9898, intent);
                host.finishWithResult();
                break;
            }
            // Reloads the order list with status 2. The status is written on the presenter before
            // loadOrders(true) so that the reload uses it, and the tabs are then restyled around
            // the clicked view.
            case 8:
            {
                PendingOrderActivity host = (PendingOrderActivity) target;
                int r = PendingOrderActivity.START_PAGE;
                PendingOrderPresenter presenter = (PendingOrderPresenter) host.presenter;
                presenter.status = 2;
                presenter.loadOrders(true);
                host.updateTabSelection(v);
                break;
            }
            // Opens the operation record for this room, titled with the room name, for its room id
            // and with the extra argument 1.
            case 9:
            {
                DisableRoomActivity host = (DisableRoomActivity) target;
                OperateRecordActivity.start(
                        host, String.format("%s房 操作记录", host.roomStatus.getRoomName()), host.roomStatus.getRoomId(), 1);
                break;
            }
            // With a room attached, sendRemark("") goes through the host. Without one, an empty
            // remark goes back to the caller as RESULT_OK under the key "remark".
            case 10:
            {
                RemarkActivity host = (RemarkActivity) target;
                if (host.roomStatus != null) {
                    host.sendRemark("");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("remark", "");
                    host.setResult(Activity.RESULT_OK, intent);
                    host.finishWithResult();
                }
                break;
            }
            // Request code 3225 is the code the host must match in its result handling to receive
            // the chosen customer.
            case 11:
            {
                AddBookRoomActivity host = (AddBookRoomActivity) target;
                int r = AddBookRoomActivity.DEFAULT_FLAG;
                Intent intent = new Intent(host, MyCustomerActivity.class);
                AppUtils.startActivityForResultCode(host, intent, 3225);
                break;
            }
            // The clicked view's tag picks the action: "cancel" cancels the room's current joint,
            // and any other tag, or none, saves one. The tag must be a String or null for the cast
            // to succeed.
            case 12:
            {
                JointRoomActivity host = (JointRoomActivity) target;
                int r = JointRoomActivity.INITIAL_STATE;
                if ("cancel".equals((String) v.getTag())) {
                    // The cancel needs an existing joint, since its sn identifies what to cancel.
                    // Without one the click does nothing and no loading indicator appears.
                    if (host.roomData != null && host.roomData.getRoomJoint() != null) {
                        host.showLoading();
                        JointRoom joint = new JointRoom();
                        joint.setSn(host.roomData.getRoomJoint().getSn());
                        HttpRequest request = HttpEngine
                                .getInstance()
                                .getService(ShopApi.class)
                                .cancelJointRoom(joint);
                        HttpEngine.getInstance().request(request, new CancelJointRoomCallback(host));
                    }
                } else {
                    // The save carries the existing joint's sn when there is one. The room list
                    // holds every selected adapter room followed by the current room. For example,
                    // with three adapter rooms of which two are selected, it holds three entries
                    // and the current room is last. If adapter.rooms is null, the request is still
                    // sent, with no room list set.
                    if (host.roomData != null && host.adapter != null) {
                        host.showLoading();
                        JointRoom joint = new JointRoom();
                        JointRoom previous = host.roomData.getRoomJoint();
                        if (previous != null) {
                            joint.setSn(previous.getSn());
                        }

                        ArrayList<RpRoomStatus> list = host.adapter.rooms;
                        if (list != null) {
                            ArrayList<JointRoom> roomList = new ArrayList<>();

                            for (RpRoomStatus item : list) {
                                if (item.isSelect()) {
                                    JointRoom selectedRoom = new JointRoom();
                                    selectedRoom.setRoomId(item.getRoomId());
                                    selectedRoom.setRoomName(item.getRoomName());
                                    roomList.add(selectedRoom);
                                }
                            }

                            JointRoom currentRoom = new JointRoom();
                            currentRoom.setRoomId(host.roomData.getRoomId());
                            currentRoom.setRoomName(host.roomData.getRoomName());
                            roomList.add(currentRoom);
                            joint.setRoomList(roomList);
                        }

                        HttpRequest request = HttpEngine
                                .getInstance()
                                .getService(ShopApi.class)
                                .saveJointRoom(joint);
                        HttpEngine.getInstance().request(request, new JointRoomCallback(host));
                    }
                }
                break;
            }
            // When the selected room already has a bill, the project picker opens directly for
            // that room. Otherwise the technician list opens with 1, and the selected room,
            // possibly null, is stored on the shared BookingDraft singleton, where the later
            // booking steps can read it.
            case 13:
            {
                PlaceAnOrderActivity host = (PlaceAnOrderActivity) target;
                if (host.selectedRoom != null && host.selectedRoom.getBillId() != null) {
                    ProjectActivity.start(host, host.selectedRoom, 0L, 0L, false);
                } else {
                    HandListActivity.start(host, 1);
                    BookingDraft.getInstance().room = host.selectedRoom;
                }
                break;
            }
            // Opens the remark screen for this adapter's room. It is started from the adapter's
            // context and not for a result, so the remark does not come back here.
            case 14:
            {
                RoomDetailAdapter host = (RoomDetailAdapter) target;
                Context context = host.context;
                RpRoomStatus roomStatus = host.roomStatus;
                Intent intent = new Intent(context, RemarkActivity.class);
                intent.putExtra("roomStatus", roomStatus);
                AppUtils.startActivityAnimated(context, intent);
                break;
            }
            // The confirm listener, if set, is called with which 0 before the dialog is dismissed,
            // so it still sees the dialog open.
            case 15:
            {
                CancelableDialog host = (CancelableDialog) target;
                if (host.confirmListener != null) {
                    host.confirmListener.onClick(host, 0);
                }
                host.dismiss();
                break;
            }
            case 16:
            {
                SelectGoodsActivity host = (SelectGoodsActivity) target;
                int r = SelectGoodsActivity.NO_FLAG;
                host.showSelectedPanel();
                break;
            }
            // Shows the mask before the popup so that the content behind is covered. The filter
            // label gets the icon_under drawable and the primary colour while the popup is open.
            case 17:
            {
                RoomListActivity host = (RoomListActivity) target;
                host.maskedView.setVisibility(View.VISIBLE);
                DisplayUtils.setDrawable(R.mipmap.icon_under, host.statusFilterView, false);
                host.statusFilterView.setTextColor(
                        ColorResources.Resolver.getColor(host, R.color.colorPrimary));
                host.statusPopup.show(0, 0);
                break;
            }
            // With a zero pay amount the order is created as COMPLETE whatever payType is
            // selected. Bookkeeping opens its helper instead of creating an order. Any other type
            // creates the order with the selected payType.
            case 18:
            {
                BillDetailsActivity host = (BillDetailsActivity) target;
                if (host.getPayAmount() == 0) {
                    ((RoomBillPresenter) host.presenter).createOrder(PaymentType.COMPLETE);
                } else if (PaymentType.BOOKKEEPING.equals(host.payType)) {
                    host.bookkeepingHelper.show();
                } else {
                    ((RoomBillPresenter) host.presenter).createOrder(host.payType);
                }
                break;
            }
            // Polls the payment status again. Bookkeeping payments are looked up by bookkeepingId
            // and all others by orderId, and a "recharge" pay type is sent as order type "member".
            // For example, with payType "recharge" and orderId 42, the query is (42, "member").
            // PayOrderCallback2 receives the reply through the presenter, after the progress text
            // is shown.
            case 19:
            {
                PayOrderActivity host = (PayOrderActivity) target;
                int r = PayOrderActivity.DEFAULT_STATE;
                PayOrderPresenter presenter = (PayOrderPresenter) host.presenter;
                presenter.view.showProgress("刷新中...");
                long businessId = "bookkeeping".equals(presenter.payType) ? presenter.bookkeepingId : presenter.orderId;
                String orderType = "recharge".equals(presenter.payType) ? "member" : presenter.payType;
                HttpRequest request = HttpEngine
                        .getInstance()
                        .getService(BillService.class)
                        .queryPayStatus(businessId, orderType);
                HttpEngine.getInstance().request(request, new PayOrderCallback2(presenter));
                break;
            }
            // Returns every selected project, in list form under "projectData", with code 9898.
            case 20:
            {
                MultipleSelectProjectActivity host = (MultipleSelectProjectActivity) target;
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("projectData", host.selectedProjects);
                host.setResult(9898, intent);
                host.finishWithResult();
                break;
            }
            case 21:
            {
                AccountingActivity host = (AccountingActivity) target;
                int r = AccountingActivity.INITIAL_VALUE;
                host.showCloseConfirmDialog();
                break;
            }
            // The confirm dialog is created on first use and kept on the host. Each click resets
            // its title, message and confirm listener before showing it, so a reused dialog never
            // carries stale text or a stale listener. On confirm, ActionClickListener4 runs with
            // code 6 on the host.
            case 22:
            {
                AccountingAddGoodsActivity host = (AccountingAddGoodsActivity) target;
                if (host.exitDialog == null) {
                    host.exitDialog = new ConfirmDialog(host);
                }
                host.exitDialog.titleText.setText("删除项目");
                host.exitDialog.contentText.setText("确定删除此商品？");
                host.exitDialog.confirmListener = new ActionClickListener4(6, host);
                host.exitDialog.show();
                break;
            }
            case 23:
            {
                AccountingSelectGoodsActivity host = (AccountingSelectGoodsActivity) target;
                int r = AccountingSelectGoodsActivity.DEFAULT_VALUE;
                GoodsEditPresenter presenter = host.presenter;
                // Finishes at once when there is no goods info, the goods id is 0, the count is 0,
                // or the stock status is anything but 2. Only status 2 with a real item and a
                // nonzero count reaches the confirmation dialog.
                if (presenter.goodsInfo == null
                        || presenter.goodsInfo.getGoodsId() == 0L
                        || presenter.goodsInfo.getNum() == 0
                        || presenter.goodsInfo.getGoodsStockStatus() != 2) {
                    presenter.finishWithResult();
                    break;
                }

                // The dialog is cached on presenter.adapter and created lazily from the
                // presenter's context. Its text and listener are set on every show, and the
                // confirm goes to DialogClickListener with code 8.
                if (presenter.adapter == null) {
                    presenter.adapter = new ConfirmDialog(presenter.getContext());
                }

                presenter.adapter.titleText.setText("确认选择");
                TextView content = presenter.adapter.contentText;
                content.setGravity(Gravity.CENTER);
                content.setText("库存不足，是否确认选择？");
                presenter.adapter.confirmListener = new DialogClickListener(8, presenter);
                presenter.adapter.show();
                break;
            }
            case 24:
            {
                AccountingSelectTechActivity host = (AccountingSelectTechActivity) target;
                int r = AccountingSelectTechActivity.DEFAULT_VALUE;
                ((ServiceTechSelectPresenter) host.presenter).confirmSelection();
                break;
            }
            case 25:
            {
                // The holder's view can be null, for example before it is bound, and the click is
                // then ignored.
                RoomServiceView host = ((ControllerHolder) target).view;
                if (host != null) {
                    host.showEndTimePicker();
                }
                break;
            }
            case 26:
            {
                // The picker's close icon.
                ((NavigationHolder) target).dialog.pickerView.dismiss();
                break;
            }
            // The dialog is cancelled first, then the listener, if any, receives the dialog's
            // data.
            case 27:
            {
                OperationDialog host = (OperationDialog) target;
                int r = OperationDialog.DEFAULT_VALUE;
                host.cancel();
                if (host.listener != null) {
                    host.listener.onTypeSelected(host.data);
                }
                break;
            }
            case 28:
            {
                // Opens the amount input dialog in mode 1.
                CalculationMoneyView1 host = (CalculationMoneyView1) target;
                int r = CalculationMoneyView1.DEFAULT_VALUE;
                host.showInputDialog(1);
                break;
            }
            // Handles every code not listed above, not only the next number in sequence. The
            // target must be a CancelReasonDialog, and reason 2 is selected.
            default:
            {
                CancelReasonDialog host = (CancelReasonDialog) target;
                int r = CancelReasonDialog.NO_REASON;
                host.selectReason(2);
                break;
            }
        }
    }
}
