/*
 * Nests a navigator inside the holder and a router inside the navigator; both are public mutable
 * fields that start null.
 */
package unnamed;

/**
 * A holder whose click opens the route of its navigator (ClickDispatcher case 26).
 */
public final class NavigatorHolder {
    public Navigator navigator;

    public static final class Navigator {
        public Router router;
    }

    public interface Router {
        void navigate();
    }
}
