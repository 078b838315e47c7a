/*
 * Subclass of BaseType whose only member is a zero constant.
 */
package unnamed;

public final class EmptyType extends BaseType {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
