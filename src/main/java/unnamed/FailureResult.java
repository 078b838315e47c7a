/*
 * Immutable holder of the Throwable that ended a failed task.
 */
package unnamed;

/**
 * The result of a task that failed, holding its exception.
 */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
