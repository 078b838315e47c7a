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
     * Requests page i with a fixed page size of 20. l, s, s1 and i are passed in that order.
     */
    public final void fetchPage(int i, String s, String s1, long l)
    {
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getVerifyRecordPage(l, s, s1, i, 20);
        HttpEngine.getInstance().request(request, new RecordCallback(this));
    }
}
