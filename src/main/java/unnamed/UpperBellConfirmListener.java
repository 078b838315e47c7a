/*
 * Confirmation handler for SelectUpperBellActivity: on click it shows a progress message, then
 * sends the activity's service id and the chosen bell's id to updateServiceBell, and
 * UpperBellCallback handles the reply.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.RqOperateInfo;
import com.garvono.shop.share.room.bell.SelectUpperBellActivity;

public final class UpperBellConfirmListener implements DialogInterface.OnClickListener {
    public final SelectUpperBellActivity activity;

    public UpperBellConfirmListener(SelectUpperBellActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SelectUpperBellActivity activity = this.activity;
        activity.showMessage("操作中...");

        RqOperateInfo rqObject = new RqOperateInfo();
        rqObject.setServiceId(activity.serviceId);
        // selectedType must be set before the dialog is confirmed, because its id is read here.
        rqObject.setBellId(activity.selectedType.getId());

        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).updateServiceBell(rqObject);
        HttpEngine.getInstance().request(request, new UpperBellCallback(activity));
    }
}
