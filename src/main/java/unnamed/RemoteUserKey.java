/*
 * Wraps a MediaSessionManager.RemoteUserInfo built from a package name, pid and uid. Both equals
 * and hashCode delegate to that object, so they stay consistent for use in hash-based collections.
 */
package unnamed;

import android.media.session.MediaSessionManager;

import java.util.Objects;

public final class RemoteUserKey {
    public final MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUserKey(String packageName, int pid, int uid) {
        this.userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This check also rejects null.
        if (!(obj instanceof RemoteUserKey)) {
            return false;
        }
        RemoteUserKey other = (RemoteUserKey) obj;
        return userInfo.equals(other.userInfo);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(userInfo);
    }
}
