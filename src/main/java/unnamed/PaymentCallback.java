/*
 * Receives a payment request's outcome for a PayPresenter whose view must be a BookkeepingView.
 * The subscription's Disposable is passed to the presenter's addDisposable. A failure hides
 * loading, logs the server message at INFO under the presenter's tag and shows it as a toast;
 * success hides loading, shows a toast, sets RESULT_OK on the presenter's Activity and closes the
 * page.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.CodeOrderInfo;

// 消费结果回调
public final class PaymentCallback extends HttpCallback {
    public final PayPresenter owner;

    public PaymentCallback(PayPresenter payPresenter) {
        super(0);
        this.owner = payPresenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        this.owner.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException e) {
        BasePresenter4 presenter = this.owner;
        ((BookkeepingView)presenter.view).hideLoading();
        String message = e.getMessage();
        Logger2.log(Log.INFO, presenter.tag, message);
        ((BookkeepingView)presenter.view).showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj) {
        // The context must be an Activity for the cast below. The page closes once paid.
        CodeOrderInfo result = (CodeOrderInfo)obj;
        BasePresenter4 presenter = this.owner;
        ((BookkeepingView)presenter.view).hideLoading();
        ((BookkeepingView)presenter.view).showToast("收款成功");
        ((Activity)presenter.getContext()).setResult(Activity.RESULT_OK);
        ((BookkeepingView)presenter.view).closePage();
    }
}
