/*
 * Serves two callbacks for the same settings activity. A business-hours pick is wrapped in a
 * BusinessTime and sent to the account service's update call while a loading indicator shows. On
 * success the activity reloads its hours; on failure the server error is shown. An album pick is
 * passed straight to the activity's own onResult.
 */
package unnamed;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.club.BusinessTime;
import com.garvono.shop.share.platform.ShopSettingActivity;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * ShopSettingActivity's business-hours picker result (saved, then reloaded) and its banner album
 * result (handed to the activity).
 */
public final class ShopSettingCallback implements BusinessPickerDialog.SelectListener, ResultCallback2<ArrayList<AlbumFile>> {
    public final ShopSettingActivity activity;

    public ShopSettingCallback(ShopSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String startTime, String endTime) {
        BusinessTime time = new BusinessTime();
        time.setOpenTime(startTime);
        time.setEndTime(endTime);
        // Both observer branches hide the loading indicator again; a branch that skipped it would
        // leave the indicator up.
        activity.showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).updateBusinessTime(time);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                activity.hideLoading();
                ShopSettingActivity.showError(activity, e);
            }

            @Override
            public void onSuccess2(Object result) {
                activity.hideLoading();
                // Reloads from the server rather than showing the picked values, so the hours on
                // screen are the ones that were saved.
                activity.loadBusinessTime();
            }
        });
    }

    @Override
    public final void onResult(ArrayList<AlbumFile> files) {
        activity.onResult(files);
    }
}
