/*
 * Deprecated interface for objects that expose a RootNode through getRoot().
 */
package unnamed;

@Deprecated
public interface HasRootNode {

    RootNode getRoot();
}
