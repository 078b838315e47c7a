/*
 * Copies a collection into a new list without its nulls, so callers can loop over the copy while
 * the source changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies of collections that are safe to iterate while the original changes.
 */
public final class CollectionUtils {
    /**
     * The non-null elements, in iteration order.
     */
    public static <T> List<T> snapshot(Collection<T> other) {
        // Sized to the source, so the list never grows while copying. An empty source gives an
        // empty list, and a null source throws.
        List<T> result = new ArrayList<>(other.size());
        for (T item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
