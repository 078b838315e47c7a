/*
 * Implemented by values that produce their own complete JSON text instead of being serialized
 * field by field.
 */
package unnamed;

/**
 * A value that can give its own JSON text.
 */
public interface JsonStringAware {
    String toJsonString();
}
