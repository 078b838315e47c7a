/*
 * Handles the reply to a member-payment consumption request for a MemberPayPresenter. Failure
 * hides loading, logs the server message at error level and shows it as a toast. Success logs,
 * shows a success toast, cancels the pay dialog if present, marks the host activity RESULT_OK and
 * closes the page.
 */
package unnamed;

import android.app.Activity;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class MemberPayCallback4 extends HttpObserver {
    public final MemberPayPresenter presenter;

    public MemberPayCallback4(MemberPayPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        LogUtils.log(Log.ERROR, presenter.tag, "会员支付消费---失败：" + e.getMessage());
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object data) {
        MemberPayPresenter p = presenter;
        LogUtils.log(Log.INFO, p.tag, "会员支付消费---成功");
        p.view.hideLoading();
        p.view.showToast("支付成功");
        // The pay dialog may be null, so it is checked before cancelling.
        if (p.payDialog != null) {
            p.payDialog.cancel();
        }
        ((Activity) p.getContext()).setResult(Activity.RESULT_OK);
        // The result code is set before the page is closed. The cast on the line above requires
        // the presenter's context to be an Activity, or it throws ClassCastException.
        p.view.closePage();
    }
}
