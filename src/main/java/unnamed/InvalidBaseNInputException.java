/*
 * Checked exception with a fixed message, for Base-N encode input that is not a byte array.
 */
package unnamed;

public final class InvalidBaseNInputException extends Exception {
    private static final long serialVersionUID = 1L;

    public InvalidBaseNInputException() {
        super("Parameter supplied to Base-N encode is not a byte[]");
    }
}
