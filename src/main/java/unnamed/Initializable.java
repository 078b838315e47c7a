/*
 * A contract for resources whose initialize() is called before they are shown.
 */
package unnamed;

/**
 * A resource that does some work (such as preparing a bitmap for drawing) before it is shown.
 */
public interface Initializable {
    void initialize();
}
