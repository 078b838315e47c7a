/*
 * Sets the mouse pointer icon named in a request by turning the name into an Android system icon
 * type through a static name-to-type cache shared by all instances. The icon is then applied
 * through the delegate's setter. The cache is built lazily the first time any binder handles a
 * request.
 */
package unnamed;

import android.view.PointerIcon;

public final class PointerIconBinder implements PointerIconChannel.Handler {
    public final PointerIconDelegate host;

    public PointerIconBinder(PointerIconDelegate pointerIconDelegate) {
        this.host = pointerIconDelegate;
    }

    @Override
    public final void applyPointerIcon(String iconName) {
        PointerIconDelegate pointerIconDelegate = this.host;
        PointerIconDelegate.PointerIconSetter iconView = pointerIconDelegate.setter;
        // The name-to-system-icon table is built on first use
        if (PointerIconDelegate.pointerIconCache == null) {
            PointerIconDelegate.pointerIconCache = new PointerIconCache();
        }
        // Names missing from the table fall back to PointerIcon.TYPE_DEFAULT.
        int type = PointerIconDelegate.pointerIconCache.getOrDefault(iconName, PointerIcon.TYPE_DEFAULT).intValue();
        // The Context needed by PointerIcon.getSystemIcon comes from the same setter object, so
        // the setter must be of the type it is cast to here.
        iconView.setPointerIcon(PointerIcon.getSystemIcon(((io.flutter.embedding.android.a) pointerIconDelegate.setter).getContext(), type));
    }
}
