/*
 * Image view that offers each hover event to the owner's Flutter accessibility bridge first. It
 * falls back to normal view handling when there is no owner, there is no bridge, or the bridge
 * leaves the event unhandled.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public final class HoverAwareView extends OverlayImageView {
    public final FlutterViewOwner owner;

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        FlutterViewOwner owner = this.owner;
        if (owner != null)  {
            io.flutter.view.AccessibilityBridge bridge = owner.accessibilityBridge;
            boolean handled = bridge != null ? bridge.onAccessibilityHoverEvent(event, true) : false;
            if(handled) {
                return true;
            }
        }

        return super.onHoverEvent(event);
    }

    public HoverAwareView(Context context, int width, int height, FlutterViewOwner owner) {
        super(context, width, height, 2);
        this.owner = owner;
    }

}
