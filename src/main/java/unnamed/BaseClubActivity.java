/*
 * Loads the logged-in user's club details for a page and then starts the IM login. loadClubInfo
 * checks the token of the user held by LoginUserManager; with one it applies the HTTP headers and
 * calls fetchClubInfo, without one it reports an error straight to onRequestError. On success the
 * callback stores the club info on the manager, copies its fields into the user, writes the user
 * to the object_user file and starts the IM login. On failure it logs, logs the user out and hands
 * the error to onRequestError.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.bean.ClubInfo;
import com.garvono.shop.share.bean.User;

public abstract class BaseClubActivity extends BaseActivity5 {
    public static final int NO_CODE = 0;

    public final void loadClubInfo() {
        User user = LoginUserManager.getInstance().user;
        if (!TextUtils.isEmpty(user.getToken())) {
            LoginUserManager.getInstance().applyHttpHeaders();
            fetchClubInfo();
        } else {
            // No request is sent without a token; the subclass gets a newly built ServerException
            // through onRequestError instead.
            onRequestError(new ServerException(""));
        }
    }

    public final void fetchClubInfo() {
        ShopApi api = HttpEngine.getInstance().getService(ShopApi.class);
        HttpRequest request = api.getClubInfo();
        HttpEngine.getInstance().request(request, new HttpCallback(0) {
            @Override
            public final void onSuccess2(Object data) {
                ClubInfo clubInfo = (ClubInfo) data;
                // update user info
                LoginUserManager manager = LoginUserManager.getInstance();
                // Stored before the null check, so a null reply also clears any club info the
                // manager held.
                manager.clubInfo = clubInfo;
                if (clubInfo != null) {
                    manager.user.setClubId(clubInfo.getClubId());
                    manager.user.setChainId(clubInfo.getChainId());
                    manager.user.setClubName(clubInfo.getClubName());
                    manager.user.setSerialNo(clubInfo.getSerialNo());
                    manager.user.setSettlementTime(clubInfo.getSettlementTime());
                    manager.user.setImAccountInfo(clubInfo.getImAccountInfo());
                    User user = manager.user;
                    // Written only after all six fields are copied, so the file holds the updated
                    // user.
                    AppUtils.writeObjectToFile(AppApplication.instance, "object_user", user);
                    Logger3.log(Log.INFO, manager.tag, "cache club info success");
                }
                // The IM login runs whether or not club info came back.
                LoginUserManager.getInstance().loginIm(new LoginCallback3(new ImLoginListener(BaseClubActivity.this)));
            }

            @Override
            public final void onFailure(ServerException e) {
                Logger3.log(Log.INFO, BaseClubActivity.this.tag, e.getLocalizedMessage());
                LoginUserManager.getInstance().logout();
                onRequestError(e);
            }
        });
    }

    /**
     * The page whose login goes on once the IM login answers.
     */
    public static final class ImLoginListener {
        public final BaseClubActivity activity;

        public ImLoginListener(BaseClubActivity activity) {
            this.activity = activity;
        }
    }

    public abstract void refreshData();

    public abstract void onRequestError(ServerException e);
}
