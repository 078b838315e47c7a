/*
 * View contract for room lists: messages, loading and refresh indicators, and loaded room data.
 */
package unnamed;

import java.util.ArrayList;

public interface RoomView extends BaseView {
    void showMessage(String msg);

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void onRoomsLoaded(ArrayList<Object> roomInfos);
}
