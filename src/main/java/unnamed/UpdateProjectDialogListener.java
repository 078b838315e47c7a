/*
 * On a dialog button press, shows a progress message and sends updateServiceItem with the
 * activity's service ID and the chosen service's item ID. UpdateProjectCallback handles the reply.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.RqOperateInfo;
import com.garvono.shop.share.room.detail.UpdateProjectActivity;

public final class UpdateProjectDialogListener implements DialogInterface.OnClickListener {
    public final UpdateProjectActivity activity;

    public UpdateProjectDialogListener(UpdateProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int selectIndex = UpdateProjectActivity.DEFAULT_INT;
        UpdateProjectActivity activity = this.activity;
        // which is not checked, so any button this listener is set on triggers the update.
        // selectedService must be set by then.
        activity.showProgress("操作中...");
        RqOperateInfo data = new RqOperateInfo();
        data.setServiceId(activity.serviceId);
        data.setItemId(activity.selectedService.getItemId());
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).updateServiceItem(data);
        HttpEngine.getInstance().request(call, new UpdateProjectCallback(activity));
    }
}
