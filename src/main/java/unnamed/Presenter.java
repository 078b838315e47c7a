/*
 * Four independent loaders each build a fresh DateRange2, fetch one summary from ShopShareService
 * through HttpEngine and pass the reply to an observer that registers its subscription with this
 * presenter and reports to the view. The two trend charts share ChartObserver, whose intranet flag
 * picks the view method. The loaders can run in any order, since none uses another's result.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.statistics.UserDataStatistics;

/**
 * Presenter of the data tab: today's business amounts, user counts, intranet revenue trend and
 * visitor trend, each loaded on its own.
 */
public final class Presenter extends BasePresenter4<DataView, Object> {

    public Presenter(Context context) {
        super(context);
    }

    public final void loadBusinessData() {
        DateRange2 range = new DateRange2();
        // The range text goes to the view before the request starts, so it shows even if the
        // request fails; the reply itself is handled by BusinessDataCallback.
        view.showRevenue(range.formatMinutes());
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getBusinessSummary(range.start, range.end);
        HttpEngine.getInstance().request(request, new BusinessDataCallback(this));
    }

    public final void loadUserStatistics() {
        DateRange2 range = new DateRange2();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummary(range.start, range.end);
        HttpEngine.getInstance().request(request, new HttpObserver<UserDataStatistics>(0) {
            @Override
            public void onSubscribeDirect(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess2(UserDataStatistics data) {
                // Loading is hidden on both paths, so the indicator does not stay up after an
                // answer.
                view.hideLoading();
                view.showUserStatistics(data);
            }

            @Override
            public void onFailure(ServerException e) {
                view.hideLoading();
                Logger2.log(Log.INFO, Presenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }

    public final void loadIntranetChart() {
        DateRange2 range = new DateRange2();
        // Asks for the intranet graph over the same kind of range.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getSummaryGraph(range.start, range.end, "intranet");
        HttpEngine.getInstance().request(request, new ChartObserver(true));
    }

    public final void loadUserChart() {
        DateRange2 range = new DateRange2();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummaryGraph(range.start, range.end, 3);
        HttpEngine.getInstance().request(request, new ChartObserver(false));
    }

    /**
     * Hands a trend chart to the view: status 4 with data, 3 when empty, 2 on failure.
     */
    public final class ChartObserver extends HttpObserver<ChartsData> {
        /**
         * True sends results to showIntranetChart, false to showUserChart.
         */
        public final boolean intranet;

        public ChartObserver(boolean intranet) {
            super(0);
            this.intranet = intranet;
        }

        @Override
        public void onSubscribeDirect(Disposable d) {
            // As an inner class the observer reaches the presenter's addDisposable and view
            // directly.
            addDisposable(d);
        }

        @Override
        public void onSuccess2(ChartsData data) {
            // Example: a non-null, non-empty chart gives status 4 with the data; null or empty
            // data gives 3, still passing the data object along.
            show(data, data != null && !data.isEmpty() ? 4 : 3);
        }

        @Override
        public void onFailure(ServerException e) {
            Logger2.log(Log.INFO, Presenter.this.tag, e.getMessage());
            // Failure passes null data with status 2; this chart path never touches the loading
            // indicator.
            show(null, 2);
        }

        private void show(ChartsData data, int status) {
            if (intranet) {
                view.showIntranetChart(data, status);
            } else {
                view.showUserChart(data, status);
            }
        }
    }
}
