/*
 * Routes the outcome of a business-data request to the owning Presenter. The subscription's
 * disposable goes to the presenter so it can be disposed later. Success and failure both hide the
 * loading indicator first; success then shows the data, while failure logs the message under the
 * presenter's tag and toasts it.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.statistics.BusinessData;

public final class BusinessDataCallback extends HttpObserver<BusinessData> {

    public final Presenter owner;

    public BusinessDataCallback(Presenter businessPresenter) {
        super(0);
        this.owner = businessPresenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        owner.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException e) {
        owner.view.hideLoading();
        Logger2.log(Log.INFO, owner.tag, e.getMessage());
        owner.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(BusinessData response) {
        owner.view.hideLoading();
        owner.view.showBusinessData(response);
    }
}
