package unnamed;

public interface IndexedConverter<T> extends TaskQueue<T> {
    /**
     * Maps one mode to another, with the meaning left to implementations.
     */
    int mapIndex(int mode);
}
