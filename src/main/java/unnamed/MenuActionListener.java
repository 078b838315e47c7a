package unnamed;

import android.view.MenuItem;

/**
 * Receives menu item changes and menu item clicks.
 */
public interface MenuActionListener {
    void onMenuItemChanged(androidx.appcompat.view.menu.f menu, androidx.appcompat.view.menu.h item);

    void onMenuItemClicked(androidx.appcompat.view.menu.f menu, MenuItem menuItem);
}
