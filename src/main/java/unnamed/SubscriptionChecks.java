/*
 * Both checks return false instead of throwing, so a caller just drops the call when a check
 * fails.
 */
package unnamed;

/**
 * Checks for Subscriptions and request amounts; a violation goes to RxJavaPlugins.
 */
public final class SubscriptionChecks {

    /**
     * Allows a Subscription to be set only once: when current is already set, next is cancelled at
     * once, since it will never be stored, and false is returned. A null next is reported without
     * cancelling anything.
     */
    public static boolean canSubscribe(Subscription current, Subscription next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.cancel();
            RxJavaPlugins.onError(new IllegalStateException("Subscription already set!"));
            return false;
        }
        return true;
    }

    /**
     * Zero and negatives fail; e.g. request(0) reports "n > 0 required but it was 0".
     */
    public static boolean isValidRequest(long n) {
        if (n <= 0) {
            RxJavaPlugins.onError(new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }
}
