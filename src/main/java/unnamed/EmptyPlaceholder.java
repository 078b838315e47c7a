/*
 * Concrete final subclass of EmptyResources that adds no members of its own.
 */
package unnamed;

public final class EmptyPlaceholder extends EmptyResources {
}
