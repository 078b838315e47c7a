/*
 * Wraps a payload in a JSON envelope. The input bytes are encoded as a string and placed verbatim
 * in the "els" array. A template decoded through LogTags and filled with args is encrypted by the
 * cipher chain, encoded, and stored as "pinfo".
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class EncryptedRequest extends ByteTransformChain {
    public final String template;
    public final ChainedCipher encryptor;
    public final Object[] args;

    public EncryptedRequest(ZipCompressor compressor, ChainedCipher encryptor, String template, Object... templateParams) {
        super(compressor);
        this.encryptor = encryptor;
        this.template = template;
        this.args = templateParams;
    }

    @Override
    public byte[] transform(byte[] input) throws NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException,
            IOException, CertificateException {
        final String base64 = LogTags.encodeBytes(input);
        // An empty encoding returns null and no envelope is built.
        if (TextUtils.isEmpty(base64)) {
            return null;
        }

        // If decoding or formatting fails, the error is reported and the empty string is encrypted
        // instead, so an envelope is still produced.
        String interceptor = "";
        try {
            interceptor = String.format(LogTags.decode(template), args);
        } catch (Throwable t) {
            t.printStackTrace();
            CrashReporter.logError(t, "ofm", "gpj");
        }
        interceptor = LogTags.encodeBytes(encryptor.applyChain(LogTags.toBytes(interceptor)));
        // The encoded input is inserted unquoted and unescaped between the brackets.
        return LogTags.toBytes("{\"pinfo\":\"" + interceptor + "\",\"els\":[" + base64 + "]}");
    }
}
