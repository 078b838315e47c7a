/*
 * Turns support-library menu items and submenus into platform MenuItem and SubMenu wrappers. Each
 * wrapper is cached by its source object, so wrapping the same object twice returns the same
 * instance. Both caches are created on first use, and objects that are not support types are
 * returned unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
    public final Context context;
    /**
     * Created lazily by the first support item that is wrapped; it is keyed by the original item.
     */
    public WrapperMap<SupportMenuItem, MenuItem> menuItemCache;
    public WrapperMap<ExtendedSubMenu, SubMenu> subMenuCache;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            if (menuItemCache == null) {
                menuItemCache = new WrapperMap<>();
            }
            SupportMenuItem support = (SupportMenuItem) menuItem;
            // The cache lookup uses the original item; a new wrapper is built and stored only on a
            // miss.
            menuItem = menuItemCache.getOrDefault(menuItem, null);
            if (menuItem == null) {
                menuItem = new MenuItemWrapper(context, support);
                menuItemCache.put(support, menuItem);
            }
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof ExtendedSubMenu) {
            ExtendedSubMenu wrapper = (ExtendedSubMenu) subMenu;
            if (subMenuCache == null) {
                subMenuCache = new WrapperMap<>();
            }
            // Submenus follow the same lookup-or-create rule as items, but in their own cache.
            subMenu = subMenuCache.getOrDefault(wrapper, null);
            if (subMenu == null) {
                subMenu = new SubMenuWrapper(context, wrapper);
                subMenuCache.put(wrapper, subMenu);
            }
        }
        return subMenu;
    }
}
