package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;

/**
 * Loads verify records and hands each page to RecordCallback.
 */
public final class RecordPresenter extends BasePresenter4<VerifyRecordView, Object>
{

    public RecordPresenter(Context context)
    {
        super(context);
    }

    /**
     * Requests the given page with a fixed page size of 20. activityId, startTime, endTime and
     * page are passed in that order.
     */
    public final void fetchPage(int page, String startTime, String endTime, long activityId)
    {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getVerifyRecordPage(activityId, startTime, endTime, page, 20);
        HttpEngine.getInstance().request(request, new RecordCallback(this));
    }
}
