/*
 * Wraps the NIM SDK for chat use. A lazily created singleton fetches user profiles from the cloud
 * and pages through message history, passing results to callbacks supplied by the caller. Static
 * methods add or remove SDK observers for custom notifications, online status and team removal,
 * and read locally stored profiles. History is pulled backwards from an anchor message, twenty
 * messages per call.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 说明：聊天帮助类
 *
 */
public final class NimChatHelper {

    public final String tag = NimChatHelper.class.getSimpleName();
    public String account;
    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile NimChatHelper instance;

    public static NimChatHelper getInstance() {
        if (instance == null) {
            synchronized (NimChatHelper.class) {
                if (instance == null) {
                    instance = new NimChatHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 从云端获取用户资料
     */
    public final void fetchUserInfo2(ArrayList<String> accounts, RequestCallbackWrapper callback) {
        // The SDK result goes to UserProfileCallback, which receives both this helper and the
        // caller's callback.
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new UserProfileCallback(this, callback));
    }

    /**
     * 功  能：查询历史消息
     * 参  数：accId         查询ID
     * 参  数：lastMessage   锚点消息[null为从当前时间开始查询]
     * 参  数：sessionType   聊天Type
     * 参  数：time          查询范围
     */
    public final void queryHistoryMessages(final String accId, final IMMessage lastMessage, final SessionTypeEnum sessionType, final long time, final RequestCallbackWrapper<List<IMMessage>> callback) {
        // A null session type or empty accId returns without calling the callback, so the caller
        // gets no result at all.
        if (sessionType == null) {
            return;
        }
        if (TextUtils.isEmpty(accId)) {
            Logger.log(Log.INFO, tag, "查询历史消息 ==> accId 为空");
            return;
        }
        // With no anchor, an empty message stamped with the current time acts as one, so the first
        // page holds the newest messages.
        IMMessage message = lastMessage;
        if (lastMessage == null) {
            message = MessageBuilder.createEmptyMessage(accId, sessionType, System.currentTimeMillis());
        }
        final int LIMIT = 20;
        // QUERY_OLD walks from the anchor towards older messages, with time as the far bound of
        // the range.
        NIMClient.getService(MsgService.class).pullMessageHistoryEx(message, time, LIMIT, QueryDirectionEnum.QUERY_OLD, true).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                List<IMMessage> lists = (List<IMMessage>) param;
                Logger.log(Log.INFO, tag, "云端查询历史消息 ==> success：" + lists.size());
                // Reversed in place so the list runs from oldest to newest before it reaches the
                // caller, with 200 as the success code.
                Collections.reverse(lists);
                callback.onResult(200, lists, null);
            }

            @Override
            public void onFailed(int code) {
                // Failures and exceptions are only logged, and the caller's callback is not
                // invoked.
                Logger.log(Log.INFO, tag, "云端查询历史消息 ==> 出错：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                Logger.log(Log.INFO, tag, "云端查询历史消息 ==> onException：" + exception.getMessage());
                exception.printStackTrace();
            }
        });
    }


    /**
     * ———————————————————————————————————————— NimClient ————————————————————————————————————————
     */

    /**
     * 监听自定义通知
     */
    public static void observeCustomNotification2(Observer callback, boolean register) {
        // Passing true adds the observer and false removes it, so the same Observer instance must
        // be passed for both calls.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(callback, register);
    }

    /**
     * 监听登录状态
     */
    public static void observeOnlineStatus(Observer callback, boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(callback, register);
    }

    /**
     * 群解散通知
     */
    public static void observeTeamRemove2(Observer callback, boolean register) {
        NIMClient.getService(TeamServiceObserver.class).observeTeamRemove(callback, register);
    }

    /**
     * ———————————————————————————————————————— UserInfo ————————————————————————————————————————
     */

    /**
     * 查询本地用户资料
     */
    public static NimUserInfo getUserInfo2(String account) {
        // Reads the profile stored on the device and makes no cloud request; use fetchUserInfo2 to
        // load fresh data.
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }
}
