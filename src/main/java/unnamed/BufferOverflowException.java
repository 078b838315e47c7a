/*
 * Checked exception that carries only a message, so callers must catch or declare it wherever a
 * full buffer refuses a value.
 */
package unnamed;

/**
 * Signalled when a bounded buffer is full and a value arrives.
 */
public final class BufferOverflowException extends Exception {
    private static final long serialVersionUID = 8517344746016032542L;

    public BufferOverflowException(String message) {
        super(message);
    }
}
