/*
 * Tab listener that updates the adapter's chosen appointment status and notifies its item
 * callback. Only selection is handled; unselect and reselect do nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final AppointmentListAdapter adapter;

    public TabSelectedListener(AppointmentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (!tab.isSelected()) {
            return;
        }

        // With no callback set, the stored status is left unchanged as well.
        if (adapter.itemCallback == null) {
            return;
        }

        // The tab position indexes statuses, so the tab order must match the array and every
        // position must be within its bounds.
        adapter.selectedStatus = adapter.statuses[tab.getPosition()];
        ((AppointItemListener) adapter.itemCallback).onStatusChanged(adapter.selectedStatus);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }

}
