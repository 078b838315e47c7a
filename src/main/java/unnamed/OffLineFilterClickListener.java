/*
 * One View.OnClickListener class serves many screens: the int type chosen at construction picks a
 * case in onClick, and the case casts target to the screen, dialog, adapter or fragment it acts
 * on. Most cases only start another activity or call a method on that target. Cases 14 and 17 also
 * check input, build a request body and send it through HttpEngine, with a callback that ends the
 * loading state. A type with no case does nothing on click.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.RqCustomTagBatch;
import com.garvono.shop.share.bean.customer.RqSendCall;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.call.QualifiedTechPresenter;
import com.garvono.shop.share.coupon.detail.CouponDetailActivity;
import com.garvono.shop.share.coupon.record.CouponPayRecordActivity;
import com.garvono.shop.share.coupon.share.ActivityShareActivity;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.coupon.wallet.TaskCenterActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.garvono.shop.share.customer.pool.CallAssistantActivity;
import com.garvono.shop.share.customer.pool.NewMassSendActivity;
import com.garvono.shop.share.customer.sms.SmsBalanceActivity;
import com.garvono.shop.share.customer.sms.SmsEditActivity;
import com.garvono.shop.share.customer.sms.SmsTemplateActivity;
import com.garvono.shop.share.customer.tag.TagCustomActivity;
import com.garvono.shop.share.data.AllStatisticsActivity;
import com.garvono.shop.share.data.PeriodView;
import com.garvono.shop.share.data.calendar.MonthDayAdapter;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Shared click handler. type selects the action, and target must be the class that case casts to,
 * or the click throws ClassCastException.
 */
public final class OffLineFilterClickListener implements View.OnClickListener {
    /**
     * Chooses the case run in onClick. Types 10 and 25 share one case.
     */
    public final int type;
    /**
     * Kept as Object so that one listener class can serve every screen, and each case casts it to
     * its own type.
     */
    public final Object target;

