package unnamed;

import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.bean.call.appoint.StatusAppoint;

/**
 * Status tabs of the appointment header. The tab position indexes the adapter's statuses.
 */
public final class CategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final AppointmentListAdapter adapter;

    public CategoryTabListener(AppointmentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        StatusAppoint status = adapter.statuses[tab.getPosition()];
        adapter.selectedStatus = status;
        if (adapter.itemCallback != null) {
            ((AppointItemListener) adapter.itemCallback).onStatusChanged(status);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
