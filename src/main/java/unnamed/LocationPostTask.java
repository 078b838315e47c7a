package unnamed;

import android.os.Message;

/**
 * Sends message 19 carrying the given coordinates, truncated to ints, to the owner's handler.
 */
public final class LocationPostTask implements Runnable {
    public final GestureOwner owner;
    public final double posX;
    public final double posY;

    public LocationPostTask(GestureOwner owner, double posX, double posY) {
        this.owner = owner;
        this.posX = posX;
        this.posY = posY;
    }

    @Override
    public final void run() {
        Message message = Message.obtain();
        message.what = 19;
        // The cast truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3.
        message.arg1 = (int) posX;
        message.arg2 = (int) posY;
        // owner.handler must be set before this runs.
        owner.handler.sendMessage(message);
    }
}
