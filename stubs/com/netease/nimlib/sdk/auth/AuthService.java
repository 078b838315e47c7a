// Stand-in for the NetEase IM SDK login service: accepts the account and token it is given, no network.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public class AuthService {
    public String account;

    /**
     * Any non-empty account and token succeed and go straight to LOGINED, while the SDK checks
     * them with its server and passes through LOGINING first.
     */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        AuthServiceObserver observer = NIMClient.getService(AuthServiceObserver.class);
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return InvocationFuture.failure(302);
        }
        account = info.getAccount();
        NIMClient.setStatus(StatusCode.LOGINED);
        NIMClient.notify(observer.onlineStatus, StatusCode.LOGINED);
        NIMClient.notify(observer.syncStatus, LoginSyncStatus.BEGIN_SYNC);
        NIMClient.notify(observer.syncStatus, LoginSyncStatus.SYNC_COMPLETED);
        return InvocationFuture.success(info);
    }
}
