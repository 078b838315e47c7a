/*
 * Passes tab selections from a TabLayout to a BookRoomAdapter2. When a tab becomes selected and
 * the adapter has a callback, the status at that tab's position is stored as the selected status
 * and passed to the callback.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final BookRoomAdapter2 owner;

    public TabSelectionListener(BookRoomAdapter2 BookRoomAdapter2) {
        this.owner = BookRoomAdapter2;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab.isSelected()) {
            if (this.owner.itemCallback != null) {
                // The tab position indexes statuses directly, so the array needs at least one
                // entry per tab.
                this.owner.selectedStatus = this.owner.statuses[tab.getPosition()];
                ((TabSelectionCallback) this.owner.itemCallback).onStatusSelected(this.owner.selectedStatus);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
