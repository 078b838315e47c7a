/*
 * The title icon is cleared on every reply, success or failure, before anything else. On success
 * the chosen bell type is stored on the activity. The groups then go into activity.groupAdapter,
 * and the adapter is told to redraw.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.room.BellTechGroup;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.room.bell.MultipleSelectTechActivity;

import java.util.List;

/**
 * Reply of getBellTechGroup for MultipleSelectTechActivity (techs for a booking). The bell type
 * used to list techs is the first one not coded "round" (a booking names its techs), else the
 * first one. The first group is then selected; TechGroupAdapter reports it while binding, which
 * loads that group's techs.
 */
public final class TechGroupLoadCallback extends HttpObserver {

    public final MultipleSelectTechActivity activity;

    public TechGroupLoadCallback(MultipleSelectTechActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(Object data) {
        BellTechGroup group = (BellTechGroup) data;
        activity.clearTitleIcon();
        // A null body stops here, leaving the adapter's earlier groups and selection as they were.
        if (group == null) {
            return;
        }
        List<UpperBellType> bellTypes = group.getBellDoList();
        // A null or empty list keeps the bell type that was selected before.
        if (bellTypes != null && !bellTypes.isEmpty()) {
            // Starts from the first type, so a list of only "round" codes still yields one; e.g.
            // [round, clock] picks clock and [round] picks round.
            UpperBellType chosen = bellTypes.get(0);
            for (UpperBellType type : bellTypes) {
                if (!"round".equals(type.getCode())) {
                    chosen = type;
                    break;
                }
            }
            activity.selectedUpperBellType = chosen;
        }
        List<GroupInfo> groups = group.getGroupDoList();
        TechGroupAdapter adapter = activity.groupAdapter;
        // Assigned even when null or empty, so an empty reply clears the old groups.
        adapter.groups = groups;
        if (groups != null && !groups.isEmpty()) {
            // The selection is set before notifyDataSetChanged, so the redraw binds group 0 as
            // selected.
            adapter.selectItem(0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ServerException e) {
        activity.clearTitleIcon();
        activity.showError(e);
    }
}
