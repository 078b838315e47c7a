/*
 * Ends a send request from the user list; both outcomes dismiss loading first. A failure is logged
 * under the activity's tag without telling the user, and success shows 发送成功, opens user management
 * and finishes the list screen.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.UserManagerActivity;
import com.garvono.shop.share.customer.user.UserListActivity;

/**
 * 发送请求的回调，成功后回到用户管理页
 */
public final class UserListCallback extends HttpObserver {
    public final UserListActivity activity;

    public UserListCallback(UserListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        String msg = e.getMessage();
        Logger3.log(Log.ERROR, activity.tag, msg, e);
    }

    @Override
    public final void onSuccess2(Object obj) {
        activity.dismissLoading();
        ToastUtils.showToast("发送成功");
        AppUtils.startActivityWithAnim(activity, UserManagerActivity.class);
        activity.finish();
        // Zero for both animations makes the list screen close without a transition.
        activity.overridePendingTransition(0, 0);
    }
}
