/*
 * Runs each command by posting it to an Android Handler, so commands execute on that handler's
 * looper thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        // Throws NullPointerException for a null command before anything is posted.
        command.getClass();
        Handler handler1 = this.handler;
        // post returns false when the looper is quitting, and that is turned into
        // RejectedExecutionException.
        if (!handler1.post(command)) {
            throw new RejectedExecutionException(handler1 + " is shutting down");
        }
    }
}
