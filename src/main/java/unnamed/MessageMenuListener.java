/*
 * Long-press handler for a sent message. It tells the holder whether the press landed on the
 * content view.
 */
package unnamed;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Long press on a message sent by this side: opens its menu. type 0 is the bubble, 1 the content
 * view itself (an image).
 */
public final class MessageMenuListener implements View.OnLongClickListener {
    public final BaseMessageHolder holder;
    public final IMMessage message;
    public final int type;

    public MessageMenuListener(BaseMessageHolder holder, IMMessage message, int type) {
        this.holder = holder;
        this.message = message;
        this.type = type;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Any type other than 1 passes false, as the incoming-message listener does, while true
        // marks the pressed view as the content view.
        holder.bindMessage(message, v, type == 1);
        // Consuming the long press stops a click from firing after it.
        return true;
    }
}
