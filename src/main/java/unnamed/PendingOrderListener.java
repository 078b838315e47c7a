package unnamed;

/**
 * What receives the push client's id and its payloads (the pending platform orders count).
 */
public interface PendingOrderListener {
}
