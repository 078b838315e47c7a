/*
 * Fills the basic settings form from an existing activity. The callback writes the name,
 * description and times into the form fields and keeps the trigger code and entrance id on the
 * screen. It also copies the activity id into the info object being edited. A failure logs the
 * message under BasicSetActivity and toasts it.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;
import com.garvono.shop.share.marketing.activities.set.BasicSetActivity;

/**
 * Loads an existing activity into the basic settings form. The loaded detail is kept as
 * detailInfo (handed on to the prize pages), and its id goes into the edited info so the final
 * submit updates that activity instead of creating a new one.
 */
public final class ActivityInfoCallback extends HttpObserver {
    public final BasicSetActivity activity;

    public ActivityInfoCallback(BasicSetActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.hideLoading();
        ActivityDetailInfo info = (ActivityDetailInfo) data;
        // A null body only clears the loading indicator and leaves the form unchanged.
        if (info == null) {
            return;
        }
        activity.detailInfo = info;
        activity.activityName.setText(info.name);
        activity.activityDesc.setText(info.description);
        // Times arrive as yyyy-MM-dd HH:mm:ss, the form the pickers write and the preview reads.
        activity.startTime.setText(info.actualStartTime);
        activity.endTime.setText(info.actualEndTime);
        // triggerCode and entranceId are kept on the activity but are not shown in any field here.
        activity.triggerCode = info.triggerCode;
        activity.entranceId = info.entranceId;
        // Written into activityDetailInfo, the object being edited, and not into detailInfo, which
        // keeps the loaded copy.
        activity.activityDetailInfo.activityId = info.activityId;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.hideLoading();
        Logger2.log(Log.INFO, "BasicSetActivity", e.getMessage());
        ToastUtils.showToast(e.getMessage());
    }
}
