/*
 * Handles the server reply for the conversation count. A non-null Integer is posted on the event
 * bus under the "im_message_tab_count" key; a failure is logged and shown as a toast on the
 * fragment.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.main.CustomerFragment;

public final class ConversationCountCallback extends HttpCallback {
    public final CustomerFragment fragment;

    public ConversationCountCallback(CustomerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(Object o) {
        // A non-Integer reply throws ClassCastException here; a null reply posts nothing.
        Integer data = (Integer) o;
        if (data != null) {
            EventBus.getInstance().post("im_message_tab_count", new EventData(data));
        }
    }

    @Override
    public void onFailure(ServerException e) {
        Logger2.log(Log.INFO, "conversation", e.getLocalizedMessage());
        fragment.showToast(e.getMessage());
    }
}
