/*
 * Runs one deferred job chosen by type, and casts target to whatever that job needs. Each
 * constructor fills only the fields its own type reads. Type 3 posts an SMS-code login for the
 * login screen. Type 5 reads a picture from a URL and hands the bitmap to the listener. Type 2
 * asks the IM SDK for account profiles and writes the names and avatars into the conversation
 * list's rows.
 */
package unnamed;

import android.util.Log;
import com.garvono.shop.share.bean.im.UserConversation;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.im.ConversationListFragment;
import com.garvono.shop.share.login.LoginActivity;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Deferred task. type picks what target is cast to; for the message list it fetches the IM
 * profiles of the given accounts and fills in the rows' names and avatars.
 */
public final class ImageLoadTask implements Runnable {
    public final int type;
    public final Object target;
    public final ArrayList<String> accounts;

    /**
     * For type 2: the accounts whose profiles are fetched. listener and code stay unset.
     */
    public ImageLoadTask(int type, Object target, ArrayList<String> accounts) {
        this.type = type;
        this.target = target;
        this.accounts = accounts;
        this.listener = null;
    }

    /**
     * Type 5: target is a picture URL, loaded on the running thread and handed to listener.
     */
    public final ItemSelectListener listener;

    /**
     * For type 5: accounts stays null, and code keeps its default.
     */
    public ImageLoadTask(int type, Object target, ItemSelectListener listener) {
        this.type = type;
        this.target = target;
        this.accounts = null;
        this.listener = listener;
    }

    /**
     * Type 3: target is the login screen, code the SMS code typed.
     */
    public String code;

    /**
     * For type 3: only this constructor sets code.
     */
    public ImageLoadTask(int type, Object target, String code) {
        this.type = type;
        this.target = target;
        this.accounts = null;
        this.listener = null;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (type) {
            case 3: {
                // The phone is read when the task runs, as the password login reads its fields.
                LoginActivity activity = (LoginActivity) target;
                // The loading message shows before the request is sent. LoginCallback2 gets the
                // activity so it can react to the reply.
                activity.showLoadingWithMessage("登录中...");
                HashMap<String, Object> params = new HashMap<>();
                params.put("phone", activity.phoneInput.getText().toString());
                params.put("code", code);
                // The params map goes to the API as a request body through HttpParamUtil.
                HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).smsLogin(HttpParamUtil.createBody(params));
                HttpEngine.getInstance().request(request, new LoginCallback2(activity));
                break;
            }
            case 5: {
                // A poster that cannot be loaded is not shared.
                try (java.io.InputStream in = new java.net.URL((String) target).openStream()) {
                    android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(in);
                    // decodeStream gives null for data it cannot decode, and then the listener is
                    // never called.
                    if (bitmap != null) {
                        // The listener always gets position 0 and the bitmap as the item.
                        listener.onItemSelected(0, bitmap);
                    }
                } catch (Exception e) {
                    Logger2.log(Log.ERROR, "ImageLoadTask", e.getMessage());
                }
                break;
            }
            case 2: {
                ConversationListFragment fragment = (ConversationListFragment) target;
                // With no accounts there is nothing to look up, so no request is made and the list
                // is left as it is.
                if (accounts.isEmpty()) {
                    return;
                }
                NimChatHelper.getInstance().fetchUserInfo2(accounts, new RequestCallbackWrapper<List<UserInfo>>() {
                    @Override
                    public void onResult(int code, List<UserInfo> users, Throwable exception) {
                        // The rows are read when the reply arrives, not when the task ran. A
                        // fragment whose adapter is gone gets null and is left alone.
                        List<UserConversation> rows = fragment.adapter == null ? null : fragment.adapter.data;
                        // Only code 200 with a user list counts as success. Any other reply
                        // changes nothing.
                        if (code != 200 || users == null || rows == null) {
                            return;
                        }
                        // Every user is compared with every row, so all rows with the same account
                        // are updated. For example, two users and ten rows make twenty
                        // comparisons.
                        for (UserInfo user : users) {
                            for (UserConversation row : rows) {
                                if (user.getAccount().equals(row.getAccid())) {
                                    row.setConversationName(user.getName());
                                    row.setImageUrl(user.getAvatar());
                                }
                            }
                        }
                        // Refreshes the list once, after all rows are updated.
                        fragment.adapter.notifyDataSetChanged();
                    }
                });
                break;
            }
        }
    }
}
