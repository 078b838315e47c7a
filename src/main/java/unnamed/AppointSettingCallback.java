/*
 * Handles the reply to an appointment-settings request for the face-to-face scanning screen by
 * choosing the tip text in the activity's binding; a failed request is passed to the activity's
 * showError instead.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.wallet.AppointSettingDetail;
import com.garvono.shop.share.coupon.wallet.FaceToFaceScanningActivity;

public final class AppointSettingCallback extends HttpObserver {
    public final FaceToFaceScanningActivity activity;

    public AppointSettingCallback(FaceToFaceScanningActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object o) {
        AppointSettingDetail bean = (AppointSettingDetail) o;
        if (bean != null) {
            // The discount wording is used only when the appointment amount is strictly below the
            // deduction amount, e.g. 10 and 30 fill both placeholders with the formatted amounts;
            // equal or larger amounts get the plain prompt, and a null bean leaves the tip
            // unchanged.
            if (bean.getAppointmentAmount() < bean.getDeductionAmount())
                activity.binding.tvTips.setText(String.format("扫码线上预约，立享%s元抵%s元优惠哦~",
                        MoneyFormatter.formatAmount(bean.getAppointmentAmount()),
                        MoneyFormatter.formatAmount(bean.getDeductionAmount())));
            else
                activity.binding.tvTips.setText("立即扫码预约我哦");
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.showError(e);
    }
}
