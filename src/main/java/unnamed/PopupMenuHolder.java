/*
 * Sets up an appcompat popup menu anchored to a view. The constructor creates the menu and gives
 * it a callback that holds this object. It wraps the menu in a popup helper that uses the
 * popupMenuStyle attribute. It then registers a dismiss listener that also holds this object.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.garvono.shop.share.R;

public final class PopupMenuHolder {
    /**
     * Starts null and is not set in the constructor; the Callback interface declares no methods.
     */
    public Callback callback;
    public final View anchor;
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    public final androidx.appcompat.view.menu.MenuPopupHelper popup;

    public interface Callback {
    }

    public PopupMenuHolder(Context context, View view) {
        this.anchor = view;
        this.menu = new androidx.appcompat.view.menu.MenuBuilder(context);
        this.menu.setCallback(new PopupMenuCallback(this));
        // false means the popup is not an overflow-only menu, and 0 means no default style
        // resource is used beyond the attribute.
        this.popup = new androidx.appcompat.view.menu.MenuPopupHelper(context, this.menu, view, false, R.attr.popupMenuStyle, 0);
        this.popup.setGravity(Gravity.NO_GRAVITY);
        this.popup.setOnDismissListener(new PopupDismissListener(this));
    }
}
