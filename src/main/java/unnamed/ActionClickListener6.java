/*
 * Handles a view click by running one of several actions, chosen by the action number given at
 * construction, on a target object held as a plain Object. Each action from 0 to 28 has its own
 * case, and every other value falls through to the CallFragment branch. Many branches open another
 * activity with extras, show a dialog or popup that is often built once and cached on the target,
 * or send a request through HttpEngine with an observer that handles the reply. State is shared
 * through fields on the targets and, for the SMS branches, through the UserSession singleton.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.RqSendSms;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.coupon.InvalidCouponActivity;
import com.garvono.shop.share.coupon.MarketingActivity;
import com.garvono.shop.share.coupon.wallet.FaceToFaceScanningActivity;
import com.garvono.shop.share.coupon.wallet.MyWalletActivity;
import com.garvono.shop.share.coupon.wallet.TaskCenterActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardInfoActivity;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.garvono.shop.share.coupon.wallet.WithdrawApplicationActivity;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.customer.pool.UserPoolListActivity;
import com.garvono.shop.share.customer.sms.SmsBalanceActivity;
import com.garvono.shop.share.customer.sms.SmsTemplateActivity;
import com.garvono.shop.share.customer.tag.TagCustomActivity;
import com.garvono.shop.share.customer.user.ChooseCallUserActivity;
import com.garvono.shop.share.customer.user.SelectedUserActivity;
import com.garvono.shop.share.customer.user.UserListActivity;
import com.garvono.shop.share.data.PeriodView;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.data.calendar.DayCalendarAdapter;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.data.record.RevokeRefundDialog;
import com.garvono.shop.share.employee.TeachManageActivity;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;
import com.garvono.shop.share.employee.edit.TechEditActivity;
import com.garvono.shop.share.im.quick.AddQuickReplyActivity;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.CallFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

public final class ActionClickListener6 implements View.OnClickListener {
    public final int action;
    /**
     * Cast in each case to the type that case needs, so a target of the wrong type for its action
     * fails with ClassCastException when clicked.
     */
    public final Object target;

    /**
     * The same listener class serves many screens; the pair of action and target fixes which
     * branch runs and on what object.
     */
    public ActionClickListener6(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // target: MarketingActivity
                MarketingActivity activity = (MarketingActivity) target;
                // The popup and its two items are built only on the first click, and later clicks
                // reuse it.
                if (activity.menuPopup == null) {
                    activity.menuPopup = new OptionsPopup(activity, activity.titleView.getImgMenuView());
                    ArrayList<String> list = new ArrayList<>();
                    list.add("\u521b\u5efa\u6d3b\u52a8");
                    list.add("\u6838\u9500\u8bb0\u5f55");
                    OptionsPopup popup = activity.menuPopup;
                    popup.items = list;
                    // The items are assigned before buildItems runs so the rows are created from
                    // this list; the listener is attached afterwards.
                    popup.buildItems(popup.contentLayout);
                    activity.menuPopup.listener = activity.menuListener;
                }
                // The x offset moves the popup left by the menu icon's width plus 195, so an icon
                // 48 wide gives -243; the y offset is always -20.
                activity.menuPopup.show(-(activity.titleView.getImgMenuView().getWidth() + 195), -20);
                break;
            }
            case 1: {
                // target: UnavailableCouponAdapter
                UnavailableCouponAdapter adapter = (UnavailableCouponAdapter) target;
                // The adapter's sourceType is passed on as the couponType extra of the
                // invalid-coupon screen.
                String couponType = adapter.sourceType;
                Context context = adapter.context;
                Intent intent = new Intent(context, InvalidCouponActivity.class);
                intent.putExtra("couponType", couponType);
                AppUtils.startActivityAnimated(context, intent);
                break;
            }
            case 2: {
                // target: FaceToFaceScanningActivity
                FaceToFaceScanningActivity activity = (FaceToFaceScanningActivity) target;
                View posterView = activity.binding.clyContainer;
                // Nothing is saved and no toast appears when the binding has no container view.
                if (posterView != null) {
                    Bitmap bitmap = ScreenshotUtil.captureView(posterView);
                    boolean saved = ScreenshotUtil.saveBitmap(activity, bitmap,
                            ScreenshotUtil.getSaveDir(activity.getApplicationContext()),
                            "ShopShare_Appoint_" + System.currentTimeMillis() + ".jpg");
                    // The bitmap is recycled right after the save attempt, whether or not it
                    // succeeded, so it must not be used after this line.
                    bitmap.recycle();
                    String message = saved ? "\u4fdd\u5b58\u6210\u529f"
                            : "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
                    // The result message is posted through the poster view with a 200 ms delay
                    // instead of being shown at once.
                    posterView.postDelayed(new ToastRunnable(0, message), 200L);
                }
                break;
            }
            case 3: {
                // target: TaskCenterActivity
                TaskCenterActivity activity = (TaskCenterActivity) target;
                AppUtils.startActivityClassAnimated(activity, MyWalletActivity.class);
                break;
            }
            case 4: {
                // target: UploadIDCardActivity
                UploadIDCardActivity activity = (UploadIDCardActivity) target;
                // Set before the permission request, so the chosen photo is handled as the second
                // side; PickImageCallback then opens the album.
                activity.pickTarget = 1;
                activity.preparePermissions(activity.permissions);
                activity.requestPermissions(activity.permissions, false, new PickImageCallback(activity));
                break;
            }
            case 5: {
                // target: UploadIDCardInfoActivity
                UploadIDCardInfoActivity activity = (UploadIDCardInfoActivity) target;
                // The picker is built once and cached on the activity, so later clicks reopen the
                // same dialog. The picked date fills the expiry field.
                if (activity.expiryPicker == null) {
                    TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity,
                            date -> activity.infoBinding.inputDate.setFormContent(DateFormatUtil.formatDate("yyyy-MM-dd", date)));
                    builder.dividerColor = DisplayUtils.getColor(activity, R.color.divider);
                    builder.type = new boolean[]{true, true, true, false, false, false};
                    builder.centerLabel = true;
                    builder.cyclic = true;
                    builder.textColorOut = DisplayUtils.getColor(activity, R.color.text9);
                    builder.textColorCenter = DisplayUtils.getColor(activity, R.color.text3);
                    builder.lineSpacing = 2.0F;
                    builder.title = "\u6709\u6548\u671f\u81f3";
                    builder.titleColor = DisplayUtils.getColor(activity, R.color.text6);
                    builder.titleSize = 18;
                    builder.contentSize = 18;
                    activity.expiryPicker = new TimePickerDialog(builder);
                }
                activity.expiryPicker.show();
                break;
            }
            case 6: {
                // target: WalletWithdrawSettingActivity
                WalletWithdrawSettingActivity activity = (WalletWithdrawSettingActivity) target;
                activity.submitWithdrawSetting();
                break;
            }
            case 7: {
                // target: WithdrawApplicationActivity
                WithdrawApplicationActivity activity = (WithdrawApplicationActivity) target;
                WithdrawApplicationActivity.StoragePermissions storagePermissions = activity.storagePermissions;
                // The permissions are registered before they are asked for; the album opens once
                // they are granted.
                activity.getPermissions(storagePermissions);
                activity.checkPermissions(storagePermissions, false, new StoragePermissionCallback(activity));
                break;
            }
            case 8: {
                // target: WithdrawWechatActivity
                WithdrawWechatActivity activity = (WithdrawWechatActivity) target;
                // The clicked view's tag must be a String or null, or the cast fails.
                activity.withdraw((String) v.getTag());
                break;
            }
            case 9: {
                // target: UserDetailActivity
                UserDetailActivity activity = (UserDetailActivity) target;
                CustomerInfo customerInfo = activity.customer;
                // With no customer loaded, the click does nothing.
                if (customerInfo != null) {
                    // A customer without a phone number gets a toast and no navigation, because
                    // the SMS screen needs a number.
                    if (TextUtils.isEmpty(customerInfo.getPhone())) {
                        ToastUtils.showToast("\u8be5\u7528\u6237\u624b\u673a\u53f7\u7801\u672a\u767b\u8bb0");
                    } else {
                        Intent intent = new Intent(activity, SmsTemplateActivity.class);
                        // The customer's id, phone, nickname and avatar are copied into an
                        // SmsUserInfo that travels as the userInfo extra.
                        SmsUserInfo info = new SmsUserInfo();
                        info.setUserId(activity.customer.getId());
                        info.setPhone(activity.customer.getPhone());
                        info.setName(activity.customer.getNickname());
                        info.setAvatar(activity.customer.getAvatarUrl());
                        intent.putExtra("userInfo", info);
                        AppUtils.startActivityAnimated(activity, intent);
                    }
                }
                break;
            }
            case 10: {
                // target: UserPoolListActivity
                UserPoolListActivity activity = (UserPoolListActivity) target;
                // Unboxing the select-all view's tag requires it to be a non-null Boolean, here
                // and again below.
                UserSession.getInstance().allSelected = (Boolean) activity.selectAllView.getTag();
                UserSession store = UserSession.getInstance();
                List<Long> tagIds = activity.tagIds;
                // A null tagIds leaves the session's earlier ids in place instead of clearing
                // them.
                if (tagIds != null) {
                    ArrayList storeTagIds = store.selectedIds;
                    storeTagIds.clear();
                    storeTagIds.addAll(tagIds);
                }
                UserSession.getInstance().maxCount = activity.businessGroup;
                UserSession.getInstance().keyword = activity.keyword;
                // The selection is kept in the UserSession singleton, and the intent below carries
                // only two flags. Without select-all, smsCount becomes the number of users picked
                // in the session; with select-all it keeps the value already on the activity.
                if (!(Boolean) activity.selectAllView.getTag()) {
                    activity.smsCount = UserSession.getInstance().selectedUsers.size();
                }
                // A count of zero stops here with a toast, so the template screen never opens with
                // no recipients.
                if (activity.smsCount == 0) {
                    ToastUtils.showToast("\u6ca1\u6709\u53ef\u64cd\u4f5c\u7684\u77ed\u4fe1\u7528\u6237");
                } else {
                    Intent intent = new Intent(activity, SmsTemplateActivity.class);
                    intent.putExtra("smsAssistant", "smsAssistant");
                    intent.putExtra("smsFlag", true);
                    AppUtils.startActivityAnimated(activity, intent);
                }
                break;
            }
            case 11: {
                // target: SmsBalanceActivity
                SmsBalanceActivity activity = (SmsBalanceActivity) target;
                // The permissions are registered before they are checked; SmsBalanceActionCallback
                // receives the outcome.
                activity.getPermissions(activity.permissions);
                activity.checkPermissions(activity.permissions, false, new SmsBalanceActionCallback(activity));
                break;
            }
            case 12: {
                // target: TagCustomActivity
                TagCustomActivity activity = (TagCustomActivity) target;
                // The loading indicator is shown before the request; TagCreateObserver handles the
                // reply.
                activity.showLoading();
                HashMap map = new HashMap<>();
                // Name and description come from the edit dialog's inputs; empty fields are sent
                // as empty strings.
                map.put("name", activity.editDialog.tagNameInput.getText().toString());
                map.put("description", activity.editDialog.tagDescInput.getText().toString());
                RequestBody body = HttpParamUtil.createBody(map);
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).createDefinedTag(body);
                HttpEngine.getInstance().request(request, new TagCreateObserver(activity));
                break;
            }
            case 13: {
                // target: ChooseCallUserActivity
                ChooseCallUserActivity activity = (ChooseCallUserActivity) target;
                // The mask is shown before the filter popup so it lies behind the open popup.
                activity.maskView.setVisibility(View.VISIBLE);
                activity.filterPopup.show(0, 0);
                break;
            }
            case 14: {
                // target: SelectedUserActivity
                SelectedUserActivity activity = (SelectedUserActivity) target;
                // In confirm-only mode the page just closes and no SMS is sent.
                if (activity.confirmOnly) {
                    activity.closePage();
                } else {
                    ArrayList<SmsUserInfo> list = new ArrayList<>();
                    ArrayList users = activity.selectedCustomers;
                    // Since && binds tighter than ||, this proceeds when some customer is picked
                    // or select-all is on, and otherwise the click does nothing. When select-all
                    // is off and the check passes, selectedCustomers is non-null, so the size call
                    // below cannot throw.
                    if (users != null && !users.isEmpty() || activity.selectAll) {
                        ArrayList selectedUsers = activity.selectedCustomers;
                        if (selectedUsers != null && !selectedUsers.isEmpty()) {
                            // The user list is filled only from individually picked customers; in
                            // select-all mode it is not sent.
                            for (CustomerInfo info : (ArrayList<CustomerInfo>) activity.selectedCustomers) {
                                SmsUserInfo userInfo = new SmsUserInfo();
                                userInfo.setUserId(info.getId());
                                userInfo.setAvatar(info.getAvatarUrl());
                                userInfo.setPhone(info.getPhone());
                                userInfo.setName(info.getNickname());
                                list.add(userInfo);
                            }
                        }
                        // The cost is the template amount times the recipient count; amount 2 and
                        // count 150 need a balance of at least 300. A missing template counts as
                        // amount 0 here and is caught by the null check below.
                        int amount = activity.template == null ? 0 : activity.template.getAmount();
                        int count = activity.selectAll ? activity.totalCount : activity.selectedCustomers.size();
                        if (activity.unusedCount < amount * count) {
                            ToastUtils.showToast("\u77ed\u4fe1\u4f59\u989d\u4e0d\u8db3!");
                        } else {
                            boolean checkAll = activity.selectAll;
                            if (activity.template != null) {
                                activity.showLoading();
                                RqSendSms sms = new RqSendSms();
                                sms.setInternalId(activity.template.getId());
                                sms.setParams(activity.template.getParams());
                                // Select-all sends the filter made of the tag ids, business group
                                // and keyword instead of a user list.
                                if (checkAll) {
                                    sms.setCheckAll(true);
                                    sms.setTagList(activity.selectedIds);
                                    int businessGroup = activity.maxCount;
                                    // A maxCount of 0 is sent as null rather than 0, while for
                                    // example 3 is sent as 3.
                                    sms.setBusinessGroup(businessGroup == 0 ? null : Integer.valueOf(businessGroup));
                                    sms.setKey(activity.keyword);
                                } else {
                                    sms.setUserList(list);
                                }
                                HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).sendMassSms(sms);
                                // SmsSendObserver receives the reply to the mass-send request.
                                HttpEngine.getInstance().request(request, new SmsSendObserver(activity));
                            }
                        }
                    }
                }
                break;
            }
            case 15: {
                // target: UserListActivity
                UserListActivity activity = (UserListActivity) target;
                AppUtils.startActivityClassAnimated(activity, SmsBalanceActivity.class);
                break;
            }
            case 16: {
                // target: CustomerTagFilterPopup
                CustomerTagFilterPopup popup = (CustomerTagFilterPopup) target;
                RefreshableContent listener = popup.listener;
                // With no listener set, the click does nothing and the popup stays open.
                if (listener != null) {
                    listener.onTagsSelected(popup.selectedTagIds);
                    // The chosen tags are handed over before the popup is dismissed.
                    popup.onDismiss();
                }
                break;
            }
            case 17:
                // target: PeriodView
                ((PeriodView) target).onClick(v);
                break;
            case 18: {
                // target: DayCalendarAdapter
                DayCalendarAdapter.OnDayClickListener listener = ((DayCalendarAdapter) target).listener;
                if (listener != null) {
                    // The clicked day's view must carry its Calendar as the tag.
                    listener.onDayClick((Calendar) v.getTag());
                }
                break;
            }
            case 19:
                // target: CalendarView
                ((CalendarView) target).hideWithAnimation();
                break;
            case 20: {
                // target: PayRecordDetailActivity
                PayRecordDetailActivity activity = (PayRecordDetailActivity) target;
                // Users without the manager role get a toast and the dialog never opens.
                if (!LoginUserManager.getInstance().hasManagerRole()) {
                    ToastUtils.showToast("\u6743\u9650\u4e0d\u8db3\uff0c\u8bf7\u8054\u7cfb\u7ecf\u7406\u64cd\u4f5c");
                } else {
                    Object tag = v.getTag();
                    boolean refund;
                    // Only a Boolean true tag selects revoke-and-refund; a null or false tag gives
                    // the plain revoke, and a non-Boolean tag would fail the cast.
                    if (tag != null && (Boolean) tag) {
                        refund = true;
                    } else {
                        refund = false;
                    }
                    // The dialog is created once and reused. Its callback carries the activity the
                    // confirm acts on.
                    if (activity.recordHelper == null) {
                        (activity.recordHelper = new RevokeRefundDialog(activity)).callback = new CallbackDispatcher(11, activity);
                    }
                    RevokeRefundDialog dialog = activity.recordHelper;
                    PayOrderInfo orderInfo = activity.orderInfo;
                    dialog.titleText.setText(refund ? "\u64a4\u9500\u5e76\u9000\u6b3e" : "\u64a4\u9500\u8d26\u5355");
                    // With no order info, only the title changes and the dialog keeps the order,
                    // mode and amount from an earlier opening.
                    if (orderInfo != null) {
                        dialog.payOrder = orderInfo;
                        dialog.showDetails = refund;
                        // The hint embeds the order's income amount as formatted by
                        // MoneyFormatter.
                        dialog.amountEdit.setHint(String.format(Locale.CHINA,
                                "\u8bf7\u8f93\u5165\u5b9e\u6536\u91d1\u989d(\u00a5%s)", MoneyFormatter.formatAmount(orderInfo.getIncomeAmount())));
                        // The amount is cleared so input from an earlier opening is not carried
                        // over.
                        dialog.amountEdit.setText("");
                    }
                    activity.recordHelper.show();
                }
                break;
            }
            case 21:
                // target: UserStatisticsFragment
                ((UserStatisticsFragment) target).lazyLoad();
                break;
            case 22:
                // target: TeachManageActivity
                ((TeachManageActivity) target).setLoading(true);
                break;
            case 23: {
                // target: AddEmployeeActivity
                AddEmployeeActivity activity = (AddEmployeeActivity) target;
                // A new help dialog is built on every click rather than cached.
                TipDialog dialog = new TipDialog(activity);
                dialog.titleView.setText("\u5e2e\u52a9");
                dialog.contentView.setText("\u8be5\u6280\u5e08\u624b\u673a\u53f7\u5df2\u88ab\u6ce8\u518c\uff0c\u9700\u8981\u83b7\u53d6\u5e76\u6b63\u786e\u586b\u5199\u77ed\u4fe1\u9a8c\u8bc1\u7801\u540e\uff0c\u624d\u53ef\u4ee5\u7ee7\u7eed\u8fdb\u884c\u5458\u5de5\u5165\u804c\u64cd\u4f5c\uff0c\u6280\u5e08\u6210\u529f\u5165\u804c\u540e\uff0c\u7cfb\u7edf\u4f1a\u89e3\u9664\u8be5\u624b\u673a\u53f7\u5728\u5176\u4ed6\u4f1a\u6240\u7684\u7ed1\u5b9a\u72b6\u6001");
                dialog.confirmButton.setText("\u786e\u5b9a");
                dialog.show();
                break;
            }
            case 24: {
                // target: AddEmployeeActivity
                Dialog dialog = ((AddEmployeeActivity) target).genderPicker;
                // The click does nothing until the gender picker has been created.
                if (dialog != null) {
                    dialog.show();
                }
                break;
            }
            case 25: {
                // target: TechPersonalActivity
                TechPersonalActivity activity = (TechPersonalActivity) target;
                // The presenter must be an EmployeeInfoPresenter, and its context must be an
                // Activity for the cast below.
                EmployeeInfoPresenter presenter = (EmployeeInfoPresenter) activity.presenter;
                Context context = presenter.getContext();
                String type = presenter.listType;
                long techId = presenter.employeeId;
                Intent intent = new Intent(context, TechEditActivity.class);
                intent.putExtra("type", type);
                // The edit screen always opens with resign set to false.
                intent.putExtra("resign", false);
                intent.putExtra("id", techId);
                AppUtils.startActivityAnimated((Activity) context, intent);
                break;
            }
            case 26: {
                // target: TechEditActivity
                Dialog dialog = ((TechEditActivity) target).genderPicker;
                if (dialog != null) {
                    dialog.show();
                }
                break;
            }
            case 27: {
                // target: AddQuickReplyActivity
                AddQuickReplyActivity activity = (AddQuickReplyActivity) target;
                String content = ((EditText) activity.binding.edtQuickReply).getText().toString();
                // Empty input gets a toast and sends nothing.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u5feb\u6377\u56de\u590d");
                } else if (activity.quickReplyInfo == null) {
                    activity.showLoading();
                    HashMap map = new HashMap<>();
                    map.put("content", content);
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).saveQuickReply(HttpParamUtil.createBody(map));
                    HttpEngine.getInstance().request(request, new QuickReplyAddObserver(activity));
                } else {
                    // Both paths show loading first; each uses its own observer for the reply.
                    activity.showLoading();
                    HashMap map = new HashMap<>();
                    map.put("content", content);
                    map.put("id", activity.quickReplyInfo.getId());
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).updateQuickReply(HttpParamUtil.createBody(map));
                    HttpEngine.getInstance().request(request, new QuickReplyEditObserver(activity));
                }
                break;
            }
            case 28: {
                // target: LoginActivity
                LoginActivity activity = (LoginActivity) target;
                // The transition is overridden right after finish so these animations apply to
                // this exit.
                activity.finish();
                activity.overridePendingTransition(R.anim.anim_activity_dismiss_in,
                        R.anim.anim_activity_dismiss_out);
                break;
            }
            default: {
                // target: CallFragment
                CallFragment fragment = (CallFragment) target;
                // Any action not matched above ends here, so its target must be a CallFragment.
                QualifiedTechActivity.start(fragment.getContext(), 4);
                break;
            }
        }
    }
}
