/*
 * Gives every hook a default, so a subclass overrides only the ones it needs.
 */
package unnamed;

import android.view.View;

/**
 * Pull callbacks of DragRefreshLayout. canDismiss says whether a pull on the content may start;
 * the other hooks do nothing unless overridden.
 */
public abstract class DragHandler {

    /**
     * Returning true by default lets a pull start whatever state the content is in.
     */
    public boolean canDismiss(View content) {
        return true;
    }

    public void onRefresh() {
    }

    public void onDragStart() {
    }

    public void onDragEnd() {
    }
}
