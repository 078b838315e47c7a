/*
 * Callback pair for an AppCompat MenuBuilder: one for a changed item and one for a clicked item.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemChanged(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl item);

    void onMenuItemClicked(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem);
}
