package unnamed;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.c;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final c popup;
    public final NavigationMenuItem menuHelper;

    public PopupMenuClickListener(c owner) {
        this.popup = owner;
        // One menu item is created per listener and reused for every click.
        this.menuHelper = new NavigationMenuItem(owner.a.getContext(), owner.i);
    }

    @Override
    public final void onClick(View view) {
        Window.Callback callback = this.popup.l;
        // Without a window callback the click is ignored.
        if (callback == null) {
            return;
        }
        c popup = this.popup;
        if (popup.m) {
            // Passes feature id 0, which is Window.FEATURE_OPTIONS_PANEL.
            callback.onMenuItemSelected(0, this.menuHelper);
        }
    }
}
