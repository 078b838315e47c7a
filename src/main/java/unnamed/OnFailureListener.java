package unnamed;

/**
 * Listener for a failed task.
 */
public interface OnFailureListener {
}
