package unnamed;

/**
 * A view that manages its own image matrix, so the attacher leaves its scale type alone.
 */
public interface PhotoOverlay {
}
