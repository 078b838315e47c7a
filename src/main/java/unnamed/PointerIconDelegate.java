/*
 * Links a pointer icon channel to a setter. The constructor stores both and installs a
 * PointerIconBinder built on this delegate as the channel's handler, so that handler refers back
 * to this object.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.PointerIcon;

@TargetApi(24)
public final class PointerIconDelegate {
    public static PointerIconCache pointerIconCache;
    public final PointerIconSetter setter;
    public final PointerIconChannel channel;

    public PointerIconDelegate(io.flutter.embedding.android.a delegate, PointerIconChannel pointerIconChannel) {
        setter = delegate;
        channel = pointerIconChannel;
        channel.handler = new PointerIconBinder(this);
    }

    public interface PointerIconSetter {
        void setPointerIcon(PointerIcon pointerIcon);
    }
}
