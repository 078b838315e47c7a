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

/**
 * One listener class serves many screens. actionType picks the branch, and target must be the type
 * that branch casts to, or onClick throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public SwitchClickListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every value outside 0 to 28 falls to the default branch, which expects a
        // ClearDataControlActivity as target.
        switch (actionType) {
            case 0:
                UpdateEmployeeActivity activity = (UpdateEmployeeActivity) target;
                TipDialog tipDialog = new TipDialog(activity);
                tipDialog.titleText.setText("操作提示");
                // The prompt is built from the current serial number field, so the text "12" gives
                // "是否离职原12号技师？".
                String tip = String.format(Locale.CHINA, "是否离职原%s号技师？",
                        activity.inputField.getText().toString());
                tipDialog.messageText.setText(tip);
                // Confirming the dialog hands the same activity to DialogSwitchListener with code
                // 3.
                tipDialog.confirmListener = new DialogSwitchListener(3, activity);
                tipDialog.show();
                break;
            case 1:
                UpdateSpecialtyActivity activity1 = (UpdateSpecialtyActivity) target;
                // Nothing is sent when no employee is loaded. The id, role type and serial number
                // are copied from the loaded employee, and only the description comes from the
                // edit field.
                if (activity1.employee != null) {
                    String description = activity1.specialtyEdit.getText().toString();
                    EmployeeInfo info = new EmployeeInfo();
                    info.setEmployeeId(activity1.employee.getEmployeeId());
                    info.setRoleType(activity1.employee.getRoleType());
                    info.setSerialNo(activity1.employee.getSerialNo());
                    info.setDescription(description);
                    activity1.hideSoftKeyboard();
                    activity1.showLoading();
                    HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi.class).updateClub(info), new UpdateSpecialtyCallback(activity1));
                }
                break;
            case 2:
                Dialog operateDialog = ((EmployeeDetailActivity) target).operateDialog;
                if (operateDialog != null) {
                    operateDialog.show();
                }
                break;
            case 3:
                TechPersonalActivity activity3 = (TechPersonalActivity) target;
                // The album's "add" tile: storage permission, then the photo picker.
                activity3.onBannerClick(0, null);
                break;
            case 4:
                AllStatisticsActivity.start(v.getContext(), "点点预约", AppointFragment.class);
                break;
            case 5:
                LoginActivity loginActivity = (LoginActivity) target;
                // The view tag must be a Boolean holding the current checked state, or unboxing
                // throws. The tag is flipped first and the icon follows the old value, so true
                // shows the unselected icon.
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
                addAwardCountCardActivity.fixedValidDayView.setTextColor(DisplayUtils.getColor(addAwardCountCardActivity, R.color.colorPrimary));
                addAwardCountCardActivity.fixedDateView.setTextColor(DisplayUtils.getColor(addAwardCountCardActivity, R.color.colorWhite));
                // A background resource of 0 removes the drawable from the tab that is no longer
                // chosen.
                addAwardCountCardActivity.fixedValidDayView.setBackgroundResource(0);
                addAwardCountCardActivity.fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardCountCardActivity.fixedValidDayLayout.setVisibility(View.GONE);
                addAwardCountCardActivity.fixedDateLayout.setVisibility(View.VISIBLE);
                // The limited flag is set together with the tab and layout changes so that the two
                // stay in step.
                addAwardCountCardActivity.fixedDateSelected = true;
                break;
            case 10:
                FilterViewBinder fv = (FilterViewBinder) target;
                fv.holder.mOptions.dismiss();
                break;
            case 11:
                DisabledTimeActivity activity13 = (DisabledTimeActivity) target;
                // A new limit object replaces verifyLimit on every click. When a check below
                // fails, verifyLimit stays partly filled and no request is sent.
                activity13.verifyLimit = new ActivityVerifyLimitDTO();
                if (activity13.allDay) {
                    ActivityVerifyLimitDTO activityVerifyLimitDTO = activity13.verifyLimit;
                    // All day is stored as a start hour and end hour of "0".
                    activityVerifyLimitDTO.startHour = "0";
                    activityVerifyLimitDTO.endHour = "0";
                } else {
                    if (TextUtils.isEmpty(activity13.startTimeText) || TextUtils.isEmpty(activity13.endTimeText)) {
                        ToastUtils.showToast("选择自定义时间段");
                        break;
                    }
                    // The times are split on ":" and only the hour is kept, so "09:30" becomes
                    // "09" and the minutes are dropped.
                    String[] start = activity13.startTimeText.split(":");
                    String[] end = activity13.endTimeText.split(":");
                    ActivityVerifyLimitDTO activityVerifyLimitDTO2 = activity13.verifyLimit;
                    activityVerifyLimitDTO2.startHour = start[0];
                    activityVerifyLimitDTO2.endHour = end[0];
                }
                activity13.verifyLimit.type = activity13.defaultDuration;
                // limitType 42 needs both dates, and limitType 10 needs at least one weekday. Any
                // other type sends only the hours and the type.
                if (activity13.defaultDuration == 42) {
                    if (TextUtils.isEmpty(activity13.startLabel)) {
                        ToastUtils.showToast("请选择开始时间");
                        break;
                    } else {
                        if (TextUtils.isEmpty(activity13.endLabel)) {
                            ToastUtils.showToast("请选择结束时间");
                            break;
                        } else {
                            ActivityVerifyLimitDTO activityVerifyLimitDTO3 = activity13.verifyLimit;
                            activityVerifyLimitDTO3.startDate = activity13.startLabel;
                            activityVerifyLimitDTO3.endDate = activity13.endLabel;
                        }
                    }
                } else if (activity13.defaultDuration == 10) {

                    // tag 1 means unselected, tag 2 means selected
                    Integer start = (Integer) activity13.tvMonday.getTag();
                    Integer noon = (Integer) activity13.tvTuesday.getTag();
                    Integer end2 = (Integer) activity13.tvWednesday.getTag();
                    Integer startNoon = (Integer) activity13.tvThursday.getTag();
                    Integer flex = (Integer) activity13.tvFriday.getTag();
                    Integer endNoon = (Integer) activity13.tvSaturday.getTag();
                    Integer repeat = (Integer) activity13.tvSunday.getTag();
                    // Each weekday view tag must be an Integer, 1 or 2, because a null tag throws
                    // when it is unboxed.
                    if (1 == start && 1 == noon && 1 == end2 && 1 == startNoon && 1 == flex && 1 == endNoon && 1 == repeat) {
                        ToastUtils.showToast("请选择每周重复日期");
                        break;
                    } else {

                        // selected days are stored as 1..7
                        ArrayList<Integer> arrayList = new ArrayList();
                        // Monday to Sunday map to 1 to 7 in order, so picking Monday and Friday
                        // gives [1, 5].
                        if (2 == start) {
                            arrayList.add(1);
                        }
                        if (2 == noon) {
                            arrayList.add(2);
                        }
                        if (2 == end2) {
                            arrayList.add(3);
                        }
                        if (2 == startNoon) {
                            arrayList.add(4);
                        }
                        if (2 == flex) {
                            arrayList.add(5);
                        }
                        if (2 == endNoon) {
                            arrayList.add(6);
                        }
                        if (2 == repeat) {
                            arrayList.add(7);
                        }
                        Integer[] arr = new Integer[arrayList.size()];
                        activity13.verifyLimit.daySet = arrayList.toArray(arr);

                    }

                }

                // This point is reached only when every check above has passed. The callback gets
                // the same limit object that is sent.
                ActivityVerifyLimitDTO limit = activity13.verifyLimit;
                activity13.showLoading();
                HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).formatVerifyLimit(limit), new ActivityLimitCallback(activity13, limit));
                break;
            case 12:
                CouponCardActivity activity14 = (CouponCardActivity) target;
                activity14.hideSoftKeyboard();
                // All three loads use the current customer id and phone text. selectedType must be
                // non-null for the coupon load.
                activity14.loaded = false;
                activity14.presenter.loadCouponCount(activity14.activityId, activity14.getPhoneText());
                activity14.presenter.loadCouponList(activity14.activityId, activity14.page, activity14.getPhoneText(), activity14.selectedType.getCouponType());
                activity14.presenter.loadCouponPage(activity14.page, activity14.activityId, activity14.getPhoneText());
                break;
            case 13:
                CouponOperationActivity activity15 = (CouponOperationActivity) target;
                ArrayList selectList = activity15.selectedIds;
                // An empty selection only shows a toast, and no verify call is made.
                if (selectList.size() == 0) {
                    ToastUtils.showToast("请选择卡券");
                } else {
                    Logger3.log(Log.INFO, "selectList", JsonBase.toJsonString(selectList));
                    activity15.presenter.verifyCoupons(selectList);
                }
                break;
            case 14:
                CouponTypeDialog dialog2 = (CouponTypeDialog) target;
                // With no listener the dialog only dismisses. Otherwise the listener must be a
                // CouponCardActivity, and position must be a valid index into types.
                if (dialog2.listener != null) {
                    CouponTypeData data = dialog2.types.get(dialog2.selectedPosition);
                    CouponCardActivity couponCardActivity = (CouponCardActivity) dialog2.listener;
                    couponCardActivity.selectedType = data;
                    // The label is the option name followed by the count, so a name "X" with 3
                    // coupons shows "X(3)".
                    couponCardActivity.typeView.setText(String.format(Locale.CHINA, Logger3.optionNameFromId(data.getCouponType()).concat("(%d)"), data.getCouponNum()));
                    DisplayUtils.setDrawable(R.mipmap.icon_down, couponCardActivity.typeView, false);
                    couponCardActivity.loaded = false;
                    if (data.getCouponType() == 0) {
                        couponCardActivity.presenter.loadCouponList(couponCardActivity.activityId, couponCardActivity.page, couponCardActivity.getPhoneText(), 0);
                    } else {
                        couponCardActivity.presenter.loadCouponList(couponCardActivity.activityId, couponCardActivity.page, couponCardActivity.getPhoneText(), data.getCouponType());
                    }
                }
                // The dialog is dismissed whether or not a listener is set.
                dialog2.dismiss();
                break;

            case 15:
                CouponDetailDialog dialog17 = (CouponDetailDialog) target;
                dialog17.cancel();
                break;
            case 16:
                CommissionSettingActivity activity18 = (CommissionSettingActivity) target;
                activity18.proportionTab.setTextColor(DisplayUtils.getColor(activity18, R.color.colorWhite));
                activity18.proportionTab.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity18.amountTab.setTextColor(DisplayUtils.getColor(activity18, R.color.colorPrimary));
                activity18.amountTab.setBackgroundResource(0);
                activity18.proportionLayout.setVisibility(View.VISIBLE);
                activity18.amountLayout.setVisibility(View.GONE);
                activity18.proportionEdit.setText("");
                activity18.commissionType = 2;
                break;
            case 17:
                ActionDialog2 dialog19 = (ActionDialog2) target;
                dialog19.cancel();
                break;
            case 18:
                ConfirmDialogRef ref20 = (ConfirmDialogRef) target;
                ref20.cancel();
                // The dialog is cancelled before navigating. Its callback must be an
                // ActivityManageHolder.
                ActivityManageHolder holder20 = (ActivityManageHolder) ref20.listener;
                IntentUtils.startActivityWithArgs(holder20.binding.host.context, BasicSetActivity.class, 1, holder20.activityList.getActivityId());
                break;
            case 19:

                CommissionDialogRef context21 = (CommissionDialogRef) target;
                context21.cancel();
                CommissionHolder holder21 = context21.callback;

                CommissionContext adapter21 = holder21.adapter;
                Intent intent = new Intent(adapter21.host.context, CommissionSettingActivity.class);
                ActivityManageList item21 = holder21.item;
                intent.putExtra("activityId", item21.getActivityId());
                intent.putExtra("activityPrizeConfigId", item21.getActivityPrizeConfigId());
                intent.putExtra("sellCommissionType", item21.getSellCommissionType());
                // Both amounts are cut to int before formatting, so any fraction is dropped, and a
                // null value throws. Request code 2 marks the result for the host.
                intent.putExtra("sellCommissionValue", MoneyFormatter.formatAmount(item21.getSellCommissionValue().intValue()));
                intent.putExtra("salePrice", MoneyFormatter.formatAmount(item21.getSalePrice().intValue()));
                adapter21.host.startActivityForResult(intent, 2);
                break;
            case 20:
                BasicSetActivity activity22 = (BasicSetActivity) target;
                activity22.hideSoftKeyboard();
                // The end picker is built only once and reused, but its date is reset before every
                // show.
                if (activity22.endPicker == null) {
                    TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity22, new TimeSelectListener(activity22));
                    builder.dividerColor = DisplayUtils.getColor(activity22, R.color.divider);
                    builder.type = new boolean[]{true, true, true, true, true, false};
                    builder.centerLabel = true;
                    builder.cyclic = true;
                    builder.textColorOut = DisplayUtils.getColor(activity22, R.color.text9);
                    builder.textColorCenter = DisplayUtils.getColor(activity22, R.color.text3);
                    builder.lineSpacing = Float.valueOf(2.0f).floatValue();
                    builder.title = "结束时间";
                    builder.titleColor = DisplayUtils.getColor(activity22, R.color.text6);
                    builder.titleSize = 18;
                    builder.contentSize = 18;
                    activity22.endPicker = new TimePickerDialog(builder);
                }
                Calendar selectedDate = Calendar.getInstance();
                // 12 and 13 are Calendar.MINUTE and Calendar.SECOND, each paired with 0.
                CalendarUtils.setFields(selectedDate, 12, 0, 13, 0);
                activity22.endPicker.setDate(selectedDate);
                activity22.endPicker.show();
                break;
            case 21:
                PrizeSetTwoActivity activity23 = (PrizeSetTwoActivity) target;
                // The checks run in order: the prize count, then the FreeCoupon counts, then the
                // subscription limits, then the awards. The first failure shows a toast, focuses
                // its field and stops, and fields set by earlier steps keep their new values.
                if (activity23.prizeLimited) {
                    if (TextUtils.isEmpty(StringUtil.getText(activity23.editPrizeCount))) {
                        ToastUtils.showToast("请输入限制奖项数量");
                        activity23.editPrizeCount.requestFocus();
                        break;
                    } else {
                        activity23.prizeConfig.isPrizeLimit = 1;
                        activity23.prizeConfig.totalCount = CommonHelper.parseIntText(activity23.editPrizeCount);
                    }
                } else {
                    activity23.prizeConfig.isPrizeLimit = 0;
                }
                // triggerCode must be non-null, or equals throws here.
                if (activity23.activityInfo.triggerCode.equals("FreeCoupon::FreeCoupon")) {
                    String dayCount = "";
                    String actCount = "";
                    dayCount = StringUtil.getText(activity23.editDayCount);
                    actCount = StringUtil.getText(activity23.editActCount);
                    // Both counts must be present and non-zero. Integer.parseInt throws on text
                    // that is not numeric.
                    if (TextUtils.isEmpty(dayCount) || Integer.parseInt(dayCount) == 0) {
                        ToastUtils.showToast("请输入每天参与次数");
                        activity23.editDayCount.requestFocus();
                        break;
                    }
                    if (TextUtils.isEmpty(actCount) || Integer.parseInt(actCount) == 0) {
                        ToastUtils.showToast("请输入活动共参与次数");
                        activity23.editActCount.requestFocus();
                        break;
                    }
                    // The daily count may not exceed the total, so 5 per day with 3 in total is
                    // rejected.
                    if (Integer.parseInt(dayCount) > Integer.parseInt(actCount)) {
                        ToastUtils.showToast("每天参与次数不能大于活动共参与次数");
                        activity23.editDayCount.requestFocus();
                        break;
                    } else {
                        activity23.activityInfo.dailyLotteryLimit = Integer.parseInt(dayCount);
                        activity23.activityInfo.totalLotteryLimit = Integer.parseInt(actCount);
                    }
                }

                if (activity23.activityInfo.triggerCode.equals("SubscriptionHaveGifts::HaveGifts") && activity23.dayLimited) {
                    if (TextUtils.isEmpty(StringUtil.getText(activity23.editLimitDay))) {
                        ToastUtils.showToast("请输入限制天数");
                        activity23.editLimitDay.requestFocus();
                        break;
                    } else if (TextUtils.isEmpty(StringUtil.getText(activity23.editLimitCount))) {
                        ToastUtils.showToast("请输入限制领取数量");
                        activity23.editLimitCount.requestFocus();
                        break;
                    } else {
                        // The delivery limit is attached only for this trigger when dayLimited is
                        // set, with userRange 1 and periodUnit 3 fixed.
                        activity23.deliveryLimit.userRange = 1;
                        activity23.deliveryLimit.periodUnit = 3;
                        activity23.deliveryLimit.period = CommonHelper.parseIntText(activity23.editLimitDay);
                        activity23.deliveryLimit.maxCount = CommonHelper.parseIntText(activity23.editLimitCount);
                        activity23.prizeConfig.deliveryLimitDTO = activity23.deliveryLimit;
                    }
                }

                activity23.prizeConfig.eachCount = 1;
                activity23.prizeConfig.name = "奖项";
                activity23.prizeConfig.activityCouponConfigDTOS = activity23.awardList;
                // Navigation needs at least one award. The prize config is wrapped in a
                // one-element list.
                if (activity23.awardList != null && !activity23.awardList.isEmpty()) {
                    ArrayList<ActivityPrizeConfigDTOBean> dtoList = new ArrayList();
                    dtoList.add(activity23.prizeConfig);
                    activity23.activityInfo.activityPrizeConfigDTO = dtoList;
                    Logger3.log(Log.INFO, "activityDetailInfo", JsonBase.toJsonString(activity23.activityInfo));
                    IntentUtils.startActivityWithArgs(activity23, ActDetailActivity.class, activity23.activityInfo);
                    break;
                } else {
                    ToastUtils.showToast("请添加奖品");
                    break;
                }
            case 22:
                WebsiteEditActivity activity24 = (WebsiteEditActivity) target;
                IntentUtils.startActivityWithArgs(activity24, PlateSetActivity.class, activity24.websiteInfo);
                break;
            case 23:
                MessageActivity activity25 = (MessageActivity) target;
                IntentUtils.finishActivityWithAnim(activity25);
                break;
            case 24:
                VerifyCouponActivity activity26 = (VerifyCouponActivity) target;
                activity26.hideSoftKeyboard();
                java.util.List<String> aaa = activity26.permissionList;
                activity26.registerPermissions(aaa);
                activity26.setPermissions(activity26.permissions);
                activity26.checkPermissions(aaa, true, new VerifyResultCallback(activity26));
                break;
            case 25:
                MemberPayActivity activity27 = (MemberPayActivity) target;

                // An orderId of 0 is treated as no order, so the page exits. Any other id is
                // cancelled first.
                if (activity27.orderId == 0L) {
                    activity27.exitWithAnimation();
                } else {
                    activity27.cancelOrder(activity27.orderId);
                }

                break;
            case 26:
                OpenCardActivity activity28 = (OpenCardActivity) target;

                // The dialog is built once. Its items and its SwitchListener(19) are set only
                // then, so later changes to typeOptions do not show.
                if (activity28.consumeTypes == null) {
                    activity28.consumeTypes = new BottomListDialog<>(activity28);
                    activity28.consumeTypes.hideTitle();
                    activity28.consumeTypes.setItems(activity28.typeOptions);
                    activity28.consumeTypes.setItemClickListener(new SwitchListener(19, activity28));
                }
                activity28.consumeTypes.show();
                break;


            case 27:
                MainActivity activity29 = (MainActivity) target;
                int type = 2;
                activity29.switchTab(type);
                break;

            case 28:
                AlbumHost albumHost = (AlbumHost) target;
                FragmentActivity hostActivity = albumHost.getActivity();
                // The permission check runs only when the host activity is a MainActivity.
                // Otherwise the click does nothing.
                if (hostActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) hostActivity;
                    mainActivity.registerPermissions(albumHost.permissionListener);
                    mainActivity.setPermissions(albumHost.permissions);
                    mainActivity.checkPermissions(albumHost.permissionListener, false, new AlbumPermissionAction(albumHost));
                }
                break;

            default:

                // The switch icon tag must be a Boolean holding the current state, and the new
                // state is its negation.
                ImageView switchIcon = ((ClearDataControlActivity) target).m.imgStatusIntranet;

                ClearDataControlActivity.setCheckState(switchIcon, !(Boolean) switchIcon.getTag());
                break;
        }
    }
}
