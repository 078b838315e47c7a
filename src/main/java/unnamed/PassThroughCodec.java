/*
 * A cipher step that returns its input array itself, unchanged.
 */
package unnamed;

public final class PassThroughCodec extends ChainedCipher {
    @Override
    public final byte[] process(byte[] data) {
        return data;
    }
}
