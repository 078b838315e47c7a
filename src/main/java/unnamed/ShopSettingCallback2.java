/*
 * Handles the reply to a shop settings request for a ShopSettingActivity. A successful result is
 * read as a list of ClubSwitch entries, and each entry with one of two config keys is passed to
 * the activity's matching apply method. A failure is passed to the activity's error display.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.ClubSwitch;
import com.garvono.shop.share.platform.ShopSettingActivity;

import java.util.List;

public final class ShopSettingCallback2 extends HttpObserver {
    public final ShopSettingActivity activity;

    public ShopSettingCallback2(ShopSettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    final public void onSuccess2(Object o) {
        // A null or empty list changes nothing, and entries with any other key are skipped.
        List<ClubSwitch> switchList = (List<ClubSwitch>) o;
        if (switchList == null || switchList.isEmpty())
            return;
        for (ClubSwitch clubSwitch : switchList) {
            if ("chosen_appt_order_config".equals(clubSwitch.getConfigKey()))
                ShopSettingActivity.applyAppointConfig(activity, clubSwitch);
            else if ("chosen_service_advance_time".equals(clubSwitch.getConfigKey()))
                ShopSettingActivity.applyAdvanceConfig(activity, clubSwitch);
        }
    }

    @Override
    final public void onFailure(ServerException e) {
        ShopSettingActivity.showError(activity, e);
    }
}
