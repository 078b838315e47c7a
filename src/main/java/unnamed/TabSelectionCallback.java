/*
 * Adds one callback to BookRoomListener, carrying the StatusBookRoom of the tapped status tab.
 */
package unnamed;

import com.garvono.shop.share.bean.room.StatusBookRoom;

/**
 * A booking list that the status tabs of its header (BookRoomAdapter2) report to.
 */
public interface TabSelectionCallback extends BookRoomListener {
    void onStatusSelected(StatusBookRoom status);
}
