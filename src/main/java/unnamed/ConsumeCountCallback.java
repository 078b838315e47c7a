package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.ConsumeCount;

public final class ConsumeCountCallback extends HttpObserver {
    public final CouponSelectPresenter presenter;

    public ConsumeCountCallback(CouponSelectPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribeDirect(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onSuccess2(Object o) {
        // The result, possibly null, goes straight to the view.
        ConsumeCount consumeCount = (ConsumeCount) o;
        presenter.view.onConsumeCountLoaded(consumeCount);
    }

    @Override
    public void onFailure(ServerException exception) {
        // Failures reach the view as an error message and are also logged at error level.
        presenter.view.showToast(exception.getMessage());
        Logger2.log(Log.ERROR, presenter.tag, exception.getMessage());
    }
}
