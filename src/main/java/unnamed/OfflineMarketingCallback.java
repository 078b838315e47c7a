/*
 * Handles the result of taking a marketing item offline for MarketingDetailPresenter. On success
 * it hides the loading state, shows "下线成功", then redisplays the cached detail with status code 4
 * and status "已下线", or reloads the detail if none is cached. On failure it hides loading, logs the
 * message under the presenter's tag and shows it as a toast. The subscription is passed to the
 * presenter's addDisposable.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.MarketingDetailInfo;

public final class OfflineMarketingCallback extends HttpObserver {
    public final MarketingDetailPresenter presenter;

    public OfflineMarketingCallback(MarketingDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        presenter.view.dismissLoading();
        presenter.view.showToast("下线成功");
        MarketingDetailInfo detailInfo = presenter.detailInfo;
        // Patching the cached detail updates the screen without a second request. Only when
        // nothing is cached is the detail fetched again.
        if (detailInfo != null) {
            detailInfo.setStatusCode(4);
            detailInfo.setStatus("已下线");
            presenter.view.showDetail(detailInfo);
            return;
        }
        presenter.loadDetail();
    }

    @Override
    public void onFailure(ServerException e) {
        MarketingDetailPresenter presenter = this.presenter;
        presenter.view.dismissLoading();
        LogHelper.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onSubscribeDirect(Disposable s) {
        presenter.addDisposable(s);
    }
}
