package unnamed;

/**
 * Stores objects and looks them up by class and size.
 */
public interface ObjectStore {
    void evict(int bytes);
    void clear();
    Object get(Class type, int size);
    Object snapshot();
    <T> void put(T t);
}
