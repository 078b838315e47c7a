/*
 * Click handler bound to a chat activity and a fixed position. Position 0 opens a dialog on the
 * activity unless the presenter reports a blacklist, and any other position forwards the click to
 * the send button.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.im.chat.ChatActivity;

public final class ChatClickListener2 implements View.OnClickListener {
    public final int position;
    public final ChatActivity activity;

    public ChatClickListener2(ChatActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (position) {
            case 0:
                if (!((ChatPresenter) activity.presenter).checkBlacklisted()) {
                    // The dialog is created once, with the activity as its listener, and reused on
                    // later clicks.
                    if (activity.imageLoader == null) {
                        activity.imageLoader = new ConfirmDialog2(activity);
                        activity.imageLoader.listener = activity;
                    }
                    activity.imageLoader.setOptionEnabled(true);
                    activity.imageLoader.show();
                }
                return;
            default:
                activity.binding.tvSend.performClick();
        }
    }
}
