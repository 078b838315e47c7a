/*
 * Builds the two values a signed request carries: the current time in milliseconds as text, and a
 * hex MD5 digest of "package:timestamp:params" encoded as UTF-8. sign hashes whatever timestamp it
 * is given, so the caller passes the one string it sends with the request.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Time stamps and signs cloud-map requests: the signature is the MD5 of package, time stamp and
 * parameters.
 */
public final class RequestSigner {

    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String sign(Context context, String timestamp, String params) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            String text = context.getPackageName() + ":" + timestamp + ":" + params;
            return LogTags.toHex(md5.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked so callers need no checked exception.
            throw new IllegalStateException(e);
        }
    }
}
