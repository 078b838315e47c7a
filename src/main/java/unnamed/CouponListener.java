/*
 * Event callback that receives a TextItemBinding as its event.
 */
package unnamed;

/**
 * A subscriber of the app's event bus: receives the events whose key its filter lists.
 */
public interface CouponListener {
    void onEvent(TextItemBinding event);
}
