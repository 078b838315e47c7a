package unnamed;

/**
 * A splash shown until Flutter draws its first frame.
 */
public interface RootNode {
}
