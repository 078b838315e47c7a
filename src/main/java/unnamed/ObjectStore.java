package unnamed;

/**
 * Stores objects and looks them up by class and integer id.
 */
public interface ObjectStore {
    void evict(int bytes);
    void clear();
    Object get(Class type, int id);
    Object snapshot();
    <T> void put(T t);
}
