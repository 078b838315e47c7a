package unnamed;

import android.view.View;

import com.garvono.shop.share.im.chat.ChatActivity;

/**
 * Chat screen clicks: 0 the "+" button opens or closes the function menu, 1 the booking entry of
 * that menu.
 */
public final class ChatClickListener5 implements View.OnClickListener {
    public final ChatActivity activity;
    public final int action;

    public ChatClickListener5(ChatActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                View menu = activity.binding.clyContainerMenu;
                boolean open = menu.getVisibility() != View.VISIBLE;
                if (open) {
                    activity.hideKeyboard();
                }
                menu.setVisibility(open ? View.VISIBLE : View.GONE);
                activity.scrollToBottom(100L);
                break;
            }
            default:
                activity.binding.tvBookingInvitation.performClick();
                break;
        }
    }
}
