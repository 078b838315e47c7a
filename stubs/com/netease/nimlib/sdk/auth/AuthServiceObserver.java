// Stand-in for the NetEase IM SDK login observers.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

import java.util.ArrayList;
import java.util.List;

public class AuthServiceObserver {
    final List<Observer<StatusCode>> onlineStatus = new ArrayList<>();
    final List<Observer<LoginSyncStatus>> syncStatus = new ArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NIMClient.observe(onlineStatus, observer, register);
    }

    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        NIMClient.observe(syncStatus, observer, register);
    }
}
