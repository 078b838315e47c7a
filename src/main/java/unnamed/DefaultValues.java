/*
 * Exposes one int constant, set to zero, on top of CharsetHolder.
 */
package unnamed;

public final class DefaultValues extends CharsetHolder {
    public static final int defaultValue = 0x00000000;
}
