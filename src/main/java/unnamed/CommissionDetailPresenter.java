/*
 * Fetches a staff commission breakdown for a time range and gives it to the view. The refresh
 * indicator is switched on before the request and switched off in both callbacks. Success casts
 * the payload to StaffCommissionDetail and shows it. Failure logs the server message at INFO level
 * under the presenter's tag and shows it as a toast.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.StaffCommissionDetail;

public final class CommissionDetailPresenter extends BasePresenter4<CommissionView, Object> {
    public CommissionDetailPresenter(Context context) {
        super(context);
    }

    /**
     * start and end go to the service exactly as given, without range or order checks.
     */
    public final void loadCommissionDetail(long start, long end) {
        view.showRefreshing(true);
        HttpRequest request = HttpEngine
                .getInstance()
                .getService(ShopShareApi2.class)
                .getStaffCommissionDetail(start, end);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object detail) {
                view.showRefreshing(false);
                view.showDetail((StaffCommissionDetail)detail);
            }

            @Override
            public final void onFailure(ServerException e) {
                view.showRefreshing(false);
                Logger2.log(Log.INFO, CommissionDetailPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }
}
