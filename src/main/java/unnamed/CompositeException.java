/*
 * Collects several throwables into one unchecked exception, keeping them in first-seen order with
 * one copy of each.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Several errors that happened together; nested composites are flattened and duplicates dropped.
 */
public final class CompositeException extends RuntimeException {
    private static final long serialVersionUID = 3026362227162912146L;

    public final List<Throwable> exceptions;

    public CompositeException(Throwable... exceptions) {
        this(Arrays.asList(exceptions));
    }

    public CompositeException(Iterable<? extends Throwable> errors) {
        // LinkedHashSet keeps insertion order and drops an error that appears twice; Throwable
        // does not override equals, so duplicates are the same object.
        LinkedHashSet<Throwable> set = new LinkedHashSet<>();
        for (Throwable ex : errors) {
            if (ex instanceof CompositeException) {
                set.addAll(((CompositeException) ex).exceptions);
            } else {
                // A null entry is replaced by a NullPointerException, so the list never holds
                // null.
                set.add(ex != null ? ex : new NullPointerException("Throwable was null!"));
            }
        }
        this.exceptions = new ArrayList<>(set);
        if (!exceptions.isEmpty()) {
            // The first collected error becomes the cause; with no errors, no cause is set.
            initCause(exceptions.get(0));
        }
    }

    @Override
    public String getMessage() {
        // The message gives only the count, so three errors give "3 exceptions occurred. ".
        return exceptions.size() + " exceptions occurred. ";
    }
}
