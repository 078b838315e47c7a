/*
 * transform never returns, whatever content it is given (null included), so every caller must
 * handle InvalidKeyException.
 */
package unnamed;

import java.security.InvalidKeyException;

/**
 * Encrypts upload data with the map SDK's upload certificate. The app has no such certificate, so
 * nothing is encrypted and every call fails.
 */
public final class CertCipher {
    public static byte[] transform(byte[] content) throws InvalidKeyException {
        throw new InvalidKeyException("no upload certificate");
    }
}
