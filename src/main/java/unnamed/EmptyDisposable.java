/*
 * Stateless placeholder that is always empty and whose dispose does nothing; error() hands it to
 * an observer as the subscription and then delivers the error at once.
 */
package unnamed;

public enum EmptyDisposable implements ValueTarget<Object> {
    INSTANCE,
    NEVER
    ;

    public static void error(Throwable t, Observer2<?> s) {
        s.onSubscribe(INSTANCE);
        s.onError(t);
    }

    @Override
    public int mapIndex(int mode) {
        // Keeps only bit 2 of the requested mode, so 3 gives 2 and 1 gives 0.
        return mode & 2;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() throws Exception {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public void dispose() {
    }
}
