/*
 * Appends the text "||1" to the input's string form and returns the result converted back to
 * bytes.
 */
package unnamed;

/**
 * 签名编码器
 */
public final class SignatureEncoder extends ChainedCipher {
    /** 构造函数 */
    public SignatureEncoder(ChainedCipher next) {
        super(next);
    }

    @Override
    public final byte[] process(byte[] code) {
        return LogTags.toBytes(LogTags.bytesToString(code).concat("||1"));
    }
}
