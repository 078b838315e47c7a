/*
 * Handles the response of a goods save request for its presenter, which also owns the
 * subscription. On failure it dismisses loading, logs the message and toasts it. On success it
 * toasts, sets the activity result to 9898 and closes the page.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.android.app.http.lib.ServerException;

public final class SaveGoodsCallback extends HttpObserver {
    public final StatementServiceItemLoader owner;

    public SaveGoodsCallback(StatementServiceItemLoader owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        owner.addDisposable(d);
    }

    @Override
    public final void onFailure(ServerException e) {
        BasePresenter4 presenter = owner;
        ((AccountingView) presenter.view).dismissLoading();

        String message = e.getMessage();
        Logger2.log(Log.INFO, presenter.tag, message);

        ((AccountingView) presenter.view).showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object updateSuccess) {
        StatementServiceItemLoader presenter = owner;
        presenter.view.dismissLoading();
        // A serviceId above 0 shows the save message; 0 or below shows the add message.
        presenter.view.showToast(presenter.statementServiceItem.getServiceId() > 0 ? "保存商品成功" : "添加商品成功");
        ((Activity) presenter.getContext()).setResult(9898);
        presenter.view.closePage();
    }
}
