/*
 * Turns the award-coupon form of AddAwardCountCardActivity into its coupon config when action is
 * 0, opens the platform-disable screen when action is 1, and switches validity to the day-count
 * mode otherwise. The submit path first copies the chosen project's id, name and price, then
 * checks each field in turn, showing a toast and stopping at the first failure. When every check
 * passes it builds the verify-limit list, fills the config and finishes the activity with it.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AwardCouponClickListener implements View.OnClickListener {
    /**
     * Fixed per instance at construction: 0 submits, 1 opens the platform-disable screen, and any
     * other value selects the valid-day mode.
     */
    public final int action;
    public final AddAwardCountCardActivity activity;

    public AwardCouponClickListener(AddAwardCountCardActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        Set<Map.Entry> set;
        AddAwardCountCardActivity activity = this.activity;
        switch(action) {
            case 0:
                // An echoed project fills id, name and price first; a selected project, when
                // present, then overwrites id and name.
                if (activity.echoProjectData != null) {
                    activity.couponConfig.businessId = activity.echoProjectData.getItemId();
                    activity.couponConfig.couponItemName = activity.echoProjectData.getItemName();
                    activity.couponConfig.unitPrice = activity.echoProjectData.getPrice();
                }
                if (activity.selectedProject != null) {
                    activity.couponConfig.businessId = activity.selectedProject.getItemId();
                    activity.couponConfig.couponItemName = activity.selectedProject.getItemName();
                    // Only the first price entry of type 1 sets the unit price; if no entry has
                    // type 1, the price left by the echoed project, or any earlier value, stays.
                    Iterator<ProjectInfo.ProjectPrice> it = activity.selectedProject.getPriceDetail().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ProjectInfo.ProjectPrice next = it.next();
                        if (next.getType() == 1) {
                            activity.couponConfig.unitPrice = next.getPrice();
                            break;
                        }
                    }
                }
                String awardName = AppUtils2.getTrimmedText(activity.awardNameEdit);
                String useCount = StringUtil.getInputText(activity.useCountEdit);
                String effectiveTime = StringUtil.getInputText(activity.effectTimeEdit);
                // Checks run in a fixed order (name, project, use count, order cap, effective
                // time, validity, verify limit), so only the first failing field gets a toast and
                // focus.
                if (TextUtils.isEmpty(awardName)) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u5956\u54c1\u540d\u79f0");
                    activity.awardNameEdit.requestFocus();
                    return;
                }
                Long businessId = activity.couponConfig.businessId;
                // A missing id and an id of 0 both count as no project; this branch does not
                // return but falls to the break, which ends the click the same way.
                if (businessId == null || 0 == businessId.longValue()) {
                    ToastUtils.showToast("\u8bf7\u9009\u62e9\u9879\u76ee");
                } else if (TextUtils.isEmpty(useCount) || Integer.parseInt(useCount) == 0) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u53ef\u7528\u6b21\u6570");
                    activity.useCountEdit.requestFocus();
                } else {
                    boolean orderLimit = activity.mostUseChecked;
                    // bean is the activity's own config object, not a copy, so fields written to
                    // it before a later check fails remain set on the activity.
                    ActivityCouponConfigDTOSBean bean = activity.couponConfig;
                    // This is a copy of the activity's list, so entries added below do not stay
                    // on it when a later check returns.
                    ArrayList<ActivityVerifyLimitDTO> limits = new ArrayList<>(activity.verifyLimits);
                    if (orderLimit) {
                        // The per-order cap is required only when that option is checked; for
                        // example, a cap of 3 adds one limit of type 60 with quantityLimit 3.
                        if (Logger3.isEmpty(activity.mostCountEdit) || AppUtils2.getIntText(activity.mostCountEdit) == 0) {
                            ToastUtils.showToast("\u8bf7\u8f93\u5165\u8ba2\u5355\u6700\u591a\u4f7f\u7528\u6b21\u6570");
                            activity.mostCountEdit.requestFocus();
                            return;
                        }
                        ActivityVerifyLimitDTO dto = new ActivityVerifyLimitDTO();
                        dto.type = 60;
                        dto.quantityLimit = CommonHelper.parseIntText(activity.mostCountEdit);
                        limits.add(dto);
                    }
                    if (TextUtils.isEmpty(effectiveTime) || CommonHelper.parseIntText(activity.effectTimeEdit) == null) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u751f\u6548\u65f6\u95f4");
                        activity.effectTimeEdit.requestFocus();
                    } else {
                        // Exactly one of the two validity branches runs, since neither changes
                        // fixedDateSelected: a fixed date range writes validityType 2 with both
                        // times, and a day count writes validityType 1, unit 3 and the entered
                        // number of days.
                        if (activity.fixedDateSelected) {
                            if (TextUtils.isEmpty(activity.startTimeView.getText().toString().trim())) {
                                ToastUtils.showToast("\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
                                return;
                            } else if (TextUtils.isEmpty(activity.endTimeView.getText().toString().trim())) {
                                ToastUtils.showToast("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
                                return;
                            } else {
                                bean.validityType = 2;
                                bean.validityStartTime = Logger3.getTime(activity.startTimeView);
                                bean.validityEndTime = Logger3.getTime(activity.endTimeView);
                            }
                        }
                        if (!activity.fixedDateSelected) {
                            if (Logger3.isEmpty(activity.validDayEdit) || AppUtils2.getIntText(activity.validDayEdit) == 0) {
                                ToastUtils.showToast("\u8bf7\u8f93\u5165\u6709\u6548\u671f");
                                activity.validDayEdit.requestFocus();
                                return;
                            } else {
                                bean.validityType = 1;
                                bean.validityPeriodUnit = 3;
                                bean.validityPeriod = CommonHelper.parseIntText(activity.validDayEdit);
                            }
                        }
                        // Per-period caps are taken only when the verify-limit option is on; both
                        // the day count and the count must be non-empty and non-zero, and they go
                        // into eachDay and eachTime.
                        if (activity.verifyLimitSelected) {
                            if (Logger3.isEmpty(activity.limitDayEdit) || AppUtils2.getIntText(activity.limitDayEdit) == 0) {
                                ToastUtils.showToast("\u8bf7\u8f93\u5165\u9650\u5236\u5929\u6570");
                                activity.limitDayEdit.requestFocus();
                                return;
                            } else if (Logger3.isEmpty(activity.limitCountEdit) || AppUtils2.getIntText(activity.limitCountEdit) == 0) {
                                ToastUtils.showToast("\u8bf7\u8f93\u5165\u9650\u5236\u4efd\u6570");
                                activity.limitCountEdit.requestFocus();
                                return;
                            } else {
                                bean.eachDay = CommonHelper.parseIntText(activity.limitDayEdit);
                                bean.eachTime = CommonHelper.parseIntText(activity.limitCountEdit);
                            }
                        }
                        // Each value of disableTimeMap is appended to the limits unchanged; the
                        // map's keys are not used.
                        if (activity.disableTimeMap.size() > 0) {
                            set = (Set<Map.Entry>) activity.disableTimeMap.entrySet();
                            for (Map.Entry entry : set) {
                                limits.add((ActivityVerifyLimitDTO) entry.getValue());
                            }
                        }
                        ArrayList<VerifyPlatform> platforms = activity.platforms;
                        // Each platform becomes a type 20 limit carrying its code, and the same
                        // platform list is also stored on the config. With an order cap of 3, one
                        // disabled-time entry, platforms A and B and an empty starting list,
                        // limits ends as [type 60, time entry, type 20 A, type 20 B].
                        if (platforms.size() > 0) {
                            for (VerifyPlatform verifyPlatform : platforms) {
                                ActivityVerifyLimitDTO platformLimit = new ActivityVerifyLimitDTO();
                                platformLimit.type = 20;
                                platformLimit.verifyPlatform = verifyPlatform.getCode();
                                limits.add(platformLimit);
                            }
                            bean.disablePlatformList = platforms;
                        }
                        // An empty list leaves activityVerifyLimitDTO as it was instead of
                        // clearing it.
                        if (limits.size() > 0) {
                            bean.activityVerifyLimitDTO = limits;
                        }
                        bean.couponType = activity.couponType;
                        // useCount already passed the non-empty, non-zero check above, so "5"
                        // gives totalUseCount 5.
                        bean.totalUseCount = Integer.parseInt(useCount);
                        bean.couponName = awardName;
                        bean.validityDelayPeriodUnit = 2;
                        // Blank and non-numeric text were rejected above.
                        bean.validityDelayPeriod = Integer.parseInt(effectiveTime);
                        bean.isStackable = activity.stackableFlag;
                        // Finishing happens only after every check has passed and all config
                        // fields are written.
                        IntentUtils.finishActivityWithArgs(activity, bean);
                        return;
                    }
                }
                break;
            case 1:
                IntentUtils.startActivityForResultWithArgs(activity, DisableVerifyActivity.class, 2, activity.platforms);
                break;
            default:
                // Highlights the valid-day tab, clears the date tab's background, swaps the
                // visible layout, and clears fixedDateSelected so the next submit takes the
                // day-count validity branch.
                activity.fixedValidDayView.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.fixedDateView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.fixedValidDayView.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.fixedDateView.setBackgroundResource(0);
                activity.fixedDateLayout.setVisibility(View.GONE);
                activity.fixedValidDayLayout.setVisibility(View.VISIBLE);
                activity.fixedDateSelected = false;
                break;
        }
    }
}
