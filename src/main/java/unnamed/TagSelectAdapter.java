/*
 * Holds the picked tag ids and hands the whole list to an optional listener on demand.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The picked ids of a grid of customer tags (ItemClickHandler case 2 toggles one); refresh tells
 * the listener the picked ids.
 */
public final class TagSelectAdapter {
    public final ArrayList<Long> selectedIds = new ArrayList<>();
    public RefreshableContent listener;

    /**
     * With notify false or no listener nothing happens; the live selectedIds list is passed, not a
     * copy.
     */
    public final void refresh(boolean notify) {
        if (notify && listener != null) {
            listener.onTagsSelected(selectedIds);
        }
    }
}
