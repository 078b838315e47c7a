/*
 * Presents a SupportSubMenu through the framework SubMenu interface by passing each header and
 * icon call to the wrapped instance. Setters return this wrapper rather than the wrapped menu, so
 * chained calls stay on the wrapper.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuWrapper implements SubMenu {
    /**
     * Kept with its submenu type, in addition to the reference held by the superclass, so
     * submenu-only methods can be called.
     */
    public final SupportSubMenu wrapped;

    public SubMenuWrapper(Context context, SupportSubMenu wrapped) {
        super(context, wrapped);
        this.wrapped = wrapped;
    }

    @Override
    public final void clearHeader() {
        wrapped.clearHeader();
    }

    @Override
    public final MenuItem getItem() {
        // The wrapped item goes through wrapMenuItem so callers get a framework MenuItem.
        return wrapMenuItem(wrapped.getItem());
    }

    @Override
    public final SubMenu setHeaderIcon(int iconRes) {
        wrapped.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public final SubMenu setHeaderTitle(int titleRes) {
        wrapped.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public final SubMenu setHeaderView(View view) {
        wrapped.setHeaderView(view);
        return this;
    }

    @Override
    public final SubMenu setIcon(int iconRes) {
        wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public final SubMenu setHeaderIcon(Drawable icon) {
        wrapped.setHeaderIcon(icon);
        return this;
    }

    @Override
    public final SubMenu setHeaderTitle(CharSequence title) {
        wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public final SubMenu setIcon(Drawable icon) {
        wrapped.setIcon(icon);
        return this;
    }
}
