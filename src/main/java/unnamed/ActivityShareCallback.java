/*
 * Handles the reply to a share-info request for an activity screen: on failure it closes the
 * loading indicator and logs the error under the screen's tag, and on success it fills a share
 * dialog and shows it. The dialog is created once and kept in the screen's presenter field, so
 * later replies reuse and refill the same instance. The trigger code from the activity info picks
 * which of three dialog layouts is made visible and set as the share container, and each layout
 * gets prices, a QR code for the share link and club details of the logged-in user.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.ActivityShareInfo;
import com.garvono.shop.share.bean.coupon.CouponShareInfo;
import com.garvono.shop.share.coupon.share.ActivityShareActivity;

public final class ActivityShareCallback extends HttpObserver {
    public final ActivityShareActivity activity;
    public final ActivityShareInfo info;

    public ActivityShareCallback(ActivityShareActivity activity, ActivityShareInfo info) {
        super(0);
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onFailure(ServerException exception) {
        // The loading indicator is closed first, before the error is logged.
        this.activity.dismissLoading();
        String message = exception.getMessage();
        // 6 is the error priority
        Logger3.log(Log.ERROR, this.activity.logTag, message, exception);
    }

    @Override
    public final void onSuccess(Object data) {
        // The payload must be a CouponShareInfo; any other type makes this cast throw before the
        // loading indicator is closed.
        CouponShareInfo couponShareInfo = (CouponShareInfo) data;
        String shareTriggerType = null;
        ActivityShareActivity activity = this.activity;
        activity.dismissLoading();
        ActivityShareInfo activityShareInfo = info;
        ActivityShareActivity activityShareActivity = activity;
        String triggerCode = activityShareInfo.getTriggerCode();
        WeChatShareDialog weChatShareDialog;
        // Built only on the first reply; later replies keep the dialog and its views, which is why
        // every branch sets all three container visibilities instead of relying on defaults.
        if (activityShareActivity.presenter == null) {
            weChatShareDialog = new WeChatShareDialog(activityShareActivity);
            activityShareActivity.presenter=weChatShareDialog;
        }
        weChatShareDialog = activityShareActivity.presenter;
        // shareText holds the trigger code, and the later branch tests read it instead of the
        // local, so every test compares the same value.
        weChatShareDialog.shareText = triggerCode;

        // A code matching none of the five known values skips all branches, yet the dialog is
        // still shown below with whatever container an earlier reply left visible.
        if ("FreePriceBreakCoupon::PriceBreakCoupon".equals(triggerCode)) {
            weChatShareDialog.freeContainer.setVisibility(View.VISIBLE);
            weChatShareDialog.cardContainer.setVisibility(View.GONE);
            weChatShareDialog.packageContainer.setVisibility(View.GONE);
            weChatShareDialog.shareContainer = weChatShareDialog.freeContainer;
            weChatShareDialog.amountText.setText(MoneyFormatter.format(couponShareInfo.getDiscountAmount()));
            weChatShareDialog.conditionText.setText(String.format("满%s元可用", MoneyFormatter.format(couponShareInfo.getOriginalAmount())));
            weChatShareDialog.clubNameText.setText(LoginUserManager.getInstance().user.getClubName());
            // A null bitmap means the QR code could not be built; the user gets a toast, the QR
            // view keeps its previous image and the dialog is still shown.
            Bitmap encodeQrCropped = QrCodeUtils.encodeQrCropped(couponShareInfo.getShareLink());
            if (encodeQrCropped == null) {
                ToastUtils.showToast("生成二维码出错");
            } else {
                weChatShareDialog.qrCodeImg.setImageBitmap(encodeQrCropped);
            }
        } else if ("ServiceItemCard::ServiceItemCard".equals(weChatShareDialog.shareText) || "FreeServiceItemCard::ServiceItemCard".equals(weChatShareDialog.shareText)) {
            weChatShareDialog.freeContainer.setVisibility(View.GONE);
            weChatShareDialog.cardContainer.setVisibility(View.VISIBLE);
            weChatShareDialog.packageContainer.setVisibility(View.GONE);
            weChatShareDialog.shareContainer = weChatShareDialog.cardContainer;
            String clubName = LoginUserManager.getInstance().user.getClubName();
            weChatShareDialog.cardClubNameText.setText(clubName);
            weChatShareDialog.countText.setText(String.valueOf(couponShareInfo.getTotalUseCount()));
            weChatShareDialog.couponNameText.setText(couponShareInfo.getBusinessName());
            weChatShareDialog.cardAmountText.setText(MoneyFormatter.format(couponShareInfo.getSalePrice()));
            // The struck-through original price is the per-use price times the use count; for a
            // price of 100 and 3 uses, 300 is formatted and prefixed with the yuan sign.
            weChatShareDialog.cardOriginalAmountText.setText("¥" + MoneyFormatter.format(couponShareInfo.getBusinessSalePrice() * couponShareInfo.getTotalUseCount()));
            // setFlags replaces the paint's flags instead of adding to them, so only
            // strike-through and anti-aliasing stay set.
            weChatShareDialog.cardOriginalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            Bitmap encodeQrCropped2 = QrCodeUtils.encodeQrCropped(couponShareInfo.getShareLink());
            if (encodeQrCropped2 == null) {
                ToastUtils.showToast("生成二维码出错");
            } else {
                weChatShareDialog.cardQrCodeImg.setImageBitmap(encodeQrCropped2);
                // The club label is set only when the QR code was built, and it reuses this local.
                shareTriggerType = LoginUserManager.getInstance().user.getSerialNo();
                if (TextUtils.isEmpty(shareTriggerType)) {
                    // With an empty serial number the label is the club name plus a greeting;
                    // otherwise the number goes into a second sentence after the line break.
                    shareTriggerType = String.format("%s\n等你哟~", clubName);
                } else {
                    shareTriggerType = String.format("%s\n我是%s号，等你哟~", clubName, shareTriggerType);
                }
                weChatShareDialog.serialNoText.setText(shareTriggerType);
            }
        } else if ("PackageCouponDetail::PackageCoupon".equals(weChatShareDialog.shareText) || "TechPay::PackageCoupon".equals(weChatShareDialog.shareText)) {
            weChatShareDialog.freeContainer.setVisibility(View.GONE);
            weChatShareDialog.cardContainer.setVisibility(View.GONE);
            weChatShareDialog.packageContainer.setVisibility(View.VISIBLE);
            weChatShareDialog.shareContainer = weChatShareDialog.packageContainer;
            // This local first carries the formatted sale price into the tips text and is later
            // overwritten with the club label.
            shareTriggerType = MoneyFormatter.format(couponShareInfo.getSalePrice());
            String discountTotal = MoneyFormatter.format(couponShareInfo.getDiscountAmount() * couponShareInfo.getTotalUseCount());
            String originalAmount = MoneyFormatter.format(couponShareInfo.getOriginalAmount());
            String discountAmount = MoneyFormatter.format(couponShareInfo.getDiscountAmount());
            // For a sale price of 100, a discount of 10 and 5 uses, the tips read buy 100 get 50,
            // then take 10 off each time the original amount is reached, with every number run
            // through MoneyFormatter first.
            weChatShareDialog.tipsText.setText(String.format("买%s得%s\n每满%s减%s", new Object[]{shareTriggerType, discountTotal, originalAmount, discountAmount}));
            Bitmap encodeQrCropped3 = QrCodeUtils.encodeQrCropped(couponShareInfo.getShareLink());
            if (encodeQrCropped3 == null) {
                ToastUtils.showToast("生成二维码出错");
            } else {
                weChatShareDialog.packageQrCodeImg.setImageBitmap(encodeQrCropped3);
                shareTriggerType = LoginUserManager.getInstance().user.getSerialNo();
                String clubName = LoginUserManager.getInstance().user.getClubName();
                if (TextUtils.isEmpty(shareTriggerType)) {
                    shareTriggerType = String.format("%s\n等你哟~", clubName);
                } else {
                    shareTriggerType = String.format("%s\n我是%s号，等你哟~", clubName, shareTriggerType);
                }
                weChatShareDialog.packageClubNameText.setText(shareTriggerType);
            }
        }
        // Reached on every successful reply, whichever branch ran.
        activityShareActivity.presenter.show();
        return;
    }
}
