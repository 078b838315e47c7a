/*
 * Loads the avatar of the user returned by a user info query into the given ImageView. It uses the
 * owner holder's context and a default avatar placeholder. A null or empty result leaves the view
 * untouched.
 */
package unnamed;

import android.widget.ImageView;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.garvono.shop.share.R;

import java.util.List;

/**
 * 查询用户头像信息回调
 */
public final class AvatarUserInfoCallback extends RequestCallbackWrapper {
    public final BaseMessageHolder owner;
    public final ImageView avatarView;

    public AvatarUserInfoCallback(BaseMessageHolder owner, ImageView avatarView) {
        this.owner = owner;
        this.avatarView = avatarView;
    }

    @Override
    public void onResult(int code, Object result, Throwable exception) {
        List<NimUserInfo> list = (List<NimUserInfo>) result;
        if (list != null && !list.isEmpty()) {
            NimUserInfo userInfo = list.get(0);
            // Only the first entry of the list is shown, and the code and exception arguments are
            // not consulted, so any non-empty result is displayed.
            ImageLoader2.getInstance().loadImageInto(owner.context, R.mipmap.mine_default_avatar_icon,
                    avatarView, userInfo.getAvatar());
        }
    }
}
