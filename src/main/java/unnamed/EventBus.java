/*
 * Subscribers register with an EventFilter and are kept in registration order, shared through the
 * single INSTANCE and guarded by its lock. Every post overload builds a TextItemBinding and ends
 * in the last one, which moves to the main looper if needed, picks the subscribers whose filter
 * holds the event's key and calls onEvent on each.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's event bus: an event is a key with an optional EventData value, delivered on the main
 * thread to every subscriber whose filter lists the key.
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();

    /**
     * Keyed by subscriber, so registering the same subscriber again replaces its filter instead of
     * adding a second entry.
     */
    public final LinkedHashMap<CouponListener, EventFilter> subscribers = new LinkedHashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void register(CouponListener subscriber, EventFilter filter) {
        subscribers.put(subscriber, filter);
    }

    public synchronized void unregister(CouponListener subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(String action) {
        post(new TextItemBinding(action));
    }

    /**
     * Posts value under the key action.
     */
    public void post(Object value, String action) {
        post(new TextItemBinding(value, action));
    }

    public void post(String action, EventData data) {
        post(new TextItemBinding(action, data));
    }

    public void post(final TextItemBinding event) {
        // Off the main thread the same event is re-posted through the main-looper handler, so
        // delivery always happens on the main thread, after the posting caller has returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    post(event);
                }
            });
            return;
        }
        // Receivers are copied under the lock and called outside it, so a subscriber may register
        // or unregister inside onEvent without disturbing the iteration.
        ArrayList<CouponListener> receivers = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<CouponListener, EventFilter> entry : subscribers.entrySet()) {
                // The key is read from the event's data field; a subscriber whose filter lacks it
                // is skipped.
                if (entry.getValue().matches((String) event.data)) {
                    receivers.add(entry.getKey());
                }
            }
        }
        for (CouponListener receiver : receivers) {
            receiver.onEvent(event);
        }
    }
}
