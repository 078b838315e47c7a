/*
 * Loads and displays one marketing activity. onStart reads activityId from the launching intent
 * and calls loadDetail, which shows loading and requests the detail through AccountService. The
 * response callback hides the loading on both outcomes. It then either shows the detail and keeps
 * it in detailInfo, or logs the server message and shows it as a toast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.MarketingDetailInfo;

public final class MarketingDetailPresenter extends BasePresenter4<MarketingDetailView, Object> {
    public long activityId;
    public MarketingDetailInfo detailInfo;

    public MarketingDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        Intent intent = this.getIntent();
        // A missing extra gives 0, which makes loadDetail return without any request.
        this.activityId = intent.getLongExtra("activityId", 0L);
        this.loadDetail();
    }

    public final void loadDetail() {
        if (activityId == 0) {
            return;
        }
        this.view.showLoading();
        HttpEngine httpEngine = HttpEngine.getInstance();
        AccountService accountService = httpEngine.getService(AccountService.class);
        HttpRequest httpRequest = accountService.getActivityDetail(activityId);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable disposable) {
                // The request's subscription is handed to the presenter through addDisposable.
                MarketingDetailPresenter.this.addDisposable(disposable);
            }

            @Override
            public final void onFailure(ServerException e) {
                MarketingDetailPresenter presenter = MarketingDetailPresenter.this;
                presenter.view.hideLoading();
                String message = e.getMessage();
                Logger2.log(Log.ERROR, presenter.tag, message);
                presenter.view.showToast(e.getMessage());
            }

            @Override
            public final void onSuccess2(Object o) {
                MarketingDetailInfo info = (MarketingDetailInfo) o;
                MarketingDetailPresenter presenter = MarketingDetailPresenter.this;
                presenter.view.hideLoading();
                presenter.view.showDetail(info);
                // detailInfo stays null until the first success and is left unchanged by a
                // failure.
                presenter.detailInfo = info;
            }
        });
    }
}
