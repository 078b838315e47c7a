/*
 * Handles an HTTP reply whose result is a message count and posts it on the event bus under the
 * im_message_tab_count key, wrapped in EventData. A failure is logged and its message shown as a
 * toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.main.MainActivity;

public final class MainMessageCountObserver extends HttpObserver {
    public final MainActivity activity;

    public MainMessageCountObserver(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger2.log(Log.INFO, "MainActivity", e.getLocalizedMessage());
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess(Object data) {
        Integer count = (Integer) data;
        // A null result posts no event at all.
        if (count != null) {
            EventBus.getInstance().post("im_message_tab_count", new EventData(count));
        }
    }
}
