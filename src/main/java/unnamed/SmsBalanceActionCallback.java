/*
 * Permission result handler for the balance screen. A grant calls show on the activity's holder; a
 * denial only shows a toast and leaves the screen as it is.
 */
package unnamed;

import com.garvono.shop.share.customer.sms.SmsBalanceActivity;

/**
 * Phone permission for the recharge hotline on SmsBalanceActivity: granted shows the call dialog.
 */
public final class SmsBalanceActionCallback implements PermissionCallback {
    public final SmsBalanceActivity activity;

    public SmsBalanceActionCallback(SmsBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // holder is read when the grant arrives, so it must already be set up by then.
        activity.holder.show();
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("需要授权拨打电话权限，否则无法使用该功能");
    }
}
