/*
 * Holds the logged-in user in a lazily created singleton that loads the last saved user from the
 * "object_user" file and falls back to an empty User. setLoginUser and logout write the user back
 * to that same file, and applyHttpHeaders copies its token, club and chain ids into the shared
 * HttpEngine. Static helpers keep a separate store of remembered users, saved in one file per
 * login name, with the names listed as a JSON array in preferences. The role checks and the IM
 * login read from the current user.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.bean.ClubInfo;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.im.IMAccountInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * 管理登入用户, 单例实现
 */
public final class LoginUserManager {
    public final String tag = LoginUserManager.class.getSimpleName();

    public User user;
    public ClubInfo clubInfo;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile LoginUserManager instance;

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from building two instances.
     */
    public static LoginUserManager getInstance() {
        if (instance == null) {
            synchronized (LoginUserManager.class) {
                if (instance == null) {
                    instance = new LoginUserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the saved object for each remembered login name and skips names whose file yields
     * null, so the result can be shorter than the stored name list.
     */
    public static ArrayList<User> getAllUsers() {
        ArrayList<User> userList = new ArrayList<>();
        for (String userKey : PrefKeys.getUserList()) {
            // The context is filled in from the application here, so this static path does not
            // depend on the constructor having run.
            if (PrefKeys.context == null) {
                PrefKeys.context = AppApplication.instance.getApplicationContext();
            }
            User user = (User) AppUtils.readObjectFromFile(PrefKeys.context, userKey);
            if (user != null) {
                userList.add(user);
            }
        }
        return userList;
    }

    // 把没有保存过用户保存下来
    public static void rememberUser(User user) {
        // The user file is rewritten even when the name is already listed, so a repeat call
        // refreshes the saved copy while the name list gains no duplicate.
        AppUtils.writeObjectToFile(PrefKeys.context, user.getLoginName(), user);

        ArrayList<String> userList = PrefKeys.getUserList();
        if (!userList.contains(user.getLoginName())) {
            userList.add(user.getLoginName());
            // The whole list, including the new name, is stored again as one JSON string under
            // "user_list"; commit writes synchronously.
            JSONArray jsonArray = new JSONArray(userList);
            SharedPreferences prefs = PrefKeys.getPreferences();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_list", jsonArray.toString());
            editor.commit();
        }
    }

    public LoginUserManager() {
        if (PrefKeys.context == null) {
            PrefKeys.context = AppApplication.instance.getApplicationContext();
        }
        // "object_user" holds the current login, apart from the per-name files written by
        // rememberUser.
        user = (User) AppUtils.readObjectFromFile(PrefKeys.context, "object_user");
        if (user == null) {
            user = new User();
        }
    }

    // 获取Club主页地址
    public String getClubHomeUrl() {
        // Builds the club home page address with clubId and token as query parameters, formatted
        // under Locale.CHINA.
        return String.format(Locale.CHINA, "%s/#/home?clubId=%s&token=%s", "https://app.example", user.getClubId(), user.getToken());
    }

    public boolean isClubTypeTwo() {
        if (user == null) {
            return false;
        }
        // The club model is compared as the string "2"; a null model yields false.
        return "2".equals(user.getClubModel());
    }

    // 判断当前是否是店长角色
    public boolean hasManagerRole() {
        // A user without a token counts as having no roles. Otherwise the role list must contain
        // "manager" or "mgr".
        if (user == null) {
            return false;
        }
        if (TextUtils.isEmpty(user.getToken())) {
            return false;
        }
        String[] userRoles = user.getRoles();

        if (userRoles != null && userRoles.length > 0) {
            List<String> roles = Arrays.asList(userRoles);
            return roles.contains("manager") || roles.contains("mgr");
        }

        return false;
    }

    // 供外部调用登录IM聊天系统
    public void loginIm(RequestCallbackWrapper<LoginInfo> callback) {
        // A missing user, a missing IM account or empty credentials each answer the callback with
        // code 1000 and no result, so the callback is still answered when no login is attempted.
        if (user == null) {
            callback.onResult(1000, null, null);
            return;
        }

        IMAccountInfo imAccountInfo = user.getImAccountInfo();
        if (imAccountInfo == null) {
            callback.onResult(1000, null, null);
            return;
        }

        NimChatHelper imManager = NimChatHelper.getInstance();

        String username = imAccountInfo.getAccid();
        String password = imAccountInfo.getToken();
        // The account id is stored on the helper before the credential check, so it is set even
        // when login is skipped.
        imManager.account = username;
        // 触发IM登录
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            LoginInfo loginInfo = new LoginInfo(username, password);
            NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new NimLoginCallback(imManager, callback));
        } else {
            callback.onResult(1000, null, null);
        }
    }

    public void applyHttpHeaders() {
        HttpEngine.getInstance().setToken(user.getToken());
        HttpEngine.getInstance().setCommonHeader("clubId", String.valueOf(user.getClubId()));
        HttpEngine.getInstance().setCommonHeader("chainId", String.valueOf(user.getChainId()));
        // 手牌项目：clubModel为2
        HttpEngine.getInstance().setCommonHeader("clubmode", isClubTypeTwo() ? "hand" : "room");
    }

    public void logout() {
        // Clears the token and the clubId header, then saves the user with an emptied token, so
        // the login name stays on file after logout.
        HttpEngine.getInstance().clearToken();
        HttpEngine.getInstance().removeHeader("clubId");
        user.setToken("");
        AppUtils.writeObjectToFile(PrefKeys.context, "object_user", user);

        // 清除缓存的会话数据
        SessionCache sessionCache = SessionCache.getInstance();
        // Both the cache's current entry and its static entry map are cleared, so no cached
        // session data from this user survives logout.
        sessionCache.current = null;
        SessionCache.entries.clear();
    }

    /**
     * 设置登陆用户信息
     *
     * @param user 用户
     */
    public void setLoginUser(User user) {
        // A null user is ignored, and the previous login stays in memory and on file.
        if (user == null) {
            return;
        }
        this.user = user;
        AppUtils.writeObjectToFile(PrefKeys.context, "object_user", this.user);

        Logger2.log(Log.INFO, tag, "cache login user info success");
    }
}
