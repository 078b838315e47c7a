/*
 * Sends coupon updates to the server for a TechView presenter. Each call shows the view's loading
 * state, puts the coupon id list in a map, turns it into a request body with HttpParamUtil and
 * passes the ShopShareApi2 request to HttpEngine with a callback built around this presenter.
 */
package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public final class CouponModel extends BasePresenter4<TechView, Object> {
    public CouponModel(Context context) {
        super(context);
    }

    /**
     * Sends the ids under userCouponIds and the int under isStackable; the result goes to
     * CouponCreateCallback rather than the PresenterResultCallback used by verifyCoupons.
     */
    public final void useCoupons(int important, ArrayList list) {
        view.showLoading();
        HashMap hashMap = new HashMap();
        hashMap.put("userCouponIds", list);
        hashMap.put("isStackable", Integer.valueOf(important));
        RequestBody body = HttpParamUtil.createBody(hashMap);
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareApi2.class).updateCouponStackable(body);
        HttpEngine.getInstance().request(httpRequest, new CouponCreateCallback(this));
    }

    public final void verifyCoupons(ArrayList list) {
        view.showLoading();
        HashMap hashMap = new HashMap();
        hashMap.put("userCouponIds", list);
        RequestBody body = HttpParamUtil.createBody(hashMap);
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareApi2.class).updateCouponDataStatus(body);
        HttpEngine.getInstance().request(httpRequest, new PresenterResultCallback(this));
    }
}
