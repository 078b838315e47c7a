/*
 * Returns the same failure result, code 8 with a message, on every call; neither argument is read.
 */
package unnamed;

import android.content.Context;

/**
 * Checks the map key with the map SDK's authorization server. The app has no such server, so the
 * check always fails.
 */
public final class ApiKeyChecker {
    public static CheckResult check(Context context, SdkInfo info) {
        return new CheckResult(8, "key鉴权失败");
    }
}
