/*
 * Handles the login request result. A failure is logged at INFO level under the activity's tag and
 * passed to its error handler.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.login.LoginActivity;

public final class LoginCallback2 extends HttpObserver {

    public final BaseClubActivity loginView;

    public LoginCallback2(LoginActivity loginActivity) {
        super(0);
        loginView = loginActivity;
    }

    @Override
    public void onFailure(ServerException serverException) {
        LogHelper.log(Log.INFO, loginView.tag, serverException.getLocalizedMessage());
        loginView.onRequestError(serverException);
    }

    @Override
    public void onSuccess2(Object o) {
        User userInfo = (User) o;
        // On success the user is stored first, then HTTP headers are applied, then club info is
        // fetched.
        LoginUserManager.getInstance().setLoginUser(userInfo);
        LoginUserManager.getInstance().applyHttpHeaders();
        loginView.fetchClubInfo();
    }
}
