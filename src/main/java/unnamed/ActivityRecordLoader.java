/*
 * Loads verification records for one activity, 20 at a time, tracking the next page to request in
 * pageNumber. onStart reads the activity id from the intent and does a refreshing load; later
 * calls with refresh false fetch the next page and append it. Each success updates the has-more
 * state and either replaces or extends the shown list.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.coupon.VerifyRecord;

public final class ActivityRecordLoader extends BasePresenter4<VerifyRecordView2 , Object> {
    /**
     * The page the next request asks for; it advances only after a success that reports more
     * pages.
     */
    public int pageNumber = 1;

    public long activityId;

    public ActivityRecordLoader(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        activityId = getIntent().getLongExtra("activityId" , 0);

        loadRecords(true);
    }

    public void loadRecords(boolean refresh) {
        if (refresh) {
            pageNumber = 1;
            view.setLoading(true);
        }

        String verifyCode = view.getVerifyCode();
        String activityIdStr = activityId == 0 ? "" : String.valueOf(activityId);

        // The verify code is read from the view on every call, so each page uses the code shown at
        // that moment.
        HttpRequest httpRequest = HttpEngine.getInstance().getService(AccountService.class).getActivityRecordPage(pageNumber , 20 , verifyCode , activityIdStr);

        HttpEngine.getInstance().request(httpRequest, new HttpObserver<RpBasePage<VerifyRecord>>(0) {
            @Override
            public void onSuccess(RpBasePage<VerifyRecord> cardOrderInfoRpBasePage) {
                if (refresh) {
                    view.setLoading(false);
                }

                view.resetLoading();

                // For example, with 3 total pages and pageNumber 1 the view shows has-more and
                // pageNumber becomes 2; once pageNumber is 3 it shows no-more.
                if (cardOrderInfoRpBasePage.getTotalPages() > pageNumber) {
                    // 可以加载下一页
                    view.showHasMore();
                    pageNumber ++;
                } else {
                    view.showNoMore();
                }

                if (refresh) {
                    view.showRecords(cardOrderInfoRpBasePage.getRecords());
                } else {
                    view.appendRecords(cardOrderInfoRpBasePage.getRecords());
                }
            }

            @Override
            public void onFailure(ServerException e) {
                // A failed next-page load keeps the current list and only resets loading and shows
                // the toast.
                if (refresh){
                    view.setLoading(false);
                    view.showNoContent(true);
                }
                view.resetLoading();

                view.showToast(e.getMessage());
                Logger2.log(Log.INFO , ActivityRecordLoader.this.tag , e.getMessage());
            }
        });
    }
}
