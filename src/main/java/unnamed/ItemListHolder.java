/*
 * Bundles an untyped item list, an entry list and an optional header that starts out null.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList items   = new ArrayList<>();
    public final ArrayList<ListEntry> entries = new ArrayList<>();
    public TimedFlag header;
}
