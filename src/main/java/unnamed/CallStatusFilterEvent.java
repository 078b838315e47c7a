/*
 * Carries one call status, USER_NO_ANSWER or TECH_NO_ANSWER, from a sender to the call list's
 * filter.
 */
package unnamed;

/**
 * Posted on the event bus to filter the call list by a call status.
 */
public final class CallStatusFilterEvent {
    public static final int USER_NO_ANSWER = 1;
    public static final int TECH_NO_ANSWER = 2;

    public final int status;

    public CallStatusFilterEvent(int status) {
        this.status = status;
    }
}
