/*
 * Contract for keys with value equality and hashing that feed themselves into a message digest,
 * plus a shared UTF-8 charset constant.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}
