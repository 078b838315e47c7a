/*
 * Chains byte transformations as a singly linked list: each stage transforms its own data, stores
 * the result in the next stage's data and lets that stage continue, so process returns the last
 * stage's output. The first stage's data must be set before process is called.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class ByteTransformChain {
    public abstract byte[] transform(byte[] data) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException;

    /**
     * Null ends the chain.
     */
    public ByteTransformChain next;
    /**
     * Input for transform; overwritten by the previous stage during process.
     */
    public byte[] data = null;

    public void onOutput(byte[] bytes) {
    }

    /** Transforms the stored data, then hands the result down the chain and returns the last stage's output. */
    public final byte[] process() throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        byte[] byteResult = this.transform(this.data);
        if (this.next != null) {
            this.next.data = byteResult;
            // Recursion goes one call deeper per stage, so a stage's exception stops the whole
            // chain.
            byteResult = this.next.process();
        }
        return byteResult;
    }

    public ByteTransformChain() {
    }

    public ByteTransformChain(ByteTransformChain next) {
        this.next = next;
    }
}
