/*
 * A posted step whose type chooses the action taken on target.
 */
package unnamed;

import com.garvono.shop.share.im.chat.ChatActivity;

/**
 * Deferred step of a screen. type picks what target is cast to; 2 opens the chat's quick replies.
 */
public final class DelayedTask implements Runnable {
    public final int type;
    public final Object target;

    public DelayedTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any type other than 2 falls through with no effect. For type 2, target must be a
        // ChatActivity, or the cast throws ClassCastException.
        switch (type) {
            case 2:
                ((ChatActivity) target).binding.tvQuickReply.performClick();
                break;
        }
    }
}
