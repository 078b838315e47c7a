/*
 * Routes clicks from many screens, dialogs and list items through one View.OnClickListener type.
 * Each instance is bound at construction to an int kind and a target object. On each click,
 * onClick casts the target to the type paired with that kind and calls the matching onClick_
 * overload. The handlers check input on the target's own fields and show a toast when something is
 * missing. Otherwise they start an activity, update views and flags, or build a request that
 * HttpEngine sends with a callback holding the target or its presenter. Apart from the two final
 * fields, the class keeps no state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.google.gson.Gson;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.bean.activity.RequestCouponVerify;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.CallFragment;
import com.garvono.shop.share.main.CallFragment1;
import com.garvono.shop.share.main.CustomerFragment;
import com.garvono.shop.share.main.DataFragmentV2;
import com.garvono.shop.share.main.IndexFloorFragment;
import com.garvono.shop.share.main.MarketingFragment;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponOperationActivity;
import com.garvono.shop.share.marketing.activities.customer.CustomerDataActivity;
import com.garvono.shop.share.marketing.activities.customer.CustomerListActivity;
import com.garvono.shop.share.marketing.activities.data.ActDataActivity;
import com.garvono.shop.share.marketing.activities.list.ShareRewardsActivity;
import com.garvono.shop.share.marketing.activities.set.ActDetailActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetMultiActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetOneActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetTwoActivity;
import com.garvono.shop.share.marketing.entrancestore.VisitorDataActivity;
import com.garvono.shop.share.marketing.officialwebsite.activeplate.PlateSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditTypeSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.navigation.LocationActivity1;
import com.garvono.shop.share.marketing.officialwebsite.wifi.WifiSetActivity;
import com.garvono.shop.share.marketing.pay.CashierActivity;
import com.garvono.shop.share.marketing.pay.PayResultActivity;
import com.garvono.shop.share.marketing.verification.VerifyCouponActivity;
import com.garvono.shop.share.marketing.verification.VerifyStatisticsActivity;
import com.garvono.shop.share.room.book.PendingRoomActivity;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final
class ClickHandler3
    implements
    View.OnClickListener
{
    /**
     * Selects the switch branch in onClick. Values 0 through 28 each have their own case, and any
     * other value, including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type paired with kind. The cast happens only when a click
     * arrives, so a mismatch shows up then as a ClassCastException rather than at construction.
     */
    public final Object target;

    public
    ClickHandler3(
        final int kind,
        final Object target
    )
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void
    onClick(
        final View view
    )
    {
        // Each case casts, delegates and returns immediately, so no branch falls through into the
        // next one.
        switch ( kind ) {
            case 0:
                LoginActivity loginActivity;
                loginActivity = (LoginActivity) target;
                onClick_(
                    loginActivity,
                    view
                );
                return;
            case 1:
                CallFragment callFragment;
                callFragment = (CallFragment) target;
                onClick_(
                    callFragment,
                    view
                );
                return;
            case 2:
                CallFragment1 callFragment1;
                callFragment1 = (CallFragment1) target;
                onClick_(
                    callFragment1,
                    view
                );
                return;
            case 3:
                CustomerDescriptionDialog customerDescriptionDialog;
                customerDescriptionDialog
                    = (CustomerDescriptionDialog) target;
                onClick_(
                    customerDescriptionDialog,
                    view
                );
                return;
            case 4:
                CustomerFragment customerFragment;
                customerFragment = (CustomerFragment) target;
                onClick_(
                    customerFragment,
                    view
                );
                return;
            case 5:
                DataFragmentV2 dataFragmentV2;
                dataFragmentV2 = (DataFragmentV2) target;
                onClick_(
                    dataFragmentV2,
                    view
                );
                return;
            case 6:
                IndexFloorFragment indexFloorFragment;
                indexFloorFragment = (IndexFloorFragment) target;
                onClick_(
                    indexFloorFragment,
                    view
                );
                return;
            case 7:
                MarketingFragment marketingFragment;
                marketingFragment = (MarketingFragment) target;
                onClick_(
                    marketingFragment,
                    view
                );
                return;
            case 8:
                AchievementActivity achievementActivity;
                achievementActivity = (AchievementActivity) target;
                onClick_(
                    achievementActivity,
                    view
                );
                return;
            case 9:
                DisabledTimePicker disabledTimePicker;
                disabledTimePicker = (DisabledTimePicker) target;
                onClick_(
                    disabledTimePicker,
                    view
                );
                return;
            case 10:
                DisabledTimeActivity disabledTimeActivity;
                disabledTimeActivity = (DisabledTimeActivity) target;
                onClick_(
                    disabledTimeActivity,
                    view
                );
                return;
            case 11:
                CouponCardActivity couponCardActivity;
                couponCardActivity = (CouponCardActivity) target;
                onClick_(
                    couponCardActivity,
                    view
                );
                return;
            case 12:
                CouponOperationActivity couponOperationActivity;
                couponOperationActivity = (CouponOperationActivity) target;
                onClick_(
                    couponOperationActivity,
                    view
                );
                return;
            case 13:
                CustomerDataActivity customerDataActivity;
                customerDataActivity = (CustomerDataActivity) target;
                onClick_(
                    customerDataActivity,
                    view
                );
                return;
            case 14:
                ActDataActivity actDataActivity;
                actDataActivity = (ActDataActivity) target;
                onClick_(
                    actDataActivity,
                    view
                );
                return;
            case 15:
                ActivityManageList activityManageList;
                activityManageList = (ActivityManageList) target;
                onClick_(
                    activityManageList,
                    view
                );
                return;
            case 16:
                ActionDialog2 actionDialog2;
                actionDialog2 = (ActionDialog2) target;
                onClick_(
                    actionDialog2,
                    view
                );
                return;
            case 17:
                ConfirmDialogRef confirmDialogRef;
                confirmDialogRef = (ConfirmDialogRef) target;
                onClick_(
                    confirmDialogRef,
                    view
                );
                return;
            case 18:
                ActDetailActivity actDetailActivity;
                actDetailActivity = (ActDetailActivity) target;
                onClick_(
                    actDetailActivity,
                    view
                );
                return;
            case 19:
                PrizeSetMultiActivity prizeSetMultiActivity;
                prizeSetMultiActivity = (PrizeSetMultiActivity) target;
                onClick_(
                    prizeSetMultiActivity,
                    view
                );
                return;
            case 20:
                PrizeSetOneActivity prizeSetOneActivity;
                prizeSetOneActivity = (PrizeSetOneActivity) target;
                onClick_(
                    prizeSetOneActivity,
                    view
                );
                return;
            case 21:
                PrizeSetTwoActivity prizeSetTwoActivity;
                prizeSetTwoActivity = (PrizeSetTwoActivity) target;
                onClick_(
                    prizeSetTwoActivity,
                    view
                );
                return;
            case 22:
                PlateSetActivity plateSetActivity;
                plateSetActivity = (PlateSetActivity) target;
                onClick_(
                    plateSetActivity,
                    view
                );
                return;
            case 23:
                WebsiteEditTypeSetActivity websiteEditTypeSetActivity;
                websiteEditTypeSetActivity
                    = (WebsiteEditTypeSetActivity) target;
                onClick_(
                    websiteEditTypeSetActivity,
                    view
                );
                return;
            case 24:
                LocationActivity1 locationActivity1;
                locationActivity1 = (LocationActivity1) target;
                onClick_(
                    locationActivity1,
                    view
                );
                return;
            case 25:
                WifiSetActivity wifiSetActivity;
                wifiSetActivity = (WifiSetActivity) target;
                onClick_(
                    wifiSetActivity,
                    view
                );
                return;
            case 26:
                PayResultActivity payResultActivity;
                payResultActivity = (PayResultActivity) target;
                onClick_(
                    payResultActivity,
                    view
                );
                return;
            case 27:
                CouponSelectFragment couponSelectFragment;
                couponSelectFragment
                    = (CouponSelectFragment) target;
                onClick_(
                    couponSelectFragment,
                    view
                );
                return;
            case 28:
                VerifyCouponActivity verifyCouponActivity;
                verifyCouponActivity = (VerifyCouponActivity) target;
                onClick_(
                    verifyCouponActivity,
                    view
                );
                return;
            // Handles every kind outside 0 to 28, so any such kind is treated as
            // VerifyStatisticsActivity and the cast below must succeed for it.
            default:
                VerifyStatisticsActivity verifyStatisticsActivity;
                verifyStatisticsActivity
                    = (VerifyStatisticsActivity) target;
                onClick_(
                    verifyStatisticsActivity,
                    view
                );
                return;
        }
    }

    /**
     * Requests an SMS code for the entered phone number, but only after the activity's own phone
     * check passes.
     */
    private
    void
    onClick_(
        final LoginActivity loginActivity,
        final View rv
    )
    {
        String error = loginActivity.getPhoneError();
        // A non-empty error text means validation failed. The toast shows that text and no request
        // is built.
        if ( !TextUtils.isEmpty(error) ) {
            ToastUtils.showToast(error);
            return;
        }
        // The phone text is read only after validation, and is sent as typed, with no trimming
        // here.
        String phone = loginActivity.phoneInput.getText().toString();
        HttpRequest request = (
            HttpEngine.getInstance()
                .getService(ShopApi.class)
                .sendSmsCode(phone , 3)
        );

        // LoginCallback is built around the same activity, so the response handling has access to
        // that screen.
        HttpEngine.getInstance()
            .request(request , new LoginCallback(loginActivity));
    }

    /**
     * Refreshes the period view and closes the calendar overlay when those views exist.
     */
    private
    void
    onClick_(
        final CallFragment callFragment,
        final View view
    )
    {
        // Each step is guarded by a null check on the view before it. If periodView is null,
        // nothing runs, even when the calendar views exist.
        if ( callFragment.periodView != null ) {
            callFragment.periodView.refresh();
            if ( callFragment.calendarBgView != null ) {
                // The background is hidden at once, while the calendar itself is hidden through
                // its animated call.
                callFragment.calendarBgView
                    .setVisibility(View.GONE);
                if ( callFragment.calendarView != null ) {
                    callFragment.calendarView.hideWithAnimation();
                }
            }
        }
    }

    /**
     * Opens QualifiedTechActivity from the fragment's context, passing the value 4.
     */
    private
    void
    onClick_(
        final CallFragment1 callFragment1,
        final View rv
    )
    {
        QualifiedTechActivity.start(
            callFragment1
                .getContext()
            ,
            4
        );
    }

    /**
     * Closes the customer description dialog; nothing else happens on this click.
     */
    private
    void
    onClick_(
        final CustomerDescriptionDialog dialog,
        final View view
    )
    {
        dialog.dismiss();
    }

    /**
     * Opens the customer list from the fragment's context, passing the marker "call".
     */
    private
    void
    onClick_(
        final CustomerFragment fragment,
        final View view
    )
    {
        MyCustomerActivity.start(
            fragment
                .getContext()
            ,
            "call"
        );
    }

    /**
     * Casts the fragment's presenter to Presenter and asks it to load the user chart. Nothing else
     * on the fragment changes here.
     */
    private
    void
    onClick_(
        final DataFragmentV2 fragment,
        final View view
    )
    {
        ((Presenter) fragment.presenter)
            .loadUserChart();
    }

    /**
     * Opens PendingRoomActivity with the animated start helper from the fragment's context.
     */
    private
    void
    onClick_(
        final IndexFloorFragment fragment,
        final View rv
    )
    {
        AppUtils.startActivityClassAnimated(
            fragment
                .getContext()
            ,
            PendingRoomActivity.class
        );
    }

    /**
     * Opens VisitorDataActivity from the fragment's context.
     */
    private
    void
    onClick_(
        final MarketingFragment fragment,
        final View it
    )
    {
        IntentUtils.startActivityWithAnim(
            fragment
                .getContext()
            ,
            VisitorDataActivity.class
        );
    }

    /**
     * Switches the achievement screen to its verification tab and loads the day verification list.
     * It recolors the header texts, shows verifyLayout and hides the sale and data layouts. It
     * then shows the day list instead of the month list and sets mode to 2. The date range comes
     * from settlementRange if the user changed the time; otherwise the screen is reset to
     * initialRange first.
     */
    private
    void
    onClick_(
        final AchievementActivity activity,
        final View v
    )
    {
        // The right-hand toggle background marks the verification side as selected.
        activity
            .selectLayout
            .setBackgroundResource(R.mipmap.bg_toggle_selection_right);
        Interpolation.applyTextColor(
            activity
            ,
            R.color.text9
            ,
            activity
                .titleVerifyNum
        );
        Interpolation.applyTextColor(
            activity
            ,
            R.color.text3
            ,
            activity
                .tvVerifyNum
        );
        Interpolation.applyTextColor(
            activity
            ,
            R.color.colorWhite
            ,
            activity
                .titleSalePrice
        );
        Interpolation.applyTextColor(
            activity
            ,
            R.color.colorWhite
            ,
            activity
                .tvSalePrice
        );
        Interpolation.applyTextColor(
            activity
            ,
            R.color.colorWhite
            ,
            activity
                .tvOrderNum
        );
        Interpolation.applyTextColor(
            activity
            ,
            R.color.colorWhite
            ,
            activity
                .tvReceiveNum
        );
        activity
            .verifyLayout
            .setVisibility(View.VISIBLE);
        activity
            .saleLayout
            .setVisibility(View.GONE);
        activity
            .dataLayout
            .setVisibility(View.GONE);
        activity
            .mode = 2;
        activity
            .dayVerifyRecycler
            .setVisibility(View.VISIBLE);
        activity
            .monthVerifyRecycler
            .setVisibility(View.GONE);
        // performClick runs the listener on tvDayVerify synchronously, so that listener's effects
        // land before the list load below is issued.
        activity
            .tvDayVerify
            .performClick();
        // timeChanged decides which range is sent. A user-picked range is kept; otherwise the
        // screen falls back to the initial one.
        if ( activity
            .timeChanged )
        {
            AchievementPresenter local;
            local = (AchievementPresenter) activity.presenter;
            local.loadDayVerifyList(
                activity
                .activityId
                ,
                activity
                    .settlementRange
                    .start
                ,
                activity
                    .settlementRange
                    .end
            );
        } else {
            // The initial range is applied and shown before loading, so the label, the stored
            // range and the request all use the same start and end.
            activity
                .applySettlementRange(
                    activity
                        .initialRange
                );
            // Formatting with "%s" yields the formatted range text unchanged.
            activity
                .setStatisticTime(
                    String.format(
                        "%s"
                        ,
                        activity
                            .initialRange
                            .formatSlashes()
                    )
                );
            AchievementPresenter local;
            local = (AchievementPresenter) activity.presenter;
            local.loadDayVerifyList(
                activity
                .activityId
                ,
                activity
                    .initialRange
                    .start
                ,
                activity
                    .initialRange
                    .end
            );
        }
    }

    /**
     * Passes the chosen start and end time to the picker's callback and closes the picker.
     */
    private
    void
    onClick_(
        final DisabledTimePicker holder,
        final View view
    )
    {
        String start = holder
                .mStart
                .getText()
                .toString()
            ;
        String end = holder
                .mEnd
                .getText()
                .toString()
            ;
        // Start is checked before end, so when both are empty only the start-time message appears.
        // The picker stays open after either message.
        if ( TextUtils.isEmpty(start) ) {
            ToastUtils.showToast("请选择开始时间");
            return;
        }
        if ( TextUtils.isEmpty(end) ) {
            ToastUtils.showToast("请选择结束时间");
            return;
        }
        // The callback is optional. With a null callback the picker still closes, but the chosen
        // times go nowhere.
        if ( holder.callback != null ) {
            holder.callback.onSelected(
                start
                ,
                end
            );
        }
        // Dismissal happens only after both times are non-empty.
        holder.mOptions.dismiss();
    }

    /**
     * Shows the end-time picker and creates it on the first click.
     */
    private
    void
    onClick_(
        final DisabledTimeActivity activity,
        final View it
    )
    {
        // The picker is built once and cached in endPicker. Later clicks reuse the same dialog and
        // its configuration instead of building a new one.
        if ( activity
            .endPicker == null )
        {
            TimePickerDialog.Builder builder;
            // TimeSelectListener3 is given the activity, so the selection can reach that screen.
            builder = new TimePickerDialog.Builder(
                    activity
                    ,
                    new TimeSelectListener3(
                        activity
                    )
                );
            builder.dividerColor = DisplayUtils.getColor(
                    activity
                    ,
                    R.color.divider
                );
            // Six column flags: the first three are enabled and the last three disabled.
            builder
                .type = new boolean[] {
                    true
                    ,
                    true
                    ,
                    true
                    ,
                    false
                    ,
                    false
                    ,
                    false
                };
            builder.centerLabel = true;
            builder.isDialog = true;
            builder.textColorOut = DisplayUtils.getColor(
                    activity
                    ,
                    R.color.text9
                );
            builder.textColorCenter = DisplayUtils.getColor(
                    activity
                    ,
                    R.color.text3
                );
            builder.lineSpacing = 2f;
            // The dialog title reads "end time".
            builder.title = "结束时间";
            builder.titleColor = DisplayUtils.getColor(
                    activity
                    ,
                    R.color.text6
                );
            builder.titleSize = 18;
            builder.contentSize = 18;
            activity.endPicker
                = new TimePickerDialog(
                    builder
                );
        }
        activity.endPicker
            .show();
    }

    /**
     * Opens the coupon operation screen with the loaded card list, but only once loading has
     * finished.
     */
    private
    void
    onClick_(
        final CouponCardActivity couponCardActivity,
        final View view
    )
    {
        // Clicks before loading completes are ignored silently, with no toast.
        if ( !couponCardActivity
            .loaded )
        {
            return;
        }
        ArrayList cardList;
        cardList = couponCardActivity
                .cardList;
        // An empty list shows a "no cards to operate on" message instead of opening the operation
        // screen.
        if ( cardList
            .size() == 0 )
        {
            ToastUtils.showToast("没有可操作的卡券!");
            return;
        }
        // Started for a result with request code 1. The current card list and page go along as
        // arguments, and the result returns to this activity.
        IntentUtils.startActivityForResultWithArgs(
            couponCardActivity
            ,
            CouponOperationActivity.class
            ,
            1
            ,
            cardList
            ,
            couponCardActivity
                .page
        );
    }

    /**
     * Applies useCoupons to the selected ids, but only when at least one coupon is selected.
     */
    private
    void
    onClick_(
        final CouponOperationActivity activity,
        final View rv
    )
    {
        ArrayList selectedIds;
        selectedIds = activity
                .selectedIds;
        // With no selection, a "please select a card" message is shown and the presenter is not
        // called.
        if ( selectedIds
            .size() == 0 )
        {
            ToastUtils.showToast("请选择卡券");
            return;
        }
        // The presenter receives 0 and the same list object the activity holds, not a copy made
        // here.
        activity.presenter
            .useCoupons(
                0
                ,
                selectedIds
            );
    }

    /**
     * Opens CustomerListActivity, passing this activity's activityId as the argument.
     */
    private
    void
    onClick_(
        final CustomerDataActivity activity,
        final View rv
    )
    {
        IntentUtils.startActivityWithArgs(
            activity
            ,
            CustomerListActivity.class
            ,
            activity
                .activityId
        );
    }

    /**
     * Opens AchievementActivity with the animated start helper.
     */
    private
    void
    onClick_(
        final ActDataActivity activity,
        final View dv
    )
    {
        IntentUtils.startActivityWithAnim(
            activity
            ,
            AchievementActivity.class
        );
    }

    /**
     * Opens the "marketingDataBoard" page through FlutterRouter, passing the item's activityId and
     * triggerCode in a map.
     */
    private
    void
    onClick_(
        final ActivityManageList holder,
        final View v
    )
    {
        // The map keys "activityId" and "triggerCode" must match what the opened page reads.
        HashMap<String,Object> params;
        params = new HashMap<>();

        params.put(
            "activityId"
            ,
            holder
                .getActivityId()
        );

        params.put(
            "triggerCode"
            ,
            holder
                .getTriggerCode()
        );

        FlutterRouter.getInstance();
        FlutterRouter.openPageSafely("marketingDataBoard",params);
    }

    /**
     * Replaces the action dialog with a delete confirmation for the same activity pair.
     */
    private
    void
    onClick_(
        final ActionDialog2 dialog,
        final View it
    )
    {
        ActivityManagePair present;
        // The dialog's listener must be an ActivityManagePair; its owner's activity hosts the new
        // dialog.
        present = (ActivityManagePair) dialog.listener;

        ConfirmDialog confirmDialog;
        // The confirmation's title asks to confirm deletion, and its message asks whether to
        // delete the current activity.
        confirmDialog = new ConfirmDialog(
            present
                .owner
                .activity
        );
        confirmDialog.titleText
                .setText(
                    "确认删除"
                );
        confirmDialog.contentText
                .setText(
                    "是否删除当前活动?"
                );
        confirmDialog.show();
        // The confirm listener is assigned right after show(). Both run in this same click
        // callback, so the listener is in place before any tap on the new dialog can be handled.
        confirmDialog.confirmListener
            = new DeleteListener(
                present, 0
            );
        // The original action dialog is cancelled only after the confirmation is set up.
        dialog.cancel();
    }

    /**
     * Closes this dialog and opens ShareRewardsActivity for the list item it was raised from.
     */
    private
    void
    onClick_(
        final ConfirmDialogRef ref,
        final View v
    )
    {
        // The dialog is cancelled first; the data below comes from its listener, not from the
        // dialog's views.
        ref.cancel();
        ActivityManageHolder holder;
        // The listener must be an ActivityManageHolder. Its binding's host supplies both the
        // context and the activity that receives the result.
        holder = (ActivityManageHolder)
                    ref
                        .listener;
        ActivityListAdapter binding;
        binding = holder.binding;

        Intent intent;
        intent = new Intent(
                binding
                    .host
                    .context
                ,
                ShareRewardsActivity
                    .class
            );

        // Four extras copied from the item: its activityId and the three lottery limit values.
        intent.putExtra(
            "activityId"
            ,
            holder
                .activityList
                .getActivityId()
        );
        intent.putExtra(
            "addLotteryLimit"
            ,
            holder
                .activityList
                .getAddLotteryLimit()
        );
        intent.putExtra(
            "maxLotteryLimit"
            ,
            holder
                .activityList
                .getMaxLotteryLimit()
        );
        intent.putExtra(
            "activityMaxLotteryLimit"
            ,
            holder
                .activityList
                .getActivityMaxLotteryLimit()
        );

        // Started from the host with request code 3, so the result returns to the host, not to
        // this dialog.
        binding
            .host
            .startActivityForResult(
                intent
                ,
                3
            )
            ;
    }

    /**
     * Submits the activity details with status set to 2.
     */
    private
    void
    onClick_(
        final ActDetailActivity activity,
        final View v
    )
    {
        // The status is written into the same object that is submitted, so the submit sees the new
        // value. Reversing these two steps would send the old status.
        activity
            .activityDetailInfo
            .status = 2
            ;
        activity
            .submitActivity(
                activity
                    .activityDetailInfo
            );
    }

    /**
     * Adds a blank prize row to the prize list, subject to a size limit.
     */
    private
    void
    onClick_(
        final PrizeSetMultiActivity activity,
        final View v
    )
    {
        // The cap applies only when triggerCode is not "PayDoneHaveGifts::HaveGifts". For example,
        // with 7 prizes and another trigger, the tip is shown and nothing is added; with 6, a
        // seventh row is added.
        if ( !activity
                .detailInfo
                .triggerCode
                .equals(
                    "PayDoneHaveGifts::HaveGifts"
                )
            &&
            activity
                .prizeList
                .size() >= 7
            )
        {
            TipDialog dialog;
            dialog = new TipDialog(
                activity
            );
            dialog.titleText
                .setText(
                    "提示"
                );
            // The tip message says the number of prizes must be between 3 and 7.
            dialog.messageText
                .setText(
                    "奖项数量需在" +
                    "3-7个之间"
                );
            dialog.confirmButton
                .setText(
                    "确定"
                );
            dialog.show();
            return;
        }
        ActivityPrizeConfigDTOBean item;
        item = new ActivityPrizeConfigDTOBean();
        // New rows start with isPrizeLimit 0. The other fields are left as the bean's constructor
        // sets them.
        item
            .isPrizeLimit = 0;
        activity
            .prizeList
            .add(
                item
            );
        // notifyDataSetChanged makes the adapter re-read the list after the add, before the scroll
        // below.
        activity
            .adapter
            .notifyDataSetChanged();
        // Scrolls to the last adapter position. With 5 items after the add, that is position 4,
        // the row just added.
        activity
            .prizeRecycler
            .scrollToPosition(
                activity
                    .adapter
                    .getItemCount()
                    - 1
            );
    }

    /**
     * Selects the "no limit" option for prize count and clears the "limit" option.
     */
    private
    void
    onClick_(
        final PrizeSetOneActivity activity,
        final View v
    )
    {
        // The selected option gets white text on the selected background; the other gets the
        // primary color.
        activity
            .notLimitCountText
            .setTextColor(
                DisplayUtils.getColor(
                    activity
                    ,
                    R.color.colorWhite
                )
            );
        activity
            .notLimitCountText
            .setBackgroundResource(
                R.drawable.bg_calendar_selected
            );

        activity
            .limitCountText
            .setTextColor(
                DisplayUtils.getColor(
                    activity
                    ,
                    R.color.colorPrimary
                )
            );
        // Resource 0 removes the background from the limit option, so only one option looks
        // selected.
        activity
            .limitCountText
            .setBackgroundResource(
                0
            );
        // The count input is hidden, and isPrizeLimited is cleared to match what the screen shows.
        activity
            .prizeCountLimitLayout
            .setVisibility(
                View.GONE
            );
        activity
            .isPrizeLimited = false;
    }

    /**
     * Selects the "no daily limit" option, using the same steps as the prize count toggle.
     */
    private
    void
    onClick_(
        final PrizeSetTwoActivity activity,
        final View v
    )
    {
        activity
            .dayNotLimit
            .setTextColor(
                DisplayUtils.getColor(
                    activity
                    ,
                    R.color.colorWhite
                )
            );
        activity
            .dayLimit
            .setTextColor(
                DisplayUtils.getColor(
                    activity
                    ,
                    R.color.colorPrimary
                )
            );
        activity
            .dayNotLimit
            .setBackgroundResource(
                R.drawable.bg_calendar_selected
            );
        activity
            .dayLimit
            .setBackgroundResource(
                0
            );
        // Hiding the daily limit input and clearing dayLimited keep the flag in step with the
        // visible choice.
        activity
            .dayLimitLayout
            .setVisibility(
                View.GONE
            );
        activity
            .dayLimited = false;
    }

    /**
     * Saves the entered activity name for this club item through updateComposeStyle.
     */
    private
    void
    onClick_(
        final PlateSetActivity activity,
        final View v
    )
    {
        String activityName;
        activityName = StringUtil.getInputText(
                activity
                    .nameInput
            );
        // An empty name shows a prompt to enter the activity name, moves focus to the field and
        // sends nothing.
        if ( TextUtils.isEmpty(
                activityName
            ) )
        {
            ToastUtils.showToast(
                "请输入活动名称"
            );
            activity
                .nameInput
                .requestFocus();
            return;
        }
        ContextPresenter presenter;
        presenter = (ContextPresenter) activity.presenter;
        // id and activityStyle are copied from clubDetail unchanged, so only the name changes in
        // the sent body.
        int id = activity
                .clubDetail
                .getId();
        int activityStyle = activity
                .clubDetail
                .getActivityStyle();
        HashMap<String,Object> params;
        params = new HashMap<>();
        params.put(
            "id"
            ,
            id
        );
        params.put(
            "activityName"
            ,
            activityName
        );
        params.put(
            "activityStyle"
            ,
            activityStyle
        );
        RequestBody body;
        // The body is built from the map with the keys "id", "activityName" and "activityStyle".
        body = HttpParamUtil.createBody(
            params
        );
        HttpRequest request;
        request = HttpEngine.getInstance()
                .getService(ShopShareApi2.class)
                .updateComposeStyle(
                    body
                );
        // PlateUpdateCallback receives the presenter cast above, not the activity.
        HttpEngine.getInstance()
            .request(
                request
                ,
                new PlateUpdateCallback(presenter)
            );
    }

    /**
     * Closes the activity through the animated finish helper; nothing is saved.
     */
    private
    void
    onClick_(
        final WebsiteEditTypeSetActivity activity,
        final View v
    )
    {
        IntentUtils.finishActivityWithAnim(activity);
    }

    /**
     * Returns the selected location to the caller and closes the page.
     */
    private
    void
    onClick_(
        final LocationActivity1 locationActivity1,
        final View rv
    )
    {
        // Without a selection, a message asks the user to choose a location, and the page stays
        // open.
        if ( locationActivity1
            .selectedBean == null )
        {
            ToastUtils.showToast(
                "请选择位置"
            );
            return;
        }
        // Logs the selection as JSON under the tag "locationItem" before returning it.
        Logger2.write(
            4
            ,
            "locationItem"
            ,
            JsonBase.toJsonString(
                locationActivity1
                    .selectedBean
            )
        );
        Intent intent = new Intent();
        // For Intent.putExtra to compile, selectedBean must be Parcelable or Serializable.
        intent.putExtra(
            "location"
            ,
            locationActivity1
                .selectedBean
        );
        // The result uses code 9898, and the location sits under the key "location".
        locationActivity1
            .setResult(
                9898
                ,
                intent
            );
        // finishPage runs only after setResult, so the caller gets the data when the page closes.
        locationActivity1.finishPage();
    }

    /**
     * Saves the WiFi name and password after both are filled in.
     */
    private
    void
    onClick_(
        final WifiSetActivity activity,
        final View v
    )
    {
        String wifiName;
        wifiName = StringUtil
                .getInputText(
                    activity
                        .wifiNameEdit
                );
        String wifiPassword;
        wifiPassword = StringUtil
                .getInputText(
                    activity
                        .wifiPasswordEdit
                );
        // The name is checked before the password. Each empty field shows its own message, takes
        // focus and stops the save.
        if ( TextUtils.isEmpty(
            wifiName
        ) ) {
            ToastUtils.showToast(
                "请输入WiFi名称"
            );
            activity
                .wifiNameEdit
                .requestFocus();
            return;
        }
        if ( TextUtils.isEmpty(
            wifiPassword
        ) ) {
            ToastUtils.showToast(
                "请输入WiFi密码"
            );
            activity
                .wifiPasswordEdit
                .requestFocus();
            return;
        }
        ClubFunction function;
        function = new ClubFunction();
        // A fresh ClubFunction carries only these two values; its other fields are not set here.
        function
            .setWifiName(
                wifiName
            );
        function
            .setWifiPwd(
                wifiPassword
            );
        Logger2.write(
            4
            ,
            "clubFunction"
            ,
            JsonBase.toJsonString(
                function
            )
        );
        NotificationPresenter presenter;
        presenter = (NotificationPresenter) activity.presenter;
        // Loading is shown before the request is handed to HttpEngine. SaveCallback3 is given the
        // same presenter.
        presenter
            .view
            .showLoading();
        HttpRequest request;
        request = HttpEngine.getInstance()
                .getService(ShopShareApi2.class)
                .updateClubFunction(
                    function
                );
        HttpEngine.getInstance()
            .request(
                request
                ,
                new SaveCallback3(presenter)
            );
    }

    /**
     * Leaves the pay result screen for VerifyCouponActivity.
     */
    private
    void
    onClick_(
        final PayResultActivity activity,
        final View v
    )
    {
        AppUtils.startActivityWithAnim(
            activity
            ,
            VerifyCouponActivity.class
        );
        // Transition resources of 0 mean no animation, applied right after the start call and
        // before this screen finishes.
        activity
            .overridePendingTransition(
                0
                ,
                0
            );
        // Finishing removes the pay result screen from the back stack, so Back does not return to
        // it.
        activity
            .finish();
    }

    /**
     * Handles both the pay action and the verify action for the selected coupons. A view tag of
     * Boolean true chooses the pay path; anything else chooses verification.
     */
    private
    void
    onClick_(
        final CouponSelectFragment fragment,
        final View v
    )
    {
        ArrayList<CouponInfoV2> selectList;
        selectList = fragment
                .selectedCoupons;
        // Logs the selected coupons as JSON under the tag "selectList" before either path runs.
        Logger2
            .write(
                4
                ,
                "selectList"
                ,
                JsonBase.toJsonString(
                    selectList
                )
            );
        Object pay;
        pay = v.getTag();
        // A missing tag, or a tag of false, leads to the verification path below.
        if ( pay != null
            &&
            ( Boolean ) pay
            )
        {
            // The payment path uses only the first selected coupon. A null or empty list shows a
            // message and nothing is opened.
            if ( selectList == null || selectList.isEmpty() ) {
                ToastUtils.showToast("请选择卡券");
                return;
            }
            CouponInfoV2 coupon = selectList
                    .get(
                        0
                    );
            Context context;
            // The fragment's stored context field is used for the intent and the start, not
            // getContext().
            context = fragment
                    .context;
            Intent intent;
            intent = new Intent(
                    context
                    ,
                    CashierActivity.class
                );
            intent.putExtra(
                "coupon"
                ,
                coupon
            );
            AppUtils
                .startActivityAnimated(
                    context
                    ,
                    intent
                );
            return;
        }
        // On the verify path, a null or empty selection does nothing, with no message.
        if ( selectList != null
            &&
            !selectList.isEmpty() )
        {
            // One RequestCouponVerify entry is built per coupon, in selection order, each carrying
            // the coupon's verify code.
            ArrayList<RequestCouponVerify> params;
            params = new ArrayList<>();
            for (
                CouponInfoV2 couponInfo :
                    selectList )
            {
                RequestCouponVerify submit;
                submit = new RequestCouponVerify();
                submit
                    .setVerifyCode(
                        couponInfo
                            .getVerifyCode()
                    );

                final int type;
                type = couponInfo
                    .getCouponType();
                // Types 1, 2, 8 and 15 verify a count of 1, while type 3 uses the user's
                // selectCount. For any other type no count is set here.
                if ( 2 == type
                    ||
                    15 == type )
                {
                    submit.setVerifyCount(
                        1
                    );
                } else if ( 1 == type ) {
                    submit.setVerifyCount(
                        1
                    );
                } else if ( 3 == type ) {
                    submit
                        .setVerifyCount(
                            couponInfo
                                .getSelectCount()
                        );
                } else if ( 8 == type ) {
                    submit.setVerifyCount(
                        1
                    );
                }
                params.add(
                    submit
                );
            }
            Gson gson;
            gson = new Gson();
            String json;
            // Gson turns the list into a JSON array string, which is parsed back into a JSONArray
            // and stored under "couponList". For two coupons the body is
            // {"couponList":[{...},{...}]}.
            json = gson.toJson(
                params
            );
            JSONObject obj;
            obj = new JSONObject();
            try {
                JSONArray couponList;
                couponList
                    = new JSONArray(
                        json
                    );
                obj.put(
                    "couponList"
                    ,
                    couponList
                );
            } catch ( JSONException e ) {
                // If the array string fails to parse, the trace is printed and the body is sent
                // without "couponList".
                e.printStackTrace();
            }

            RequestBody body;
            body = HttpParamUtil.createBody(
                obj.toString()
            );
            HttpRequest request;
            request = HttpEngine.getInstance()
                    .getService(ShopShareApi2.class)
                    .verifyCoupon(
                        body
                    );
            // CouponVerifyCallback receives the fragment itself.
            HttpEngine.getInstance()
                .request(
                    request
                    ,
                    new CouponVerifyCallback(fragment)
                );
        }
    }

    /**
     * Searches coupons by the typed phone number or verify code.
     */
    private
    void
    onClick_(
        final VerifyCouponActivity activity,
        final View it
    )
    {
        String keyword;
        keyword = StringUtil.getText(
                activity.searchEdit
            );
        // Empty input shows a prompt to enter a phone number or code; nothing is posted or loaded.
        if ( TextUtils.isEmpty(
            keyword
        ) ) {
            ToastUtils.showToast(
                "请输入手机号或核销码后搜索"
            );
        } else {
            // The keyword is posted under the tag "event_verify_code" before the local load, so
            // subscribers are notified first.
            EventBus.getInstance()
                .post(
                    keyword
                    ,
                    "event_verify_code"
                );
            activity.showLoading();
            ((
                CouponVerifyManager
                ) activity.presenter)
                .loadCoupons(
                    1
                    ,
                    keyword
                );
            // queryType and lastCode are set after loadCoupons is called. Anything reading them
            // during that call still sees their previous values.
            activity
                .queryType = 1;
            activity
                .lastCode = keyword;
        }
    }

    /**
     * Shows loading once, then reloads each fragment in the activity's list by calling
     * loadData(true).
     */
    private
    void
    onClick_(
        final VerifyStatisticsActivity activity,
        final View view
    )
    {
        activity.showLoading();
        // Every element of fragments must be a CouponVerifyListFragment, or the cast fails partway
        // through the loop.
        for (
                BaseFragment2 fragment :
                    (ArrayList<BaseFragment2>) activity
                        .fragments
                    )
        {
            (
                (
                CouponVerifyListFragment
                )
                    fragment
            )
                .loadData(true);
        }
    }
}
