/*
 * Each serial-number lookup writes its result into AddEmployeeActivity's fields: the returned
 * tech, the tag on serialNoEdit, and the visibility and tag of quitTechText.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.TechUserInfo;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;

import java.util.Locale;

/**
 * Checks whether the typed serial number is taken. serialNoEdit's Boolean tag records whether the
 * number may be used; when a tech holds it, quitTechText offers to let that tech leave and carries
 * the message as its tag.
 */
public final class SerialNoCallback extends HttpObserver {
    public final AddEmployeeActivity activity;
    public final String serialNo;

    public SerialNoCallback(AddEmployeeActivity activity, String serialNo) {
        super(0);
        this.activity = activity;
        this.serialNo = serialNo;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        // Kept on the activity so the pending lookup can be disposed from there.
        activity.serialRequest = disposable;
    }

    @Override
    public final void onFailure(ServerException e) {
        // A failed lookup leaves the previous tag and tech in place.
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object obj) {
        activity.serialTechUser = (TechUserInfo) obj;
        // Only a returned tech with status 2 blocks the number; null or any other status makes it
        // usable.
        if (activity.serialTechUser != null && activity.serialTechUser.getStatus() == 2) {
            String message = String.format(Locale.CHINA, "此工号已被占用，离职原%s号技师才可以使用", serialNo);
            activity.serialNoEdit.setTag(false);
            activity.quitTechText.setVisibility(View.VISIBLE);
            activity.quitTechText.setTag(message);
            return;
        }
        // Hides any offer left over from an earlier lookup.
        activity.quitTechText.setVisibility(View.GONE);
        activity.serialNoEdit.setTag(true);
    }
}
