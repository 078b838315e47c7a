/*
 * Callbacks a view implements to receive statement filter groups, list flags (empty, more, error),
 * an enabled state, and item updates with a keyword and selected position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface StatementFilterListener extends BaseView {
    void onDataLoaded(ArrayList filterGroups);

    void onFlagsUpdated(boolean isEmpty, boolean hasMore, boolean isError);

    void onEnabledChanged(boolean enabled);

    void onItemsUpdated(String keyword, int selectedPosition, List filterItems);
}
