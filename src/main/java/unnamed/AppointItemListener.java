/*
 * Row actions, the header's status tab and loading all go through this one listener, so adapters
 * depend on the screen only through it.
 */
package unnamed;

import com.garvono.shop.share.bean.call.appoint.AppointInfo;
import com.garvono.shop.share.bean.call.appoint.StatusAppoint;

/**
 * The appointment list screen as seen from its rows: accept, reject and chat on a row, and the
 * status tab chosen in the header.
 */
public interface AppointItemListener extends ActivityListView2<AppointInfo> {
    void onAccept(AppointInfo info);

    void showRejectDialog(AppointInfo info);

    void openChat(AppointInfo info);

    void onStatusChanged(StatusAppoint status);

    void loadData(boolean refresh);

    /**
     * Routes the inherited loading call to loadData, so an implementer writes only loadData.
     */
    @Override
    default void setLoading(boolean refresh) {
        loadData(refresh);
    }
}
