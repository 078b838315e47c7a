/*
 * Reports the result of a WeChat withdrawal request on its screen. Success dismisses loading,
 * toasts and closes the page. Failure dismisses loading, logs the error and shows a tip dialog
 * with the server message.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.coupon.wallet.WithdrawWechatActivity;

public final class WithdrawWechatCallback extends HttpObserver {
    public final WithdrawWechatActivity activity;

    @Override
    public final void onFailure(ServerException error) {
        final WithdrawWechatActivity activity =  this.activity;
        activity.dismissLoading();
        Logger2.log(Log.ERROR, activity.tag, error.getLocalizedMessage());
        final String errorMessage = error.getMessage();
        // A null or empty server message falls back to a generic busy-system text, so the dialog
        // never shows a blank body.
        final String message = TextUtils.isEmpty(errorMessage) ? "当前系统繁忙中，请稍后再试！" : errorMessage;
        // The dialog is created once and kept on the activity, so later failures reuse it and
        // overwrite its title, text and button.
        if (activity.tipDialog == null) {
            activity.tipDialog = new TipDialog(activity);
        }
        final TipDialog dialog = activity.tipDialog;
        dialog.titleView.setText("提现失败");
        final TextView contentView = dialog.contentView;
        contentView.setText(message);
        contentView.setGravity(Gravity.CENTER);
        dialog.confirmButton.setText("好的");
        dialog.show();
    }

    @Override
    public final void onSuccess2(Object unused) {
        final WithdrawWechatActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("申请提现成功");
        activity.closePage();
    }

    public WithdrawWechatCallback(final WithdrawWechatActivity activity) {
        super(0);
        this.activity = activity;
    }
}
