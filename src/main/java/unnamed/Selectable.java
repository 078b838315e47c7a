package unnamed;

/**
 * Combines LifecycleHost and Refreshable and adds no members of its own.
 */
public interface Selectable extends LifecycleHost, Refreshable {
}
