/*
 * Declares an empty nested Listener interface inside an otherwise empty interface.
 */
package unnamed;

public interface Callbacks {

    interface Listener {}
}
