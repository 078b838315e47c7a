/*
 * Each constant's mask is its own bit, 1 << ordinal: e.g. QuoteFieldNames is 1, WriteMapNullValue
 * 4 and SortField 256. Reordering the constants changes every mask.
 */
package unnamed;

/**
 * Writer options, combined as a bit set of their masks.
 */
public enum SerializerFeature {
    QuoteFieldNames,
    UseSingleQuotes,
    WriteMapNullValue,
    WriteEnumUsingToString,
    WriteNullListAsEmpty,
    WriteNullStringAsEmpty,
    WriteNullNumberAsZero,
    SkipTransientField,
    SortField,
    PrettyFormat,
    WriteClassName,
    DisableCircularReferenceDetect,
    WriteNonStringKeyAsString;

    public static final SerializerFeature[] EMPTY = new SerializerFeature[0];

    public final int mask = 1 << ordinal();
}
