/*
 * Combines the AndroidX SupportMenu contract with the platform SubMenu interface, adding no
 * members of its own.
 */
package unnamed;

import android.view.SubMenu;

public interface ExtendedSubMenu extends androidx.core.internal.view.SupportMenu, SubMenu {}