    public OffLineFilterClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2: {
                // The detail's share button: the ways the activity is shared.
                CouponDetailActivity activity = (CouponDetailActivity) target;
                Intent intent = new Intent(activity, ActivityShareActivity.class);
                // The activity id is taken from the detail screen's own launch intent, so 0 is
                // passed on when that screen got no id.
                intent.putExtra("activityId", activity.getIntent().getLongExtra("activityId", 0L));
                intent.putExtra("type", 1);
                AppUtils.startActivityAnimated(activity, intent);
                break;
            }
            case 4: {
                // The expired tab; the other tabs send "", "1" and "3".
                CouponPayRecordActivity activity = (CouponPayRecordActivity) target;
                activity.updateTabSelection(view);
                activity.keyword = "2";
                activity.loadRecords(true);
                break;
            }
            case 5: {
                // The unused tab of the scanned customer's coupons is queried again.
                SelectCouponActivity activity = (SelectCouponActivity) target;
                activity.unusedContainer.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                activity.usedContainer.setBackgroundResource(R.drawable.state_btn_white_2dp);
                activity.expiredContainer.setBackgroundResource(R.drawable.state_btn_white_2dp);
                // The tabs are restyled before the request, so the unused tab shows as selected
                // even when no query is sent.
                CouponSelectPresenter presenter = (CouponSelectPresenter) activity.presenter;
                // pageIndex stands for the tab here. A click while it is already 1 sends no
                // request and only restyles the tabs and disables confirm. From any other value it
                // is reset to 1 and the last scan type and code are submitted again.
                if (presenter.pageIndex != 1) {
                    presenter.pageIndex = 1;
                    presenter.submitScanCode(presenter.scanType, presenter.scanCode);
                }
                // Confirm is disabled on every click, whether or not a query was sent.
                activity.setConfirmEnabled(false);
                break;
            }
            case 6:
                ((TaskCenterActivity) target).finish();
                break;
            case 7:
                // 自动提现 on the withdrawal settings.
                ((WalletWithdrawSettingActivity) target).selectWithdrawMethod(true);
                break;
            case 8:
                // The other side of the identity card is picked (WithdrawApplicationActivity's
                // button with this type has no handler here).
                if (target instanceof UploadIDCardActivity) {
                    UploadIDCardActivity activity = (UploadIDCardActivity) target;
                    activity.pickTarget = 1;
                    activity.preparePermissions(activity.permissions);
                    activity.requestPermissions(activity.permissions, false, new PickImageCallback(activity));
                }
                break;
            case 1: {
                // Status 4 lists the technicians who are off line.
                QualifiedTechActivity activity = (QualifiedTechActivity) target;
                QualifiedTechPresenter presenter = (QualifiedTechPresenter) activity.presenter;
                // startPage is set before loadRecords(true), so the reload already uses the new
                // filter. The selection highlight changes after the request starts.
                presenter.startPage = 4;
                presenter.loadRecords(true);
                activity.updateFilterSelection(view);
                break;
            }
            case 10:
            case 25:
                ((Dialog) target).dismiss();
                break;
            case 13: {
                CallAssistantActivity activity = (CallAssistantActivity) target;
                // The literal is compared first, so a null type takes the SMS branch like any
                // other value that is not "call".
                if ("call".equals(activity.type)) {
                    AppUtils.startActivityWithAnim(activity, NewMassSendActivity.class);
                } else {
                    Intent intent = new Intent(activity, SmsTemplateActivity.class);
                    intent.putExtra("smsAssistant", "smsAssistant");
                    AppUtils.startActivityAnimated(activity, intent);
                }
                break;
            }
            case 14: {
                NewMassSendActivity activity = (NewMassSendActivity) target;
                String content = activity.messageEdit.getText().toString();
                // With select-all, the choice counts as empty only when selectCount is 0 or less.
                // Otherwise the picked list must be non-null and non-empty. For example,
                // allSelected with selectCount 0 shows 请选择客户 and sends nothing.
                boolean noCustomer = activity.allSelected ? activity.selectCount <= 0
                        : activity.selectedCustomers == null || activity.selectedCustomers.isEmpty();
                // Customers are checked before the content, so when both are missing only the
                // customer toast shows.
                if (noCustomer) {
                    ToastUtils.showToast("请选择客户");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast("请输入发送内容");
                    return;
                }
                RqSendCall body = new RqSendCall();
                body.setContent(content);
                body.setSelectAll(activity.allSelected ? 1 : 0);
                body.setKey(activity.selectKey);
                body.setTagList(activity.selectedTags);
                // With select-all no user id list is set, and the set is given by selectAll 1, the
                // key and the tag list. Otherwise each picked customer's id is copied in order.
                if (!activity.allSelected) {
                    ArrayList<Long> userIds = new ArrayList<>();
                    for (CustomerInfo info : activity.selectedCustomers) {
                        userIds.add(info.getId());
                    }
                    body.setUserIds(userIds);
                }
                // The loading state starts only after both checks pass, so an early return never
                // leaves it showing. MassSendCallback gets the activity to end it.
                activity.showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).sendMassCall(body);
                HttpEngine.getInstance().request(request, new MassSendCallback(activity));
                break;
            }
            case 16: {
                SmsTemplateActivity activity = (SmsTemplateActivity) target;
                // The tag set by updateButtonState tells a short balance from a send.
                if ("recharge".equals(view.getTag())) {
                    AppUtils.startActivityWithAnim(activity, SmsBalanceActivity.class);
                    return;
                }
                // Every other click opens the editor with the template, the user info and both
                // flags copied from this screen.
                Intent intent = new Intent(activity, SmsEditActivity.class);
                intent.putExtra("template", activity.template);
                intent.putExtra("userInfo", activity.userInfo);
                intent.putExtra("smsAssistant", activity.smsAssistant);
                intent.putExtra("smsFlag", activity.smsFlag);
                AppUtils.startActivityAnimated(activity, intent);
                break;
            }
            case 17: {
                TagCustomActivity activity = (TagCustomActivity) target;
                // Opened to complete the tags (not for one customer): back tells the caller to
                // reload them.
                if ("customerTag".equals(activity.customerTag)) {
                    activity.setResult(9898);
                    activity.finish();
                    return;
                }
                HttpRequest request;
                // A userId of -1 marks a screen opened without a customer.
                if (activity.userId == -1L) {
                    // No customer given: the tags go to the customers picked in the pool.
                    UserSession session = UserSession.getInstance();
                    RqCustomTagBatch batch = new RqCustomTagBatch();
                    batch.setSelectAll(session.allSelected ? 1 : 0);
                    batch.setKey(session.keyword);
                    // A maxCount of 0 is sent as a null business group, and any other count is
                    // sent as it is.
                    batch.setBusinessGroup(session.maxCount == 0 ? null : session.maxCount);
                    batch.setTagIds(session.selectedIds);
                    ArrayList<Long> userIds = new ArrayList<>();
                    for (CustomerInfo info : session.selectedUsers) {
                        userIds.add(info.getId());
                    }
                    batch.setUserIds(userIds);
                    // session.selectedIds go out as tagIds and this screen's picks as
                    // updateToTagIds. For one customer, only this screen's picks are sent, as
                    // tagIds.
                    batch.setUpdateToTagIds(activity.selectedTagIds);
                    request = HttpEngine.getInstance().getService(ShopShareService.class).batchUpdateConsumerTags(batch);
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("userId", activity.userId);
                    params.put("tagIds", activity.selectedTagIds);
                    request = HttpEngine.getInstance().getService(ShopShareService.class)
                            .updateConsumerDefinedTag(HttpParamUtil.createBody(params));
                }
                activity.showLoading();
                // Both the batch and the single-customer request share this callback. Success
                // returns RESULT_OK and closes the screen. Failure keeps it open and shows the
                // message.
                HttpEngine.getInstance().request(request, new HttpObserver(0) {
                    @Override
                    public final void onSuccess2(Object data) {
                        activity.dismissLoading();
                        ToastUtils.showToast("保存成功");
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }

                    @Override
                    public final void onFailure(ServerException e) {
                        activity.dismissLoading();
                        activity.showToast(e.getMessage());
                    }
                });
                break;
            }
            case 21: {
                AllStatisticsActivity activity = (AllStatisticsActivity) target;
                // The dim background is removed at once, while the calendar itself leaves with an
                // animation.
                activity.calendarBgView.setVisibility(View.GONE);
                activity.calendarView.hideWithAnimation();
                break;
            }
            case 22:
                ((PeriodView) target).onClick(view);
                break;
            case 23: {
                // A day cell's tag is its date.
                MonthDayAdapter adapter = (MonthDayAdapter) target;
                // Without a listener set on the adapter, a day click does nothing.
                if (adapter.listener != null) {
                    adapter.listener.onDaySelected((Calendar) view.getTag());
                }
                break;
            }
            case 26:
                ((IntranetRevenueFragment) target).loadUserChart();
                break;
            case 24: {
                // The shop's copy keeps the technicians' codes.
                PayRecordDetailActivity activity = (PayRecordDetailActivity) target;
                activity.sendPrintData(activity.orderId, false);
                break;
            }
        }
    }
}
