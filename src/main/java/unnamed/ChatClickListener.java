/*
 * Handles clicks on the chat screen, choosing the behaviour from the action number given at
 * construction. Action 0 leaves the activity through its exit animation. Any other value first
 * asks the presenter whether the chat is blacklisted, and only when it is not starts a storage
 * permission check with an AlbumPermissionCallback.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.im.chat.AlbumPermissionCallback;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.im.chat.StoragePermissionList;

public final class ChatClickListener implements View.OnClickListener {
    public final int action;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.exitWithAnimation();
                break;
            default:
                // The presenter is cast to ChatPresenter, so the activity must hold that type when
                // an action other than 0 is clicked.
                boolean blocked = ((ChatPresenter) activity.presenter).checkBlacklisted();
                if (!blocked) {
                    AlbumPermissionCallback callback = new AlbumPermissionCallback(activity);
                    StoragePermissionList permissions = activity.storagePermissions;
                    activity.checkPermissions(permissions, false, callback);
                }
                break;
        }
    }
}
