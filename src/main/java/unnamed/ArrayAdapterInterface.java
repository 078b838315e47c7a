/*
 * Lets generic pool code create, measure and tag arrays of type T without knowing the element
 * type.
 */
package unnamed;

/**
 * Describes one kind of primitive array to the array pool.
 */
public interface ArrayAdapterInterface<T> {
    String getTag();

    int getArrayLength(T array);

    T newArray(int length);

    int getElementSizeInBytes();
}
