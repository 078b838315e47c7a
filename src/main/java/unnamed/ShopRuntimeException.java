/*
 * Unchecked exception that carries a message and, optionally, the exception that caused it.
 */
package unnamed;

public final class ShopRuntimeException extends RuntimeException {
    public ShopRuntimeException(String message) {
        super(message);
    }

    public ShopRuntimeException(String message, Exception cause) {
        super(message, cause);
    }
}
