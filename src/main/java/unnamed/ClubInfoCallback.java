/*
 * Handles the reply to a club switch-settings request. Each known config key in the returned page
 * is copied onto the logged-in user, or onto the club info for the appointment switch. The updated
 * user is then written to a file and remembered. Whether or not any switches arrived, the HTTP
 * headers are reapplied and the activity is asked to refresh. On failure the login is dropped and
 * the error is handed back to the activity.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.bean.ClubInfo;
import com.garvono.shop.share.bean.ClubSwitch;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.User;

import java.util.List;

/**
 * 获取会所开关设置回调
 */
public final class ClubInfoCallback extends HttpObserver {
    public final BaseClubActivity view;

    public ClubInfoCallback(BaseClubActivity view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onSuccess(Object o) {
        RpBasePage responseData = (RpBasePage) o;
        LoginUserManager manager = LoginUserManager.getInstance();
        List switchInfos = responseData.getList();
        // A null or empty list skips both the key mapping and the save, so the stored user is left
        // as it was.
        if (switchInfos != null && !switchInfos.isEmpty()) {
            for (ClubSwitch clubSwitch : (List<ClubSwitch>) switchInfos) {
                if ("club_member_switch".equals(clubSwitch.getConfigKey())) {
                    manager.user.setClubMemberSwitch(clubSwitch.getConfigValue());
                } else if ("member_custom_recharge_switch".equals(clubSwitch.getConfigKey())) {
                    manager.user.setMemberCustomRechargeSwitch(clubSwitch.getConfigValue());
                } else if ("bookkeeping_type_switch".equals(clubSwitch.getConfigKey())) {
                    manager.user.setBookkeepingTypeSwitch(clubSwitch.getConfigValue());
                } else if ("intranet_pattern_switch".equals(clubSwitch.getConfigKey())) {
                    manager.user.setClubModel(clubSwitch.getConfigValue());
                } else if ("round_tech_match_set".equals(clubSwitch.getConfigKey())) {
                    manager.user.setTechRoundSwitch(clubSwitch.getConfigValue());
                } else if ("club_callshare_appoint_switch".equals(clubSwitch.getConfigKey())) {
                    // The appointment switch is kept on the club info, which may be null; in that
                    // case the value is dropped.
                    ClubInfo clubInfo = manager.clubInfo;
                    if (clubInfo != null) {
                        clubInfo.setAppointSwitch(clubSwitch.getConfigValue());
                    }
                }
            }
            User user = manager.user;
            AppUtils.writeObjectToFile(AppApplication.instance, "object_user", user);
            LoginUserManager.rememberUser(manager.user);
            Logger2.log(Log.INFO, manager.tag, "添加会所开关设置 success");
        }
        // Runs even when no switches came back, and only after the user fields above have been
        // set.
        LoginUserManager.getInstance().applyHttpHeaders();
        view.refreshData();
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger2.log(Log.INFO, view.tag, e.getLocalizedMessage());
        // A failed switch fetch logs the user out before the activity shows the error.
        LoginUserManager.getInstance().logout();
        view.onRequestError(e);
    }
}
