/*
 * Posts a loader result to the listener on the given handler's thread. Status 0 sends the data as
 * a success; any other status sends that code as a failure.
 */
package unnamed;

import android.os.Handler;

public final class ResultDispatcher {
    public final AppUtils listener;
    public final Handler handler;

    public ResultDispatcher(TypefaceLoader.Callback listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    public final void dispatch(ResourceLoader.Result result) {
        final int resultCode = result.status;
        if (resultCode == 0) {
            handler.post(new SuccessDispatchRunnable(listener, result.data));
        } else {
            handler.post(new FailureDispatchRunnable(listener, resultCode));
        }
    }
}
