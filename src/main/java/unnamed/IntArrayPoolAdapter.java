/*
 * Tells an array pool how to handle int arrays: 4 bytes per element, tag IntegerArrayPool, and new
 * arrays allocated at the requested length.
 */
package unnamed;

public final class IntArrayPoolAdapter implements ArrayAdapterInterface<int[]> {

    @Override
    public final int getElementSizeInBytes() {
        return 4;
    }

    @Override
    public final int getArrayLength(int[] array) {
        return array.length;
    }

    @Override
    public final String getTag() {
        return "IntegerArrayPool";
    }

    @Override
    public final int[] newArray(int length) {
        return new int[length];
    }
}
