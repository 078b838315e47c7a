/*
 * Loads the technician status list for a TechListView and filters it locally by a status filter
 * and a category filter. onStart reads techStatus from the intent and calls loadTechs, which
 * checks loading, shows the refresh indicator and sends the request with TechFilterCallback.
 * filterTechs then gives the view either the filtered list or the full techList. In both filters
 * -1 matches everything, and status 8 switches to a reserved-room test.
 */
package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.tech.CategoryInfo;
import com.garvono.shop.share.bean.tech.StatusInfo;
import com.garvono.shop.share.bean.tech.TechListInfo;

import java.util.ArrayList;
import java.util.List;

public final class TechListPresenter extends BasePresenter4<TechListView, Object> {

    /**
     * The unfiltered list; if it is null, filterTechs passes null to showTechList.
     */
    public List<TechListInfo> techList;
    public CategoryInfo categoryFilter;
    public StatusInfo statusFilter;
    /**
     * Blocks overlapping requests; this class only ever sets it to true.
     */
    public boolean loading = false;
    public int techStatus;

    public TechListPresenter(Context context) {
        super(context);
    }

    public final void filterTechs() {
        if (this.techList != null && (this.statusFilter != null || this.categoryFilter != null)) {
            ArrayList filtered = new ArrayList();
            for (TechListInfo techListInfo : this.techList) {
                // Status 8 keeps techs whose reserveRooms list is non-empty, narrowed further by
                // category unless the category filter is null or -1.
                if (this.statusFilter != null && this.statusFilter.getStatus() == 8) {
                    List<BookRoomInfo> reserveRooms = techListInfo.getReserveRooms();
                    if (reserveRooms != null && reserveRooms.size() != 0) {
                        if (this.categoryFilter != null && this.categoryFilter.getCategoryId() != -1 && this.categoryFilter.getCategoryId() != techListInfo.getCategoryId()) {
                            continue;
                        }
                        filtered.add(techListInfo);
                    }
                } else if (this.statusFilter != null && this.categoryFilter != null) {
                    if (this.statusFilter.getStatus() == techListInfo.getStatus() && this.categoryFilter.getCategoryId() == techListInfo.getCategoryId()) {
                        filtered.add(techListInfo);
                    } else if (this.statusFilter.getStatus() == -1 && this.categoryFilter.getCategoryId() == techListInfo.getCategoryId()) {
                        filtered.add(techListInfo);
                    } else if (this.categoryFilter.getCategoryId() == -1 && this.statusFilter.getStatus() == techListInfo.getStatus()) {
                        filtered.add(techListInfo);
                    } else if (this.statusFilter.getStatus() == -1 && this.categoryFilter.getCategoryId() == -1) {
                        filtered.add(techListInfo);
                    }
                } else if (this.categoryFilter == null && (this.statusFilter.getStatus() == -1 || this.statusFilter.getStatus() == techListInfo.getStatus())) {
                    filtered.add(techListInfo);
                } else if (this.statusFilter == null && (this.categoryFilter.getCategoryId() == -1 || this.categoryFilter.getCategoryId() == techListInfo.getCategoryId())) {
                    filtered.add(techListInfo);
                }
            }
            this.view.showTechList(filtered);
            return;
        }
        this.view.showTechList(this.techList);
    }

    public final void loadTechs() {
        if (this.loading) {
            return;
        }
        this.loading = true;
        this.view.setRefreshing(true);
        // techStatus 2 sends "Y" to getTechStatusList; any other value sends null.
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(WorkSortService.class).getTechStatusList(this.techStatus == 2 ? "Y" : null), new TechFilterCallback(this));
    }

    @Override
    public final void onStart() {
        // Defaults to 0 when the extra is absent, which makes loadTechs send null.
        this.techStatus = getIntent().getIntExtra("techStatus", 0);
        loadTechs();
    }
}
