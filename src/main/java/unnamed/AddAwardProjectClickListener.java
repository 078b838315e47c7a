/*
 * Handles two kinds of taps on the add-award-project screen, chosen by the mode given at
 * construction. Mode 0 copies the chosen project onto the activity's shared couponConfig and
 * checks the form fields in a fixed order. On the first failing check it shows a toast, often
 * focuses that field, and stops. When every check passes it fills in validity, limit and platform
 * data and hands couponConfig to IntentUtils.finishActivityWithArgs. Any other mode hides the soft
 * keyboard and shows the start-time picker, which is built once and kept on the activity.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.EchoProjectData;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AddAwardProjectClickListener implements View.OnClickListener {
    public final int mode;
    public final AddAwardProjectActivity activity;
    public AddAwardProjectClickListener(AddAwardProjectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 is the confirm path; every other mode value falls through to the start-time
        // picker.
        switch (mode) {
			case 0:
				ActivityCouponConfigDTOSBean couponConfig = activity.couponConfig;
                String awardName;
                String validDate;
                EchoProjectData echoProjectData = activity.echoProjectData;
                // Echo data is applied first, but projectSubData, when also present, overwrites
                // businessId and couponItemName just below, so it wins when both are set.
                if (echoProjectData != null) {
                    couponConfig.businessId = echoProjectData.getItemId();
                    couponConfig.couponItemName = activity.echoProjectData.getItemName();
                    couponConfig.unitPrice = activity.echoProjectData.getPrice();
                }

                if (activity.projectSubData != null) {
                    Logger2.log(Log.INFO, "projectData", JsonBase.toJsonString(activity.projectSubData));
                    couponConfig.businessId = activity.projectSubData.getItemId();
                    couponConfig.couponItemName = activity.projectSubData.getItemName();

                    // the first price of type 1 becomes the unit price
                    List<ProjectInfo.ProjectPrice> priceList = activity.projectSubData.getPriceDetail();
                    // If no entry has type 1, unitPrice keeps the value it already had, such as
                    // the echo price set above.
                    for (ProjectInfo.ProjectPrice priceBean : priceList) {
                        if (priceBean.getType() == 1) {
                            couponConfig.unitPrice = priceBean.getPrice();
                            break;
                        }
                    }
                }

                // Fields written above stay on couponConfig even when a check below fails, so a
                // later click starts from them.
                awardName = AppUtils2.getTrimmedText(activity.awardName);
                validDate = StringUtil.getText(activity.effectTimeEdit);

                // Checks run in the order name, project, effect time, and only the first failing
                // one shows a toast; a businessId of null or 0 both count as no project chosen.
                if (TextUtils.isEmpty(awardName)) {
                    ToastUtils.showToast("请输入奖品名称");
                    activity.awardName.requestFocus();
                } else if (couponConfig.businessId == null || 0 == couponConfig.businessId) {
                    ToastUtils.showToast("请选择项目");
                } else if (TextUtils.isEmpty(validDate) || CommonHelper.parseIntText(activity.effectTimeEdit) == null) {
                    ToastUtils.showToast("请输入生效时间");
                    activity.effectTimeEdit.requestFocus();
                } else {
                    // Fixed-date mode needs both start and end text and stores them as
                    // validityType 2; otherwise a day count is required and stored as validityType
                    // 1 with period unit 3.
                    if (activity.isFixedDate) {
                        if (TextUtils.isEmpty(activity.startTimeText.getText().toString().trim())) {
                            ToastUtils.showToast("请选择开始时间");
                            return;
                        }
                        if (TextUtils.isEmpty(activity.endTimeText.getText().toString().trim())) {
                            ToastUtils.showToast("请选择结束时间");
                            return;
                        }
                        couponConfig.validityType = 2;
                        couponConfig.validityStartTime = Logger3.getText(activity.startTimeText);
                        couponConfig.validityEndTime = Logger3.getText(activity.endTimeText);
                    }

                    if (!activity.isFixedDate) {
                        // An empty field and a value that AppUtils2.getIntText reads as 0 are both
                        // rejected, so a period of 0 days never reaches couponConfig.
                        if (Logger3.isEmpty(activity.validDayEdit) || AppUtils2.getIntText(activity.validDayEdit) == 0) {
                            ToastUtils.showToast("请输入有效期");
                            activity.validDayEdit.requestFocus();
                            return;
                        }
                        couponConfig.validityType = 1;
                        couponConfig.validityPeriodUnit = 3;
                        couponConfig.validityPeriod = CommonHelper.parseIntText(activity.validDayEdit);
                    }

                    // Limits are checked and stored only when limiting is switched on; otherwise
                    // eachDay and eachTime keep their earlier values.
                    if (activity.isLimited) {
                        if (Logger3.isEmpty(activity.limitDayEdit) || AppUtils2.getIntText(activity.limitDayEdit) == 0) {
                            ToastUtils.showToast("请输入限制天数");
                            activity.limitDayEdit.requestFocus();
                            return;
                        }
                        if (Logger3.isEmpty(activity.limitCountEdit) || AppUtils2.getIntText(activity.limitCountEdit) == 0) {
                            ToastUtils.showToast("请输入限制份数");
                            activity.limitCountEdit.requestFocus();
                            return;
                        }
                        couponConfig.eachDay = CommonHelper.parseIntText(activity.limitDayEdit);
                        couponConfig.eachTime = CommonHelper.parseIntText(activity.limitCountEdit);
                    }

                    HashMap<Integer, ActivityVerifyLimitDTO> disabledMap = activity.disabledMap;
                    ArrayList<ActivityVerifyLimitDTO> verifyLimitList = activity.verifyLimitList;

                    // Limits from disabledMap are appended in the map's iteration order, followed
                    // by one limit per platform in projectList.
                    int channnelSize = disabledMap.size();
                    if (channnelSize > 0) {
                        for (Map.Entry<Integer, ActivityVerifyLimitDTO> entry : disabledMap.entrySet()) {
                            verifyLimitList.add(entry.getValue());
                        }
                    }

                    // each disabled platform becomes a verify limit of type 20
                    ArrayList<VerifyPlatform> projectList = activity.projectList;
                    int projectSize = projectList.size();
                    if (projectSize > 0) {
                        for (VerifyPlatform verifyPlatform : projectList) {
                            ActivityVerifyLimitDTO projectVerifyLimit = new ActivityVerifyLimitDTO();
                            projectVerifyLimit.type = 20;
                            projectVerifyLimit.verifyPlatform = verifyPlatform.getCode();
                            verifyLimitList.add(projectVerifyLimit);
                        }
                        // The platform list is stored only when it is non-empty, as is the verify
                        // limit list below; an empty list leaves the earlier couponConfig value in
                        // place.
                        couponConfig.disablePlatformList = projectList;
                    }

                    if (verifyLimitList.size() > 0) {
                        couponConfig.activityVerifyLimitDTO = verifyLimitList;
                    }

                    couponConfig.couponType = activity.couponType;
                    // Each award allows a single use, and its delay before taking effect is the
                    // effect-time number in unit 2.
                    couponConfig.totalUseCount = 1;
                    couponConfig.couponName = awardName;
                    couponConfig.validityDelayPeriodUnit = 2;
                    // The effect time holds a whole number here; the checks above rejected
                    // blank and non-numeric text.
                    couponConfig.validityDelayPeriod = Integer.parseInt(validDate);
                    couponConfig.isStackable = activity.stackableState;
                    // Reached only after every check has passed; couponConfig is handed back
                    // through IntentUtils.finishActivityWithArgs.
                    IntentUtils.finishActivityWithArgs(activity, couponConfig);
                }
				break;
			default:
                int viewId = AddAwardProjectActivity.DEFAULT_INDEX;
                // The keyboard is hidden using the decor view's window token; when peekDecorView
                // returns null because no decor view exists yet, the hide is skipped.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View currentFocus = activity.getWindow().peekDecorView();
                if (currentFocus != null) {
                    IBinder binder = currentFocus.getWindowToken();
                    imm.hideSoftInputFromWindow(binder, 0);
                }
                // The picker is built once and cached in activity.startDialog, so later taps reuse
                // it with ProjectStartDateListener still attached.
                if (null == activity.startDialog) {
                    TimePickerDialog.Builder mDateBuilder = new TimePickerDialog.Builder(activity, new ProjectStartDateListener(activity));
                    mDateBuilder.dividerColor = DisplayUtils.getColor(activity, R.color.divider);
                    mDateBuilder.type = new boolean[]{true, true, true, true, false, false};
                    mDateBuilder.cyclic = true;
                    mDateBuilder.cyclic = true;
                    mDateBuilder.textColorOut = DisplayUtils.getColor(activity, R.color.text9);
                    mDateBuilder.textColorCenter = DisplayUtils.getColor(activity, R.color.text3);
                    mDateBuilder.lineSpacing = 2.0f;
                    mDateBuilder.title = "开始时间";
                    mDateBuilder.titleColor = DisplayUtils.getColor(activity, R.color.text6);
                    mDateBuilder.titleSize = 18;
                    mDateBuilder.contentSize = 18;
                    activity.startDialog = new TimePickerDialog(mDateBuilder);
                }
                // Each show resets the picker to the current time with minutes and seconds zeroed,
                // so 14:37:52 becomes 14:00:00.
                Calendar mCalendar = Calendar.getInstance();
                CalendarUtils.setFields(mCalendar, Calendar.MINUTE, 0, Calendar.SECOND, 0);
                activity.startDialog.setDate(mCalendar);
                activity.startDialog.show();
                break;
        }
    }
}
