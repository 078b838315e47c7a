/*
 * Exposes one int constant set to 0; initializing this class first initializes its superclass.
 */
package unnamed;

public final class Constants2 extends CharsetHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
