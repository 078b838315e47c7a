/*
 * Runs the achievement screen's requests against ShopShareApi2 and passes each decoded reply to
 * the view. All five loads take the same activity id and start/end strings, and they share one
 * failure path through the inner Observer. Only the summary load shows and hides the loading
 * indicator on success.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.AchievementDay;
import com.garvono.shop.share.bean.activity.AchievementInfo;
import com.garvono.shop.share.bean.activity.AchievementMonth;

import java.util.List;

/**
 * Presenter of an activity's achievement screen: the summary, and the sale (prize) and verify
 * statistics per day or per month for a settlement range.
 */
public final class AchievementPresenter extends BasePresenter4<AchievementView, Object> {

    public AchievementPresenter(Context context) {
        super(context);
    }

    /**
     * Looked up on every call rather than cached, so each load asks HttpEngine for the service
     * again.
     */
    private ShopShareApi2 api() {
        return HttpEngine.getInstance().getService(ShopShareApi2.class);
    }

    /**
     * Shared failure handling: it hides loading, logs the message at ERROR with the presenter's
     * tag, and toasts it. It also runs for the list loads, which never showed loading.
     */
    private abstract class Observer extends HttpObserver {
        Observer() {
            super(0);
        }

        @Override
        public final void onFailure(ServerException e) {
            view.hideLoading();
            Logger2.log(Log.ERROR, AchievementPresenter.this.tag, e.getMessage());
            view.showToast(e.getMessage());
        }
    }

    public final void loadAchievementInfo(long activityId, String start, String end) {
        view.showLoading();
        HttpEngine.getInstance().request(api().getAchievementInfo(activityId, start, end), new Observer() {
            @Override
            public final void onSuccess2(Object o) {
                view.hideLoading();
                // The reply arrives as Object and is cast here, so a body of another shape throws
                // ClassCastException.
                view.showInfo((AchievementInfo) o);
            }
        });
    }

    /**
     * Sale days are handed to appendDays, while the verify days below go to showDaysList. No
     * loading indicator is shown for any of the list loads.
     */
    public final void loadDaySaleList(long activityId, String start, String end) {
        HttpEngine.getInstance().request(api().getAchievementPrizeDays(activityId, start, end), new Observer() {
            @Override
            public final void onSuccess2(Object o) {
                view.appendDays((List<AchievementDay>) o);
            }
        });
    }

    public final void loadDayVerifyList(long activityId, String start, String end) {
        HttpEngine.getInstance().request(api().getAchievementVerifyDays(activityId, start, end), new Observer() {
            @Override
            public final void onSuccess2(Object o) {
                view.showDaysList((List<AchievementDay>) o);
            }
        });
    }

    public final void loadMonthSaleList(long activityId, String start, String end) {
        HttpEngine.getInstance().request(api().getAchievementPrizeMonths(activityId, start, end), new Observer() {
            @Override
            public final void onSuccess2(Object o) {
                view.showMonthsList((List<AchievementMonth>) o);
            }
        });
    }

    /**
     * Verify months go to appendMonths, whereas sale months go to showMonthsList.
     */
    public final void loadMonthVerifyList(long activityId, String start, String end) {
        HttpEngine.getInstance().request(api().getAchievementVerifyMonths(activityId, start, end), new Observer() {
            @Override
            public final void onSuccess2(Object o) {
                view.appendMonths((List<AchievementMonth>) o);
            }
        });
    }
}
