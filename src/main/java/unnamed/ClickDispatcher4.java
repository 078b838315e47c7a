/*
 * A single OnClickListener class serves many screens. The caseId given at construction picks a
 * branch, and target is cast to the activity, fragment, dialog or view that the branch serves, so
 * pairing a caseId with the wrong target type throws ClassCastException on click. Branches open
 * screens, show dialogs, change selection state, return results or send a network request, and any
 * caseId outside 0–28 goes to the default item-click handler.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.call.QualifiedTechPresenter;
import com.garvono.shop.share.coupon.MarketingActivity;
import com.garvono.shop.share.coupon.detail.CouponDetailActivity;
import com.garvono.shop.share.coupon.record.CouponPayRecordActivity;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.coupon.wallet.PermissionList;
import com.garvono.shop.share.coupon.wallet.UploadBankCardActivity;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;
import com.garvono.shop.share.customer.pool.NewMassSendActivity;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;
import com.garvono.shop.share.customer.user.ChooseCallUserActivity;
import com.garvono.shop.share.customer.user.ChooseSmsUserActivity;
import com.garvono.shop.share.data.AllMonthStatisticsActivity;
import com.garvono.shop.share.data.PeriodView;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.data.calendar.CalendarRangeView;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.data.calendar.MonthCalendarAdapter;
import com.garvono.shop.share.employee.QuitRecordActivity;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdateServiceProjectActivity;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;
import com.garvono.shop.share.employee.edit.TechEditActivity;
import com.garvono.shop.share.im.CustomerGroupListActivity;
import com.garvono.shop.share.im.SystemMsgActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ClickDispatcher4(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            // Sets the presenter's startPage to 3 before calling loadRecords(true), so the reload
            // sees the new value, and only then marks the tapped view as the selected filter.
            case 0:
                QualifiedTechActivity activity_0 = (QualifiedTechActivity) target;
                QualifiedTechPresenter presenter = (QualifiedTechPresenter) activity_0.presenter;
                presenter.startPage = 3;
                presenter.loadRecords(true);
                activity_0.updateFilterSelection(view);
                return;
            case 1:
                MarketingActivity activity_1 = (MarketingActivity) target;
                int INITIAL_STATE_1 = MarketingActivity.INITIAL_STATE;
                AppUtils.startActivityWithAnim(activity_1, SelectCouponActivity.class);
                return;
            case 2:
                CouponDetailActivity activity_2 = (CouponDetailActivity) target;
                int MODE_DEFAULT_2 = CouponDetailActivity.DEFAULT_CODE;
                // An activityId of 0, which is also the default when the extra is missing, opens
                // nothing; any other id is forwarded to CouponPayRecordActivity together with
                // countType.
                long activityId = activity_2.getIntent().getLongExtra("activityId", 0L);
                if (activityId != 0L) {
                    Intent intent = new Intent(activity_2, CouponPayRecordActivity.class);
                    intent.putExtra("activityId", activityId);
                    intent.putExtra("type", activity_2.countType);
                    AppUtils.startActivityAnimated(activity_2, intent);
                    return;
                } else {
                    return;
                }
            case 3:
                WeChatShareDialog dialog = (WeChatShareDialog) target;
                ConstraintLayout container = dialog.shareContainer;
                // Acts only when the share layout exists: it renders the layout to a bitmap and
                // saves it as a JPEG whose name embeds the current time in milliseconds, so saves
                // made at different moments do not overwrite each other.
                if (container != null) {
                    Bitmap bitmap = ScreenshotUtil.captureView(container);
                    boolean success = ScreenshotUtil.saveBitmap(dialog.getContext(),
                            bitmap,
                            ScreenshotUtil.getSaveDirectory(dialog.getContext().getApplicationContext()),
                            "ShopShare_Coupon_" + System.currentTimeMillis() + ".jpg");
                    // The bitmap is recycled right after saving, so it must not be touched
                    // afterwards; the success or failure text is then posted 200 ms later through
                    // the container via DispatchRunnable3.
                    bitmap.recycle();
                    String message = success ? "保存成功" : "保存失败，请稍后再试";
                    dialog.shareContainer.postDelayed(new DispatchRunnable3(5, dialog, message), 200L);
                    return;
                } else {
                    return;
                }
            case 4:
                // Marks the tapped tab and sets keyword to "1" before reloading, so the reload
                // uses that keyword.
                CouponPayRecordActivity activity_4 = (CouponPayRecordActivity) target;
                int DEFAULT_TYPE_4 = CouponPayRecordActivity.DEFAULT_TYPE;
                activity_4.updateTabSelection(view);
                activity_4.keyword = "1";
                activity_4.loadRecords(true);
                return;
            case 5:
                // Prepares the activity's permission list before requesting it; the outcome goes
                // to UploadBankCardPermissionCallback.
                UploadBankCardActivity activity_5 = (UploadBankCardActivity) target;
                PermissionList permissions = activity_5.permissions;
                activity_5.preparePermissions(permissions);
                activity_5.requestPermissionsWithCallback(permissions, false, new UploadBankCardPermissionCallback(activity_5));
                return;
            case 6:
                // Same prepare-then-request sequence as case 5, but for the storage permissions,
                // with WalletWithdrawPermissionCallback receiving the outcome.
                WalletWithdrawSettingActivity activity_6 = (WalletWithdrawSettingActivity) target;
                int DEFAULT_VALUE_6 = WalletWithdrawSettingActivity.DEFAULT_VALUE;
                WalletWithdrawSettingActivity.StoragePermissions storagePermissions = activity_6.storagePermissions;
                activity_6.preparePermissions(storagePermissions);
                activity_6.requestPermissionsWithCallback(storagePermissions, false, new WalletWithdrawPermissionCallback(activity_6));
                return;
            case 7:
                WithdrawWechatActivity activity_7 = (WithdrawWechatActivity) target;
                int INITIAL_ZERO_7 = WithdrawWechatActivity.INITIAL_ZERO;
                // The tapped view's tag must be a String or null, or the cast throws before
                // withdraw runs.
                activity_7.withdraw((String) view.getTag());
                return;
            case 8:
                AddressBookFragment fragment = (AddressBookFragment) target;
                // Shows the mask view before popping up the filter popup at offset 0, 0.
                fragment.maskView.setVisibility(View.VISIBLE);
                fragment.filterPopup.show(0, 0);
                return;
            case 9:
                NewMassSendActivity activity_9 = (NewMassSendActivity) target;
                String text_9 = activity_9.messageEdit.getText().toString();
                // Leaves at once when nothing would be lost, and otherwise asks for confirmation.
                // Without select-all, that means empty text and no selected customers (null or
                // empty list); with select-all, it means empty text and a selectCount of 0 or
                // less. For example, select-all with selectCount 3 and empty text shows the exit
                // dialog.
                if (!activity_9.allSelected ? text_9.length() <= 0 && (activity_9.selectedCustomers == null || activity_9.selectedCustomers.isEmpty()) : !(activity_9.selectCount > 0 || text_9.length() > 0)) {
                    activity_9.exitWithAnimation();
                    return;
                }
                activity_9.showExitDialog();
                return;
            case 10:
                Dialog dialog_10 = (AddTagDialog) target;
                int UNSET_10 = AddTagDialog.UNSET;
                dialog_10.dismiss();
                return;
            case 11:
                TagCustomEditActivity activity_11 = (TagCustomEditActivity) target;
                // The delete confirmation dialog is built only on the first tap and kept in
                // actionListener, so later taps reuse it; confirming goes to CancelConfirmListener
                // created with 1 and this activity.
                if (activity_11.actionListener == null) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity_11);
                    activity_11.actionListener = confirmDialog;
                    confirmDialog.titleText.setText("确定删除");
                    confirmDialog.contentText.setText("删除后标记该标签的用户将不会显示该标签");
                    confirmDialog.confirmListener = new CancelConfirmListener(1, activity_11);
                }
                activity_11.actionListener.show();
                return;
            case 12:
                ChooseCallUserActivity activity_12 = (ChooseCallUserActivity) target;
                int DEFAULT_VALUE_12 = ChooseCallUserActivity.DEFAULT_VALUE;
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("selectedList", activity_12.selectedCustomers);
                // The selectAllView tag must hold a Boolean, or unboxing fails; this applies to
                // all three reads in this branch.
                intent.putExtra("allSelect", ((Boolean) activity_12.selectAllView.getTag()).booleanValue());
                intent.putExtra("key", activity_12.keyword);
                intent.putExtra("tagList", (Serializable) activity_12.tagIds);
                // totalCount and the log line are added only under select-all, and the logged text
                // is then "1" followed by totalCount, for example "125" for a count of 25.
                if (((Boolean) activity_12.selectAllView.getTag()).booleanValue()) {
                    intent.putExtra("totalCount", activity_12.totalCount);
                    Logger2.log(Log.INFO, activity_12.tag, (((Boolean) activity_12.selectAllView.getTag()).booleanValue() ? 1 : 0) + String.valueOf(activity_12.totalCount));
                }
                // The result is set before exitWithAnimation so that it is in place when this
                // screen finishes.
                activity_12.setResult(9898, intent);
                activity_12.exitWithAnimation();
                return;
            case 13:
                ChooseSmsUserActivity activity_13 = (ChooseSmsUserActivity) target;
                // Flips select-all and clears earlier picks, then re-reads the updated tag so that
                // every adapter row takes the new state; if the adapter has no data, it stops
                // after clearing and leaves multiSelect and the send button unchanged.
                activity_13.updateSelectAll(!((Boolean) activity_13.selectAllView.getTag()).booleanValue());
                activity_13.selectedCustomers.clear();
                boolean selectAll = ((Boolean) activity_13.selectAllView.getTag()).booleanValue();
                List<CustomerInfo> customers_13 = activity_13.adapter.data;
                if (customers_13 != null) {
                    for (CustomerInfo customer : customers_13) {
                        customer.setSelect(selectAll);
                    }
                    activity_13.adapter.multiSelect = selectAll;
                    activity_13.adapter.notifyDataSetChanged();
                    activity_13.updateSendButton();
                    return;
                } else {
                    return;
                }
            case 14:
                AllMonthStatisticsActivity activity_14 = (AllMonthStatisticsActivity) target;
                // Refreshes the period view, then hides the calendar backdrop immediately and the
                // calendar itself with its animation.
                activity_14.periodView.refreshPeriod();
                activity_14.calendarBgView.setVisibility(View.GONE);
                activity_14.calendarView.hideWithAnimation();
                return;
            // Hands the click over to the PeriodView's own onClick.
            case 15:
                ((PeriodView) target).onClick(view);
                return;
            case 16:
                // Passes the tapped view's Calendar tag to the adapter's month listener; when no
                // listener is set, the tap is ignored.
                MonthCalendarAdapter.OnMonthClickListener listener_16 = ((MonthCalendarAdapter) target).listener;
                if (listener_16 != null) {
                    listener_16.onMonthClick((Calendar) view.getTag());
                    return;
                } else {
                    return;
                }
            case 17:
                CalendarRangeView view_17 = (CalendarRangeView) target;
                // Both dates are required, and a toast names whichever one is missing, the start
                // date being checked first.
                if (view_17.startDate == null) {
                    ToastUtils.showToast("请选择开始时间");
                    return;
                } else if (view_17.endDate == null) {
                    ToastUtils.showToast("请选择结束时间");
                    return;
                } else {
                    // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so each date takes the
                    // time from its own picker before the range is reported; a missing listener
                    // means nothing is reported.
                    view_17.startDate.set(11, view_17.startTimePicker.getHour());
                    view_17.startDate.set(12, view_17.startTimePicker.getMinute());
                    view_17.endDate.set(11, view_17.endTimePicker.getHour());
                    view_17.endDate.set(12, view_17.endTimePicker.getMinute());
                    if (view_17.listener != null) {
                        view_17.listener.onCalendarRange(CalendarView.CalendarType.Range, view_17.startDate, view_17.endDate);
                    }
                    return;
                }
            case 18:
                CalendarView view_18 = (CalendarView) target;
                // Switches the calendar view to month mode.
                view_18.setType(CalendarView.CalendarType.Month);
                return;
            case 19:
                VisitUserStatisticsFragment fragment_19 = (VisitUserStatisticsFragment) target;
                int DEFAULT_MODE_19 = VisitUserStatisticsFragment.DEFAULT_MODE;
                // Reloads the fragment's data.
                fragment_19.reloadData();
                return;
            case 20:
                UserStatisticsFragment fragment_20 = (UserStatisticsFragment) target;
                int DEFAULT_MODE_20 = UserStatisticsFragment.DEFAULT_MODE;
                // Opens StatisticsActivity hosting VisitUserStatisticsFragment, using the
                // fragment's stored context.
                StatisticsActivity.start(fragment_20.context, "到店用户", VisitUserStatisticsFragment.class);
                return;
            case 21:
                QuitRecordActivity activity_21 = (QuitRecordActivity) target;
                int initialPage_21 = QuitRecordActivity.initialPage;
                // Puts the activity into its loading state with setLoading(true).
                activity_21.setLoading(true);
                return;
            case 22:
                AddEmployeeActivity activity_22 = (AddEmployeeActivity) target;
                // Shows a help dialog explaining that the technician's phone number is already
                // registered and that an SMS code must be entered to continue onboarding; case 23
                // shows the same text on UpdateEmployeeActivity.
                TipDialog helpDialog_22 = new TipDialog(activity_22);
                helpDialog_22.titleView.setText("帮助");
                helpDialog_22.contentView.setText("该技师手机号已被注册，需要获取并正确填写短信验证码后，才可以继续进行员工入职操作，技师成功入职后，系统会解除该手机号在其他会所的绑定状态");
                helpDialog_22.confirmButton.setText("确定");
                helpDialog_22.show();
                return;
            case 23:
                UpdateEmployeeActivity activity_23 = (UpdateEmployeeActivity) target;
                int EMPLOYEE_DEFAULT_23 = UpdateEmployeeActivity.EMPLOYEE_DEFAULT;
                TipDialog helpDialog_23 = new TipDialog(activity_23);
                helpDialog_23.titleView.setText("帮助");
                helpDialog_23.contentView.setText("该技师手机号已被注册，需要获取并正确填写短信验证码后，才可以继续进行员工入职操作，技师成功入职后，系统会解除该手机号在其他会所的绑定状态");
                helpDialog_23.confirmButton.setText("确定");
                helpDialog_23.show();
                return;
            case 24:
                UpdateServiceProjectActivity activity_24 = (UpdateServiceProjectActivity) target;
                // Does nothing until both the employee and the project list are available.
                if (activity_24.employee == null || activity_24.projectList == null) {
                    return;
                }
                // Collects item ids only from the selected sub-items of projects whose category id
                // is -1, and other projects add nothing. For example, one such project with
                // sub-items A selected and B not selected gives a list holding only A's id.
                List<Long> itemIds = new ArrayList<>();
                for (ProjectInfo info_24 : activity_24.projectList) {
                    if (info_24.getCategoryId() == -1) {
                        List<ProjectInfo.ProjectSubData> subData = info_24.getList();
                        if (subData != null) {
                            for (ProjectInfo.ProjectSubData subData_24: subData) {
                                if (subData_24.isSelect()) {
                                    itemIds.add(subData_24.getItemId());
                                }
                            }
                        } else {
                            // A category -1 project with no sub-list is skipped, and the scan
                            // goes on with later projects.
                            continue;
                        }
                    }
                }
                // Shows loading before posting techId and the id list to updateServiceItem;
                // UpdateServiceProjectCallback handles the reply.
                Long employeeId = activity_24.employee.getEmployeeId();
                activity_24.showLoading();
                HashMap map = new HashMap<>();
                map.put("techId", employeeId);
                map.put("businessList", itemIds);
                RequestBody body = HttpParamUtil.createBody(map);
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi.class).updateServiceItem(body);
                HttpEngine.getInstance().request(request, new UpdateServiceProjectCallback(activity_24));
                return;
            case 25:
                TechPersonalActivity activity_25 = (TechPersonalActivity) target;
                // Unlike case 11, a new quit confirmation dialog is built on every tap; confirming
                // goes to TechConfirmListener created with this activity and 0.
                ConfirmDialog quitDialog_25 = new ConfirmDialog(activity_25);
                quitDialog_25.titleText.setText("离职");
                quitDialog_25.contentText.setText("是否确定离职该员工？");
                quitDialog_25.confirmListener = new TechConfirmListener(activity_25, 0);
                quitDialog_25.show();
                return;
            case 26:
                // Casts the presenter to EmployeePresenter and asks it to open the editor for
                // "phone".
                TechEditActivity activity_26 = (TechEditActivity) target;
                int DEFAULT_FLAG_26 = TechEditActivity.DEFAULT_FLAG;
                ((EmployeePresenter) activity_26.presenter).openEditor("phone");
                return;
            case 27:
                CustomerGroupListActivity activity_27 = (CustomerGroupListActivity) target;
                int DEFAULT_FLAG_27 = CustomerGroupListActivity.DEFAULT_FLAG;
                // Cases 27 and 28 both just close their screen with the exit animation.
                activity_27.exitWithAnimation();
                return;
            case 28:
                SystemMsgActivity activity_28 = (SystemMsgActivity) target;
                int DEFAULT_FLAG_28 = SystemMsgActivity.DEFAULT_FLAG;
                activity_28.exitWithAnimation();
                return;
            default:
                // Any caseId with no branch of its own treats target as an ItemClickTarget and
                // forwards the click to its static onItemClick.
                ItemClickTarget.onItemClick((ItemClickTarget) target);
                return;
        }
    }
}
