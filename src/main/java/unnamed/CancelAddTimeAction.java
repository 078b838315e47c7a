/*
 * Runs when the cancel dialog's confirm button is pressed. It takes the room detail's presenter
 * and shows its loading. It then sends the delete-add-time request with the entry's id and its
 * service id, and hands the response to DeleteResponseCallback with that presenter.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

import java.util.HashMap;

/**
 * Confirms 取消加钟: deletes the service's latest add-time entry; DeleteResponseCallback reloads.
 */
public final class CancelAddTimeAction implements DialogInterface.OnClickListener {
    public final int type;
    public final RoomDetailActivity activity;
    public final AddTimeInfo addTimeInfo;

    public CancelAddTimeAction(int type, RoomDetailActivity activity, AddTimeInfo addTimeInfo) {
        this.type = type;
        this.activity = activity;
        this.addTimeInfo = addTimeInfo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The activity's presenter must be a RoomDetailPresenter, or the cast throws before any
        // request goes out.
        RoomDetailPresenter presenter = (RoomDetailPresenter) activity.presenter;
        presenter.view.showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", addTimeInfo.getId());
        map.put("serviceId", addTimeInfo.getServiceId());
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).deleteAddBell(HttpParamUtil.createBody(map));
        // Loading is shown before the request, and the callback that receives the result holds the
        // same presenter.
        HttpEngine.getInstance().request(request, new DeleteResponseCallback(presenter));
    }
}
