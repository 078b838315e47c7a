/*
 * ResourceEngine recycles a decoded resource once a transformation replaces it.
 */
package unnamed;

/**
 * A loaded value together with its size in bytes; recycle hands its memory back.
 */
public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
