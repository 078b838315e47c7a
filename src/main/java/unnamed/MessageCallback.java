/*
 * A Handler.Callback that declines every message, so each message falls through to the handler's
 * own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.garvono.shop.share.room.hand.HandListActivity;

/**
 * Handler callback of HandListActivity's search handler. The page only posts runnables
 * (DelayedToast) to that handler, so no message is consumed here.
 */
public final class MessageCallback implements Handler.Callback {

    public final HandListActivity activity;

    public MessageCallback(HandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler process the message normally; posted runnables are run
        // directly and never reach this method.
        return false;
    }
}
