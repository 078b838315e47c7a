// Stand-in for the NetEase IM SDK user service: a fetched account gets a profile named after it, cached in memory.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = users.get(account);
            if (info == null) {
                info = new Profile(account);
                users.put(account, info);
            }
            result.add(info);
        }
        return InvocationFuture.success(result);
    }

    private static final class Profile implements NimUserInfo {
        private final String account;

        Profile(String account) {
            this.account = account;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return account;
        }

        public String getAvatar() {
            return null;
        }

        public Map<String, Object> getExtensionMap() {
            return null;
        }
    }
}
