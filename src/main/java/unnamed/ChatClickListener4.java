package unnamed;

import android.view.View;

import com.garvono.shop.share.im.chat.ChatActivity;

/**
 * Chat screen clicks: 0 the quick-reply entry of the function menu, 1 the input box.
 */
public final class ChatClickListener4 implements View.OnClickListener {
    public final ChatActivity activity;
    public final int action;

    public ChatClickListener4(ChatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.binding.tvQuickReply.performClick();
                break;
            default:
                // Typing closes the function menu.
                activity.updateInputState(activity.binding.editMessage.length() > 0 ? MessageType.TEXT : MessageType.NORMAL);
                activity.scrollToBottom(100L);
                break;
        }
    }
}
