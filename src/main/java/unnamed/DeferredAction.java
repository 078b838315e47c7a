/*
 * Runnable that performs one of two deferred calls chosen by kind: kind 0 passes flags to
 * MainActivity.bindClientId, and any other kind reports a system UI visibility change over the
 * platform channel.
 */
package unnamed;

import com.garvono.shop.share.main.MainActivity;

import java.util.Arrays;
import java.util.List;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * Arguments come in the order flags, kind, target, which differs from the field order.
     */
    public DeferredAction(final int flags, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((MainActivity) target).bindClientId(flags);
                return;
            default: {
                PlatformUiPlugin platform = (PlatformUiPlugin) target;
                // 4 is View.SYSTEM_UI_FLAG_FULLSCREEN
                if ((flags & 4) == 0) {
                    final List args = Arrays.asList(true);
                    platform.channel.invokeMethod("SystemChrome.systemUIChange", args, null);
                } else {
                    final List args = Arrays.asList(false);
                    platform.channel.invokeMethod("SystemChrome.systemUIChange", args, null);
                }
            }
        }
    }
}
