/*
 * Long-press handler for a received message row; it hands the message and the pressed view to the
 * holder.
 */
package unnamed;

import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Long press on an incoming message: opens its menu.
 */
public final class MessageLongClickListener implements View.OnLongClickListener {
    public final BaseMessageHolder holder;
    public final IMMessage message;

    public MessageLongClickListener(BaseMessageHolder holder, IMMessage message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View v) {
        // false is the flag that MessageMenuListener passes for every type except 1. Returning
        // true consumes the press so that no click follows it.
        holder.bindMessage(message, v, false);
        return true;
    }
}
