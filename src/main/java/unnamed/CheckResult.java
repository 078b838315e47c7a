/*
 * An immutable pair set once in the constructor. Nothing here checks code, so callers compare it
 * with 1 themselves.
 */
package unnamed;

/**
 * Outcome of the key check: code 1 passes, any other code fails with message.
 */
public final class CheckResult {
    public final int code;
    public final String message;

    public CheckResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
