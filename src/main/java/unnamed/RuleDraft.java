/*
 * Holds only public mutable fields, with no methods, checks or links between the fields.
 */
package unnamed;

public final class RuleDraft {
    public long id;

    public String code;

    public int status;

    public int type;

    public String title;

    public String remark;

    public ChainedCipher cipher;

    public ChainedHandler handler;

    public ByteTransformChain transformChain;
}
