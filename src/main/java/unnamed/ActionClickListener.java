/*
 * Routes a click to one of many screen handlers picked by an integer code, so one listener class
 * serves buttons on member, room, marketing, employee, statement and checkout screens. With the
 * three-argument constructor, onClick switches on type, where target is the screen, adapter or
 * helper that owns the button and extra is the item, row view or view array that branch needs.
 * With the two-argument constructor actionOnly is set and every click goes to onClickAction, which
 * reads only type and target. Each branch casts its objects to fixed types, so a code paired with
 * the wrong objects fails with ClassCastException on the first click.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.club.OnlineItemInfo;
import com.garvono.shop.share.bean.coupon.ServiceItemCardDetail;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.employee.EmployeeRole;
import com.garvono.shop.share.bean.im.RqCustomMessage;
import com.garvono.shop.share.bean.room.HandOrderUI;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.sort.RuleInfo;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;
import com.garvono.shop.share.employee.EmployeeManageActivity;
import com.garvono.shop.share.employee.EmployeeRoleListActivity;
import com.garvono.shop.share.employee.TeachManageActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;
import com.garvono.shop.share.marketing.activities.set.AwardCouponAdapter;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.detail.ViewServiceDetailInfo;
import com.garvono.shop.share.statement.accounting.AccountingActivity;

import java.util.ArrayList;
import java.util.Locale;
import android.text.TextUtils;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.bean.coupon.CouponConfigDelivery;
import com.garvono.shop.share.bean.member.MemberTransaction;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.member.MemberInfoActivity;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;
import com.garvono.shop.share.member.MemberManagerActivity;
import com.garvono.shop.share.member.open.OpenCardActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;
import com.garvono.shop.share.member.transaction.TransactionDetailActivity;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;
import com.garvono.shop.share.mine.control.CommissionOperateActivity;
import com.garvono.shop.share.mine.control.OrderOperateActivity;
import com.garvono.shop.share.mine.control.PaymentStatementActivity;
import com.garvono.shop.share.platform.ShopSettingActivity;
import com.garvono.shop.share.platform.AdvanceTimePicker;
import com.garvono.shop.share.platform.activity.CreateActivity;
import com.garvono.shop.share.platform.activity.FlashSaleCreateActivity;
import com.garvono.shop.share.platform.activity.PromotionalCreateFirstActivity;
import com.garvono.shop.share.platform.activity.UseSettingActivity;
import com.garvono.shop.share.platform.online.EditItemActivity;
import com.garvono.shop.share.platform.online.RelationProjectActivity;
import com.garvono.shop.share.platform.online.TechOnlineAddActivity;
import com.garvono.shop.share.platform.online.TechOnlineListActivity;
import com.garvono.shop.share.room.RoomStatusActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.book.MyCustomerActivity;
import com.garvono.shop.share.room.detail.ExChangeRoomActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.room.pay.CheckoutActivity;
import com.garvono.shop.share.room.project.MultipleSelectProjectActivity;
import java.util.Calendar;

/**
 * 按 type 分发的点击监听，target 与 extra 是对应处理所需的对象
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector whose meaning depends on actionOnly: the same number picks different
     * handlers in the two switches, for example 13 loads room details from a JointRoom in onClick
     * but starts the flash sale creator in onClickAction.
     */
    public final int type;
    /**
     * Owner of the clicked control; each branch casts it to the one type it expects and reads
     * fields or calls methods on it, so the object must match the code chosen.
     */
    public final Object target;
    /**
     * Per-item data for onClick branches: a count TextView, a CustomerTag, a row View, a TextView
     * array, a ViewHolder or a bean; it stays null when actionOnly is true.
     */
    public final Object extra;
    /**
     * Fixed by the constructor used, false for three arguments and true for two; onClick reads it
     * before looking at type.
     */
    public final boolean actionOnly;

    /**
     * Builds a listener for the onClick switch; target and extra must match what the branch for
     * type casts them to.
     */
    public ActionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.actionOnly = false;
    }

    /**
     * Builds a listener for onClickAction; the value passed as action is stored in type and extra
     * stays null.
     */
    public ActionClickListener(int action, Object target) {
        this.type = action;
        this.target = target;
        this.extra = null;
        this.actionOnly = true;
    }

    /**
     * Codes 0 to 17 have their own branches and any other code runs the accounting branch, so
     * target must then be an AccountingActivity and extra a StatementServiceItemInfo.
     */
    @Override
    public final void onClick(View v) {
        if (actionOnly) {
            onClickAction(v);
            return;
        }
        switch (type) {
            // Raises the number of uses picked on a service card by one, capped at what is left.
            // Example: total 10 and used 7 give remaining 3; with selectCount 2 the click sets 3
            // and shows 03, and the next click finds 3 < 3 false and changes nothing.
            case 0: {
                ServiceItemCardDetail detail = (ServiceItemCardDetail) target;
                TextView countText = (TextView) extra;
                int remaining = detail.getTotalCount() - detail.getUsedCount();
                int selected = detail.getSelectCount();
                if (selected < remaining) {
                    detail.setSelectCount(selected + 1);
                    // %02d pads to two digits, so 3 shows as 03, while 100 or more shows in full.
                    countText.setText(String.format("%02d", detail.getSelectCount()));
                }
                return;
            }
            // Toggles a tag chip in the filter popup; the drawable level of the clicked view's
            // background holds the state, so that view must have a background, and it is also the
            // TextView restyled below.
            case 1: {
                CustomerTagFilterPopup popup = (CustomerTagFilterPopup) target;
                CustomerTag tag = (CustomerTag) extra;
                int level = v.getBackground().getLevel();
                ArrayList selectedTagIds = popup.selectedTagIds;
                // Level 0 means not yet chosen: the chip moves to level 1, takes the primary
                // colour, and its id is added to the popup's selectedTagIds.
                if (level == 0) {
                    TextView textView = (TextView) v;
                    textView.getBackground().setLevel(1);
                    Context context = textView.getContext();
                    textView.setTextColor(ColorResources.Impl.getColor(context, R.color.colorPrimary));
                    // Ids are kept as boxed Long values, and the removal below boxes the same way
                    // so equals finds the entry; the level toggle keeps each chip to one add
                    // before its matching remove.
                    selectedTagIds.add(Long.valueOf(tag.getId()));
                } else {
                    // Any non-zero level counts as chosen: the chip's style is reset through
                    // CustomerTagFilterPopup and its id is taken out of the list.
                    CustomerTagFilterPopup.resetTagStyle((TextView) v);
                    selectedTagIds.remove(Long.valueOf(tag.getId()));
                }
                return;
            }
            // Opens the staff screen for a role: the code "tech" goes to TeachManageActivity and
            // every other code to EmployeeRoleListActivity, and both get the code as the "role"
            // extra.
            case 2: {
                EmployeeManageActivity activity = (EmployeeManageActivity) target;
                EmployeeRole role = (EmployeeRole) extra;
                Intent intent = new Intent();
                if ("tech".equals(role.getCode())) {
                    intent.setClass(activity, TeachManageActivity.class);
                } else {
                    intent.setClass(activity, EmployeeRoleListActivity.class);
                }
                intent.putExtra("role", role.getCode());
                AppUtils.startActivityAnimated(activity, intent);
                return;
            }
            // Hands the video message and its user id to the holder's chat view for reception;
            // when the holder has no chat view the click does nothing.
            case 3: {
                VideoMessageHolder holder = (VideoMessageHolder) target;
                RqCustomMessage message = (RqCustomMessage) extra;
                ChatView chatView = holder.chatView;
                if (chatView != null) {
                    chatView.receptionCustomer(message.getUserId(), message);
                }
                return;
            }
            // Deletes one disabled time row: the clicked view's tag, which must be a String, is
            // the key dropped from disableTimeMap, and extra is the row view taken out of the
            // container, so map and layout stay in step.
            case 4: {
                AddAwardCountCardActivity activity = (AddAwardCountCardActivity) target;
                View itemView = (View) extra;
                String tag = (String) v.getTag();
                activity.disableTimeMap.remove(tag);
                activity.disabledContainer.removeView(itemView);
                return;
            }
            // Same row removal as case 4 for the full-reduce award screen, whose container field
            // is containerDisabled.
            case 5: {
                AddAwardFullReduceActivity activity = (AddAwardFullReduceActivity) target;
                View itemView = (View) extra;
                String tag = (String) v.getTag();
                activity.disableTimeMap.remove(tag);
                activity.containerDisabled.removeView(itemView);
                return;
            }
            // Same row removal for the month card screen, whose map field is disabledTimeMap.
            case 6: {
                AddAwardMonthCardActivity activity = (AddAwardMonthCardActivity) target;
                View itemView = (View) extra;
                String tag = (String) v.getTag();
                activity.disabledTimeMap.remove(tag);
                activity.disabledContainer.removeView(itemView);
                return;
            }
            // Shows the package contents of a goods item in a TipDialog titled 套餐详情; the dialog is
            // made on first use and kept on the adapter, so later clicks reuse it and only replace
            // the text before showing it again.
            case 7: {
                GoodsSelectAdapter adapter = (GoodsSelectAdapter) target;
                GoodsInfo info = (GoodsInfo) extra;
                if (adapter.detailDialog == null) {
                    adapter.detailDialog = new TipDialog(adapter.context);
                }
                TipDialog dialog = adapter.detailDialog;
                dialog.showTitle();
                dialog.titleText.setText("套餐详情");
                String containGoods = info.getContainGoods();
                dialog.tipText.setText(containGoods);
                dialog.show();
                return;
            }
            // Highlights option 0 among the given text views and sets defaultDuration back to 40
            // on the disabled time screen.
            case 8: {
                DisabledTimeActivity activity = (DisabledTimeActivity) target;
                TextView[] views = (TextView[]) extra;
                activity.highlightOption(0, views);
                activity.defaultDuration = 40;
                return;
            }
            // Removes the coupon row at the holder's layout position and redraws the whole list.
            case 9: {
                AwardCouponAdapter adapter = (AwardCouponAdapter) target;
                RecyclerView.ViewHolder holder = (ViewHolder) extra;
                // The layout position must be a valid index into data at click time, or remove
                // throws IndexOutOfBoundsException.
                adapter.data.remove(holder.getLayoutPosition());
                adapter.notifyDataSetChanged();
                return;
            }
            // Lowers a coupon's amount by one with a floor of 1: 3 becomes 2, 1 stays 1, and a
            // value of 0 or below is also set to 1.
            case 10: {
                AwardCouponAdapter adapter = (AwardCouponAdapter) target;
                ActivityCouponConfigDTOSBean bean = (ActivityCouponConfigDTOSBean) extra;
                int count = bean.couponAmount;
                bean.couponAmount = count > 1 ? count - 1 : 1;
                adapter.notifyDataSetChanged();
                return;
            }
            // Like case 8 on the unavailable period screen: option 0 is selected among the views
            // and maxCustomCount is set to 40.
            case 11: {
                UnavailableTimePeriodActivity activity = (UnavailableTimePeriodActivity) target;
                TextView[] views = (TextView[]) extra;
                activity.setSelectedItem(0, views);
                activity.maxCustomCount = 40;
                return;
            }
            // Reports the tapped online item to the adapter's select listener with code 1; with no
            // listener set the click is ignored.
            case 12: {
                OnlineItemAdapter adapter = (OnlineItemAdapter) target;
                OnlineItemInfo info = (OnlineItemInfo) extra;
                ItemSelectListener<OnlineItemInfo> listener = adapter.itemSelectListener;
                if (listener != null) {
                    listener.onItemSelected(1, info);
                }
                return;
            }
            // Loads the room's current status by room id and opens RoomDetailActivity with it.
            // Loading is shown before the request and hidden in both callbacks, and a failure
            // shows the server's message as a toast instead of opening the page.
            case 13: {
                OpenRoomActivity activity = (OpenRoomActivity) target;
                JointRoom room = (JointRoom) extra;
                long roomId = room.getRoomId();
                activity.showLoadingDialog();
                HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getRoomStatusDetail(roomId);
                HttpEngine.getInstance().request(request, new HttpObserver(0) {
                    @Override
                    public final void onFailure(com.android.app.http.lib.ServerException e) {
                        activity.hideLoading();
                        activity.showToast(e.getMessage());
                    }

                    @Override
                    public final void onSuccess(Object obj) {
                        activity.hideLoading();
                        // The success object is cast to RpRoomStatus, so getRoomStatusDetail must
                        // deliver that type.
                        RoomDetailActivity.start(activity, (RpRoomStatus) obj);
                    }
                });
                return;
            }
            // Asks the adapter's callback to show the combo menu for this service row, if a
            // callback has been set.
            case 14: {
                RoomServiceAdapter adapter = (RoomServiceAdapter) target;
                RoomServiceList service = (RoomServiceList) extra;
                ProjectCreateView callback = adapter.callback;
                if (callback != null) {
                    callback.showComboMenu(service);
                }
                return;
            }
            // Same as case 14, but the callback comes from the service detail view instead of the
            // adapter.
            case 15: {
                ViewServiceDetailInfo detailInfo = (ViewServiceDetailInfo) target;
                RoomServiceList service = (RoomServiceList) extra;
                ProjectCreateView callback = detailInfo.callback;
                if (callback != null) {
                    callback.showComboMenu(service);
                }
                return;
            }
            // Forwards the hand order to the adapter's click listener with code 1, if one is set.
            case 16: {
                HandTechOrderAdapter adapter = (HandTechOrderAdapter) target;
                HandOrderUI order = (HandOrderUI) extra;
                ItemSelectListener<HandOrderUI> listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.onItemSelected(1, order);
                }
                return;
            }
            // Opens a bottom list of the rule's options. The dialog is built once per adapter with
            // its title hidden, and each click replaces its items and its click listener with ones
            // bound to the tapped rule, so a choice always applies to the rule shown.
            case 17: {
                RuleAdapter adapter = (RuleAdapter) target;
                RuleInfo item = (RuleInfo) extra;
                if (adapter.optionPicker == null) {
                    adapter.optionPicker = new BottomListDialog<>(adapter.context);
                    adapter.optionPicker.hideTitle();
                }
                adapter.optionPicker.setItems(item.getOptionList());
                adapter.optionPicker.setItemClickListener(new RuleOptionClickListener(adapter, item));
                adapter.optionPicker.show();
                return;
            }
            // Opens a statement item for editing. isModify 2 means the app may not edit it, and a
            // toast sends the user to the back office, naming 项目 for type 1 and 商品 for any other
            // type; otherwise the presenter opens the editor with the item and its type.
            default: {
                AccountingActivity activity = (AccountingActivity) target;
                StatementServiceItemInfo info = (StatementServiceItemInfo) extra;
                if (info.getIsModify() == 2) {
                    String itemType = info.getType() == 1 ? "项目" : "商品";
                    ToastUtils.showToast(String.format(Locale.CHINA, "App 暂不支持该%s修改，请到示例后台操作", itemType));
                } else {
                    ((BookkeepingPresenter) activity.presenter).openServiceEditor(info, info.getType());
                }
                return;
            }
        }
    }

    /**
     * The clicks made with the two-argument constructor: action picks the branch, and target must
     * be the object that branch casts to. Any action outside 0–28 falls to the default branch, so
     * target must then be a CheckoutActivity.
     */
    private void onClickAction(View view) {
        // Local copies of type and target; one holds the value 1 used by several setters below.
        int i = type;
        Object obj = target;
        int one = 1;
        switch (i) {
            // Asks the member info screen's presenter, which must be a MemberPayPresenter, to run
            // its member action.
            case 0:
                MemberInfoActivity memberInfoActivity = (MemberInfoActivity) obj;
                int memberInfoFlag = MemberInfoActivity.DEFAULT_INT;
                ((MemberPayPresenter) memberInfoActivity.presenter).onMemberAction();
                return;
            // Same member action for the combination screen, but skipped while its presenter is
            // still null.
            case 1:
                MemberInfoActivityImpCombination memberInfoActivityImpCombination = (MemberInfoActivityImpCombination) obj;
                int combinationFlag = MemberInfoActivityImpCombination.DEFAULT_INT2;
                BasePresenter4 presenter = memberInfoActivityImpCombination.presenter;
                if (presenter != null) {
                    ((MemberPayPresenter) presenter).onMemberAction();
                    return;
                }
                return;
            // Opening a member card needs the club's member switch on the logged-in user to be
            // "Y"; otherwise a toast asks to turn on the member feature first and no screen opens.
            case 2:
                MemberManagerActivity memberManagerActivity = (MemberManagerActivity) obj;
                if (!"Y".equals(LoginUserManager.getInstance().user.getClubMemberSwitch())) {
                    ToastUtils.showToast("请先开通会员功能");
                } else {
                    AppUtils.startActivityClassAnimated(memberManagerActivity, OpenCardActivity.class);
                }
                return;
            // Toggles the payment dialog between password and SMS code entry; the switch text's
            // tag names the mode the next tap moves to. Tag "sms" shows the SMS group, makes the
            // password box INVISIBLE so it keeps its space, relabels the switch 固定密码 and sets tag
            // "code"; tag "code" hides the SMS group with GONE and reverses each step. Any other
            // tag leaves the dialog as it is.
            case 3:
                MemberPayPasswordDialog memberPayPasswordDialog = (MemberPayPasswordDialog) obj;
                TextView textView = memberPayPasswordDialog.switchText;
                if ("sms".equals(textView.getTag())) {
                    memberPayPasswordDialog.smsGroup.setVisibility(View.VISIBLE);
                    memberPayPasswordDialog.passwordInput.setVisibility(View.INVISIBLE);
                    textView.setText("固定密码");
                    textView.setTag("code");
                    memberPayPasswordDialog.titleText.setText("请输入验证码");
                    return;
                }
                if ("code".equals(textView.getTag())) {
                    memberPayPasswordDialog.smsGroup.setVisibility(View.GONE);
                    memberPayPasswordDialog.passwordInput.setVisibility(View.VISIBLE);
                    textView.setText("短信验证");
                    textView.setTag("sms");
                    memberPayPasswordDialog.titleText.setText("请输入消费密码");
                    return;
                }
                return;
            // Starts recharge for a result that comes back under request code 10008.
            case 4:
                OpenCardActivity openCardActivity = (OpenCardActivity) obj;
                int openCardFlag = OpenCardActivity.NONE;
                AppUtils.startActivityClassForResult(openCardActivity, RechargeActivity.class, 10008);
                return;
            // Cancels a member transaction, asking first when a gift in it was already redeemed.
            case 5:
                TransactionDetailActivity transactionDetailActivity = (TransactionDetailActivity) obj;
                // When a gift was already redeemed, the user must confirm before the cancel goes
                // ahead; the confirm button is handled by DialogClickListener3 type 3.
                if (transactionDetailActivity.hasVerifiedGift) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(transactionDetailActivity);
                    confirmDialog.titleText.setText("撤单提示");
                    TextView contentView = confirmDialog.contentText;
                    contentView.setText("当前已有部分礼品已使用，是否继续撤单操作？");
                    contentView.setGravity(Gravity.CENTER);
                    confirmDialog.confirmListener = new DialogClickListener3(3, transactionDetailActivity);
                    confirmDialog.show();
                    return;
                }
                MemberTransaction memberTransaction = transactionDetailActivity.transaction;
                // True only for a non-null transaction whose trade type is 1; a null transaction
                // takes the checkOrderBeforeRevoke path.
                boolean isTradeTypeOne = (memberTransaction != null ? memberTransaction.getTradeType() != 1 ? 0 : one : 0) != 0;
                // Trade type 1 goes straight to the refund dialog; every other type, and a missing
                // transaction, first checks the order through checkOrderBeforeRevoke.
                if (!isTradeTypeOne) {
                    transactionDetailActivity.checkOrderBeforeRevoke();
                    return;
                } else {
                    transactionDetailActivity.showRefundDialog();
                    return;
                }
            // Works only when the host's activity is a MainActivity; on any other activity, or
            // with none attached, the click does nothing.
            case 6:
                AlbumHost albumHost = (AlbumHost) obj;
                int albumFlag = AlbumHost.DEFAULT_MODE;
                albumHost.getClass();
                FragmentActivity activity = albumHost.getActivity();
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    // The call permission is noted and then asked for, with a fresh
                    // MemberListCallback.
                    mainActivity.setPermissions(albumHost.listener);
                    mainActivity.requestPermissions(albumHost.listener, true, new MemberListCallback(albumHost));
                    return;
                }
                return;
            case 7:
                ClearDataControlActivity clearDataControlActivity = (ClearDataControlActivity) obj;
                // A tap on the dimmed background hides it together with the calendar.
                clearDataControlActivity.binding.viewCalendarBg.setVisibility(View.GONE);
                clearDataControlActivity.binding.viewCalendar.hideWithAnimation();
                return;
            // Returns result code 9898 to the caller and closes the page; setResult comes first so
            // the code is already set when the page finishes.
            case 8:
                CommissionOperateActivity commissionOperateActivity = (CommissionOperateActivity) obj;
                int commissionFlag = CommissionOperateActivity.DEFAULT_VALUE;
                commissionOperateActivity.setResult(9898);
                commissionOperateActivity.finishPage();
                return;
            // Asks before deleting orders. In select mode at least one order must be chosen, else
            // the click is ignored; outside select mode the dialog covers all orders. Confirming
            // runs DialogClickListener type 5, which deletes the selection or by filter.
            case 9:
                OrderOperateActivity orderOperateActivity = (OrderOperateActivity) obj;
                boolean selectMode = orderOperateActivity.selectMode;
                ArrayList selectedItems = orderOperateActivity.selectedItems;
                if (!selectMode || !selectedItems.isEmpty()) {
                    // The dialog is built once and kept in pageLoader; title and cancel text are
                    // set only then, while message, check state, disabled state and confirm
                    // listener are refreshed on every click.
                    if (orderOperateActivity.pageLoader == null) {
                        DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog(orderOperateActivity);
                        orderOperateActivity.pageLoader = deleteConfirmDialog;
                        deleteConfirmDialog.titleText.setText("删除订单");
                        deleteConfirmDialog.setCancelText("取消");
                    }
                    // Example: three chosen orders give 确认永久删除3笔订单吗？; outside select mode the
                    // fixed all-orders text is used.
                    orderOperateActivity.pageLoader.setContentText(orderOperateActivity.selectMode ? String.format(Locale.CHINA, "确认永久删除%d笔订单吗？", Integer.valueOf(selectedItems.size())) : "确认永久删除全部订单吗？");
                    ImageView imageView = orderOperateActivity.pageLoader.checkIcon;
                    if (imageView != null) {
                        DeleteConfirmDialog.setCheckState(imageView, true);
                    }
                    orderOperateActivity.pageLoader.applyDisabledState();
                    DeleteConfirmDialog deleteDialog = orderOperateActivity.pageLoader;
                    deleteDialog.confirmListener = new DialogClickListener(5, orderOperateActivity);
                    deleteDialog.show();
                    return;
                }
                return;
            // Opens the detail page for the chosen statement type with the same dates and amount
            // range: intranetCommission goes to the commission page, intranetOrder and xmdPay go
            // to the order page with the type passed on, and any other type does nothing.
            case 10:
                PaymentStatementActivity paymentStatementActivity = (PaymentStatementActivity) obj;
                if ("intranetCommission".equals(paymentStatementActivity.selectType)) {
                    CommissionOperateActivity.start(paymentStatementActivity, "normal", paymentStatementActivity.startDate, paymentStatementActivity.endDate, paymentStatementActivity.getMinAmount(), paymentStatementActivity.getMaxAmount());
                    return;
                } else {
                    if ("intranetOrder".equals(paymentStatementActivity.selectType) || "xmdPay".equals(paymentStatementActivity.selectType)) {
                        OrderOperateActivity.start(paymentStatementActivity, "normal", paymentStatementActivity.selectType, paymentStatementActivity.startDate, paymentStatementActivity.endDate, paymentStatementActivity.getMinAmount(), paymentStatementActivity.getMaxAmount());
                        return;
                    }
                    return;
                }
            // Shows the advance time picker, first loading it from advanceTimeConfig. The picker
            // is created once and kept on the screen, with SwitchListener type 22 attached.
            case 11:
                ShopSettingActivity shopSettingActivity = (ShopSettingActivity) obj;
                if (shopSettingActivity.advanceTimePicker == null) {
                    shopSettingActivity.advanceTimePicker = new AdvanceTimePicker(shopSettingActivity, new SwitchListener(22, shopSettingActivity));
                }
                String config = shopSettingActivity.advanceTimeConfig;
                if (config != null) {
                    AdvanceTimePicker picker = shopSettingActivity.advanceTimePicker;
                    // "-1" turns the setting off, any other value is a count of minutes
                    if ("-1".equals(config)) {
                        picker.enabled = false;
                        picker.container.setVisibility(View.INVISIBLE);
                        picker.enableSwitch.setChecked(picker.enabled);
                    } else {
                        picker.enabled = true;
                        picker.container.setVisibility(View.VISIBLE);
                        picker.enableSwitch.setChecked(picker.enabled);
                        // The minutes become a time of day: 90 gives hours 1 and minutes 30, so
                        // the picker shows 01:30. Calendar is lenient by default, so 1440 or more
                        // rolls past midnight; a non-numeric value is only logged and the picker
                        // keeps its earlier date.
                        try {
                            int totalMinutes = Integer.parseInt(config);
                            int hours = totalMinutes / 60;
                            int minutes = totalMinutes % 60;
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, hours);
                            calendar.set(Calendar.MINUTE, minutes);
                            picker.pickerView.setDate(calendar);
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                // Shown even when advanceTimeConfig is null, with whatever state the picker
                // already had.
                shopSettingActivity.advanceTimePicker.pickerView.show();
                return;
            // Switches the purchase limit to the limited option: limitText takes the selected
            // background and white text, notLimitText the primary colour and no background, the
            // limit inputs appear, and projectSelected records the choice.
            case 12:
                CreateFirstStepActivity createFirstStepActivity = (CreateFirstStepActivity) obj;
                createFirstStepActivity.notLimitText.setTextColor(DisplayUtils.getColor(createFirstStepActivity, R.color.colorPrimary));
                createFirstStepActivity.limitText.setTextColor(DisplayUtils.getColor(createFirstStepActivity, R.color.colorWhite));
                createFirstStepActivity.notLimitText.setBackgroundResource(0);
                createFirstStepActivity.limitText.setBackgroundResource(R.drawable.bg_calendar_selected);
                createFirstStepActivity.limitContainer.setVisibility(View.VISIBLE);
                createFirstStepActivity.projectSelected = true;
                return;
            // Starts the flash sale creator.
            case 13:
                CreateActivity createActivity = (CreateActivity) obj;
                int createFlag = CreateActivity.INITIAL_MODE;
                AppUtils.startActivityWithAnim(createActivity, FlashSaleCreateActivity.class);
                return;
            // Builds a promotional activity from the form and moves on to the use settings step.
            // Every field is written into createInfo and couponConfig before any check, so a
            // failed check leaves them holding the partial input; the checks then run in form
            // order and stop at the first gap with a toast and, for most fields, focus on that
            // input.
            case 14:
                PromotionalCreateFirstActivity promotionalCreateFirstActivity = (PromotionalCreateFirstActivity) obj;
                promotionalCreateFirstActivity.createInfo.setName(promotionalCreateFirstActivity.nameInput.getText().toString().trim());
                promotionalCreateFirstActivity.createInfo.setTriggerCode("ItemPromotionalActivity::ItemPromotional");
                // A chosen project fills business id, item name and business type
                // "service_item_coupon"; with none chosen the business id keeps its earlier value,
                // and the check below rejects it when null or 0.
                ProjectInfo.ProjectSubData projectSubData = promotionalCreateFirstActivity.selectedProject;
                if (projectSubData != null) {
                    promotionalCreateFirstActivity.couponConfig.setBusinessId(projectSubData.getItemId());
                    promotionalCreateFirstActivity.couponConfig.setItemName(promotionalCreateFirstActivity.selectedProject.getItemName());
                    promotionalCreateFirstActivity.couponConfig.setBusinessType("service_item_coupon");
                }
                promotionalCreateFirstActivity.couponConfig.setSalePrice(promotionalCreateFirstActivity.amountEdit.getMoney());
                String countText = promotionalCreateFirstActivity.countEdit.getText().toString();
                // An empty count becomes 0, which the check below rejects as missing.
                promotionalCreateFirstActivity.couponConfig.setTotalCount(Integer.valueOf(!TextUtils.isEmpty(countText) ? Integer.parseInt(countText) : 0));
                promotionalCreateFirstActivity.couponConfig.setEachCount(Integer.valueOf(one));
                promotionalCreateFirstActivity.couponConfig.setTotalUseCount(Integer.valueOf(one));
                // With the limit chosen, one delivery rule is attached: user range 1, period unit
                // 3, and the period in days and max count read from the inputs; without it the
                // list is set to null.
                if (promotionalCreateFirstActivity.projectSelected) {
                    promotionalCreateFirstActivity.configDelivery.setUserRange(Integer.valueOf(one));
                    promotionalCreateFirstActivity.configDelivery.setPeriodUnit(3);
                    promotionalCreateFirstActivity.configDelivery.setPeriod(promotionalCreateFirstActivity.getLimitDays());
                    promotionalCreateFirstActivity.configDelivery.setMaxCount(promotionalCreateFirstActivity.getLimitCount());
                    ArrayList<CouponConfigDelivery> deliveryList = new ArrayList<>();
                    deliveryList.add(promotionalCreateFirstActivity.configDelivery);
                    promotionalCreateFirstActivity.couponConfig.setDeliveryLimitList(deliveryList);
                } else {
                    promotionalCreateFirstActivity.couponConfig.setDeliveryLimitList(null);
                }
                promotionalCreateFirstActivity.createInfo.setCouponConfig(promotionalCreateFirstActivity.couponConfig);
                if (TextUtils.isEmpty(promotionalCreateFirstActivity.createInfo.getName())) {
                    ToastUtils.showToast("请输入活动名称");
                    promotionalCreateFirstActivity.nameInput.requestFocus();
                    return;
                }
                if (promotionalCreateFirstActivity.couponConfig.getBusinessId() == null || 0 == promotionalCreateFirstActivity.couponConfig.getBusinessId().longValue()) {
                    ToastUtils.showToast("请选择项目");
                    return;
                }
                if (promotionalCreateFirstActivity.couponConfig.getSalePrice() == null || promotionalCreateFirstActivity.couponConfig.getSalePrice().intValue() == 0) {
                    ToastUtils.showToast("请输入售卖价格");
                    promotionalCreateFirstActivity.amountEdit.requestFocus();
                    return;
                }
                if (promotionalCreateFirstActivity.couponConfig.getTotalCount() == null || promotionalCreateFirstActivity.couponConfig.getTotalCount().intValue() == 0) {
                    ToastUtils.showToast("请输入售卖数量");
                    promotionalCreateFirstActivity.countEdit.requestFocus();
                    return;
                }
                // The limit period and count are checked only when the limit option is chosen.
                if (promotionalCreateFirstActivity.projectSelected) {
                    if (promotionalCreateFirstActivity.configDelivery.getPeriod() == null || promotionalCreateFirstActivity.configDelivery.getPeriod().intValue() == 0) {
                        ToastUtils.showToast("请输入限制周期天数");
                        promotionalCreateFirstActivity.limitDayInput.requestFocus();
                        return;
                    } else if (promotionalCreateFirstActivity.configDelivery.getMaxCount() == null || promotionalCreateFirstActivity.configDelivery.getMaxCount().intValue() == 0) {
                        ToastUtils.showToast("请输入限制购买数量");
                        promotionalCreateFirstActivity.limitCountInput.requestFocus();
                        return;
                    }
                }
                // The filled createInfo goes to UseSettingActivity as the "config" extra.
                Intent intent = new Intent(promotionalCreateFirstActivity, (Class<?>) UseSettingActivity.class);
                intent.putExtra("config", promotionalCreateFirstActivity.createInfo);
                AppUtils.startActivityAnimated(promotionalCreateFirstActivity, intent);
                return;
            // Opens the unavailable period picker for a result under request code 8989.
            case 15:
                UseSettingActivity useSettingActivity = (UseSettingActivity) obj;
                int useSettingFlag = UseSettingActivity.INITIAL_STATE;
                AppUtils.startActivityClassForResult(useSettingActivity, UnavailableTimePeriodActivity.class, 8989);
                return;
            // Opens the edit screen's price dialog, passing 1.
            case 16:
                EditItemActivity editItemActivity = (EditItemActivity) obj;
                int editItemFlag = EditItemActivity.DEFAULT_VALUE;
                editItemActivity.showPriceDialog(1);
                return;
            // Opens related project selection with isMultiple true, for a result under request
            // code 8989.
            case 17:
                TechOnlineAddActivity techOnlineAddActivity = (TechOnlineAddActivity) obj;
                int techAddFlag = TechOnlineAddActivity.ZERO_VALUE;
                techOnlineAddActivity.getClass();
                Intent relationIntent = new Intent(techOnlineAddActivity, (Class<?>) RelationProjectActivity.class);
                relationIntent.putExtra("isMultiple", true);
                AppUtils.startActivityForResultCode(techOnlineAddActivity, relationIntent, 8989);
                return;
            // Opens the screen for adding a tech online item.
            case 18:
                TechOnlineListActivity techOnlineListActivity = (TechOnlineListActivity) obj;
                int techListFlag = TechOnlineListActivity.NONE_VALUE;
                AppUtils.startActivityWithAnim(techOnlineListActivity, TechOnlineAddActivity.class);
                return;
            // Continues opening a room once its status is known; with no roomStatus the click does
            // nothing. For a club of type two, the hand list opens with 2 and BookingDraft keeps
            // the room, with bookRoomId stored in its startTime field; otherwise goods selection
            // opens with room, user id and booking id as extras.
            case 19:
                OpenRoomActivity openRoomActivity = (OpenRoomActivity) obj;
                if (openRoomActivity.roomStatus != null) {
                    if (LoginUserManager.getInstance().isClubTypeTwo()) {
                        HandListActivity.start(openRoomActivity, 2);
                        BookingDraft.getInstance().room = openRoomActivity.roomStatus;
                        BookingDraft.getInstance().startTime = openRoomActivity.bookRoomId;
                        return;
                    } else {
                        Intent goodsIntent = new Intent(openRoomActivity, (Class<?>) SelectGoodsActivity.class);
                        goodsIntent.putExtra("roomData", openRoomActivity.roomStatus);
                        goodsIntent.putExtra("userId", openRoomActivity.userId);
                        goodsIntent.putExtra("bookRoomId", openRoomActivity.bookRoomId);
                        AppUtils.startActivityAnimated(openRoomActivity, goodsIntent);
                        return;
                    }
                }
                return;
            // Opens the room's operation records titled with the room name, so room 8 gives 8房
            // 操作记录, passing the room id and 1; before roomData is loaded the click does nothing.
            case 20:
                RoomStatusActivity roomStatusActivity = (RoomStatusActivity) obj;
                RpRoomStatus rpRoomStatus = roomStatusActivity.roomData;
                if (rpRoomStatus != null) {
                    OperateRecordActivity.start(roomStatusActivity, String.format("%s房 操作记录", rpRoomStatus.getRoomName()), roomStatusActivity.roomData.getRoomId(), 1);
                    return;
                }
                return;
            // Hides the keyboard, then opens multiple project selection for business type
            // intranet_order, passing the projects already chosen, for a result under request code
            // 8989.
            case 21:
                AddBookRoomActivity addBookRoomActivity = (AddBookRoomActivity) obj;
                int addBookFlag = AddBookRoomActivity.DEFAULT_FLAG;
                addBookRoomActivity.hideKeyboard();
                ArrayList<ProjectInfo.ProjectSubData> selectedProjects = addBookRoomActivity.projects;
                Intent projectIntent = new Intent(addBookRoomActivity, (Class<?>) MultipleSelectProjectActivity.class);
                projectIntent.putExtra("businessType", "intranet_order");
                projectIntent.putParcelableArrayListExtra("projectData", selectedProjects);
                AppUtils.startActivityForResultCode(addBookRoomActivity, projectIntent, 8989);
                return;
            // Puts the customer screen into its loading state.
            case 22:
                MyCustomerActivity myCustomerActivity = (MyCustomerActivity) obj;
                int customerFlag = MyCustomerActivity.DEFAULT_CODE;
                myCustomerActivity.setLoading(true);
                return;
            // Opens the room list with the selected bill ids and the current room id, for a result
            // under request code 10011.
            case 23:
                ExChangeRoomActivity exChangeRoomActivity = (ExChangeRoomActivity) obj;
                int exchangeFlag = ExChangeRoomActivity.defaultCode;
                exChangeRoomActivity.getClass();
                Intent roomListIntent = new Intent(exChangeRoomActivity, (Class<?>) RoomListActivity.class);
                roomListIntent.putStringArrayListExtra("billIds", exChangeRoomActivity.selectedIds);
                roomListIntent.putExtra("roomId", exChangeRoomActivity.roomId);
                AppUtils.startActivityForResultCode(exChangeRoomActivity, roomListIntent, 10011);
                return;
            // Confirms leaving a room: status 4 asks to check out (退房), any other status asks to
            // cancel the opening, whose message says the room returns to idle. The dialog is kept
            // on the presenter, and RoomStatusClickListener2 gets the same status, so the confirm
            // action matches the text shown.
            case 24:
                RoomDetailActivity roomDetailActivity = (RoomDetailActivity) obj;
                int roomDetailFlag = RoomDetailActivity.DEFAULT_CODE;
                RoomDetailPresenter roomDetailPresenter = (RoomDetailPresenter) roomDetailActivity.presenter;
                int status = roomDetailPresenter.roomStatus.getRoomStatus();
                ConfirmDialog roomDialog = new ConfirmDialog(roomDetailPresenter.getContext());
                roomDetailPresenter.confirmDialog = roomDialog;
                String title = status == 4 ? "退房" : "取消开房";
                roomDialog.titleText.setText(title);
                roomDialog.hideSubTitle();
                String content = status == 4 ? "确认退房?" : "取消后，房间状态将更改为“空闲”";
                roomDialog.contentText.setText(content);
                roomDialog.confirmListener = new RoomStatusClickListener2(roomDetailPresenter, status);
                roomDialog.show();
                return;
            // Asks the adapter's listener to open the booking list, if a listener is set.
            case 25:
                ProjectCreateView adapterListener = ((RoomDetailAdapter) obj).listener;
                if (adapterListener != null) {
                    adapterListener.openBookRoomList();
                    return;
                }
                return;
            // Dismisses the popup first, even when no listener is set, then asks its listener to
            // open the consumption list.
            case 26:
                PopupDialog2 projectPopup = (PopupDialog2) obj;
                int popupFlag = PopupDialog2.DEFAULT_FLAG;
                projectPopup.dismiss();
                ProjectCreateView popupListener = projectPopup.listener;
                if (popupListener != null) {
                    popupListener.openConsumptionList();
                    return;
                }
                return;
            // The count is raised before it is formatted, so 4 shows as 5; the helper is then told
            // of the change.
            case 27:
                CountdownHelper countdownHelper = (CountdownHelper) obj;
                String countValue = String.valueOf(++countdownHelper.count);
                countdownHelper.textView.setText(countValue);
                countdownHelper.notifyCountChanged();
                return;
            // Clears the search: the title input is emptied, the keyboard hidden and the hands
            // reloaded, then the selection is dropped and its list and the confirm button are
            // refreshed to match.
            case 28:
                HandListActivity handListActivity = (HandListActivity) obj;
                ((ClearEditText) handListActivity.binding.titleText).setText("");
                handListActivity.hideKeyboard();
                handListActivity.loadHands();
                handListActivity.selectedHands.clear();
                handListActivity.selectedAdapter.notifyDataSetChanged();
                handListActivity.updateConfirmButton();
                return;
            default:
                CheckoutActivity checkoutActivity = (CheckoutActivity) obj;
                // Order status 0 leaves only the complete collection button active with its
                // coloured icon and greys out and disables every payment channel; any other status
                // does the reverse. The dialog is shown in both cases.
                if (((OrderPresenter) checkoutActivity.presenter).orderStatus == 0) {
                    PayChannelDialog payDialog = checkoutActivity.orderHelper;
                    payDialog.completePayView.setEnabled(true);
                    PayChannelDialog.setTopDrawable(payDialog.completePayView, R.mipmap.icon_complete_collection);
                    PayChannelDialog.setTopDrawable(payDialog.codePayView, R.mipmap.icon_scan_code_ash);
                    PayChannelDialog.setTopDrawable(payDialog.xmdPayedView, R.mipmap.icon_received_ash);
                    PayChannelDialog.setTopDrawable(payDialog.memberPayView, R.mipmap.icon_member_ash);
                    PayChannelDialog.setTopDrawable(payDialog.cashView, R.mipmap.icon_cash_ash);
                    PayChannelDialog.setTopDrawable(payDialog.combinationPayView, R.mipmap.icon_combination_ash);
                    PayChannelDialog.setTopDrawable(payDialog.waterCardPayView, R.mipmap.icon_board_ash);
                    PayChannelDialog.setTopDrawable(payDialog.posPayView, R.mipmap.icon_pos_ash);
                    PayChannelDialog.setTopDrawable(payDialog.bookkeepingPayView, R.mipmap.icon_accounting_ash);
                    payDialog.codePayView.setEnabled(false);
                    payDialog.xmdPayedView.setEnabled(false);
                    payDialog.memberPayView.setEnabled(false);
                    payDialog.cashView.setEnabled(false);
                    payDialog.combinationPayView.setEnabled(false);
                    payDialog.waterCardPayView.setEnabled(false);
                    payDialog.posPayView.setEnabled(false);
                    payDialog.bookkeepingPayView.setEnabled(false);
                } else {
                    PayChannelDialog payDialog = checkoutActivity.orderHelper;
                    payDialog.completePayView.setEnabled(false);
                    PayChannelDialog.setTopDrawable(payDialog.completePayView, R.mipmap.icon_complete_ash);
                    PayChannelDialog.setTopDrawable(payDialog.codePayView, R.mipmap.icon_code_pay);
                    PayChannelDialog.setTopDrawable(payDialog.xmdPayedView, R.mipmap.icon_received);
                    PayChannelDialog.setTopDrawable(payDialog.memberPayView, R.mipmap.icon_member_payment);
                    PayChannelDialog.setTopDrawable(payDialog.cashView, R.mipmap.icon_cash);
                    PayChannelDialog.setTopDrawable(payDialog.combinationPayView, R.mipmap.icon_combination_pay);
                    PayChannelDialog.setTopDrawable(payDialog.waterCardPayView, R.mipmap.icon_water);
                    PayChannelDialog.setTopDrawable(payDialog.posPayView, R.mipmap.icon_pos_orange);
                    PayChannelDialog.setTopDrawable(payDialog.bookkeepingPayView, R.mipmap.icon_bookkeeping);
                    payDialog.codePayView.setEnabled(true);
                    payDialog.xmdPayedView.setEnabled(true);
                    payDialog.memberPayView.setEnabled(true);
                    payDialog.cashView.setEnabled(true);
                    payDialog.combinationPayView.setEnabled(true);
                    payDialog.waterCardPayView.setEnabled(true);
                    payDialog.posPayView.setEnabled(true);
                    payDialog.bookkeepingPayView.setEnabled(true);
                }
                checkoutActivity.orderHelper.show();
                return;
        }
    }
}
