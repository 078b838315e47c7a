/*
 * Holder for a nested guard class; the guard keeps one flag and throws once that flag is set.
 */
package unnamed;

/**
 * Guards pooled objects against use after they went back into their pool.
 */
public final class StateGuard {

    public static final class ReleasedGuard {
        /**
         * volatile, so a release on one thread is seen by checks on other threads.
         */
        public volatile boolean released;

        public void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
