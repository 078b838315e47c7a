/*
 * Fetches the micro-site's section list through HttpEngine and hands it to the view. The show,
 * hide and reorder observers in this package call loadComposes again after their requests.
 */
package unnamed;

import android.content.Context;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ComposeBean;

import java.util.List;

/**
 * Presenter of the section order screen: loads the micro-site's sections.
 */
public final class ComposeTypePresenter extends BasePresenter4<ComposeListView, Object> {

    public ComposeTypePresenter(Context context) {
        super(context);
    }

    public final void loadComposes() {
        // The indicator raised here is lowered in both branches of the observer below.
        view.showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getComposeHomeList();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                view.hideLoading();
                // The result is cast to List<ComposeBean> without a check, so the service must
                // deliver that type.
                view.showComposes((List<ComposeBean>) o);
            }

            @Override
            public final void onFailure(ServerException e) {
                view.hideLoading();
                // Failures are logged under the presenter's tag before the message is toasted, and
                // the list on screen is left as it was.
                Logger2.log(Log.INFO, ComposeTypePresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }
}
