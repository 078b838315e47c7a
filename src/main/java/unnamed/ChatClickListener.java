package unnamed;

import android.view.View;

import com.garvono.shop.share.im.chat.ChatActivity;

public final class ChatClickListener implements View.OnClickListener {
    public final int action;
    public final ChatActivity activity;

    public ChatClickListener(ChatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 runs handleClick; any other value takes the storage permission path.
        switch (action) {
            case 0:
                activity.handleClick();
                break;
            default:
                boolean blocked = ((ChatPresenter) activity.presenter).checkBlacklisted();
                // A blacklisted chat makes the click do nothing; otherwise storage permissions are
                // checked and AlbumPermissionCallback continues.
                if (!blocked) {
                    ChatActivity.AlbumPermissionCallback callback = new ChatActivity.AlbumPermissionCallback(activity);
                    String[] permissions = activity.storagePermissions;
                    activity.checkPermissions(permissions, false, callback);
                }
                break;
        }
    }
}
