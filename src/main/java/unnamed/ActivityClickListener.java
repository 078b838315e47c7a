/*
 * A single click listener serves many screens. Each instance pairs an integer kind with a target
 * object, and onClick casts the target to the type that kind expects, then runs that screen's
 * action. The actions take a few shapes: starting another screen with an Intent, often with an
 * extra read from the target; checking form input and showing a toast on the first failure;
 * sending an HTTP request through HttpEngine with a callback built on the target; or checking
 * permissions and continuing in a callback. Both fields are final, so an instance's behaviour is
 * fixed when it is built.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.wallet.UploadWalletInfo;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.RqSendSms;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.call.QualifiedTechPresenter;
import com.garvono.shop.share.coupon.MarketingActivity;
import com.garvono.shop.share.coupon.detail.CouponDetailActivity;
import com.garvono.shop.share.coupon.record.CouponPayRecordActivity;
import com.garvono.shop.share.coupon.record.VerifyRecordActivity;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.coupon.wallet.SecondPhotoList;
import com.garvono.shop.share.coupon.wallet.UploadBankCardActivity;
import com.garvono.shop.share.coupon.wallet.UploadBankCardInfoActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.garvono.shop.share.coupon.wallet.WithdrawApplicationActivity;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;
import com.garvono.shop.share.customer.UserManagerActivity;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.customer.sms.SmsBalanceActivity;
import com.garvono.shop.share.customer.sms.SmsEditActivity;
import com.garvono.shop.share.customer.user.ChooseCallUserActivity;
import com.garvono.shop.share.customer.user.ChooseSmsUserActivity;
import com.garvono.shop.share.customer.user.SelectedUserActivity;
import com.garvono.shop.share.customer.user.UserListActivity;
import com.garvono.shop.share.data.PeriodView;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.employee.EmployeeRoleListActivity;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdatePwdActivity;
import com.garvono.shop.share.employee.edit.TechEditActivity;
import com.garvono.shop.share.im.quick.QuickReplyActivity;
import com.garvono.shop.share.im.quick.QuickReplyEditActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.widget.view.InputOperateFormView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.RequestBody;

// Shared click listener; clickKind selects which screen's handler runs on target.
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Values 0 to 28 select named cases. Any other value runs the default branch, which expects a
     * QuickReplyActivity target.
     */
    public final int clickKind;
    /**
     * Cast at click time to the type the current kind expects. If the pair does not match, the
     * click throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing here checks that kind and obj belong together. The caller is responsible for pairing
     * them.
     */
    public ActivityClickListener(int kind, Object obj) {
        this.clickKind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickKind) {
            case 0:
                QualifiedTechActivity qualifiedTechActivity = (QualifiedTechActivity) this.target;
                QualifiedTechPresenter presenter = (QualifiedTechPresenter) qualifiedTechActivity.presenter;
                // startPage is reset to 0 before loadRecords(true) is called. Only after the
                // reload is started is the clicked view marked as the selected filter.
                presenter.startPage = 0;
                presenter.loadRecords(true);
                qualifiedTechActivity.updateFilterSelection(view);
                return;
            case 1:
                MarketingActivity marketingActivity = (MarketingActivity) this.target;
                com.garvono.shop.share.coupon.PermissionList permissionlist = marketingActivity.permissions;
                // getPermissions is called on the same list that checkPermissions then receives.
                // Any follow-up action runs in MarketingPermissionCallback, not in this method.
                marketingActivity.getPermissions(permissionlist);
                marketingActivity.checkPermissions(permissionlist, true, new MarketingPermissionCallback(marketingActivity));
                return;
            case 2:
                CouponDetailActivity couponDetailActivity = (CouponDetailActivity) this.target;
                // A missing extra reads as 0, and 0 counts as no activity. For example, an Intent
                // without "activityId" gives 0, so the click does nothing.
                long activityId = couponDetailActivity.getIntent().getLongExtra("activityId", 0L);
                if (activityId != 0) {
                    Intent intent = new Intent(couponDetailActivity, VerifyRecordActivity.class);
                    intent.putExtra("activityId", activityId);
                    AppUtils.startActivityAnimated(couponDetailActivity, intent);
                    return;
                }
                return;
            case 3:
                WeChatShareDialog weChatShareDialog = (WeChatShareDialog) this.target;
                weChatShareDialog.dismiss();
                return;
            case 4:
                CouponPayRecordActivity couponPayRecordActivity = (CouponPayRecordActivity) this.target;
                // The keyword is cleared to "" before the reload, so a search typed earlier does
                // not carry over into the new tab's records.
                couponPayRecordActivity.updateTabSelection(view);
                couponPayRecordActivity.keyword = "";
                couponPayRecordActivity.loadRecords(true);
                return;
            case 5:
                SelectCouponActivity selectCouponActivity = (SelectCouponActivity) this.target;
                // The keyboard is hidden before the camera permission check starts. The next step
                // continues in CameraPermissionCallback.
                selectCouponActivity.hideKeyboard();
                com.garvono.shop.share.coupon.verify.CameraPermissionList cameraPermissionlist = selectCouponActivity.cameraPermissions;
                selectCouponActivity.getPermissions(cameraPermissionlist);
                selectCouponActivity.checkPermissions(cameraPermissionlist, true, new CameraPermissionCallback(selectCouponActivity));
                return;
            case 6:
                UploadBankCardActivity uploadBankCardActivity = (UploadBankCardActivity) this.target;
                // The target's walletInfo is handed on unchanged under the "walletInfo" extra.
                UploadWalletInfo uploadWalletInfo = uploadBankCardActivity.walletInfo;
                Intent bankCardIntent = new Intent(uploadBankCardActivity, UploadBankCardInfoActivity.class);
                bankCardIntent.putExtra("walletInfo", uploadWalletInfo);
                AppUtils.startActivityAnimated(uploadBankCardActivity, bankCardIntent);
                return;
            case 7:
                UploadBankCardInfoActivity uploadBankCardInfoActivity = (UploadBankCardInfoActivity) this.target;
                // Fields are checked in this order: card number from firstView, then phone from
                // thirdView. The branch name from secondView is read without any check.
                InputOperateFormView cardNoInput = (InputOperateFormView) uploadBankCardInfoActivity.bindingA.firstView;
                String cardNo = cardNoInput.getFormContent();
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtils.showToast("请输入开户银行卡号码");
                    return;
                }
                InputOperateFormView bankPhoneInput = (InputOperateFormView) uploadBankCardInfoActivity.bindingA.thirdView;
                String bankPhone = bankPhoneInput.getFormContent();
                // validatePhone returns an error text, and an empty result means the phone passed.
                // A non-empty result is toasted at the end of this case.
                String error = DisplayUtils.validatePhone(bankPhone);
                if (TextUtils.isEmpty(error)) {
                    InputOperateFormView branchNameInput = (InputOperateFormView) uploadBankCardInfoActivity.bindingA.secondView;
                    String branchName = branchNameInput.getFormContent();
                    UploadWalletInfo walletInfo = uploadBankCardInfoActivity.walletInfo;
                    // If walletInfo is null after validation passes, the click ends silently with
                    // no request and no message.
                    if (walletInfo != null) {
                        walletInfo.setBankCardNo(cardNo);
                        uploadBankCardInfoActivity.walletInfo.setBankPhone(bankPhone);
                        uploadBankCardInfoActivity.walletInfo.setBankBranchName(branchName);
                        UploadWalletInfo walletInfoToSend = uploadBankCardInfoActivity.walletInfo;
                        if (walletInfoToSend != null) {
                            // Loading is shown before the upload request. BankCardUploadCallback,
                            // bound to the same activity, receives the result.
                            uploadBankCardInfoActivity.showLoading();
                            HttpRequest uploadRequest = HttpEngine.getInstance().getService(WalletApi.class).uploadWalletInfo(uploadBankCardInfoActivity.walletInfo);
                            HttpEngine.getInstance().request(uploadRequest, new BankCardUploadCallback(uploadBankCardInfoActivity));
                            return;
                        }
                        return;
                    }
                    return;
                }
                ToastUtils.showToast(error);
                return;
            case 8:
                UploadIDCardActivity uploadIDCardActivity = (UploadIDCardActivity) this.target;
                // The album is opened with a SecondPhotoList built on this activity.
                AlbumGalleryLauncher.launch(uploadIDCardActivity, new SecondPhotoList(uploadIDCardActivity));
                return;
            case 9:
                WalletWithdrawSettingActivity walletWithdrawSettingActivity = (WalletWithdrawSettingActivity) this.target;
                WalletWithdrawSettingActivity.StoragePermissions storagePermissions = walletWithdrawSettingActivity.storagePermissions;
                walletWithdrawSettingActivity.getPermissions(storagePermissions);
                // The second argument here is false, while cases 1 and 5 pass true. Otherwise the
                // permission flow has the same shape.
                walletWithdrawSettingActivity.checkPermissions(storagePermissions, false, new WalletWithdrawPermissionCallback(walletWithdrawSettingActivity));
                return;
            case 10:
                WithdrawApplicationActivity withdrawApplicationActivity = (WithdrawApplicationActivity) this.target;
                WithdrawApplicationActivity.StoragePermissions permissions = withdrawApplicationActivity.storagePermissions;
                withdrawApplicationActivity.getPermissions(permissions);
                withdrawApplicationActivity.checkPermissions(permissions, false, new StoragePermissionCallback(withdrawApplicationActivity));
                return;
            case 11:
                WithdrawWechatActivity withdrawWechatActivity = (WithdrawWechatActivity) this.target;
                // The clicked view's tag is cast to String and passed to withdraw. A tag of any
                // other type throws ClassCastException.
                withdrawWechatActivity.withdraw((String) view.getTag());
                return;
            case 12:
                SmsMenuHost smsMenuHost = (SmsMenuHost) this.target;
                // The popup is built on the first click and reused afterwards. Its one item and
                // its listener are copied from the host only at that moment.
                if (smsMenuHost.menuPopup == null) {
                    smsMenuHost.menuPopup = new OptionsPopup(smsMenuHost.getActivity(), smsMenuHost.actionBar.getImgMenuView());
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("短信群发");
                    OptionsPopup optionsPopup = smsMenuHost.menuPopup;
                    optionsPopup.items = arrayList;
                    optionsPopup.buildItems(optionsPopup.contentLayout);
                    smsMenuHost.menuPopup.listener = smsMenuHost.listener;
                }
                // The x offset shifts left by the menu icon's width plus 195, and y moves up 20.
                // For a 60-pixel icon, x is -(60 + 195) = -255.
                smsMenuHost.menuPopup.show(-(smsMenuHost.actionBar.getImgMenuView().getWidth() + 195), -20);
                return;
            case 13:
                UserDetailActivity userDetailActivity = (UserDetailActivity) this.target;
                CustomerInfo customerInfo = userDetailActivity.customer;
                // If no customer is loaded, the click is ignored. Otherwise the customer's id goes
                // to RoomListActivity as "userId".
                if (customerInfo != null) {
                    long id = customerInfo.getId();
                    Intent roomListIntent = new Intent(userDetailActivity, RoomListActivity.class);
                    roomListIntent.putExtra("userId", id);
                    AppUtils.startActivityAnimated(userDetailActivity, roomListIntent);
                    return;
                }
                return;
            case 14:
                SmsEditActivity smsEditActivity = (SmsEditActivity) this.target;
                SmsUserInfo smsUserInfo = smsEditActivity.userInfo;
                ConcurrentHashMap<Integer, String> concurrentHashMap = smsEditActivity.tagTexts;
                // An SMS is sent directly only when a user is set and the view's tag equals
                // "send". Otherwise the screen opened depends on smsAssistant and smsFlag.
                // Assistant with the flag set opens SelectedUserActivity, assistant without it
                // opens ChooseSmsUserActivity, and any other case opens UserListActivity.
                if (smsUserInfo == null || !"send".equals(view.getTag())) {
                    if ("smsAssistant".equals(smsEditActivity.smsAssistant)) {
                        if (smsEditActivity.smsFlag) {
                            Intent selectedUserIntent = new Intent(smsEditActivity, SelectedUserActivity.class);
                            // tagTexts is stored into the template before the template is put in
                            // the Intent. This way the next screen receives the template together
                            // with the current tag texts.
                            smsEditActivity.template.setParams(concurrentHashMap);
                            selectedUserIntent.putExtra("template", smsEditActivity.template);
                            AppUtils.startActivityAnimated(smsEditActivity, selectedUserIntent);
                            return;
                        }
                        Intent chooseUserIntent = new Intent(smsEditActivity, ChooseSmsUserActivity.class);
                        smsEditActivity.template.setParams(concurrentHashMap);
                        chooseUserIntent.putExtra("template", smsEditActivity.template);
                        AppUtils.startActivityAnimated(smsEditActivity, chooseUserIntent);
                        return;
                    }
                    Intent userListIntent = new Intent(smsEditActivity, UserListActivity.class);
                    smsEditActivity.template.setParams(concurrentHashMap);
                    userListIntent.putExtra("template", smsEditActivity.template);
                    AppUtils.startActivityAnimated(smsEditActivity, userListIntent);
                    return;
                }
                // The recipient list holds just this one user. If the template is null, the method
                // returns before any loading is shown.
                List<SmsUserInfo> userList = new ArrayList<>();
                userList.add(smsEditActivity.userInfo);
                if (smsEditActivity.template == null) {
                    return;
                }
                smsEditActivity.showLoading();
                // The request body carries the template id, the one-user list and the same
                // tagTexts map.
                RqSendSms sendSms = new RqSendSms();
                sendSms.setInternalId(smsEditActivity.template.getId());
                sendSms.setUserList(userList);
                sendSms.setParams(concurrentHashMap);
                HttpRequest sendRequest = HttpEngine.getInstance().getService(ShopShareService.class).sendMassSms(sendSms);
                HttpEngine.getInstance().request(sendRequest, new SendSmsCallback(smsEditActivity));
                return;
            case 15:
                ChooseCallUserActivity chooseCallUserActivity = (ChooseCallUserActivity) this.target;
                // The Boolean in the tag is flipped, and the icon follows the new value. For
                // example, a tag of false gives selectAll true, the check-box icon, and a stored
                // tag of true. The tag must already hold a Boolean.
                boolean selectAll = !((Boolean) chooseCallUserActivity.selectAllView.getTag()).booleanValue();
                DisplayUtils.setDrawable(selectAll ? R.mipmap.icon_check_box : R.mipmap.icon_unselected_box, chooseCallUserActivity.selectAllView, true);
                chooseCallUserActivity.selectAllView.setTag(Boolean.valueOf(selectAll));
                // The selected set is emptied in both directions, even when the adapter has no
                // data.
                chooseCallUserActivity.selectedCustomers.clear();
                // This reads back the value stored just above, so it equals selectAll.
                boolean allSelected = ((Boolean) chooseCallUserActivity.selectAllView.getTag()).booleanValue();
                List<CustomerInfo> list = chooseCallUserActivity.userAdapter.data;
                if (list != null) {
                    for (CustomerInfo customer : list) {
                        customer.setSelect(allSelected);
                    }
                    CustomerListAdapter2 customerListAdapter2 = chooseCallUserActivity.userAdapter;
                    // Every row's select flag and the adapter's multiSelect take the same value
                    // before the redraw. The confirm text is then refreshed to match.
                    customerListAdapter2.multiSelect = allSelected;
                    customerListAdapter2.notifyDataSetChanged();
                    chooseCallUserActivity.updateConfirmText();
                }
                return;
            case 16:
                ChooseSmsUserActivity chooseSmsUserActivity = (ChooseSmsUserActivity) this.target;
                // The mask is shown before the filter popup appears at offset 0, 0.
                chooseSmsUserActivity.maskView.setVisibility(View.VISIBLE);
                chooseSmsUserActivity.filterPopup.show(0, 0);
                return;
            case 17:
                SelectedUserActivity selectedUserActivity = (SelectedUserActivity) this.target;
                AppUtils.startActivityWithAnim(selectedUserActivity, SmsBalanceActivity.class);
                return;
            case 18:
                // The refresh is passed to the popup's listener. If no listener is set, the click
                // does nothing.
                RefreshableContent refreshableContent = ((CustomerTagFilterPopup) this.target).listener;
                if (refreshableContent != null) {
                    refreshableContent.onRefresh();
                    return;
                }
                return;
            case 19:
                ((PeriodView) this.target).onClick(view);
                return;
            case 20:
                CalendarView calendarView = (CalendarView) this.target;
                calendarView.setType(CalendarView.CalendarType.Day);
                return;
            case 21:
                IntranetRevenueFragment intranetRevenueFragment = (IntranetRevenueFragment) this.target;
                // StatisticsActivity is opened with a title and the fragment class to show, using
                // the fragment's stored context.
                StatisticsActivity.start(intranetRevenueFragment.context, "提成排行", TechCommissionStatisticsFragment.class);
                return;
            case 22:
                VisitUserStatisticsFragment clubStatisticsFragment = (VisitUserStatisticsFragment) this.target;
                // Both this case and the next open UserManagerActivity from their fragment's
                // context.
                AppUtils.startActivityClassAnimated(clubStatisticsFragment.context, UserManagerActivity.class);
                return;
            case 23:
                UserStatisticsFragment userStatisticsFragment = (UserStatisticsFragment) this.target;
                AppUtils.startActivityClassAnimated(userStatisticsFragment.context, UserManagerActivity.class);
                return;
            case 24:
                EmployeeRoleListActivity employeeRoleListActivity = (EmployeeRoleListActivity) this.target;
                String role = employeeRoleListActivity.role;
                Intent addEmployeeIntent = new Intent(employeeRoleListActivity, AddEmployeeActivity.class);
                // The current role is passed as "type". The screen is started through
                // startActivityForResultAnim, so a result can come back to this list.
                addEmployeeIntent.putExtra("type", role);
                AppUtils.startActivityForResultAnim(employeeRoleListActivity, addEmployeeIntent);
                return;
            case 25:
                AddEmployeeActivity addEmployeeActivity = (AddEmployeeActivity) this.target;
                // The phone text is read once for the check and again for the request. The request
                // is sent only when the check returns an empty error.
                String phoneError = DisplayUtils.validatePhone(addEmployeeActivity.phoneEdit.getText().toString());
                if (TextUtils.isEmpty(phoneError)) {
                    String obj = addEmployeeActivity.phoneEdit.getText().toString();
                    HttpRequest verifySmsCode = HttpEngine.getInstance().getService(ShopShareApi.class).verifySmsCode(obj);
                    HttpEngine instance = HttpEngine.getInstance();
                    instance.request(verifySmsCode, new VerifySmsCallback(addEmployeeActivity));
                    return;
                }
                ToastUtils.showToast(phoneError);
                return;
            case 26:
                AddEmployeeActivity addTechActivity = (AddEmployeeActivity) this.target;
                // The category picker is shown only if one was created.
                Dialog dialog = addTechActivity.categoryPicker;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 27:
                UpdatePwdActivity updatePwdActivity = (UpdatePwdActivity) this.target;
                // Checks run in order, and the first one to fail shows a toast and focuses its
                // field. For example, a password of "abc12" is 5 characters, fails the length-6
                // check, and focuses pwdEdit.
                String password = AppUtils2.getTrimmedText(updatePwdActivity.pwdEdit);
                String confirmPassword = AppUtils2.getTrimmedText(updatePwdActivity.confirmPwdEdit);
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast("登录密码不能为空");
                    updatePwdActivity.pwdEdit.requestFocus();
                    return;
                } else if (password.length() < 6) {
                    ToastUtils.showToast("密码为6位数以上");
                    updatePwdActivity.pwdEdit.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showToast("确定密码不能为空");
                    updatePwdActivity.confirmPwdEdit.requestFocus();
                    return;
                } else if (!confirmPassword.equals(password)) {
                    ToastUtils.showToast("两次输入密码不一致");
                    updatePwdActivity.confirmPwdEdit.requestFocus();
                    return;
                } else {
                    updatePwdActivity.hideKeyboard();
                    // If there is no "employee" extra, nothing follows after the keyboard is
                    // hidden: no loading and no request.
                    EmployeeInfo employeeInfo = (EmployeeInfo) updatePwdActivity.getIntent().getParcelableExtra("employee");
                    if (employeeInfo != null) {
                        updatePwdActivity.showLoading();
                        // The map is sent with userId, newPassword and confirmNewPassword, turned
                        // into a request body by HttpParamUtil.
                        HashMap hashMap = new HashMap();
                        hashMap.put("userId", employeeInfo.getEmployeeId());
                        hashMap.put("confirmNewPassword", confirmPassword);
                        hashMap.put("newPassword", password);
                        RequestBody createBody = HttpParamUtil.createBody(hashMap);
                        HttpRequest updatePassword = HttpEngine.getInstance().getService(ShopShareApi.class).updatePassword(createBody);
                        HttpEngine httpEngine = HttpEngine.getInstance();
                        httpEngine.request(updatePassword, new UpdatePwdCallback(updatePwdActivity));
                        return;
                    }
                    return;
                }
            case 28:
                TechEditActivity techEditActivity = (TechEditActivity) this.target;
                ((EmployeePresenter) techEditActivity.presenter).openEditor("serialNo");
                return;
            default:
                // Any kind outside 0 to 28 ends up here and must have a QuickReplyActivity as its
                // target.
                QuickReplyActivity quickReplyActivity = (QuickReplyActivity) this.target;
                AppUtils.startActivityClassAnimated(quickReplyActivity, QuickReplyEditActivity.class);
                return;
        }
    }
}
