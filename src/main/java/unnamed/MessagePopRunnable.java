/*
 * Looks at the first entry of the shared MessageDispatcher.messages list without removing it and
 * writes an info log line when an entry exists.
 */
package unnamed;

import android.util.Log;

public final class MessagePopRunnable implements Runnable {
    public final MessageDispatcher host;

    public MessagePopRunnable(MessageDispatcher host) {
        this.host = host;
    }

    @Override
    public final void run() {
        MessageItem item;
        item = MessageDispatcher.messages.size() > 0 ? (MessageItem) MessageDispatcher.messages.get(0) : null;
        if (item != null) {
            Logger2.log(Log.INFO, host.tag, "抛出第一个消息");
        }
    }
}
