/*
 * Lazily created singleton, plus a static helper that reads the "num" count from a JSON string and
 * posts it on EventBus under "platform_pending_order".
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PendingOrderManager implements PendingOrderListener {

    /**
     * 单例对象
     */
    public volatile static PendingOrderManager instance;
    public String data;

    public static PendingOrderManager getInstance() {
        // Double-checked locking: the volatile field publishes the fully built instance to other
        // threads, and the inner null check keeps two racing threads from both creating one.
        if (instance == null) {
            synchronized (PendingOrderManager.class) {
                if (instance == null) {
                    instance = new PendingOrderManager();
                }
            }
        }
        return instance;
    }

    public static void publishPendingCount(String data) {
        try {
            JSONObject json = new JSONObject(data);
            int num = json.getInt("num");
            EventBus.getInstance().post("platform_pending_order", new EventData(Integer.valueOf(num)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
