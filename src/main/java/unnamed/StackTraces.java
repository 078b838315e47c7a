/*
 * One static helper that edits a throwable's stack trace in place and returns the same object, so
 * the caller can throw it directly.
 */
package unnamed;

import java.util.Arrays;

/**
 * Cleans stack traces of exceptions thrown by helper classes.
 */
public final class StackTraces {
    /**
     * Drops the frames up to and including the last one in className, so the trace starts at the
     * caller.
     */
    public static <T extends Throwable> T sanitize(String className, T throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        // Stays -1 when no frame matches, so the copy starts at 0 and the trace is kept whole.
        // Example: frames [Helper, Helper, Caller, Main] give 1, leaving [Caller, Main].
        int lastIntrinsic = -1;
        // Scans the whole trace so that the last match wins, not the first.
        for (int i = 0; i < stackTrace.length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, stackTrace.length));
        return throwable;
    }
}
