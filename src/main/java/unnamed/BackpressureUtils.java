/*
 * A lock-free add on a shared requested counter, returning the value seen before the add.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Adds to a requested amount without overflow; Long.MAX_VALUE means unbounded.
 */
public final class BackpressureUtils {

    public static long addRequested(AtomicLong requested, long n) {
        // The loop retries whenever another thread changes the counter between get and
        // compareAndSet.
        for (;;) {
            long r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long u = r + n;
            // Overflow wraps negative, so the sum is clamped. Example: r = Long.MAX_VALUE - 1 and
            // n = 5 give a negative u, which becomes Long.MAX_VALUE.
            if (u < 0L) {
                u = Long.MAX_VALUE;
            }
            if (requested.compareAndSet(r, u)) {
                // The return value is the amount before this add, not the new total.
                return r;
            }
        }
    }
}
