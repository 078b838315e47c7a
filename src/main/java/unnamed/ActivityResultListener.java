package unnamed;

/**
 * Marks the dispatchers that screens hand on as result listeners; nothing is called through it.
 */
public interface ActivityResultListener {
}
