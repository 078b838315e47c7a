/*
 * Handles the employee name check request. The subscription is stored on the activity. The result
 * sets the input field's tag to true or false and shows or hides the tip view.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;

public final class UpdateEmployeeCallback3 extends HttpObserver {
    public final UpdateEmployeeActivity activity;

    public UpdateEmployeeCallback3(UpdateEmployeeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // Each new check overwrites the stored subscription.
        activity.nameCheckRequest = d;
    }

    @Override
    public final void onFailure(ServerException e) {
        // Only status 31113 writes the message into the tip view and tags the input false; every
        // failure still shows the error.
        if (31113 == e.statusCode) {
            activity.tipsView.setText(e.getMessage());
            activity.tipsView.setEnabled(false);
            activity.tipsView.setVisibility(View.VISIBLE);
            activity.inputField.setTag(false);
        }
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object ok) {
        activity.tipsView.setVisibility(View.GONE);
        // A passing check hides any earlier tip and tags the input true.
        activity.inputField.setTag(true);
    }
}
