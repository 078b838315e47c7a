/*
 * Unchecked exception that carries a method channel error's code and details beside its message,
 * so a catcher can branch on the code.
 */
package unnamed;

/**
 * An error reply decoded from a method channel: its code, message and details.
 */
public final class CodecException extends RuntimeException {
    public final String code;
    public final Object details;

    public CodecException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
