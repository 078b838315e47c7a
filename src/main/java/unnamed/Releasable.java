/*
 * Provides a release flag whose check throws IllegalStateException once it is set; the flag is
 * volatile, so a release on one thread is seen by checks on another.
 */
package unnamed;

public abstract class Releasable {
    public static final class ReleasedGuard extends Releasable {
        public volatile boolean released;

        public final void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
