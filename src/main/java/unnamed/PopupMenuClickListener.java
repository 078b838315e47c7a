/*
 * Turns a click into a menu selection for a toolbar wrapper. A single menu item with the home id
 * and the toolbar's current title is built at construction. On click, that item is passed to the
 * window callback, but only when a callback is set and the wrapper's menu has been prepared.
 * Otherwise the click is ignored.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final ToolbarWidgetWrapper popup;
    public final ActionMenuItem menuHelper;

    public PopupMenuClickListener(ToolbarWidgetWrapper owner) {
        this.popup = owner;
        this.menuHelper = new ActionMenuItem(owner.getViewGroup().getContext(), 0, android.R.id.home, 0, 0, owner.getTitle());
    }

    @Override
    public final void onClick(View view) {
        Window.Callback callback = this.popup.mWindowCallback;
        if (callback == null) {
            return;
        }
        ToolbarWidgetWrapper popup = this.popup;
        if (popup.mMenuPrepared) {
            callback.onMenuItemSelected(0, this.menuHelper);
        }
    }
}
