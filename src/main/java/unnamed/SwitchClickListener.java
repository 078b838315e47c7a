/*
 * Routes clicks from many screens, dialogs and list holders through a single View.OnClickListener.
 * The int actionType chosen at construction selects a switch branch, and target is cast to the
 * host type that branch expects, so a mismatched pair only fails with ClassCastException when the
 * view is clicked. Each branch does one of four things: updates the host's views and fields
 * directly, validates input and shows a toast on the first problem, starts another activity, or
 * sends a request through HttpEngine with a callback bound to the host. Some branches hand later
 * clicks to DialogSwitchListener or SwitchListener, whose action codes are separate from these.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.CouponTypeData;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.data.AllStatisticsActivity;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdateSpecialtyActivity;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.CallFragment;
import com.garvono.shop.share.main.DataFragmentV2;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.main.MarketingFragment;
import com.garvono.shop.share.marketing.activities.ActCreateActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponOperationActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponTypeDialog;
import com.garvono.shop.share.marketing.activities.list.CommissionSettingActivity;
import com.garvono.shop.share.marketing.activities.set.ActDetailActivity;
import com.garvono.shop.share.marketing.activities.set.BasicSetActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetTwoActivity;
import com.garvono.shop.share.marketing.officialwebsite.activeplate.PlateSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;
import com.garvono.shop.share.marketing.officialwebsite.message.MessageActivity;
import com.garvono.shop.share.marketing.verification.VerifyCouponActivity;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.member.open.OpenCardActivity;
import com.garvono.shop.share.mine.MineActivity;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Chooses the branch on every click. Values 0 to 28 each have their own case, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int actionType;
    /**
     * The host object for the chosen branch. Its runtime type must match the cast in the case that
     * actionType selects.
     */
    public final Object target;

    public SwitchClickListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                // Asks for confirmation before acting. The message includes the current text of
                // inputField, and the confirm button is handled by DialogSwitchListener action 3,
                // bound to the same activity.
                UpdateEmployeeActivity activity = (UpdateEmployeeActivity) target;
                TipDialog tipDialog = new TipDialog(activity);
                tipDialog.titleText.setText("操作提示");
                String tip = String.format(Locale.CHINA, "是否离职原%s号技师？",
                        activity.inputField.getText().toString());
                tipDialog.messageText.setText(tip);
                tipDialog.confirmListener = new DialogSwitchListener(3, activity);
                tipDialog.show();
                break;
            case 1:
                UpdateSpecialtyActivity updateSpecialtyActivity = (UpdateSpecialtyActivity) target;
                // With no employee loaded the click does nothing. Otherwise a new EmployeeInfo
                // copies the id, role type and serial number from the loaded employee and carries
                // only the edited description.
                if (updateSpecialtyActivity.employee != null) {
                    String description = updateSpecialtyActivity.specialtyEdit.getText().toString();
                    EmployeeInfo info = new EmployeeInfo();
                    info.setEmployeeId(updateSpecialtyActivity.employee.getEmployeeId());
                    info.setRoleType(updateSpecialtyActivity.employee.getRoleType());
                    info.setSerialNo(updateSpecialtyActivity.employee.getSerialNo());
                    info.setDescription(description);
                    // The keyboard is hidden and loading is shown before the request, so the
                    // spinner is visible while UpdateSpecialtyCallback waits for the reply.
                    updateSpecialtyActivity.hideSoftKeyboard();
                    updateSpecialtyActivity.showLoading();
                    HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).updateClub(info), new UpdateSpecialtyCallback(updateSpecialtyActivity));
                }
                break;
            case 2:
                Dialog operateDialog = ((EmployeeDetailActivity) target).operateDialog;
                // If no operate dialog has been created yet, the click does nothing.
                if (operateDialog != null) {
                    operateDialog.show();
                }
                break;
            case 3:
                TechPersonalActivity techPersonalActivity = (TechPersonalActivity) target;
                // The album's "add" tile: storage permission, then the photo picker.
                techPersonalActivity.onBannerClick(0, null);
                break;
            case 4:
                // target is not read here; the context comes from the clicked view, and the screen
                // opens with AppointFragment.
                AllStatisticsActivity.start(v.getContext(), "点点预约", AppointFragment.class);
                break;
            case 5:
                LoginActivity loginActivity = (LoginActivity) target;
                // The view's tag holds the checkbox state as a Boolean and is flipped on each
                // click, and the icon shows the new state. For example, tag true becomes false and
                // shows the unselected icon; tag false becomes true and shows the checked icon.
                boolean isChecked = (Boolean) v.getTag();
                v.setTag(!isChecked);
                int img;
                if (isChecked) {
                    img = R.mipmap.icon_checkout_unselect;
                } else {
                    img = R.mipmap.login_checked_icon;
                }
                loginActivity.checkImage.setImageResource(img);
                break;
            case 6:
                CallFragment callFragment = (CallFragment) target;
                QualifiedTechActivity.start(callFragment.getContext(), 3);
                break;
            case 7:
                DataFragmentV2 dataFragmentV2 = (DataFragmentV2) target;
                StatisticsActivity.start(dataFragmentV2.getContext(), "用户数据", UserStatisticsFragment.class);
                break;
            case 8:
                MarketingFragment marketingFragment = (MarketingFragment) target;
                IntentUtils.startActivityWithAnim(marketingFragment.getContext(), ActCreateActivity.class);
                break;
            case 9:
                AddAwardCountCardActivity addAwardCountCardActivity = (AddAwardCountCardActivity) target;
                // Switches the two-tab selector to fixed date: the date tab gets white text on the
                // selected background, the valid-days tab loses its background, only the date
                // input layout stays visible, and fixedDateSelected is set.
                addAwardCountCardActivity.fixedValidDayView.setTextColor(DisplayUtils.getColor(addAwardCountCardActivity, R.color.colorPrimary));
                addAwardCountCardActivity.fixedDateView.setTextColor(DisplayUtils.getColor(addAwardCountCardActivity, R.color.colorWhite));
                addAwardCountCardActivity.fixedValidDayView.setBackgroundResource(0);
                addAwardCountCardActivity.fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardCountCardActivity.fixedValidDayLayout.setVisibility(View.GONE);
                addAwardCountCardActivity.fixedDateLayout.setVisibility(View.VISIBLE);
                addAwardCountCardActivity.fixedDateSelected = true;
                break;
            case 10:
                FilterViewBinder fv = (FilterViewBinder) target;
                fv.holder.mOptions.dismiss();
                break;
            case 11:
                DisabledTimeActivity disabledTimeActivity = (DisabledTimeActivity) target;
                // A new ActivityVerifyLimitDTO replaces the previous one on every click, so values
                // from an earlier attempt that stopped at a toast are not carried over.
                disabledTimeActivity.verifyLimit = new ActivityVerifyLimitDTO();
                if (disabledTimeActivity.allDay) {
                    ActivityVerifyLimitDTO verifyLimit = disabledTimeActivity.verifyLimit;
                    // An all-day limit is sent with start and end hour both 0.
                    verifyLimit.startHour = "0";
                    verifyLimit.endHour = "0";
                } else {
                    if (TextUtils.isEmpty(disabledTimeActivity.startTimeText) || TextUtils.isEmpty(disabledTimeActivity.endTimeText)) {
                        ToastUtils.showToast("选择自定义时间段");
                        break;
                    }
                    // Only the text before the first colon is kept, so a start of 09:30 and an end
                    // of 18:00 give startHour 09 and endHour 18.
                    String[] start = disabledTimeActivity.startTimeText.split(":");
                    String[] end = disabledTimeActivity.endTimeText.split(":");
                    ActivityVerifyLimitDTO verifyLimit = disabledTimeActivity.verifyLimit;
                    verifyLimit.startHour = start[0];
                    verifyLimit.endHour = end[0];
                }
                // defaultDuration is copied into type, and its value then decides which extra
                // fields are required: 42 needs both date labels, 10 needs at least one weekday,
                // and any other value adds nothing.
                disabledTimeActivity.verifyLimit.type = disabledTimeActivity.defaultDuration;
                if (disabledTimeActivity.defaultDuration == 42) {
                    // Each missing label shows a toast and breaks out of the switch, so no request
                    // is sent.
                    if (TextUtils.isEmpty(disabledTimeActivity.startLabel)) {
                        ToastUtils.showToast("请选择开始时间");
                        break;
                    } else {
                        if (TextUtils.isEmpty(disabledTimeActivity.endLabel)) {
                            ToastUtils.showToast("请选择结束时间");
                            break;
                        } else {
                            ActivityVerifyLimitDTO verifyLimit = disabledTimeActivity.verifyLimit;
                            verifyLimit.startDate = disabledTimeActivity.startLabel;
                            verifyLimit.endDate = disabledTimeActivity.endLabel;
                        }
                    }
                } else if (disabledTimeActivity.defaultDuration == 10) {

                    // tag 1 means unselected, tag 2 means selected
                    Integer monday = (Integer) disabledTimeActivity.tvMonday.getTag();
                    Integer tuesday = (Integer) disabledTimeActivity.tvTuesday.getTag();
                    Integer wednesday = (Integer) disabledTimeActivity.tvWednesday.getTag();
                    Integer thursday = (Integer) disabledTimeActivity.tvThursday.getTag();
                    Integer friday = (Integer) disabledTimeActivity.tvFriday.getTag();
                    Integer saturday = (Integer) disabledTimeActivity.tvSaturday.getTag();
                    Integer sunday = (Integer) disabledTimeActivity.tvSunday.getTag();
                    // If all seven days carry the unselected tag, a toast asks for a repeat day
                    // and no request is sent.
                    if (1 == monday && 1 == tuesday && 1 == wednesday && 1 == thursday && 1 == friday && 1 == saturday && 1 == sunday) {
                        ToastUtils.showToast("请选择每周重复日期");
                        break;
                    } else {

                        // selected days are stored as 1..7
                        ArrayList<Integer> selectedDays = new ArrayList();
                        if (2 == monday) {
                            selectedDays.add(1);
                        }
                        if (2 == tuesday) {
                            selectedDays.add(2);
                        }
                        if (2 == wednesday) {
                            selectedDays.add(3);
                        }
                        if (2 == thursday) {
                            selectedDays.add(4);
                        }
                        if (2 == friday) {
                            selectedDays.add(5);
                        }
                        if (2 == saturday) {
                            selectedDays.add(6);
                        }
                        if (2 == sunday) {
                            selectedDays.add(7);
                        }
                        // Days are added in Monday-to-Sunday order, so selecting Monday and Friday
                        // gives a daySet of {1, 5}.
                        Integer[] arr = new Integer[selectedDays.size()];
                        disabledTimeActivity.verifyLimit.daySet = selectedDays.toArray(arr);

                    }

                }

                // Reached only after every check above has passed. ActivityLimitCallback receives
                // the same limit object that is sent in the request.
                ActivityVerifyLimitDTO limit = disabledTimeActivity.verifyLimit;
                disabledTimeActivity.showLoading();
                HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).formatVerifyLimit(limit), new ActivityLimitCallback(disabledTimeActivity, limit));
                break;
            case 12:
                CouponCardActivity cardActivity = (CouponCardActivity) target;
                // Runs the search again with the current phone text. loaded is reset first, then
                // count, list and paging are requested separately, and the list is also filtered
                // by selectedType's coupon type. selectedType is dereferenced here, so it must be
                // set before this click.
                cardActivity.hideSoftKeyboard();
                cardActivity.loaded = false;
                cardActivity.presenter.loadCouponCount(cardActivity.activityId, cardActivity.getPhoneText());
                cardActivity.presenter.loadCouponList(cardActivity.activityId, cardActivity.page, cardActivity.getPhoneText(), cardActivity.selectedType.getCouponType());
                cardActivity.presenter.loadCouponPage(cardActivity.page, cardActivity.activityId, cardActivity.getPhoneText());
                break;
            case 13:
                CouponOperationActivity couponOperationActivity = (CouponOperationActivity) target;
                ArrayList selectList = couponOperationActivity.selectedIds;
                // An empty selection only shows a toast. Otherwise the ids are logged as JSON and
                // handed to the presenter to be verified.
                if (selectList.size() == 0) {
                    ToastUtils.showToast("请选择卡券");
                } else {
                    Logger3.log(Log.INFO, "selectList", JsonBase.toJsonString(selectList));
                    couponOperationActivity.presenter.verifyCoupons(selectList);
                }
                break;
            case 14:
                CouponTypeDialog couponTypeDialog = (CouponTypeDialog) target;
                // Without a listener the dialog just closes. With one, the listener is cast to
                // CouponCardActivity: the type at selectedPosition becomes its filter, the label
                // shows the type name followed by the count in brackets (a count of 5 gives
                // name(5)), and the list reloads for that type. The dialog is dismissed in both
                // cases.
                if (couponTypeDialog.listener != null) {
                    CouponTypeData data = couponTypeDialog.types.get(couponTypeDialog.selectedPosition);
                    CouponCardActivity couponCardActivity = (CouponCardActivity) couponTypeDialog.listener;
                    couponCardActivity.selectedType = data;
                    couponCardActivity.typeView.setText(String.format(Locale.CHINA, Logger3.optionNameFromId(data.getCouponType()).concat("(%d)"), data.getCouponNum()));
                    DisplayUtils.setDrawable(R.mipmap.icon_down, couponCardActivity.typeView, false);
                    couponCardActivity.loaded = false;
                    if (data.getCouponType() == 0) {
                        couponCardActivity.presenter.loadCouponList(couponCardActivity.activityId, couponCardActivity.page, couponCardActivity.getPhoneText(), 0);
                    } else {
                        couponCardActivity.presenter.loadCouponList(couponCardActivity.activityId, couponCardActivity.page, couponCardActivity.getPhoneText(), data.getCouponType());
                    }
                }
                couponTypeDialog.dismiss();
                break;

            case 15:
                CouponDetailDialog couponDetailDialog = (CouponDetailDialog) target;
                couponDetailDialog.cancel();
                break;
            case 16:
                CommissionSettingActivity commissionSettingActivity = (CommissionSettingActivity) target;
                // Switches to the proportion tab. The proportion tab is styled as selected, the
                // amount tab loses its background, only the proportion input is visible and is
                // emptied, and commissionType is set to 2.
                commissionSettingActivity.proportionTab.setTextColor(DisplayUtils.getColor(commissionSettingActivity, R.color.colorWhite));
                commissionSettingActivity.proportionTab.setBackgroundResource(R.drawable.bg_calendar_selected);
                commissionSettingActivity.amountTab.setTextColor(DisplayUtils.getColor(commissionSettingActivity, R.color.colorPrimary));
                commissionSettingActivity.amountTab.setBackgroundResource(0);
                commissionSettingActivity.proportionLayout.setVisibility(View.VISIBLE);
                commissionSettingActivity.amountLayout.setVisibility(View.GONE);
                commissionSettingActivity.proportionEdit.setText("");
                commissionSettingActivity.commissionType = 2;
                break;
            case 17:
                ActionDialog2 actionDialog = (ActionDialog2) target;
                actionDialog.cancel();
                break;
            case 18:
                ConfirmDialogRef confirmDialog = (ConfirmDialogRef) target;
                // Closes the dialog before navigating. The dialog's listener must be an
                // ActivityManageHolder; its activity id opens BasicSetActivity with argument 1,
                // from the holder's host context.
                confirmDialog.cancel();
                ActivityManageHolder activityManageHolder = (ActivityManageHolder) confirmDialog.listener;
                IntentUtils.startActivityWithArgs(activityManageHolder.binding.host.context, BasicSetActivity.class, 1, activityManageHolder.activityList.getActivityId());
                break;
            case 19:

                CommissionDialogRef commissionDialog = (CommissionDialogRef) target;
                // Closes the dialog, then takes the list item and host from the CommissionHolder
                // passed as its callback.
                commissionDialog.cancel();
                CommissionHolder commissionHolder = commissionDialog.callback;

                CommissionContext commissionContext = commissionHolder.adapter;
                Intent intent = new Intent(commissionContext.host.context, CommissionSettingActivity.class);
                ActivityManageList activityItem = commissionHolder.item;
                intent.putExtra("activityId", activityItem.getActivityId());
                intent.putExtra("activityPrizeConfigId", activityItem.getActivityPrizeConfigId());
                intent.putExtra("sellCommissionType", activityItem.getSellCommissionType());
                // The commission value and sale price are converted with intValue before
                // MoneyFormatter formats them into string extras.
                intent.putExtra("sellCommissionValue", MoneyFormatter.formatAmount(activityItem.getSellCommissionValue().intValue()));
                intent.putExtra("salePrice", MoneyFormatter.formatAmount(activityItem.getSalePrice().intValue()));
                // Started from the host with request code 2, so the result comes back to the
                // host's onActivityResult with that code.
                commissionContext.host.startActivityForResult(intent, 2);
                break;
            case 20:
                BasicSetActivity basicSetActivity = (BasicSetActivity) target;
                basicSetActivity.hideSoftKeyboard();
                // The end-time picker is built on the first click and kept on the activity. Later
                // clicks reuse it and only reset its date.
                if (basicSetActivity.endPicker == null) {
                    TimePickerDialog.Builder builder = new TimePickerDialog.Builder(basicSetActivity, new TimeSelectListener(basicSetActivity));
                    builder.dividerColor = DisplayUtils.getColor(basicSetActivity, R.color.divider);
                    builder.type = new boolean[]{true, true, true, true, true, false};
                    builder.centerLabel = true;
                    builder.cyclic = true;
                    builder.textColorOut = DisplayUtils.getColor(basicSetActivity, R.color.text9);
                    builder.textColorCenter = DisplayUtils.getColor(basicSetActivity, R.color.text3);
                    builder.lineSpacing = Float.valueOf(2.0f).floatValue();
                    builder.title = "结束时间";
                    builder.titleColor = DisplayUtils.getColor(basicSetActivity, R.color.text6);
                    builder.titleSize = 18;
                    builder.contentSize = 18;
                    basicSetActivity.endPicker = new TimePickerDialog(builder);
                }
                // Each time the picker opens it starts from the current time, passed through
                // CalendarUtils.setFields before it is shown.
                Calendar selectedDate = Calendar.getInstance();
                CalendarUtils.setFields(selectedDate, 12, 0, 13, 0);
                basicSetActivity.endPicker.setDate(selectedDate);
                basicSetActivity.endPicker.show();
                break;
            case 21:
                PrizeSetTwoActivity prizeSetTwoActivity = (PrizeSetTwoActivity) target;
                // The checks run in order. The first failure shows a toast, focuses the field at
                // fault and breaks out without navigating, and any prizeConfig fields written by
                // earlier checks stay as set.
                if (prizeSetTwoActivity.prizeLimited) {
                    if (TextUtils.isEmpty(StringUtil.getText(prizeSetTwoActivity.editPrizeCount))) {
                        ToastUtils.showToast("请输入限制奖项数量");
                        prizeSetTwoActivity.editPrizeCount.requestFocus();
                        break;
                    } else {
                        prizeSetTwoActivity.prizeConfig.isPrizeLimit = 1;
                        prizeSetTwoActivity.prizeConfig.totalCount = CommonHelper.parseIntText(prizeSetTwoActivity.editPrizeCount);
                    }
                } else {
                    prizeSetTwoActivity.prizeConfig.isPrizeLimit = 0;
                }
                // Only the FreeCoupon trigger requires both participation counts. Each must be
                // non-empty and nonzero, and the daily count may not exceed the total. For
                // example, 3 per day with 2 in total is rejected, while 2 and 5 are stored as
                // dailyLotteryLimit 2 and totalLotteryLimit 5.
                if (prizeSetTwoActivity.activityInfo.triggerCode.equals("FreeCoupon::FreeCoupon")) {
                    String dayCount = "";
                    String actCount = "";
                    dayCount = StringUtil.getText(prizeSetTwoActivity.editDayCount);
                    actCount = StringUtil.getText(prizeSetTwoActivity.editActCount);
                    if (TextUtils.isEmpty(dayCount) || Integer.parseInt(dayCount) == 0) {
                        ToastUtils.showToast("请输入每天参与次数");
                        prizeSetTwoActivity.editDayCount.requestFocus();
                        break;
                    }
                    if (TextUtils.isEmpty(actCount) || Integer.parseInt(actCount) == 0) {
                        ToastUtils.showToast("请输入活动共参与次数");
                        prizeSetTwoActivity.editActCount.requestFocus();
                        break;
                    }
                    if (Integer.parseInt(dayCount) > Integer.parseInt(actCount)) {
                        ToastUtils.showToast("每天参与次数不能大于活动共参与次数");
                        prizeSetTwoActivity.editDayCount.requestFocus();
                        break;
                    } else {
                        prizeSetTwoActivity.activityInfo.dailyLotteryLimit = Integer.parseInt(dayCount);
                        prizeSetTwoActivity.activityInfo.totalLotteryLimit = Integer.parseInt(actCount);
                    }
                }

                // For the SubscriptionHaveGifts trigger with a day limit on, both limit fields are
                // required. The delivery limit then gets userRange 1 and periodUnit 3, takes
                // period and maxCount from the inputs, and is attached to prizeConfig.
                if (prizeSetTwoActivity.activityInfo.triggerCode.equals("SubscriptionHaveGifts::HaveGifts") && prizeSetTwoActivity.dayLimited) {
                    if (TextUtils.isEmpty(StringUtil.getText(prizeSetTwoActivity.editLimitDay))) {
                        ToastUtils.showToast("请输入限制天数");
                        prizeSetTwoActivity.editLimitDay.requestFocus();
                        break;
                    } else if (TextUtils.isEmpty(StringUtil.getText(prizeSetTwoActivity.editLimitCount))) {
                        ToastUtils.showToast("请输入限制领取数量");
                        prizeSetTwoActivity.editLimitCount.requestFocus();
                        break;
                    } else {
                        prizeSetTwoActivity.deliveryLimit.userRange = 1;
                        prizeSetTwoActivity.deliveryLimit.periodUnit = 3;
                        prizeSetTwoActivity.deliveryLimit.period = CommonHelper.parseIntText(prizeSetTwoActivity.editLimitDay);
                        prizeSetTwoActivity.deliveryLimit.maxCount = CommonHelper.parseIntText(prizeSetTwoActivity.editLimitCount);
                        prizeSetTwoActivity.prizeConfig.deliveryLimitDTO = prizeSetTwoActivity.deliveryLimit;
                    }
                }

                // These fixed values are written before the award check, so they stay on
                // prizeConfig even when the toast below stops the flow.
                prizeSetTwoActivity.prizeConfig.eachCount = 1;
                prizeSetTwoActivity.prizeConfig.name = "奖项";
                prizeSetTwoActivity.prizeConfig.activityCouponConfigDTOS = prizeSetTwoActivity.awardList;
                // Navigation to ActDetailActivity happens only when there is at least one award.
                // The single prize config is wrapped in a new list on activityInfo, which is
                // logged as JSON and passed on.
                if (prizeSetTwoActivity.awardList != null && !prizeSetTwoActivity.awardList.isEmpty()) {
                    ArrayList<ActivityPrizeConfigDTOBean> dtoList = new ArrayList();
                    dtoList.add(prizeSetTwoActivity.prizeConfig);
                    prizeSetTwoActivity.activityInfo.activityPrizeConfigDTO = dtoList;
                    Logger3.log(Log.INFO, "activityDetailInfo", JsonBase.toJsonString(prizeSetTwoActivity.activityInfo));
                    IntentUtils.startActivityWithArgs(prizeSetTwoActivity, ActDetailActivity.class, prizeSetTwoActivity.activityInfo);
                    break;
                } else {
                    ToastUtils.showToast("请添加奖品");
                    break;
                }
            case 22:
                WebsiteEditActivity websiteEditActivity = (WebsiteEditActivity) target;
                // Opens PlateSetActivity with the activity's current websiteInfo as its argument.
                IntentUtils.startActivityWithArgs(websiteEditActivity, PlateSetActivity.class, websiteEditActivity.websiteInfo);
                break;
            case 23:
                MessageActivity messageActivity = (MessageActivity) target;
                IntentUtils.finishActivityWithAnim(messageActivity);
                break;
            case 24:
                VerifyCouponActivity verifyCouponActivity = (VerifyCouponActivity) target;
                // Hides the keyboard, registers and sets the permission lists, then checks them
                // with true as the second argument. VerifyResultCallback, bound to the activity,
                // receives the outcome.
                verifyCouponActivity.hideSoftKeyboard();
                java.util.List<String> permissionList = verifyCouponActivity.permissionList;
                verifyCouponActivity.registerPermissions(permissionList);
                verifyCouponActivity.setPermissions(verifyCouponActivity.permissions);
                verifyCouponActivity.checkPermissions(permissionList, true, new VerifyResultCallback(verifyCouponActivity));
                break;
            case 25:
                MemberPayActivity memberPayActivity = (MemberPayActivity) target;

                // With an orderId of 0 the screen exits directly; any other id is passed to
                // cancelOrder instead of exiting here.
                if (memberPayActivity.orderId == 0L) {
                    memberPayActivity.exitWithAnimation();
                } else {
                    memberPayActivity.cancelOrder(memberPayActivity.orderId);
                }

                break;
            case 26:
                OpenCardActivity openCardActivity = (OpenCardActivity) target;

                // The consume-type list dialog is built from typeOptions on the first click and
                // reused afterwards. Its item clicks go to SwitchListener action 19, bound to the
                // same activity.
                if (openCardActivity.consumeTypes == null) {
                    openCardActivity.consumeTypes = new BottomListDialog<>(openCardActivity);
                    openCardActivity.consumeTypes.hideTitle();
                    openCardActivity.consumeTypes.setItems(openCardActivity.typeOptions);
                    openCardActivity.consumeTypes.setItemClickListener(new SwitchListener(19, openCardActivity));
                }
                openCardActivity.consumeTypes.show();
                break;


            case 27:
                MainActivity tabActivity = (MainActivity) target;
                int type = 2;
                // Switches MainActivity to tab index 2.
                tabActivity.switchTab(type);
                break;

            case 28:
                AlbumHost albumHost = (AlbumHost) target;
                FragmentActivity hostActivity = albumHost.getActivity();
                // Permissions are checked only when the album host sits in a MainActivity. Any
                // other host activity, or none at all, makes the click do nothing.
                if (hostActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) hostActivity;
                    mainActivity.registerPermissions(albumHost.permissionListener);
                    mainActivity.setPermissions(albumHost.permissions);
                    // Here false is passed where case 24 passes true, and AlbumPermissionAction is
                    // given the album host.
                    mainActivity.checkPermissions(albumHost.permissionListener, false, new AlbumPermissionAction(albumHost));
                }
                break;

            default:

                // Any unmatched actionType lands here and treats target as a
                // ClearDataControlActivity. The icon's Boolean tag holds the current switch state,
                // and setCheckState receives its inverse.
                ImageView switchIcon = ((ClearDataControlActivity) target).binding.imgStatusIntranet;

                ClearDataControlActivity.setCheckState(switchIcon, !(Boolean) switchIcon.getTag());
                break;
        }
    }
}
