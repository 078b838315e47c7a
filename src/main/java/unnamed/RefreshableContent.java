/*
 * Two callbacks; the tag ids arrive as a raw ArrayList with no element type.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Listener of CustomerTagFilterPopup: told the tag ids chosen with confirm, and asked to reload the
 * tags when the popup's empty text is tapped.
 */
public interface RefreshableContent {
    void onTagsSelected(ArrayList tagIds);

    void onRefresh();
}
