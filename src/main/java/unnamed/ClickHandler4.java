/*
 * One OnClickListener class serves many screens: the int type picks a case in onClick, and the
 * stored target is cast to the class that case expects. A type paired with a target of another
 * class throws ClassCastException on the first click, not at construction. Types 0 to 28 each have
 * their own case, and any other value falls to the default case, which treats the target as a chat
 * message holder. The cases reload filtered lists and open dialogs that are built once and cached
 * on the target. Others start screens, send SMS requests through HttpEngine, or copy text to the
 * clipboard.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.coupon.CouponGroup;
import com.garvono.shop.share.bean.coupon.CouponListInfo;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawRecord;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.RqSendSms;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.call.QualifiedTechPresenter;
import com.garvono.shop.share.coupon.detail.CouponDetailActivity;
import com.garvono.shop.share.coupon.record.CouponPayRecordActivity;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.coupon.wallet.MyWalletActivity;
import com.garvono.shop.share.coupon.wallet.UploadBankCardActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;
import com.garvono.shop.share.customer.InstantVisitorActivity;
import com.garvono.shop.share.customer.pool.NewMassSendActivity;
import com.garvono.shop.share.customer.sms.SmsBalanceActivity;
import com.garvono.shop.share.customer.sms.SmsTemplateActivity;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;
import com.garvono.shop.share.customer.user.ChooseCallUserActivity;
import com.garvono.shop.share.customer.user.ChooseSmsUserActivity;
import com.garvono.shop.share.customer.user.UserListActivity;
import com.garvono.shop.share.data.PeriodView;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdateServiceProjectActivity;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;
import com.garvono.shop.share.employee.edit.TechEditActivity;
import com.garvono.shop.share.im.ConversationListFragment;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.statement.accounting.AccountingActivity;

import java.util.ArrayList;

// Shared click listener; the type selects which screen's handler runs on the target.
public final class ClickHandler4 implements View.OnClickListener {
    /**
     * Case selector for onClick; it is fixed at construction, so one instance always runs the same
     * branch.
     */
    public final int type;
    /**
     * Object the chosen case works on; its runtime class must match what that case casts it to.
     */
    public final Object target;

    /**
     * Takes the case id and the object that case expects.
     */
    public ClickHandler4(int caseId, Object targetObject) {
        this.type = caseId;
        this.target = targetObject;
    }

    /**
     * Each case ends with return, so exactly one branch runs for a click and nothing follows the
     * switch.
     */
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                QualifiedTechActivity qualifiedTechActivity = (QualifiedTechActivity) this.target;
                QualifiedTechPresenter qualifiedTechPresenter = (QualifiedTechPresenter) qualifiedTechActivity.presenter;
                // The start page is set before loadRecords(true) so the reload uses it; the filter
                // highlight is only updated afterwards.
                qualifiedTechPresenter.startPage = 7;
                qualifiedTechPresenter.loadRecords(true);
                qualifiedTechActivity.updateFilterSelection(view);
                return;
            case 1:
                CouponDetailActivity couponDetailActivity = (CouponDetailActivity) this.target;

                // The confirm dialog and its listener are built on the first click only and kept
                // in helper, so later clicks show the same instance.
                if (couponDetailActivity.helper == null) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(couponDetailActivity);
                    couponDetailActivity.helper = confirmDialog;
                    confirmDialog.titleText.setText("活动下线");
                    confirmDialog.contentText.setText("是否确定下线该活动？");
                    confirmDialog.confirmListener = new CancelConfirmListener(0, couponDetailActivity);
                }
                couponDetailActivity.helper.show();
                return;
            case 2:
                WeChatShareDialog weChatShareDialog = (WeChatShareDialog) this.target;

                weChatShareDialog.shareImageToWeChat(0);
                return;
            case 3:
                CouponPayRecordActivity couponPayRecordActivity = (CouponPayRecordActivity) this.target;

                couponPayRecordActivity.updateTabSelection(view);
                // keyword is changed before the reload so loadRecords(true) fetches records for
                // the new tab.
                couponPayRecordActivity.keyword = "3";
                couponPayRecordActivity.loadRecords(true);
                return;
            case 4:
                SelectCouponActivity selectCouponActivity = (SelectCouponActivity) this.target;

                CouponSelectPresenter couponSelectPresenter = (CouponSelectPresenter) selectCouponActivity.presenter;
                // Read before the selection is rebuilt; a value of 2 later sends the flow to the
                // verify dialog instead of the accounting screen.
                int buttonState = selectCouponActivity.buttonState;
                // With no selected coupon the click does nothing at all.
                if (CouponSelection.getInstance().selectedCoupon != null) {
                    CouponSelection couponSelection = CouponSelection.getInstance();
                    // The list is cleared and rebuilt from scratch, so coupons deselected since
                    // the last click are dropped.
                    ArrayList<CouponListInfo> arrayList = couponSelection.selectedList;
                    if (arrayList != null) {
                        arrayList.clear();
                    }
                    CouponGroup appointGroup = couponSelection.selectedCoupon.getAppointGroup();
                    ArrayList<CouponListInfo> list = couponSelection.selectedList;
                    // A coupon is kept only if it is selected and its group is enabled. For
                    // example, if the appoint group is disabled with 2 selected coupons and the
                    // voucher group is enabled with 1 selected, the list ends with 1 item.
                    if (!(appointGroup == null || appointGroup.getList() == null)) {
                        for (CouponListInfo couponListInfo : appointGroup.getList()) {
                            if (couponListInfo.isSelect() && appointGroup.isEnable()) {
                                list.add(couponListInfo);
                            }
                        }
                    }
                    CouponGroup defaultGroup = couponSelection.selectedCoupon.getDefaultGroup();
                    if (!(defaultGroup == null || defaultGroup.getList() == null)) {
                        for (CouponListInfo defaultCoupon : defaultGroup.getList()) {
                            if (defaultCoupon.isSelect() && defaultGroup.isEnable()) {
                                list.add(defaultCoupon);
                            }
                        }
                    }
                    CouponGroup voucherGroup = couponSelection.selectedCoupon.getVoucherGroup();
                    if (!(voucherGroup == null || voucherGroup.getList() == null)) {
                        for (CouponListInfo voucherCoupon : voucherGroup.getList()) {
                            if (voucherCoupon.isSelect() && voucherGroup.isEnable()) {
                                list.add(voucherCoupon);
                            }
                        }
                    }
                    // When the screen was opened for a result, it returns RESULT_OK and closes
                    // right after rebuilding the list, without the empty check below.
                    if (couponSelectPresenter.getIntent().getBooleanExtra("forResult", false)) {
                        ((Activity) couponSelectPresenter.getContext()).setResult(Activity.RESULT_OK);
                        couponSelectPresenter.view.finishPage();
                        return;
                    }
                    // An empty selection shows a message. Otherwise buttonState 2 opens the verify
                    // dialog, and any other state opens the accounting screen marked as coming
                    // from coupon selection.
                    if (CouponSelection.getInstance().selectedList.size() == 0) {
                        couponSelectPresenter.view.showMessage("请选择需要使用的优惠券");
                    } else if (buttonState == 2) {
                        couponSelectPresenter.view.showVerifyDialog();
                    } else {
                        Intent intent = new Intent(couponSelectPresenter.getContext(), AccountingActivity.class);
                        intent.putExtra("fromActivity", "selectCoupon");
                        AppUtils.startActivityAnimated(couponSelectPresenter.getContext(), intent);
                    }
                }
                return;
            case 5:
                // A null callback makes the click a no-op.
                ItemSelectListener<WalletWithdrawRecord> itemSelectListener = ((WalletRecordAdapter) this.target).itemCallback;
                // The listener is cast to MyWalletActivity, so only that type may be set on the
                // adapter.
                if (itemSelectListener != null) {
                    ((MyWalletActivity) itemSelectListener).showEmpty();
                    return;
                }
                return;
            case 6:
                UploadBankCardActivity uploadBankCardActivity = (UploadBankCardActivity) this.target;
                // The delete-confirm dialog is built once and cached. Its confirm listener is
                // reassigned on every click, just before show.
                if (uploadBankCardActivity.permissionHelper == null) {
                    ConfirmDialog newDialog = new ConfirmDialog(uploadBankCardActivity);
                    newDialog.titleText.setText("请确认");
                    newDialog.contentText.setText("是否删除该图片？");
                    uploadBankCardActivity.permissionHelper = newDialog;
                }
                ConfirmDialog deleteDialog = uploadBankCardActivity.permissionHelper;
                deleteDialog.confirmListener = new DialogClickListener(0, uploadBankCardActivity);
                deleteDialog.show();
                return;
            case 7:
                UploadIDCardActivity uploadIDCardActivity = (UploadIDCardActivity) this.target;
                // pickTarget is recorded before permissions are requested, so it is already set
                // when the image-pick callback, which receives this activity, runs.
                uploadIDCardActivity.pickTarget = 0;
                uploadIDCardActivity.preparePermissions(uploadIDCardActivity.permissions);
                uploadIDCardActivity.requestPermissions(uploadIDCardActivity.permissions, false, new PickImageCallback(uploadIDCardActivity));
                return;
            case 8:
                TipDialog tipDialog = (TipDialog) this.target;
                tipDialog.cancel();
                return;
            case 9:
                AddressBookFragment addressBookFragment = (AddressBookFragment) this.target;
                addressBookFragment.finishPage();
                return;
            case 10:
                InstantVisitorActivity instantVisitorActivity = (InstantVisitorActivity) this.target;
                // The mask is made visible before the menu popup is shown at offset 0,0.
                instantVisitorActivity.maskedView.setVisibility(View.VISIBLE);
                instantVisitorActivity.rightMenuPopup.show(0, 0);
                return;
            case 11:
                NewMassSendActivity newMassSendActivity = (NewMassSendActivity) this.target;
                Intent chooserIntent = new Intent(newMassSendActivity, ChooseCallUserActivity.class);
                // The current selection (customers, key, tags and the select-all flag) is passed
                // to the chooser so it opens with that state. Request code 8989 identifies the
                // reply in this activity's result handling.
                chooserIntent.putParcelableArrayListExtra("customerList", newMassSendActivity.selectedCustomers);
                chooserIntent.putExtra("key", newMassSendActivity.selectKey);
                chooserIntent.putExtra("tagList", newMassSendActivity.selectedTags);
                chooserIntent.putExtra("allSelect", newMassSendActivity.allSelected);
                AppUtils.startActivityForResultCode(newMassSendActivity, chooserIntent, 8989);
                return;
            case 12:
                AppUtils.startActivityWithAnim((SmsTemplateActivity) this.target, SmsBalanceActivity.class);
                return;
            case 13:
                TagCustomEditActivity tagCustomEditActivity = (TagCustomEditActivity) this.target;
                // The button's tag holds the mode. "normal" switches to delete mode (adapter mode
                // 1, bottom group shown, tag "delete"). Any other tag, including null, switches
                // back to adapter mode 2, hides the bottom group and sets the tag to "normal".
                if ("normal".equals(view.getTag())) {
                    ((TextView) view).setText("取消");
                    view.setTag("delete");
                    tagCustomEditActivity.tagAdapter.mode = 1;
                    tagCustomEditActivity.tagAdapter.notifyDataSetChanged();
                    tagCustomEditActivity.bottomGroup.setVisibility(View.VISIBLE);
                    return;
                }
                ((TextView) view).setText("删除");
                view.setTag("normal");
                tagCustomEditActivity.tagAdapter.mode = 2;
                tagCustomEditActivity.tagAdapter.notifyDataSetChanged();
                tagCustomEditActivity.bottomGroup.setVisibility(View.GONE);
                return;
            case 14:
                AppUtils.startActivityWithAnim((ChooseCallUserActivity) this.target, SmsBalanceActivity.class);
                return;
            case 15:
                ChooseSmsUserActivity chooseSmsUserActivity = (ChooseSmsUserActivity) this.target;
                ArrayList<SmsUserInfo> recipients = new ArrayList<>();
                ArrayList<CustomerInfo> customers = chooseSmsUserActivity.selectedCustomers;
                // Proceeds when customers are picked or select-all is on. The select-all view's
                // tag must hold a Boolean, because unboxing a null tag throws
                // NullPointerException.
                if (customers != null && !customers.isEmpty() || ((Boolean) chooseSmsUserActivity.selectAllView.getTag()).booleanValue()) {
                    if (customers != null && !customers.isEmpty()) {
                        // Each picked customer becomes an SMS recipient carrying id, avatar, phone
                        // and nickname; these are sent only when select-all is off.
                        for (CustomerInfo customerInfo : customers) {
                            SmsUserInfo smsUserInfo = new SmsUserInfo();
                            smsUserInfo.setUserId(customerInfo.getId());
                            smsUserInfo.setAvatar(customerInfo.getAvatarUrl());
                            smsUserInfo.setPhone(customerInfo.getPhone());
                            smsUserInfo.setName(customerInfo.getNickname());
                            recipients.add(smsUserInfo);
                        }
                    }
                    // Without a chosen template nothing is sent and no message is shown.
                    if (chooseSmsUserActivity.template == null) {
                        return;
                    }
                    int amount = chooseSmsUserActivity.template.getAmount();
                    // The cost is the template amount times the number of recipients, using
                    // totalCount under select-all. For example, amount 2 with 30 picked customers
                    // needs 60; with pendingCount 50 the send is refused with a balance toast.
                    int recipientCount = ((Boolean) chooseSmsUserActivity.selectAllView.getTag()).booleanValue() ? chooseSmsUserActivity.totalCount : customers.size();
                    if (chooseSmsUserActivity.pendingCount < amount * recipientCount) {
                        ToastUtils.showToast("短信余额不足!");
                        return;
                    }
                    boolean allSelected = ((Boolean) chooseSmsUserActivity.selectAllView.getTag()).booleanValue();
                    if (chooseSmsUserActivity.template != null) {
                        chooseSmsUserActivity.showLoading();
                        RqSendSms rqSendSms = new RqSendSms();
                        rqSendSms.setInternalId(chooseSmsUserActivity.template.getId());
                        rqSendSms.setParams(chooseSmsUserActivity.template.getParams());
                        // Under select-all the server gets the tag list, the key, and a business
                        // group that is null when maxSendCount is 0. Otherwise it gets the
                        // explicit recipient list.
                        if (allSelected) {
                            rqSendSms.setCheckAll(true);
                            rqSendSms.setTagList(chooseSmsUserActivity.selectedIds);
                            int maxSendCount = chooseSmsUserActivity.maxSendCount;
                            rqSendSms.setBusinessGroup(maxSendCount == 0 ? null : Integer.valueOf(maxSendCount));
                            rqSendSms.setKey(chooseSmsUserActivity.keyword);
                        } else {
                            rqSendSms.setUserList(recipients);
                        }
                        // The request is asynchronous; the loading indicator shown above is left
                        // for SmsSendCallback to handle.
                        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareService.class).sendMassSms(rqSendSms), new SmsSendCallback(chooseSmsUserActivity));
                    }
                }
                return;
            case 16:
                UserListActivity userListActivity = (UserListActivity) this.target;
                String str = (String) view.getTag();
                // The tag selects the action: "send" posts a select-all SMS request with the
                // template, "recharge" opens the balance screen, and any other tag is ignored. No
                // balance check is made on this path.
                if ("send".equals(str)) {
                    // With no template the "send" click does nothing.
                    if (userListActivity.template != null) {
                        userListActivity.showLoading();
                        RqSendSms selectAllRequest = new RqSendSms();
                        selectAllRequest.setCheckAll(true);
                        selectAllRequest.setTagList(userListActivity.selectedIds);
                        selectAllRequest.setInternalId(userListActivity.template.getId());
                        selectAllRequest.setParams(userListActivity.template.getParams());
                        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareService.class).sendMassSms(selectAllRequest), new UserListCallback(userListActivity));
                        return;
                    }
                    return;
                } else if ("recharge".equals(str)) {
                    AppUtils.startActivityWithAnim(userListActivity, SmsBalanceActivity.class);
                    return;
                } else {
                    return;
                }
            case 17:
                ((PeriodView) this.target).onClick(view);
                return;
            case 18:
                ((CalendarView) this.target).setType(CalendarView.CalendarType.Range);
                return;
            case 19:
                StatisticsListFragment statisticsListFragment = (StatisticsListFragment) this.target;
                // Opens the operation record screen from the fragment's context.
                OperateRecordActivity.start(statisticsListFragment.context, "操作记录", 0L, 4);
                return;
            case 20:
                IntranetRevenueFragment intranetRevenueFragment = (IntranetRevenueFragment) this.target;
                // Opens the statistics screen hosting the goods ranking fragment.
                StatisticsActivity.start(intranetRevenueFragment.context, "商品排行", GoodsRankFragment.class);
                return;
            case 21:
                ServiceStatisticsFragment serviceStatisticsFragment = (ServiceStatisticsFragment) this.target;
                serviceStatisticsFragment.showPopMenu();
                return;
            case 22:
                UserStatisticsFragment userStatisticsFragment = (UserStatisticsFragment) this.target;
                userStatisticsFragment.showPopMenu();
                return;
            case 23:
                AddEmployeeActivity addEmployeeActivity = (AddEmployeeActivity) this.target;
                // The employee is added only when validateInput passes; otherwise the click does
                // nothing here.
                if (addEmployeeActivity.validateInput()) {
                    addEmployeeActivity.addEmployee(false);
                    return;
                }
                return;
            case 24:
                AddEmployeeActivity addTechActivity = (AddEmployeeActivity) this.target;
                // validatePhone returns an error message and an empty result means the number is
                // valid. Only then is the number sent to verifySmsCode.
                String validatePhone = DisplayUtils.validatePhone(addTechActivity.phoneEdit.getText().toString());
                if (!TextUtils.isEmpty(validatePhone)) {
                    ToastUtils.showToast(validatePhone);
                    return;
                } else {
                    HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).verifySmsCode(addTechActivity.phoneEdit.getText().toString()), new VerifySmsCallback(addTechActivity));
                    return;
                }
            case 25:
                UpdateEmployeeActivity updateEmployeeActivity = (UpdateEmployeeActivity) this.target;
                // Same check as the add screen, but the request sends the trimmed field text while
                // validation uses the raw text.
                String phoneError = DisplayUtils.validatePhone(updateEmployeeActivity.inputField.getText().toString());
                if (!TextUtils.isEmpty(phoneError)) {
                    ToastUtils.showToast(phoneError);
                    return;
                } else {
                    HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).verifySmsCode(AppUtils2.getTrimmedText(updateEmployeeActivity.inputField)), new UpdateEmployeeCallback4(updateEmployeeActivity));
                    return;
                }
            case 26:
                TechPersonalActivity techPersonalActivity = (TechPersonalActivity) this.target;
                EmployeeInfoPresenter employeeInfoPresenter = (EmployeeInfoPresenter) techPersonalActivity.presenter;
                EmployeeInfo employeeInfo = employeeInfoPresenter.employeeInfo;
                // The presenter's listType is copied into the employee as its role type before
                // launch, so the next screen receives it. A null employee makes the click a no-op.
                if (employeeInfo != null) {
                    employeeInfo.setRoleType(employeeInfoPresenter.listType);
                    UpdateServiceProjectActivity.launch(employeeInfoPresenter.getContext(), employeeInfoPresenter.employeeInfo, employeeInfoPresenter.projectSubDataList);
                    return;
                }
                return;
            case 27:
                Dialog dialog = ((TechEditActivity) this.target).categoryPicker;
                // The picker may not exist yet, in which case the click is ignored.
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 28:
                ConversationListFragment conversationListFragment = (ConversationListFragment) this.target;
                // The reception dialog is created on first use and reused afterwards. Loading is
                // switched on before it is shown.
                if (conversationListFragment.presenter == null) {
                    conversationListFragment.presenter = new CustomerReceptionDialog(conversationListFragment.getContext());
                }
                conversationListFragment.presenter.setLoading(true);
                conversationListFragment.presenter.show();
                return;
            default:
                // Types outside 0 to 28 land here: the last rendered text is copied to the
                // clipboard under the label "im_text". The holder's status popup is then
                // dismissed.
                CustomMessageTextHolder customMessageTextHolder = (CustomMessageTextHolder) this.target;
                Context context = customMessageTextHolder.views.context;
                String text = customMessageTextHolder.lastText;
                ((ClipboardManager) context.getApplicationContext().getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("im_text", text));
                ToastUtils.showToast("复制成功");
                customMessageTextHolder.statusHolder.dismiss();
                return;
        }
    }
}
