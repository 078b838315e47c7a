/*
 * fetchPage builds the prize-record request from the ShopShareApi2 service with a fixed page size
 * of 20. It sends the request through the shared HttpEngine, and an RpBasePageCallback bound to
 * this presenter handles the result.
 */
package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;

/**
 * Loads an activity's prize receive records for a date range, 20 a page.
 */
public final class ReceiveRecordPresenter extends BasePresenter4<PrizeRecordView, Object> {
    public ReceiveRecordPresenter(Context context) {
        super(context);
    }

    public final void fetchPage(int page, String startDate, String endDate, long activityId) {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getPrizeRecordPage(activityId, startDate, endDate, page, 20);
        HttpEngine.getInstance().request(request, new RpBasePageCallback(this));
    }
}
