/*
 * A key that adds no bytes to a digest, so it leaves any cache key it joins unchanged; INSTANCE is
 * a shared instance to use for that.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest digest) {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptySignature";
    }
}
