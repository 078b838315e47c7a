/*
 * An AtomicReference to a Throwable that adds only a fixed serialVersionUID.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ThrowableHolder extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

}
