/*
 * Handles clicks for an AddAwardGoodsActivity and uses that activity's public fields as its only
 * state, with clickType fixed at construction choosing the action. For type 0 it first copies the
 * chosen item into the activity's couponConfig. It then checks the form fields in a fixed order
 * and stops with a toast at the first failure. If every check passes, it fills couponConfig with
 * validity, limit and verify-limit data and hands it to IntentUtils.finishActivityWithArgs. For
 * any other type it hides the soft keyboard and shows a start-time picker that is built once and
 * cached in the activity's startDialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.EchoProjectData;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.marketing.activities.award.AddAwardGoodsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

public final class AddAwardGoodsClickListener
implements View.OnClickListener {

    /**
     * Activity whose fields this listener both reads and writes; the listener keeps no state of
     * its own.
     */
    public final AddAwardGoodsActivity activity;
    public final int clickType;

    public AddAwardGoodsClickListener(AddAwardGoodsActivity addAwardGoodsActivity, int type) {
        this.clickType = type;
        this.activity = addAwardGoodsActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 submits the award, any other type opens the start time picker
        switch (this.clickType) {
            default: {
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is
                // hidden so it does not stay over the picker dialog.
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                View decorView = this.activity.getWindow().peekDecorView();
                // peekDecorView returns null when the window has no decor view yet, and then there
                // is no window token to hide the keyboard from.
                if (decorView != null) {
                    inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }
                // The dialog is built on the first click only and reused afterwards, so the
                // builder settings below apply once and later clicks only reset the date.
                if (this.activity.startDialog == null) {
                    // The picked time is handled by a TimeSelectListener that receives the
                    // activity.
                    TimePickerDialog.Builder timeDialogBuilder = new TimePickerDialog.Builder(this.activity, new TimeSelectListener(this.activity));
                    timeDialogBuilder.dividerColor = DisplayUtils.getColor(this.activity, R.color.divider);
                    timeDialogBuilder.type = new boolean[]{true, true, true, true, false, false};
                    timeDialogBuilder.isDialog = true;
                    timeDialogBuilder.cancelable = true;
                    timeDialogBuilder.textColorOut = DisplayUtils.getColor(this.activity, R.color.text9);
                    timeDialogBuilder.textColorCenter = DisplayUtils.getColor(this.activity, R.color.text3);
                    timeDialogBuilder.lineSpacing = 2.0f;
                    timeDialogBuilder.title = "开始时间";
                    timeDialogBuilder.titleColor = DisplayUtils.getColor(this.activity, R.color.text6);
                    timeDialogBuilder.titleSize = 18;
                    timeDialogBuilder.contentSize = 18;
                    this.activity.startDialog = new TimePickerDialog(timeDialogBuilder);
                }
                // Every show starts the picker at the current time, with MINUTE and SECOND passed
                // as 0 to CalendarUtils.setFields, instead of at the last pick.
                Calendar calendar = Calendar.getInstance();
                CalendarUtils.setFields(calendar, Calendar.MINUTE, 0, Calendar.SECOND, 0);
                this.activity.startDialog.setDate(calendar);
                this.activity.startDialog.show();
                return;
            }
            case 0: 
        
            // Item fields are written into couponConfig before any check, so a submit that is
            // rejected below still leaves them changed.
            EchoProjectData echoProjectData;
            if (this.activity.echoProjectData != null) {
               echoProjectData = this.activity.echoProjectData;
                this.activity.couponConfig.businessId =  echoProjectData.getItemId();
                this.activity.couponConfig.couponItemName = this.activity.echoProjectData.getItemName();
                this.activity.couponConfig.unitPrice =  this.activity.echoProjectData.getPrice();
            }
            // This block runs after the echoProjectData one, so when both are set the goodsInfo
            // values overwrite businessId, unitPrice and couponItemName.
            if (this.activity.goodsInfo != null) {

                this.activity.couponConfig.businessId = this.activity.goodsInfo.getGoodsId();
                this.activity.couponConfig.unitPrice = this.activity.goodsInfo.getPrice();
                this.activity.couponConfig.couponItemName = this.activity.goodsInfo.getGoodsName();
                // For example, goods whose getType() returns 11 get couponType 15 and any other
                // type gets 2; echoProjectData alone never sets couponType.
                if (this.activity.goodsInfo.getType() ==11) {
                    this.activity.couponConfig.couponType = 15;
                } else {
                    this.activity.couponConfig.couponType = 2;
                }
            }
            String awardName = AppUtils2.getTrimmedText(this.activity.awardName);
            String effectTimeText = StringUtil.getText(this.activity.effectTimeEdit);
                // Checks run in this order: name, item, effect time, then dates or period, then
                // limits. The first failure shows a toast, focuses the field when it is an edit
                // box, and returns without finishing.
                if (TextUtils.isEmpty((CharSequence)awardName)) {
                    ToastUtils.showToast("请输入奖品名称");
                    this.activity.awardName.requestFocus();
                    return;
                }
                // A null or 0 businessId means neither item source supplied an id.
                if (this.activity.couponConfig.businessId == null || 0L == this.activity.couponConfig.businessId.longValue()) {
                    ToastUtils.showToast("请选择商品");
                    return;
                }
                if (TextUtils.isEmpty((CharSequence)effectTimeText) || CommonHelper.parseIntText(this.activity.effectTimeEdit) == null) {
                    ToastUtils.showToast("请输入生效时间");
                    this.activity.effectTimeEdit.requestFocus();
                    return;
                }

                // isFixedDate picks one of two validity modes: fixed start and end times read from
                // the two text views, or a period typed into validDayEdit; exactly one of the two
                // blocks below runs.
                if (this.activity.isFixedDate) {
                    if (TextUtils.isEmpty((CharSequence)this.activity.startTimeText.getText().toString().trim())) {
                        ToastUtils.showToast("请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty((CharSequence)this.activity.endTimeText.getText().toString().trim())) {
                        ToastUtils.showToast("请选择结束时间");
                        return;
                    }

                    this.activity.couponConfig.validityType = 2;
                    // The displayed start and end text are turned into millisecond values by
                    // Logger3.getTimeMillis.
                    this.activity.couponConfig.validityStartTime = Logger3.getTimeMillis(this.activity.startTimeText);
                    this.activity.couponConfig.validityEndTime = Logger3.getTimeMillis(this.activity.endTimeText);
                }

                if (!this.activity.isFixedDate) {
                    // Zero is rejected as well as blank text, so a period of 0 cannot be
                    // submitted.
                    if (Logger3.isEmptyText(this.activity.validDayEdit) || AppUtils2.getIntText(this.activity.validDayEdit) == 0) {
                        ToastUtils.showToast("请输入有效期");
                        this.activity.validDayEdit.requestFocus();
                        return;
                    }
                    this.activity.couponConfig.validityType = 1;
                    this.activity.couponConfig.validityPeriodUnit = 3;
                    // For example, "30" in validDayEdit gives validityPeriod 30 with
                    // validityPeriodUnit 3.
                    this.activity.couponConfig.validityPeriod = CommonHelper.parseIntText(this.activity.validDayEdit);
                }

                // With limits off, eachDay and eachTime keep whatever couponConfig already holds.
                if (this.activity.isLimited) {
                    if (Logger3.isEmptyText(this.activity.limitDayEdit) || AppUtils2.getIntText(this.activity.limitDayEdit) == 0) {
                        ToastUtils.showToast("请输入限制天数");
                        this.activity.limitDayEdit.requestFocus();
                        return;
                    }
                    if (Logger3.isEmptyText(this.activity.limitCountEdit) || AppUtils2.getIntText(this.activity.limitCountEdit) == 0) {
                        ToastUtils.showToast("请输入限制份数");
                        this.activity.limitCountEdit.requestFocus();
                        return;
                    }
                    // For example, "7" and "2" in the two boxes give eachDay 7 and eachTime 2.
                    this.activity.couponConfig.eachDay = CommonHelper.parseIntText(this.activity.limitDayEdit);
                    this.activity.couponConfig.eachTime = CommonHelper.parseIntText(this.activity.limitCountEdit);
                }
                // This is the activity's own list, not a copy, so the entries added below go into
                // activity.verifyLimitList itself.
                ArrayList<ActivityVerifyLimitDTO> arrayList = this.activity.verifyLimitList;
                if (this.activity.disabledMap.size() > 0) {
                    // Only the map's values are added; its keys are ignored.
                    for (Map.Entry entry : (Set<Map.Entry>) this.activity.disabledMap.entrySet()) {
                        arrayList.add((ActivityVerifyLimitDTO) entry.getValue());
                    }
                }
                ArrayList<VerifyPlatform> verifyPlatformArrayList = this.activity.goodsList;
                if (verifyPlatformArrayList.size() > 0) {
                    // Each platform in goodsList becomes a limit entry of type 20 that carries its
                    // code; for example, one disabledMap entry and two platforms give a list of
                    // three.
                    for (VerifyPlatform platform:verifyPlatformArrayList) {
                        ActivityVerifyLimitDTO activityVerifyLimitDTO = new ActivityVerifyLimitDTO();
                        activityVerifyLimitDTO.type = 20;
                        activityVerifyLimitDTO.verifyPlatform = platform.getCode();
                        arrayList.add(activityVerifyLimitDTO);
                    }
                    this.activity.couponConfig.disablePlatformList = verifyPlatformArrayList;
                }
                // When nothing was added, activityVerifyLimitDTO keeps its previous value instead
                // of being set to an empty list.
                if (arrayList.size() > 0) {
                    this.activity.couponConfig.activityVerifyLimitDTO = arrayList;
                }
                // These values are fixed and set on every successful submit, whatever the form
                // holds.
                this.activity.couponConfig.totalUseCount = 1;
                this.activity.couponConfig.couponName = awardName;
                this.activity.couponConfig.validityDelayPeriodUnit = 2;
                // Blank text and text that is not a decimal int were rejected above.
                this.activity.couponConfig.validityDelayPeriod = Integer.parseInt(effectTimeText);
                this.activity.couponConfig.isStackable = this.activity.stackableState;
                // Reached only when every check above has passed.
                IntentUtils.finishActivityWithArgs(this.activity, this.activity.couponConfig);
                return;
        }
    }
}
