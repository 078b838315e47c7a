/*
 * Handles a click by running one of 29 behaviours picked by the action id fixed at construction.
 * Each behaviour casts the stored target to the one screen, dialog, adapter or data object that id
 * expects, so the creator must pair them correctly. Any id outside 0 to 28 falls to the default
 * branch, which treats the target as a PopupDialog2. Branches start activities, show confirmation
 * dialogs that are built once and cached on the host, or check form input before sending a request
 * through HttpEngine. Requests pass the host to a callback, and some branches read or write
 * singletons such as MemberSession, OrderCouponStore, LoginUserManager and BookingDraft.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.bean.coupon.CouponConfig;
import com.garvono.shop.share.bean.coupon.CouponConfigDelivery;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.member.RqMemberRemark;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.member.MemberInfoActivity;
import com.garvono.shop.share.member.PermissionList;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;
import com.garvono.shop.share.member.MemberManagerActivity;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.member.list.MemberListActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;
import com.garvono.shop.share.member.transaction.MemberRefundDialog;
import com.garvono.shop.share.member.transaction.TransactionDetailActivity;
import com.garvono.shop.share.mine.control.OrderOperateActivity;
import com.garvono.shop.share.mine.control.PaymentStatementActivity;
import com.garvono.shop.share.mine.control.StoreManageActivity;
import com.garvono.shop.share.platform.ShopSettingActivity;
import com.garvono.shop.share.platform.activity.CreateActivity;
import com.garvono.shop.share.platform.activity.GroupItemCreateActivity;
import com.garvono.shop.share.platform.activity.PromotionalCreateFirstActivity;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;
import com.garvono.shop.share.platform.activity.UseSettingActivity;
import com.garvono.shop.share.platform.online.AddOnlineItemActivity;
import com.garvono.shop.share.platform.online.EditItemActivity;
import com.garvono.shop.share.platform.online.OnlineItemManageActivity;
import com.garvono.shop.share.platform.online.TechOnlineAddActivity;
import com.garvono.shop.share.platform.order.PendingOrderActivity;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.RoomStatusActivity;
import com.garvono.shop.share.room.bell.MultipleSelectTechActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.book.PendingRoomActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.room.project.ProjectActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.RequestBody;

/**
 * Click listener shared by several screens; the action id selects what a click does on the target.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Picks the branch of the switch in onClick; it never changes after construction, so one
     * instance always performs the same action.
     */
    public final int actionId;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match what the branch for
     * actionId expects, otherwise the cast throws ClassCastException on click.
     */
    public final Object target;

    /**
     * Stores the pair without checking that target suits actionId, so a mismatch only shows up
     * when the view is clicked.
     */
    public ActionClickListener3(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Dispatches on actionId; every case ends with its own return, so exactly one branch runs per
     * click.
     */
    @Override
    public final void onClick(View view) {
        // Boxed 1 used in case 14 as the per-order count, total use count and user range of the
        // coupon being built.
        Integer single = 1;
        int action = actionId;
        // Fallback 0 used in cases 3 and 14 when a view is missing or a text field is empty.
        int none = 0;
        Object host = target;
        switch (action) {
            case 0:
                {
                    // Member detail screen whose own permission list is prepared and then loaded.
                    MemberInfoActivity activity = (MemberInfoActivity) host;
                    PermissionList permissionList = activity.permissionList;
                    // Prepares the list in place before it is loaded; the listener below gets the
                    // activity so the loaded result can be applied to that screen.
                    activity.preparePermissions(permissionList);
                    activity.loadPermissionList(permissionList, true, new MemberInfoPermissionListener(activity));
                    return;
                }
            case 1:
                {
                    MemberInfoActivityImpCombination combination = (MemberInfoActivityImpCombination) host;
                    // Reads the member held by the MemberSession singleton, so a member must
                    // already be stored there before this button can be clicked.
                    MemberInfo memberInfo = MemberSession.getInstance().memberInfo;
                    // Verify types "2" and "3" both open the recharge dialog with the screen's pay
                    // amount and differ only in the last flag (true for "2", false for "3"); any
                    // other value, null included, returns the member info instead.
                    if ("2".equals(memberInfo.getConsumeVerifyType())) {
                        String cardNo = memberInfo.getCardNo();
                        String phone = memberInfo.getPhone();
                        combination.showRechargeDialog(cardNo, combination.payAmount, phone, true);
                    } else if ("3".equals(memberInfo.getConsumeVerifyType())) {
                        String cardNo = memberInfo.getCardNo();
                        String phone = memberInfo.getPhone();
                        combination.showRechargeDialog(cardNo, combination.payAmount, phone, false);
                    } else {
                        combination.returnMemberInfo();
                    }
                    return;
                }
            case 2:
                {
                    MemberManagerActivity activity = (MemberManagerActivity) host;
                    // The club member switch must be exactly "Y"; any other value, null included,
                    // only shows a toast and does not open the member list.
                    if (!"Y".equals(LoginUserManager.getInstance().user.getClubMemberSwitch())) {
                        ToastUtils.showToast("\u8bf7\u5148\u5f00\u901a\u4f1a\u5458\u529f\u80fd");
                    } else {
                        AppUtils.startActivityWithAnim(activity, MemberListActivity.class);
                    }
                    return;
                }
            case 3:
                {
                    MemberPayActivity activity = (MemberPayActivity) host;
                    // An orderId of 0 means no order exists for this payment, so a toast is shown
                    // and nothing is sent.
                    if (activity.orderId == 0L) {
                        ToastUtils.showToast("\u8ba2\u5355\u5f02\u5e38\uff0c\u8bf7\u91cd\u65b0\u53d1\u8d77\u652f\u4ed8\u6536\u6b3e");
                    } else {
                        int payAmount = activity.getPayAmount();
                        // A zero pay amount skips every password or confirmation step and pays the
                        // order at once with the amounts taken from the screen.
                        if (payAmount == 0) {
                            long orderId = activity.orderId;
                            RequestBaseOrder order = new RequestBaseOrder();
                            order.setOriginalAmount(activity.originalAmount);
                            CalculationMoneyView1 moneyView = activity.calculationMoneyView;
                            // When the calculation view is absent both the non-discount and reduce
                            // amounts fall back to 0 rather than failing.
                            order.setNonDiscountAmount(moneyView == null ? 0 : moneyView.getNonDiscountAmount());
                            CalculationMoneyView1 reduceView = activity.calculationMoneyView;
                            order.setReduceAmount(reduceView != null ? reduceView.getReduceAmount() : none);
                            order.setPayAmount(activity.getPayAmount());
                            order.setBusinessId(orderId);
                            // Coupons come from the OrderCouponStore singleton, not from this
                            // activity, so that store must hold the coupons picked for this order.
                            order.setCouponList(OrderCouponStore.getInstance().usableCoupons);
                            // Loading is shown before the request starts; MemberPayCallback2 gets
                            // the activity and the order id to handle the reply.
                            activity.showLoading();
                            HttpRequest request = HttpEngine.getInstance().getService(BillService.class).payOrder(order);
                            HttpEngine.getInstance().request(request, new MemberPayCallback2(activity, orderId));
                        } else {
                            MemberInfo memberInfo = activity.memberInfo;
                            // With no member loaded a non-zero payment click does nothing.
                            if (memberInfo != null) {
                                // Verify type "1" asks only for confirmation; the card number is
                                // captured now and handed to PayDialogListener, which acts when
                                // the user confirms.
                                if ("1".equals(memberInfo.getConsumeVerifyType())) {
                                    String cardNo = activity.memberInfo.getCardNo();
                                    // The confirm dialog is created on first use and kept in
                                    // pendingRequest; later clicks reuse it and only replace its
                                    // texts and listener.
                                    if (activity.pendingRequest == null) {
                                        activity.pendingRequest = new ConfirmDialog(activity);
                                    }
                                    activity.pendingRequest.setTitleText("\u4f1a\u5458\u6d88\u8d39");
                                    activity.pendingRequest.setContentText("\u60a8\u786e\u5b9a\u8981\u652f\u4ed8\u672c\u6b21\u6d88\u8d39\u91d1\u989d?");
                                    ConfirmDialog dialog = activity.pendingRequest;
                                    dialog.confirmListener = new PayDialogListener(activity, cardNo);
                                    dialog.show();
                                } else if ("2".equals(activity.memberInfo.getConsumeVerifyType())) {
                                    // Types "2" and "3" open the remark dialog with the same card,
                                    // amount and phone and differ only in the final flag, as in
                                    // case 1.
                                    activity.showRemarkDialog(activity.memberInfo.getCardNo(), payAmount, activity.memberInfo.getPhone(), true);
                                } else if ("3".equals(activity.memberInfo.getConsumeVerifyType())) {
                                    activity.showRemarkDialog(activity.memberInfo.getCardNo(), payAmount, activity.memberInfo.getPhone(), false);
                                } else {
                                    activity.showToast("\u652f\u4ed8\u5bc6\u7801\u9a8c\u8bc1\u65b9\u5f0f\u5f02\u5e38\uff0c\u8bf7\u786e\u8ba4\u4f1a\u5458\u4fe1\u606f");
                                }
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    RemarkDialog dialog = (RemarkDialog) host;
                    // Hides the soft keyboard only when some view has focus, since the window
                    // token comes from that focused view.
                    if (dialog.getCurrentFocus() != null) {
                        dialog.getInputMethodManager().hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
                    }
                    // The dialog is dismissed before the listener is checked, so it closes even
                    // when no listener is set and nothing is sent.
                    dialog.dismiss();
                    RemarkDialog.RemarkConfirmListener listener = dialog.confirmListener;
                    if (listener != null) {
                        long memberId = dialog.memberId;
                        String remark = dialog.remarkInput.getText().toString();
                        // The listener must be a DispatchListener2 whose target is a
                        // MemberPayPresenter; the update is sent from here through that
                        // presenter's view and callback.
                        MemberPayPresenter presenter = (MemberPayPresenter) ((DispatchListener2) listener).target;
                        presenter.view.showLoading();
                        // Sends the member id and the typed remark text as entered, without
                        // trimming or an empty check.
                        HttpRequest request = HttpEngine.getInstance().getService(MemberApi.class).updateRemark(new RqMemberRemark(memberId, remark));
                        HttpEngine.getInstance().request(request, new RemarkCallback(presenter));
                    }
                    return;
                }
            case 5:
                {
                    MemberInfo info = (MemberInfo) host;
                    // The view's context must be an Activity because the detail screen is started
                    // for a result.
                    Activity context = (Activity) view.getContext();
                    String phone = info.getPhone();
                    Intent intent = new Intent(context, MemberInfoActivity.class);
                    // These two extras tell MemberInfoActivity it was opened from the member list
                    // and which phone number to load.
                    intent.putExtra("activity_from_key", "activity_from_member_list");
                    intent.putExtra("member_phone", phone);
                    AppUtils.startActivityForResultAnim(context, intent);
                    return;
                }
            case 6:
                {
                    RechargeActivity activity = (RechargeActivity) host;
                    // Reuses the recharge screen's existing money input dialog, so it must be
                    // built before this click.
                    MoneyInputDialog inputDialog = activity.moneyInputDialog;
                    inputDialog.titleView.setText("\u5145\u503c\u91d1\u989d");
                    inputDialog.moneyInput.setHint("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
                    // Clears any amount left from the previous opening before the dialog is shown
                    // again.
                    inputDialog.clearInput();
                    MoneyInputDialog shownDialog = activity.moneyInputDialog;
                    // Sets a fresh DispatchListener with id 18 on the shared dialog each time, so
                    // the entered amount goes back to this recharge activity.
                    shownDialog.listener = new DispatchListener(18, activity);
                    shownDialog.show();
                    return;
                }
            case 7:
                {
                    MemberRefundDialog refundDialog = (MemberRefundDialog) host;
                    // Checks run in order of amount, amount validity, password and remark; the
                    // first one that fails stops the refund, and only the three empty-field cases
                    // show a toast.
                    if (TextUtils.isEmpty(refundDialog.amountEdit.getText().toString().trim())) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u4ea4\u6613\u91d1\u989d");
                    } else if (refundDialog.amountValid) {
                        String password = refundDialog.passwordView.getFormContent();
                        if (TextUtils.isEmpty(password)) {
                            ToastUtils.showToast("\u8bf7\u8f93\u5165\u64cd\u4f5c\u5bc6\u7801");
                        } else {
                            String remark = refundDialog.remarkView.getFormContent();
                            if (TextUtils.isEmpty(remark)) {
                                ToastUtils.showToast("\u8bf7\u8f93\u5165\u5907\u6ce8");
                            } else {
                                MemberRefundDialog.RefundDialogListener listener = refundDialog.listener;
                                if (listener != null) {
                                    // The listener must be a DispatchListener2 targeting a
                                    // TransactionDetailActivity; the refund is then sent for that
                                    // screen's transaction.
                                    TransactionDetailActivity detailActivity = (TransactionDetailActivity) ((DispatchListener2) listener).target;
                                    // Without a loaded transaction there is no order id to refund,
                                    // so nothing is sent.
                                    if (detailActivity.transaction != null) {
                                        detailActivity.showLoading();
                                        // Builds the refund body from the remark as "content", the
                                        // transaction's order id and the operator password, then
                                        // sends it to the refund endpoint.
                                        HashMap map = new HashMap<>();
                                        map.put("content", remark);
                                        map.put("orderId", detailActivity.transaction.getOrderId());
                                        map.put("password", password);
                                        RequestBody body = HttpParamUtil.createBody(map);
                                        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).refund(body);
                                        HttpEngine.getInstance().request(request, new TransactionDetailCallback(detailActivity));
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 8:
                {
                    AlbumHost albumHost = (AlbumHost) host;
                    // The logout confirmation is created once with the host's context and cached
                    // on the host for later clicks.
                    if (albumHost.logoutDialog == null) {
                        albumHost.logoutDialog = new ConfirmDialog(albumHost.context);
                    }
                    ConfirmDialog logoutDialog = albumHost.logoutDialog;
                    logoutDialog.titleText.setText("\u9000\u51fa\u767b\u5f55");
                    logoutDialog.contentText.setText("\u9000\u51fa\u540e\uff0c\u5c06\u65e0\u6cd5\u64cd\u4f5c\u4e0b\u5355");
                    // The listener is replaced on every click and receives the host, so confirming
                    // is handled by LogoutClickListener for this host.
                    logoutDialog.confirmListener = new LogoutClickListener(albumHost);
                    logoutDialog.show();
                    return;
                }
            case 9:
                {
                    OrderOperateActivity activity = (OrderOperateActivity) host;
                    // A status of "normal" leads to the delete prompt; any other status leads to
                    // the restore prompt instead.
                    boolean equals = activity.status.equals("normal");
                    ArrayList selectedItems = activity.selectedItems;
                    if (equals) {
                        // In select mode at least one order must be ticked; with zero selected the
                        // click shows nothing, while outside select mode the prompt covers all
                        // orders.
                        if (!activity.selectMode || !selectedItems.isEmpty()) {
                            // The delete dialog is created once, stored in pageLoader with its
                            // fixed title and cancel text, and reused afterwards.
                            if (activity.pageLoader == null) {
                                DeleteConfirmDialog deleteDialog = new DeleteConfirmDialog(activity);
                                activity.pageLoader = deleteDialog;
                                deleteDialog.titleText.setText("\u5220\u9664\u8ba2\u5355");
                                deleteDialog.setCancelText("\u53d6\u6d88");
                            }
                            // In select mode the message carries the selected count, for example 3
                            // ticked orders give 3 in the formatted text; otherwise a fixed
                            // whole-list message is used.
                            activity.pageLoader.setContentText(activity.selectMode
                                    ? String.format(Locale.CHINA,
                                    "\u786e\u8ba4\u5220\u9664%d\u7b14\u8ba2\u5355\u5417\uff1f",
                                    Integer.valueOf(selectedItems.size()))
                                    : "\u786e\u8ba4\u5220\u9664\u5168\u90e8\u8ba2\u5355\u5417\uff1f");
                            ImageView checkIcon = activity.pageLoader.checkIcon;
                            if (checkIcon != null) {
                                // Resets the dialog's check icon to unchecked each time it is
                                // shown, so an earlier tick does not carry over.
                                DeleteConfirmDialog.setCheckState(checkIcon, false);
                            }
                            DeleteConfirmDialog deleteDialog = activity.pageLoader;
                            // Confirming delete goes to DialogClickListener3 with id 4 on this
                            // activity; the listener is attached again on every click.
                            deleteDialog.confirmListener = new DialogClickListener3(4, activity);
                            deleteDialog.show();
                        }
                    } else if (!activity.selectMode || !selectedItems.isEmpty()) {
                        // The restore dialog is cached in loadingDialog and built once with its
                        // title and cancel text, in the same way as the delete dialog.
                        if (activity.loadingDialog == null) {
                            ConfirmDialog restoreDialog = new ConfirmDialog(activity);
                            activity.loadingDialog = restoreDialog;
                            restoreDialog.titleText.setText("\u6062\u590d\u8ba2\u5355");
                            restoreDialog.setCancelText("\u53d6\u6d88");
                        }
                        // Uses the same count rule as the delete prompt: the selected count in
                        // select mode, otherwise the whole-list message.
                        activity.loadingDialog.setContentText(activity.selectMode
                                ? String.format(Locale.CHINA,
                                "\u786e\u8ba4\u6062\u590d%d\u7b14\u8ba2\u5355\u5417\uff1f", Integer.valueOf(selectedItems.size()))
                                : "\u786e\u8ba4\u6062\u590d\u5168\u90e8\u8ba2\u5355\u5417\uff1f");
                        ConfirmDialog restoreDialog = activity.loadingDialog;
                        // Confirming restore goes to ActionClickListener4 with id 3 on this
                        // activity.
                        restoreDialog.confirmListener = new ActionClickListener4(3, activity);
                        restoreDialog.show();
                    }
                    return;
                }
            case 10:
                {
                    StoreManageActivity activity = (StoreManageActivity) host;
                    Intent intent = new Intent(activity, PaymentStatementActivity.class);
                    // The selectType extra chooses which statement PaymentStatementActivity shows.
                    intent.putExtra("selectType", "intranetCommission");
                    AppUtils.startActivityAnimated(activity, intent);
                    return;
                }
            case 11:
                {
                    Dialog orderModeDialog = ((ShopSettingActivity) host).orderModeDialog;
                    // The order mode dialog is shown only if the settings screen has already built
                    // it; otherwise the click does nothing.
                    if (orderModeDialog != null) {
                        orderModeDialog.show();
                    }
                    return;
                }
            case 12:
                {
                    CreateFirstStepActivity activity = (CreateFirstStepActivity) host;
                    // Highlights the no-limit option with white text and the selected background,
                    // and returns the limit option to primary-coloured text with no background.
                    activity.notLimitText.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                    activity.limitText.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                    activity.notLimitText.setBackgroundResource(R.drawable.bg_calendar_selected);
                    activity.limitText.setBackgroundResource(0);
                    // Hides the limit inputs and clears projectSelected; case 14 reads that flag
                    // to decide whether delivery limits are attached and checked.
                    activity.limitContainer.setVisibility(View.GONE);
                    activity.projectSelected = false;
                    return;
                }
            case 13:
                {
                    CreateActivity activity = (CreateActivity) host;
                    AppUtils.startActivityWithAnim(activity, PromotionalCreateFirstActivity.class);
                    return;
                }
            case 14:
                {
                    GroupItemCreateActivity activity = (GroupItemCreateActivity) host;
                    // All form values are copied into createInfo and couponConfig before any check
                    // runs, so the objects keep these values even when a check below rejects them.
                    activity.createInfo.setName(activity.nameInput.getText().toString().trim());
                    activity.createInfo.setTriggerCode("GrouponItemActivity::GrouponItem");
                    ProjectInfo.ProjectSubData selectedProject = activity.selectedProject;
                    // The project fields are written only when a project was picked; otherwise
                    // couponConfig keeps whatever business id it already had, which the check
                    // below tests.
                    if (selectedProject != null) {
                        activity.couponConfig.setBusinessId(selectedProject.getItemId());
                        activity.couponConfig.setItemName(activity.selectedProject.getItemName());
                        activity.couponConfig.setBusinessType("service_item_coupon");
                    }
                    activity.couponConfig.setSalePrice(activity.amountEdit.getMoney());
                    String maxGroupText = AppUtils2.getTrimmedText(activity.countEdit);
                    // An empty field becomes 0, and the checks below then reject 0 for max group,
                    // threshold and overtime.
                    activity.createInfo.setMaxGroup(TextUtils.isEmpty(maxGroupText) ? 0 : Integer.parseInt(maxGroupText));
                    String thresholdText = AppUtils2.getTrimmedText(activity.groupEdit);
                    activity.createInfo.setThresholdNumber(TextUtils.isEmpty(thresholdText) ? 0 : Integer.parseInt(thresholdText));
                    String overtimeText = AppUtils2.getTrimmedText(activity.timeEdit);
                    activity.createInfo.setOvertime(!TextUtils.isEmpty(overtimeText) ? Integer.parseInt(overtimeText) : none);
                    activity.couponConfig.setEachCount(single);
                    activity.couponConfig.setTotalUseCount(single);
                    CouponConfig config = activity.couponConfig;
                    int maxGroup = activity.createInfo.getMaxGroup();
                    // The total coupon count is threshold times max group; for example a threshold
                    // of 3 with a max group of 5 gives 15.
                    config.setTotalCount(activity.createInfo.getThresholdNumber().intValue() * maxGroup);
                    // When the limit is on, a single delivery limit with user range 1, period unit
                    // 3, and the screen's day and count limits is attached; when it is off the
                    // list is set to null to clear it.
                    if (activity.projectSelected) {
                        activity.configDelivery.setUserRange(single);
                        activity.configDelivery.setPeriodUnit(3);
                        activity.configDelivery.setPeriod(activity.getLimitDays());
                        activity.configDelivery.setMaxCount(activity.getLimitCount());
                        ArrayList<CouponConfigDelivery> list = new ArrayList<>();
                        list.add(activity.configDelivery);
                        activity.couponConfig.setDeliveryLimitList(list);
                    } else {
                        activity.couponConfig.setDeliveryLimitList(null);
                    }
                    // Attaches the filled coupon config to createInfo before validation, because
                    // createInfo is the object passed on once every check passes.
                    activity.createInfo.setCouponConfig(activity.couponConfig);
                    // Checks run in order of name, project, price, max group, threshold and
                    // overtime; the first failure shows a toast and, except for the project, moves
                    // focus to that field.
                    if (TextUtils.isEmpty(activity.createInfo.getName())) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u6d3b\u52a8\u540d\u79f0");
                        activity.nameInput.requestFocus();
                    } else if (activity.couponConfig.getBusinessId() != null && 0L != activity.couponConfig.getBusinessId().longValue()) {
                        if (activity.couponConfig.getSalePrice() != null && activity.couponConfig.getSalePrice().intValue() != 0) {
                            if (activity.createInfo.getMaxGroup() != null && activity.createInfo.getMaxGroup().intValue() != 0) {
                                if (activity.createInfo.getThresholdNumber() != null
                                        && activity.createInfo.getThresholdNumber().intValue() != 0) {
                                    if (activity.createInfo.getOvertime() != null && activity.createInfo.getOvertime().intValue() != 0) {
                                        // Limit day and count are checked only when the limit
                                        // option is on, and both must be non-zero.
                                        if (activity.projectSelected) {
                                            if (activity.configDelivery.getPeriod() == null || activity.configDelivery.getPeriod().intValue() == 0) {
                                                ToastUtils.showToast("\u8bf7\u8f93\u5165\u9650\u5236\u5468\u671f\u5929\u6570");
                                                activity.limitDayInput.requestFocus();
                                                return;
                                            }
                                            if (activity.configDelivery.getMaxCount() == null
                                                    || activity.configDelivery.getMaxCount().intValue() == 0) {
                                                ToastUtils.showToast("\u8bf7\u8f93\u5165\u9650\u5236\u8d2d\u4e70\u6570\u91cf");
                                                activity.limitCountInput.requestFocus();
                                                return;
                                            }
                                        }
                                        // Once every check passes, the whole createInfo is passed
                                        // as the "config" extra to the use-setting screen for the
                                        // next step.
                                        Intent intent = new Intent(activity, UseSettingActivity.class);
                                        intent.putExtra("config", activity.createInfo);
                                        AppUtils.startActivityAnimated(activity, intent);
                                    } else {
                                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u8d85\u65f6\u65f6\u95f4");
                                        activity.timeEdit.requestFocus();
                                    }
                                } else {
                                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u6210\u56e2\u4eba\u6570");
                                    activity.groupEdit.requestFocus();
                                }
                            } else {
                                ToastUtils.showToast("\u8bf7\u8f93\u5165\u9650\u5236\u6210\u56e2\u6b21\u6570");
                                activity.countEdit.requestFocus();
                            }
                        } else {
                            ToastUtils.showToast("\u8bf7\u8f93\u5165\u56e2\u8d2d\u4ef7\u683c");
                            activity.amountEdit.requestFocus();
                        }
                    } else {
                        ToastUtils.showToast("\u8bf7\u9009\u62e9\u9879\u76ee");
                    }
                    return;
                }
            case 15:
                {
                    UnavailableTimePeriodActivity activity = (UnavailableTimePeriodActivity) host;
                    // The end-date picker is built on first click and cached on the activity; the
                    // listener bound here receives every later selection.
                    if (activity.endPicker == null) {
                        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity, new UnavailableEndDateListener(activity));
                        builder.dividerColor = DisplayUtils.getColor(activity, R.color.divider);
                        // Enables only the first three of the picker's six columns.
                        builder.type = new boolean[]{true, true, true, false, false, false};
                        builder.cyclic = true;
                        builder.cyclic = true;
                        builder.textColorCenter = DisplayUtils.getColor(activity, R.color.text9);
                        builder.textColorOut = DisplayUtils.getColor(activity, R.color.text3);
                        builder.lineSpacing = 2.0F;
                        builder.title = "\u7ed3\u675f\u65f6\u95f4";
                        builder.titleColor = DisplayUtils.getColor(activity, R.color.text6);
                        builder.titleSize = 18;
                        builder.contentSize = 18;
                        activity.endPicker = new TimePickerDialog(builder);
                    }
                    // Later clicks skip the build and just show the cached picker again.
                    activity.endPicker.show();
                    return;
                }
            case 16:
                {
                    UseSettingActivity activity = (UseSettingActivity) host;
                    // Same picker setup as case 15, built once for the use-setting screen with its
                    // own date listener.
                    if (activity.endPicker == null) {
                        TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity, new UseSettingDateListener(activity));
                        builder.dividerColor = DisplayUtils.getColor(activity, R.color.divider);
                        builder.type = new boolean[]{true, true, true, false, false, false};
                        builder.cyclic = true;
                        builder.cyclic = true;
                        builder.textColorCenter = DisplayUtils.getColor(activity, R.color.text9);
                        builder.textColorOut = DisplayUtils.getColor(activity, R.color.text3);
                        builder.lineSpacing = 2.0F;
                        builder.title = "\u7ed3\u675f\u65f6\u95f4";
                        builder.titleColor = DisplayUtils.getColor(activity, R.color.text6);
                        builder.titleSize = 18;
                        builder.contentSize = 18;
                        activity.endPicker = new TimePickerDialog(builder);
                    }
                    activity.endPicker.show();
                    return;
                }
            case 17:
                {
                    EditItemActivity activity = (EditItemActivity) host;
                    // Without loaded item info nothing is sent; otherwise the item's id,
                    // appointment price and door fee are sent to updateItem.
                    if (activity.itemInfo != null) {
                        // Loading is shown before the request; EditItemCallback gets the activity
                        // to handle the reply.
                        activity.showLoading();
                        HashMap map = new HashMap<>();
                        map.put("id", activity.itemInfo.getId());
                        map.put("apptPrice", activity.itemInfo.getApptPrice());
                        map.put("doorFee", activity.itemInfo.getDoorFee());
                        RequestBody body = HttpParamUtil.createBody(map);
                        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).updateItem(body);
                        HttpEngine.getInstance().request(request, new EditItemCallback(activity));
                    }
                    return;
                }
            case 18:
                {
                    OnlineItemManageActivity activity = (OnlineItemManageActivity) host;
                    AppUtils.startActivityWithAnim(activity, AddOnlineItemActivity.class);
                    return;
                }
            case 19:
                {
                    TechOnlineAddActivity activity = (TechOnlineAddActivity) host;
                    TechOnlineInfo techInfo = activity.techInfo;
                    // The selection screen takes an array of ids; it holds the current tech's id,
                    // or 0 when none is set.
                    long[] techIds = new long[1];
                    if (techInfo == null) {
                        techIds[0] = 0L;
                    } else {
                        techIds[0] = techInfo.getTechId();
                    }
                    AccountingSelectTechActivity.launch(activity, techIds, false);
                    return;
                }
            case 20:
                {
                    PendingOrderActivity activity = (PendingOrderActivity) host;
                    PendingOrderPresenter presenter = (PendingOrderPresenter) activity.presenter;
                    // Sets the presenter's filter status to 4 and reloads with true, then marks
                    // the clicked view as the selected tab.
                    presenter.status = 4;
                    presenter.loadOrders(true);
                    activity.updateTabSelection(view);
                    return;
                }
            case 21:
                {
                    OpenRoomActivity activity = (OpenRoomActivity) host;
                    // Nothing happens until the room status is loaded.
                    if (activity.roomStatus != null) {
                        // For clubs of type two the room and bookRoomId are stored in the
                        // BookingDraft singleton for the hand list flow to use; other clubs go
                        // straight to project selection.
                        if (LoginUserManager.getInstance().isClubTypeTwo()) {
                            HandListActivity.start(activity, 1);
                            BookingDraft.getInstance().room = activity.roomStatus;
                            BookingDraft.getInstance().startTime = activity.bookRoomId;
                        } else {
                            RpRoomStatus roomStatus = activity.roomStatus;
                            long userId = activity.userId;
                            // The last argument is true only when userId is 0.
                            ProjectActivity.start(activity, roomStatus, userId, activity.bookRoomId, userId == 0L);
                        }
                    }
                    return;
                }
            case 22:
                {
                    RoomStatusActivity activity = (RoomStatusActivity) host;
                    // showConfirmDialog must leave confirmDialog set, since that field is used
                    // directly after the call.
                    activity.showConfirmDialog("\u786e\u5b9a\u5f00\u623f",
                            "\u5f00\u623f\u540e\uff0c\u65b9\u53ef\u8fdb\u884c\u4e0b\u5355");
                    ConfirmDialog confirmDialog = activity.confirmDialog;
                    // The listener is attached on every click so confirming reaches
                    // RoomStatusDialogListener for this activity.
                    confirmDialog.confirmListener = new RoomStatusDialogListener(activity);
                    confirmDialog.show();
                    return;
                }
            case 23:
                {
                    MultipleSelectTechActivity activity = (MultipleSelectTechActivity) host;
                    Intent intent = new Intent();
                    // Returns the selected techs under the "techData" key with RESULT_OK before
                    // the screen closes, so the caller's result handler receives them.
                    intent.putParcelableArrayListExtra("techData", activity.selectedTechs);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.exitWithAnimation();
                    return;
                }
            case 24:
                {
                    AddBookRoomActivity activity = (AddBookRoomActivity) host;
                    // Closes the keyboard before the time-selection fragment covers the form.
                    activity.dismissKeyboard();
                    SelectTimeFragment fragment = new SelectTimeFragment();
                    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(R.anim.anim_activity_enter_in, R.anim.anim_activity_enter_out,
                            R.anim.anim_activity_exit_in, R.anim.anim_activity_exit_out);
                    // The fragment replaces the container's content under a fixed tag and is added
                    // to the back stack, so pressing back returns to the booking form.
                    transaction.replace(R.id.fragment_container, fragment, "SelectBookRoomTimeFragment");
                    transaction.addToBackStack("SelectBookRoomTimeFragment");
                    // commitAllowingStateLoss lets the commit go through even after the activity
                    // saved its state; the change may then be lost if that state is later
                    // restored.
                    transaction.commitAllowingStateLoss();
                    return;
                }
            case 25:
                {
                    PendingRoomActivity activity = (PendingRoomActivity) host;
                    // Only switches the screen into its loading state.
                    activity.setLoading(true);
                    return;
                }
            case 26:
                {
                    ActionDialog actionDialog = (ActionDialog) host;
                    DialogInterface.OnClickListener clickListener = actionDialog.clickListener;
                    if (clickListener != null) {
                        // Forwards the click to the dialog's DialogInterface listener with which
                        // set to 0, and only when one is set.
                        clickListener.onClick(actionDialog, 0);
                    }
                    // The dialog is dismissed whether or not a listener handled the click.
                    actionDialog.dismiss();
                    return;
                }
            case 27:
                {
                    RoomDetailActivity activity = (RoomDetailActivity) host;
                    // The record screen title is built from the room name, and the room id and 1
                    // are passed along; roomStatus must be loaded first.
                    OperateRecordActivity.start(activity,
                            String.format("%s\u623f \u64cd\u4f5c\u8bb0\u5f55", activity.roomStatus.getRoomName()),
                            activity.roomStatus.getRoomId(), 1);
                    return;
                }
            case 28:
                {
                    ProjectCreateView listener = ((RoomDetailAdapter) host).listener;
                    // Asks the adapter's listener to place the order; with no listener set the
                    // click does nothing.
                    if (listener != null) {
                        listener.placeOrder();
                    }
                    return;
                }
            default:
                {
                    // Every id not matched above lands here, so the target must then be a
                    // PopupDialog2, which is simply dismissed.
                    Dialog dialog = (PopupDialog2) host;
                    dialog.dismiss();
                    return;
                }
        }
    }
}
