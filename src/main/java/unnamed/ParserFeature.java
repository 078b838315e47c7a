/*
 * Each mask is one bit at the constant's ordinal, so IgnoreNotMatch is 4, and reordering constants
 * changes the masks.
 */
package unnamed;

/**
 * Parser options, combined as a bit set of their masks.
 */
public enum ParserFeature {
    UseBigDecimal,
    SortFeidFastMatch,
    IgnoreNotMatch;

    public final int mask = 1 << ordinal();
}
