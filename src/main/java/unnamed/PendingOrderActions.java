package unnamed;

/**
 * What the pending-order screen asks of its presenter (the presenter's contract type).
 */
public interface PendingOrderActions {
}
