// Stand-in for the NetEase IM SDK user service: the profiles the app's server gave the IM server; an account without one gets a profile named after it.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserService {
    private final Map<String, NimUserInfo> users = new HashMap<>();

    /** The app's server gives the IM server an account's profile. */
    public synchronized void putProfile(String account, String name, Map<String, Object> extension) {
        users.put(account, new Profile(account, name, extension));
    }

    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }

    /**
     * Finishes before it returns, unlike the SDK, which asks the IM server in the background and
     * reports through the future's callback.
     */
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = users.get(account);
            if (info == null) {
                info = new Profile(account, account, null);
                users.put(account, info);
            }
            result.add(info);
        }
        return InvocationFuture.success(result);
    }

    private static final class Profile implements NimUserInfo {
        private final String account;
        private final String name;
        private final Map<String, Object> extension;

        Profile(String account, String name, Map<String, Object> extension) {
            this.account = account;
            this.name = name;
            this.extension = extension;
        }

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            // Always null in this stub, unlike the SDK, which gives the avatar the profile holds.
            return null;
        }

        public Map<String, Object> getExtensionMap() {
            return extension;
        }
    }
}
