/*
 * Four constants with a static lookup from the stored mode number.
 */
package unnamed;

/**
 * How a launched task starts. Callers pass a mode as stored in compiled code: its ordinal plus 1.
 */
public enum StartModes {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    /**
     * Maps a 1-based mode back to its 0-based ordinal; for example, 3 gives ATOMIC's ordinal 2. A
     * mode of 0 or above 4 throws ArrayIndexOutOfBoundsException.
     */
    public static int ordinalOf(int mode) {
        return values()[mode - 1].ordinal();
    }
}
