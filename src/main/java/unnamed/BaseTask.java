/*
 * Result of an operation that completes later, with success listeners, a success flag and the
 * failure exception.
 */
package unnamed;

/**
 * A task whose result arrives later.
 */
public abstract class BaseTask<TResult> {
    public abstract BaseTask<TResult> addOnSuccessListener(OnCompleteListener<TResult> listener);

    public abstract Exception getException();

    public abstract boolean isSuccessful();
}
