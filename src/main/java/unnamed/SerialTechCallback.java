/*
 * Both outcomes end the loading state. Only success changes the activity's state, undoing what
 * SerialNoCallback set for a taken number.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;

/**
 * Result of freeing the typed serial number from the tech who held it: the number may then be
 * used for the new employee.
 */
public final class SerialTechCallback extends HttpObserver {
    public final AddEmployeeActivity activity;

    public SerialTechCallback(AddEmployeeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.dismissLoading();
        ToastUtils.showToast("离职成功");
        // Clearing the held tech and setting the tag to true marks the number usable again; the
        // leave offer is hidden as well.
        activity.serialTechUser = null;
        activity.quitTechText.setVisibility(View.GONE);
        activity.serialNoEdit.setTag(true);
    }
}
