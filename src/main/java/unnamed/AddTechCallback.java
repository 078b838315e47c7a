/*
 * Ends the add-techs flow of UngroupedTechListActivity. After a success the screen closes, and
 * after a failure it stays open with the loading indicator gone.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.sort.ungrouped.UngroupedTechListActivity;

/**
 * Reply to adding techs to a group from UngroupedTechListActivity (TechAddClickListener type 1).
 */
public final class AddTechCallback extends HttpObserver {
    public final UngroupedTechListActivity activity;

    public AddTechCallback(UngroupedTechListActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * On success, hides loading, shows "added successfully" and closes the screen.
     */
    @Override
    public void onSuccess2(Object obj) {
        // Loading is dismissed first in both outcomes, so a finished request never leaves the
        // screen blocked.
        activity.dismissLoading();
        ToastUtils.showToast("添加成功");
        activity.exitWithAnimation();
    }

    /**
     * On failure, the error is only logged at priority 6 and no message is shown. The screen stays
     * open.
     */
    @Override
    public void onFailure(ServerException e) {
        activity.dismissLoading();
        Logger2.log(Log.ERROR, activity.tag, e.getMessage(), e);
    }
}
