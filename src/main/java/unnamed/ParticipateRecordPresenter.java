/*
 * Presenter with a single load call: it turns the loading indicator on and requests the
 * participation records for an activity and user. On a reply it turns loading off and either
 * passes the list to the view or logs the error and shows its message as a toast.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ParticipationRecord;

import java.util.List;

/**
 * Loads one customer's participation records in an activity.
 */
public final class ParticipateRecordPresenter extends BasePresenter4<ParticipationView, Object> {
    public ParticipateRecordPresenter(Context context) {
        super(context);
    }

    public final void loadRecords(long activityId, long userId) {
        view.setLoading(true);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getParticipationRecords(activityId, userId);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                view.setLoading(false);
                // The reply object is cast unchecked to a list of ParticipationRecord, so a null
                // reply reaches the view as null.
                view.showParticipationRecords((List<ParticipationRecord>) o);
            }

            @Override
            public final void onFailure(ServerException e) {
                view.setLoading(false);
                // Failures are logged at ERROR level under the presenter's tag before the message
                // is shown.
                Logger2.log(Log.ERROR, ParticipateRecordPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }
}
