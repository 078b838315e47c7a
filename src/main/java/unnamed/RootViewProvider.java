/*
 * Implementers return their root View from getRoot, the only member.
 */
package unnamed;

import android.view.View;

// 提供根 View
public interface RootViewProvider {
    View getRoot();
}
