/*
 * Dialog button handler that sends the chosen tech ids for the activity's group to the server. For
 * type 1 or 2 it shows loading and boxes techIds into a new list inside an RqAddTech carrying
 * activity.groupId. It then sends the request through HttpEngine with the matching callback, which
 * receives the activity. Any other type does nothing, and which is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.sort.RqAddTech;
import com.garvono.shop.share.sort.ungrouped.UngroupedTechListActivity;

import java.util.ArrayList;

public final class TechAddClickListener implements DialogInterface.OnClickListener {
    public final UngroupedTechListActivity activity;
    public final int type;
    /**
     * Read on each click but not changed; an empty array still sends a request with an empty list.
     */
    public final long[] techIds;

    public TechAddClickListener(UngroupedTechListActivity activity, int type, long[] techIds) {
        this.activity = activity;
        this.type = type;
        this.techIds = techIds;
    }

    // type 1 adds the techs to the group, type 2 removes them
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UngroupedTechListActivity activity = this.activity;
        int type = this.type;
        long[] techIds = this.techIds;
        if (type == 1) {
            activity.showLoading();

            RqAddTech request = new RqAddTech();
            // groupId is read when the button is clicked, not when the listener is built.
            request.setGroupId(activity.groupId);
            ArrayList<Long> techIdList = new ArrayList<>();
            int i = 0;

            // Each long is boxed into the list in array order.
            for (int len = techIds.length; i < len; ++i) {
                long techId = techIds[i];
                techIdList.add(techId);
            }

            request.setList(techIdList);
            HttpRequest httpRequest = HttpEngine.getInstance()
                    .getService(WorkSortService.class).addTechToGroup(request);
            HttpEngine.getInstance()
                    .request(httpRequest, new AddTechCallback(activity));
        } else if (type == 2) {
            activity.showLoading();

            RqAddTech request = new RqAddTech();
            request.setGroupId(activity.groupId);
            ArrayList<Long> techIdList = new ArrayList<>();
            int i = 0;

            for (int len = techIds.length; i < len; ++i) {
                long techId = techIds[i];
                techIdList.add(techId);
            }

            request.setList(techIdList);
            HttpRequest httpRequest = HttpEngine.getInstance()
                    .getService(WorkSortService.class).removeTechFromGroup(request);
            HttpEngine.getInstance()
                    .request(httpRequest, new UngroupedTechListCallback2(activity));
        }
    }
}
