/*
 * Narrows Callable.call so that it declares no checked exceptions, letting callers invoke it
 * without catching Exception.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface ThrowingCallable<T> extends Callable<T> {
    @Override
    T call();
}
