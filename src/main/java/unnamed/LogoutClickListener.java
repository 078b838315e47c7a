/*
 * Dialog button handler that logs the user out: it first sends a bindDevice request with isBind 0
 * for the stored client id and user id, then shows a loading dialog and sends the logout request.
 * The two requests are issued one after the other without waiting, each with its own callback
 * holding the same presenter.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.RqLogout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final AlbumHost presenter;


    public LogoutClickListener(AlbumHost presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", PendingOrderManager.getInstance().data);
        params.put("userId", LoginUserManager.getInstance().user.getId());
        params.put("isBind", 0);
        final RequestBody body = HttpParamUtil.createBody(params);
        HttpRequest httpRequest1 = HttpEngine.getInstance().getService(ShopApi.class).bindDevice(body);
        HttpEngine.getInstance().request(httpRequest1, new UnbindPushCallback(presenter));
        presenter.showLoadingDialog("退出中...");
        final RqLogout data = new RqLogout();
        // Read from the same source as the bindDevice request, so both calls carry the same client
        // id.
        data.setClientId(PendingOrderManager.getInstance().data);
        data.setProvider(1);
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).logout(data);
        HttpEngine.getInstance().request(request, new ReloadCallback(presenter));

    }
}
