/*
 * Declares a final subclass of TechSortAdapter4 that adds no members.
 */
package unnamed;

public final class EmptySubscriber extends TechSortAdapter4 {
}
