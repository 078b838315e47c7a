/*
 * A checked exception that carries only a message.
 */
package unnamed;

/**
 * An invalid argument or setting given to the map SDK.
 */
public final class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
