/*
 * Static one-line wrappers over platform calls: clipping a StyledPopupWindow to the screen,
 * toggling system-generated contextual actions on a notification builder, and enabling TLS session
 * tickets on an SSLSocket.
 */
package unnamed;

import android.app.Notification;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class ApiCompat {
    public static void setClipToScreen(StyledPopupWindow sb) {
        sb.setIsClippedToScreen( true);
    }

    public static void setContextualActions(Notification.Builder builder, boolean enabled){
        builder.setAllowSystemGeneratedContextualActions(enabled);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
