/*
 * One click listener serves many screens and dialogs: actionId chooses a case, and that case casts
 * target to the concrete host class it expects, so each (target, actionId) pair must match or the
 * click throws ClassCastException. Each case works directly on the host's public fields, such as
 * widgets, flags, adapters and lazily built dialogs. From there it starts activities, toggles
 * selection or display state, validates form input, asks for permissions through the host's
 * register-then-ask pair, or sends requests through HttpEngine with an observer that receives the
 * result. Any id not listed, from 29 upward or below 0, runs the default commission-selection
 * case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.bean.activity.ClubInfo;
import com.garvono.shop.share.bean.activity.CouponData;
import com.garvono.shop.share.bean.control.CommissionInfo;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.im.quick.QuickReplyActivity;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.CallFragment;
import com.garvono.shop.share.main.IndexFloorFragment;
import com.garvono.shop.share.main.MarketingFragment;
import com.garvono.shop.share.marketing.activities.award.AwardGoodsSetActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponOperationActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponTypeDialog;
import com.garvono.shop.share.marketing.activities.list.ActListActivity;
import com.garvono.shop.share.marketing.activities.list.CommissionSettingActivity;
import com.garvono.shop.share.marketing.activities.list.UseLimitActivity;
import com.garvono.shop.share.marketing.activities.set.BasicSetActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetTwoActivity;
import com.garvono.shop.share.marketing.officialwebsite.ClubCodeActivity;
import com.garvono.shop.share.marketing.officialwebsite.activeplate.PlateSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;
import com.garvono.shop.share.marketing.officialwebsite.message.MessageActivity;
import com.garvono.shop.share.marketing.officialwebsite.navigation.NavigationSetActivity;
import com.garvono.shop.share.marketing.pay.CashierActivity;
import com.garvono.shop.share.marketing.verification.VerifyCouponActivity;
import com.garvono.shop.share.marketing.verification.VerifyStatisticsActivity;
import com.garvono.shop.share.member.MemberInfoActivity;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;
import com.garvono.shop.share.member.open.OpenCardActivity;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;
import com.garvono.shop.share.mine.control.CommissionOperateActivity;
import com.garvono.shop.share.mine.control.StoreManageActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ContextMenuClickListener implements View.OnClickListener {
    // Selects which of the target's click actions runs
    public final int actionId;
    /**
     * Its declared type is only the common interface; every case casts it to the one host type
     * that case works on.
     */
    public final View.OnCreateContextMenuListener target;

    /**
     * Nothing is checked here; a target that does not fit the case chosen by caseId only fails
     * when the click arrives.
     */
    public ContextMenuClickListener(View.OnCreateContextMenuListener targetObject, int caseId) {
        this.actionId = caseId;
        this.target = targetObject;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ((ClickHost) this.target).handleClick();
                return;
            case 1:
                ConfirmDialog2 confirmDialog2 = (ConfirmDialog2) this.target;
                Context context = confirmDialog2.getContext();
                AppUtils.startActivityClassAnimated(context, QuickReplyActivity.class);
                confirmDialog2.dismiss();
                return;
            case 2:
                LoginActivity loginActivity = (LoginActivity) this.target;
                // Flips the login mode: 0 becomes 1, and 1 or any other nonzero value becomes 0;
                // the views are then redrawn for the new mode.
                loginActivity.switchMode = loginActivity.switchMode == 0 ? 1 : 0;
                loginActivity.updateModeViews();
                return;
            case 3:
                CallFragment callFragment = (CallFragment) this.target;
                QualifiedTechActivity.start(callFragment.getContext(), 0);
                return;
            case 4:
                IndexFloorFragment indexFloorFragment = (IndexFloorFragment) this.target;
                AddBookRoomActivity.start(indexFloorFragment.getContext(), null);
                return;
            case 5:
                MarketingFragment marketingFragment = (MarketingFragment) this.target;
                IntentUtils.startActivityWithAnim(marketingFragment.getContext(), ActListActivity.class);
                return;
            case 6:
                PermissionPage permissionPage = (PermissionPage) this.target;
                // The static PERMISSIONS list shared by all PermissionPage instances is registered
                // and then requested; PermissionPageCallback receives the outcome.
                ArrayList arrayList = PermissionPage.PERMISSIONS;
                permissionPage.registerPermissions(arrayList);
                permissionPage.askPermissions(arrayList, true, new PermissionPageCallback(permissionPage));
                return;
            case 7:
                AwardGoodsSetActivity awardGoodsSetActivity = (AwardGoodsSetActivity) this.target;
                ArrayList<GoodsInfo> goodsList = awardGoodsSetActivity.selectedGoods;
                // With a null goods list nothing happens: no result is set and the page stays
                // open.
                if (goodsList != null) {
                    // Only items flagged as selected are copied; for example, with four goods of
                    // which two are selected, the "goodsData" extra carries those two.
                    ArrayList selectedGoods = new ArrayList();
                    Iterator<GoodsInfo> it = goodsList.iterator();
                    while (it.hasNext()) {
                        GoodsInfo next = it.next();
                        if (next.isSelect()) {
                            selectedGoods.add(next);
                        }
                    }
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("goodsData", selectedGoods);
                    // The result is set before closePage, so it is in place when the page closes.
                    awardGoodsSetActivity.setResult(9898, resultIntent);
                    awardGoodsSetActivity.closePage();
                    return;
                }
                return;
            case 8:
                CouponOperationActivity couponOperationActivity = (CouponOperationActivity) this.target;
                // pendingRefresh is true when the previous click selected everything; this click
                // then clears every coupon's flag and the whole id set, and the menu goes back to
                // the select-all label.
                if (couponOperationActivity.pendingRefresh) {
                    Iterator<CouponData> clearIterator = couponOperationActivity.operationList.iterator();
                    while (clearIterator.hasNext()) {
                        clearIterator.next().setSelect(false);
                    }
                    couponOperationActivity.operationAdapter.notifyDataSetChanged();
                    couponOperationActivity.pendingRefresh = false;
                    couponOperationActivity.titleView.setRightMenuText("全选");
                    // The whole id set is emptied, including ids that were already in it before
                    // select-all ran.
                    couponOperationActivity.selectedIds.clear();
                } else {
                    Iterator<CouponData> selectIterator = couponOperationActivity.operationList.iterator();
                    while (selectIterator.hasNext()) {
                        CouponData coupon = selectIterator.next();
                        coupon.setSelect(true);
                        // The contains check keeps ids unique: if one of three coupons was already
                        // selected, the set ends with three ids, not four.
                        if (!couponOperationActivity.selectedIds.contains(Long.valueOf(coupon.getId()))) {
                            couponOperationActivity.selectedIds.add(Long.valueOf(coupon.getId()));
                        }
                    }
                    couponOperationActivity.operationAdapter.notifyDataSetChanged();
                    couponOperationActivity.pendingRefresh = true;
                    couponOperationActivity.titleView.setRightMenuText("取消");
                }
                // The counter is refreshed after either branch from the size of selectedIds,
                // formatted with Locale.CHINA.
                couponOperationActivity.selectNumberView.setText(String.format(Locale.CHINA, "已选择(%d)", Integer.valueOf(couponOperationActivity.selectedIds.size())));
                Logger2.log(Log.INFO, "selectList", JsonBase.toJsonString(couponOperationActivity.selectedIds));
                return;
            case 9:
                CouponTypeDialog couponTypeDialog = (CouponTypeDialog) this.target;
                int dialogInitialValue = CouponTypeDialog.INITIAL_VALUE;
                couponTypeDialog.cancel();
                return;
            case 10:
                CommissionSettingActivity commissionSettingActivity = (CommissionSettingActivity) this.target;
                // Switches the form to the amount tab by restyling both tabs and swapping their
                // layouts, clears any amount typed before, and records commissionType 1.
                commissionSettingActivity.amountTab.setTextColor(DisplayUtils.getColor(commissionSettingActivity, R.color.colorWhite));
                commissionSettingActivity.amountTab.setBackgroundResource(R.drawable.bg_calendar_selected);
                commissionSettingActivity.proportionTab.setTextColor(DisplayUtils.getColor(commissionSettingActivity, R.color.colorPrimary));
                commissionSettingActivity.proportionTab.setBackgroundResource(0);
                commissionSettingActivity.proportionLayout.setVisibility(View.GONE);
                commissionSettingActivity.amountLayout.setVisibility(View.VISIBLE);
                commissionSettingActivity.amountEdit.setText("");
                commissionSettingActivity.commissionType = 1;
                return;
            case 11:
                UseLimitActivity useLimitActivity = (UseLimitActivity) this.target;
                String effectTime = StringUtil.getInput(useLimitActivity.effectTimeEdit);
                String validityTime = StringUtil.getInput(useLimitActivity.validityTimeEdit);
                String verifyCount = StringUtil.getInput(useLimitActivity.verifyCountEdit);
                String disableTime = StringUtil.getInput(useLimitActivity.disableTimeEdit);
                String disableVerify = StringUtil.getInput(useLimitActivity.disableVerifyEdit);
                String disableRepeat = StringUtil.getInput(useLimitActivity.disableRepeatEdit);
                // Fields are checked in a fixed order and only the first empty one is reported.
                // For example, with the effect time filled and the validity empty, the toast names
                // the validity field, that field takes focus, and the later fields are not
                // checked.
                if (TextUtils.isEmpty(effectTime)) {
                    ToastUtils.showToast("请输入生效时间");
                    useLimitActivity.effectTimeEdit.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(validityTime)) {
                    ToastUtils.showToast("请输入使用有效期");
                    useLimitActivity.validityTimeEdit.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(verifyCount)) {
                    ToastUtils.showToast("请输入核销数量限制");
                    useLimitActivity.verifyCountEdit.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(disableTime)) {
                    ToastUtils.showToast("请输入不可用时间段");
                    useLimitActivity.disableTimeEdit.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(disableVerify)) {
                    ToastUtils.showToast("请输入不可核销终端");
                    useLimitActivity.disableVerifyEdit.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(disableRepeat)) {
                    ToastUtils.showToast("请输入不可叠加使用");
                    useLimitActivity.disableRepeatEdit.requestFocus();
                    return;
                } else {
                    return;
                }
            case 12:
                ConfirmDialogRef confirmDialogRef = (ConfirmDialogRef) this.target;
                int refInitialValue = ConfirmDialogRef.INITIAL_VALUE;
                confirmDialogRef.cancel();
                return;
            case 13:
                CommissionDialogRef commissionDialog = (CommissionDialogRef) this.target;
                int commissionInitialValue = CommissionDialogRef.INITIAL_VALUE;
                // The dialog is cancelled first, then BasicSetActivity is started with the
                // activity id of the item held by the dialog's callback holder, using that
                // holder's adapter host context.
                commissionDialog.cancel();
                CommissionHolder commissionHolder = commissionDialog.callback;
                IntentUtils.startActivityWithArgs(commissionHolder.adapter.host.context, BasicSetActivity.class, 1, commissionHolder.item.getActivityId());
                return;
            case 14:
                BasicSetActivity basicSetActivity = (BasicSetActivity) this.target;
                int defaultType = BasicSetActivity.DEFAULT_TYPE;
                // The start-time picker is built on the first click only and stored in
                // startPicker; the builder settings apply only then, and later clicks reuse the
                // same dialog.
                if (basicSetActivity.startPicker == null) {
                    TimePickerDialog.Builder builder = new TimePickerDialog.Builder(basicSetActivity, new StartTimeListener(basicSetActivity));
                    builder.dividerColor = DisplayUtils.getColor(basicSetActivity, R.color.divider);
                    builder.type = new boolean[]{true, true, true, true, true, false};
                    builder.cyclic = true;
                    builder.centerLabel = true;
                    builder.textColorOut = DisplayUtils.getColor(basicSetActivity, R.color.text9);
                    builder.textColorCenter = DisplayUtils.getColor(basicSetActivity, R.color.text3);
                    builder.lineSpacing = 2.0f;
                    builder.title = "开始时间";
                    builder.titleColor = DisplayUtils.getColor(basicSetActivity, R.color.text6);
                    builder.titleSize = 18;
                    builder.contentSize = 18;
                    basicSetActivity.startPicker = new TimePickerDialog(builder);
                }
                // A new Calendar at the current time is adjusted by setFields and passed to
                // setDate on every open, before the picker is shown.
                Calendar startCalendar = Calendar.getInstance();
                CalendarUtils.setFields(startCalendar, 12, 0, 13, 0);
                basicSetActivity.startPicker.setDate(startCalendar);
                basicSetActivity.startPicker.show();
                return;
            case 15:
                ((PrizeSetTwoActivity) this.target).dialog.show();
                return;
            case 16:
                ClubCodeActivity clubCodeActivity = (ClubCodeActivity) this.target;
                // The storage permission list is registered and then requested; SaveImageCallback
                // receives the outcome.
                com.garvono.shop.share.marketing.officialwebsite.StoragePermissionList storagePermissionList = clubCodeActivity.storagePermissions;
                clubCodeActivity.registerPermissions(storagePermissionList);
                clubCodeActivity.askPermissions(storagePermissionList, true, new com.garvono.shop.share.marketing.officialwebsite.SaveImageCallback(clubCodeActivity));
                return;
            case 17:
                WebsiteEditActivity websiteEditActivity = (WebsiteEditActivity) this.target;
                // The host's websiteInfo is passed on to PlateSetActivity.
                IntentUtils.startActivityWithArgs(websiteEditActivity, PlateSetActivity.class, websiteEditActivity.websiteInfo);
                return;
            case 18:
                MessageActivity messageActivity = (MessageActivity) this.target;
                MessageActivity.PermissionList permissionList = messageActivity.permissions;
                // The permissions are registered and contentView is bound before askPermissions
                // runs; MessageActivity.PermissionCallback receives the outcome.
                messageActivity.registerPermissions(permissionList);
                messageActivity.bindView(messageActivity.contentView);
                messageActivity.askPermissions(permissionList, false, new MessageActivity.PermissionCallback(messageActivity));
                return;
            case 19:
                NavigationSetActivity navigationSetActivity = (NavigationSetActivity) this.target;
                // The short address is read trimmed from its input, while the detail address comes
                // from its view through Logger3.getContent.
                String trimmedText = AppUtils2.getTrimmedText(navigationSetActivity.addressInput);
                String detailAddress = Logger3.getContent(navigationSetActivity.detailAddressView);
                // The short address is checked first and its input is focused; an empty detail
                // address only shows a toast and no view takes focus.
                if (TextUtils.isEmpty(trimmedText)) {
                    ToastUtils.showToast("请输入地址简称");
                    navigationSetActivity.addressInput.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtils.showToast("请选择详细地址");
                    return;
                } else {
                    ClubInfo clubInfo = navigationSetActivity.clubInfo;
                    // If both values equal those in clubInfo, the page closes without sending
                    // anything; when clubInfo is null, a request is always sent.
                    if (clubInfo != null && trimmedText.equals(clubInfo.getShortAddress()) && detailAddress.equals(navigationSetActivity.clubInfo.getAddress())) {
                        navigationSetActivity.closePage();
                        return;
                    }
                    // The short address is always sent; the geo position entity is attached only
                    // when a location has been selected.
                    ClubFunction clubFunction = new ClubFunction();
                    clubFunction.setShortAddress(trimmedText);
                    if (navigationSetActivity.selectedBean != null) {
                        ClubFunction.ClubGeoPositionEntityBean clubGeoPositionEntityBean = new ClubFunction.ClubGeoPositionEntityBean();
                        clubGeoPositionEntityBean.setProvince(navigationSetActivity.selectedBean.getProvince());
                        clubGeoPositionEntityBean.setProvinceCode(navigationSetActivity.selectedBean.getProvinceCode());
                        clubGeoPositionEntityBean.setCity(navigationSetActivity.selectedBean.getCity());
                        // The city code is built from the district code, not read from the bean:
                        // "330106" gives "330100". The district code needs at least four
                        // characters, or substring throws StringIndexOutOfBoundsException.
                        clubGeoPositionEntityBean.setCityCode(navigationSetActivity.selectedBean.getDistrictCode().substring(0, 4) + "00");
                        clubGeoPositionEntityBean.setDistrict(navigationSetActivity.selectedBean.getDistrict());
                        clubGeoPositionEntityBean.setDistrictCode(navigationSetActivity.selectedBean.getDistrictCode());
                        clubGeoPositionEntityBean.setAreaCode(navigationSetActivity.selectedBean.getAreaCode());
                        clubGeoPositionEntityBean.setAddress(navigationSetActivity.selectedBean.getAddress());
                        clubGeoPositionEntityBean.setLaty(navigationSetActivity.selectedBean.getLaty());
                        clubGeoPositionEntityBean.setLngx(navigationSetActivity.selectedBean.getLngx());
                        clubFunction.setClubGeoPositionEntity(clubGeoPositionEntityBean);
                    }
                    Logger2.log(Log.INFO, "clubFunction", JsonBase.toJsonString(clubFunction));
                    // Loading is shown before the update request goes out; NavigationSaveObserver,
                    // holding the presenter, receives the response.
                    NavigationSetPresenter navigationPresenter = (NavigationSetPresenter) navigationSetActivity.presenter;
                    navigationPresenter.view.showLoading();
                    HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).updateClubFunction(clubFunction), new NavigationSaveObserver(navigationPresenter));
                    return;
                }
            case 20:
                CashierActivity cashierActivity = (CashierActivity) this.target;
                // The payable amount is checked first; only if it is positive is the input amount
                // compared with the coupon's original amount. For example, an input of 50 against
                // an original amount of 100 shows the second toast.
                if (cashierActivity.payableAmount <= 0) {
                    ToastUtils.showToast("实际支付金额不能为零");
                    return;
                } else if (cashierActivity.inputAmount < cashierActivity.coupon.getOriginalAmount()) {
                    ToastUtils.showToast("消费金额未满足使用条件");
                    return;
                } else {
                    // Loading is shown before the camera permission request, and
                    // CashierPermissionCallback continues once the outcome is known.
                    cashierActivity.showLoading();
                    com.garvono.shop.share.marketing.pay.CameraPermissionList cameraPermissionList = cashierActivity.permissions;
                    cashierActivity.registerPermissions(cameraPermissionList);
                    cashierActivity.askPermissions(cameraPermissionList, true, new CashierPermissionCallback(cashierActivity));
                    return;
                }
            case 21:
                VerifyCouponActivity verifyCouponActivity = (VerifyCouponActivity) this.target;
                int startTab = VerifyCouponActivity.START_TAB;
                AppUtils.startActivityWithAnim(verifyCouponActivity, VerifyStatisticsActivity.class);
                return;
            case 22:
                VerifyStatisticsActivity verifyStatisticsActivity = (VerifyStatisticsActivity) this.target;
                // The period view is refreshed first, then the dimmed background is hidden and the
                // calendar is hidden with its animation.
                verifyStatisticsActivity.periodView.refresh();
                verifyStatisticsActivity.calendarBg.setVisibility(View.GONE);
                verifyStatisticsActivity.calendarView.hideWithAnimation();
                return;
            case 23:
                MemberInfoActivity memberInfoActivity = (MemberInfoActivity) this.target;
                int defaultInt = MemberInfoActivity.DEFAULT_INT;
                int iconRes;
                // The state is read from the clicked view's tag and written to detailOperateText's
                // tag. "close" expands the pay details and sets "open"; any other tag, null
                // included, collapses them and sets "close".
                if ("close".equals((String) view.getTag())) {
                    memberInfoActivity.detailOperateText.setText("点击收起");
                    memberInfoActivity.detailOperateText.setTag("open");
                    memberInfoActivity.payDetailLayout.setVisibility(View.VISIBLE);
                    iconRes = R.mipmap.icon_uparrow;
                } else {
                    memberInfoActivity.detailOperateText.setText("点击查看");
                    memberInfoActivity.detailOperateText.setTag("close");
                    memberInfoActivity.payDetailLayout.setVisibility(View.GONE);
                    iconRes = R.mipmap.icon_down;
                }
                // setCompoundDrawables uses the drawable's current bounds, so the bounds are set
                // to its intrinsic size first; without this the arrow would have no size.
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(memberInfoActivity, iconRes);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                memberInfoActivity.detailOperateText.setCompoundDrawables(null, null, drawable, null);
                return;
            case 24:
                MemberInfoActivityImpCombination memberInfoActivityImpCombination = (MemberInfoActivityImpCombination) this.target;
                // The dialog is created once; its amount and the subtitle below are both set from
                // the current payAmount on every open.
                if (memberInfoActivityImpCombination.payController == null) {
                    memberInfoActivityImpCombination.payController = new MoneyInputDialog(memberInfoActivityImpCombination);
                }
                MoneyInputDialog moneyDialog = memberInfoActivityImpCombination.payController;
                int payAmount = memberInfoActivityImpCombination.payAmount;
                moneyDialog.moneyInput.setMoney(payAmount);
                moneyDialog.moneyInput.setHint("请输入金额");
                moneyDialog.titleView.setText("添加会员支付");
                String remainingText = String.format("剩余应付金额：¥%s", MoneyFormatter.format(memberInfoActivityImpCombination.payAmount));
                TextView textView = moneyDialog.subTitleView;
                textView.setText(remainingText);
                textView.setVisibility(View.VISIBLE);
                // The listener is replaced on every open, so the dialog always reports back to
                // this activity.
                moneyDialog.listener = new CallbackDispatcher3(15, memberInfoActivityImpCombination);
                memberInfoActivityImpCombination.payController.show();
                return;
            case 25:
                MemberPayPasswordDialog memberPayPasswordDialog = (MemberPayPasswordDialog) this.target;
                // Nothing is sent while the member's phone number is null or empty; otherwise
                // SendCodeCallback receives the result of the SMS code request.
                if (TextUtils.isEmpty(memberPayPasswordDialog.phoneNumber)) {
                    ToastUtils.showToast("会员手机号码为空，请确认会员信息");
                    return;
                }
                HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopApi.class).sendSmsCode(memberPayPasswordDialog.phoneNumber, 1), new SendCodeCallback(memberPayPasswordDialog));
                return;
            case 26:
                OpenCardActivity openCardActivity = (OpenCardActivity) this.target;
                // The field named presenter holds a StringInputDialog, created on the first click
                // and reused after that.
                if (openCardActivity.presenter == null) {
                    openCardActivity.presenter = new StringInputDialog(openCardActivity);
                }
                StringInputDialog stringInputDialog = openCardActivity.presenter;
                stringInputDialog.titleView.setText("会员名称");
                stringInputDialog.inputEdit.setHint("请输入会员名称");
                // The input is prefilled with the member name currently on screen, and the
                // callback is set again on every open.
                stringInputDialog.setInputText(openCardActivity.memberNameView.getText().toString());
                stringInputDialog.callback = new CallbackDispatcher(17, openCardActivity);
                openCardActivity.presenter.show();
                return;
            case 27:
                AlbumHost memberFragment = (AlbumHost) this.target;
                int defaultMode = AlbumHost.DEFAULT_MODE;
                // StoreManageActivity is started from the host's context.
                AppUtils.startActivityClassAnimated(memberFragment.context, StoreManageActivity.class);
                return;
            case 28:
                ImageView imageView = ((ClearDataControlActivity) this.target).binding.imgStatusXmd;
                // The image's tag must be a non-null Boolean, or this throws; the check state is
                // set to the opposite of the tag, so true gives false.
                ClearDataControlActivity.setCheckState(imageView, !((Boolean) imageView.getTag()));
                return;
            default:
                CommissionOperateActivity commissionOperateActivity = (CommissionOperateActivity) this.target;
                // Selections are cleared on every toggle, both when select mode is entered and
                // when it is left, and the menu label follows the new mode.
                commissionOperateActivity.selectedItems.clear();
                commissionOperateActivity.selectMode = !commissionOperateActivity.selectMode;
                if (commissionOperateActivity.selectMode) {
                    commissionOperateActivity.titleView.setRightMenuText("取消");
                } else {
                    commissionOperateActivity.titleView.setRightMenuText("选择");
                }
                CommissionListAdapter commissionListAdapter = commissionOperateActivity.adapter;
                // The adapter's selectable flag follows selectMode; a null or empty data list
                // skips resetting the item flags and skips notifyDataSetChanged.
                commissionListAdapter.selectable = commissionOperateActivity.selectMode;
                List<CommissionInfo> list = commissionListAdapter.data;
                if (list != null && !list.isEmpty()) {
                    for (CommissionInfo commissionInfo : commissionListAdapter.data) {
                        commissionInfo.setSelect(false);
                    }
                    commissionListAdapter.notifyDataSetChanged();
                }
                // The buttons are updated last, after the adapter state has changed, using the
                // host's current status.
                commissionOperateActivity.updateButtons(commissionOperateActivity.status);
                return;
        }
    }
}
