/*
 * A process-wide Handler on the main looper, created lazily behind a synchronized getter. Search
 * code posts a Message whose obj is one of the two holder types. handleMessage ignores any message
 * not tagged with arg1 19, reads the error code from the bundle and calls the holder's listener
 * with the result.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;

/**
 * Delivers the results of asynchronous POI searches to their listeners on the main thread.
 * Messages have arg1 19; what 0x25B carries a search result, 0x25C a POI looked up by id, and
 * the data bundle the "errorCode".
 */
public final class MessageHub extends Handler {
    private static MessageHub instance;

    private MessageHub() {
        // Binding to the main looper makes every listener call run on the UI thread, whatever
        // thread sent the message.
        super(Looper.getMainLooper());
    }

    public static synchronized MessageHub getInstance() {
        if (instance == null) {
            instance = new MessageHub();
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.arg1 != 19) {
            return;
        }
        // getInt gives 0 when the bundle has no "errorCode" entry.
        int errorCode = msg.getData().getInt("errorCode");
        if (msg.what == 0x25B) {
            SearchResultHolder holder = (SearchResultHolder) msg.obj;
            // A holder with no listener drops its result silently, and a message with any other
            // what value is ignored.
            if (holder.listener != null) {
                holder.listener.onPoiSearched(holder.result, errorCode);
            }
        } else if (msg.what == 0x25C) {
            PoiItemHolder holder = (PoiItemHolder) msg.obj;
            if (holder.listener != null) {
                holder.listener.onPoiItemSearched(holder.result, errorCode);
            }
        }
    }

    public static final class SearchResultHolder {
        public PoiSearchV2.OnPoiSearchListener listener;
        public PoiResultV2 result;
    }

    public static final class PoiItemHolder {
        public PoiSearchV2.OnPoiSearchListener listener;
        public PoiItemV2 result;
    }
}
