/*
 * Handles the outcome of an IM login. Code 200 applies the logged-in user's HTTP headers and then
 * requests the club switches, with ClubInfoCallback reporting back to the listener's activity. Any
 * other code logs the user out and passes a login error to that activity.
 */
package unnamed;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;

public final class LoginCallback3 extends RequestCallbackWrapper {
    public final BaseClubActivity.ImLoginListener callback;

    public LoginCallback3(BaseClubActivity.ImLoginListener imLoginListener) {
        this.callback = imLoginListener;
    }

    @Override
    public final void onResult(int code, Object obj, Throwable th) {
        LoginInfo loginInfo = (LoginInfo) obj;
        BaseClubActivity.ImLoginListener imLoginListener = this.callback;
        if (200 == code) {
            // Headers are applied before the club request is built and sent, so that request is
            // issued after them.
            LoginUserManager.getInstance().applyHttpHeaders();
            BaseClubActivity baseClubActivity = imLoginListener.activity;
            HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopApi.class).getClubSwitches(), new ClubInfoCallback(baseClubActivity));
            return;
        }
        LoginUserManager.getInstance().logout();
        imLoginListener.activity.onRequestError(new ServerException("登录IM信息异常，请重新登录"));
    }
}
