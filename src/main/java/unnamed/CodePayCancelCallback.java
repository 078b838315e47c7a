/*
 * Handles the response to a cancel request from the code-pay screen, and both outcomes hide the
 * loading indicator first. A failure then shows the server error. A success shows a toast and
 * closes the screen with its exit animation.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.marketing.pay.CodePayActivity;

public final class CodePayCancelCallback extends HttpObserver {

    public final CodePayActivity activity;

    public CodePayCancelCallback(CodePayActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        activity.dismissLoading();
        activity.showError(exception);
    }

    @Override
    public void onSuccess2(Object response) {
        CodePayActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("取消成功");
        activity.exitWithAnimation();
    }
}
