/*
 * Loads visitor details for its view. It turns loading on, sends the request through the shared
 * HttpEngine service, and on either outcome turns loading off before showing the data or a toast
 * with the server message.
 */
package unnamed;

import android.content.Context;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.VisitorDetail;

public final class VisitorDetailPresenter extends BasePresenter4<VisitorDetailView, Object> {

    public VisitorDetailPresenter(Context context) {
        super(context);
    }

    public final void loadVisitorDetail() {
        view.setLoading(true);
        ShopShareApi2 api = HttpEngine.getInstance().getService(ShopShareApi2.class);
        HttpRequest call = api.getVisitorList();
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                // The result is cast to VisitorDetail, so the request must produce that type or
                // the success path throws ClassCastException.
                VisitorDetail result = (VisitorDetail) o;
                view.setLoading(false);
                view.showVisitorDetail(result);
            }

            @Override
            public final void onFailure(ServerException exception) {
                view.setLoading(false);
                Logger2.log(Log.INFO, VisitorDetailPresenter.this.tag, exception.getMessage());
                view.showToast(exception.getMessage());
            }
        });
    }
}
