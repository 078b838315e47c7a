/*
 * Keeps one process-wide set of booking data: the chosen room, selected items, project data and a
 * start time, all read and written directly through public fields.
 */
package unnamed;

import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;

import java.util.ArrayList;

/**
 * 订房相关的共享数据, 单例。
 */
public final class BookingDraft {

    public static volatile BookingDraft instance;
    public RpRoomStatus room; // 房间
    public final ArrayList selectedItems = new ArrayList<>();
    public ProjectInfo.ProjectSubData projectData;
    public long startTime;

    /**
     * Creates the instance on first call; the second null check inside the lock lets a thread that
     * waited reuse the instance already built.
     */
    public static BookingDraft getInstance() {
        if (instance == null) synchronized (BookingDraft.class) {
            if (instance == null) instance = new BookingDraft();
        }
        return instance;
    }

}
