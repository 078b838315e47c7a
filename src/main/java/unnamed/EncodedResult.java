/*
 * Immutable pair of a record's type code and its bytes; the constructor stores the array reference
 * as given, without copying it.
 */
package unnamed;

/**
 * One encoded collection record: its type and bytes.
 */
public final class EncodedResult {
    public final int type;
    public final byte[] data;

    public EncodedResult(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
