/*
 * Opens the detail screen for a tapped activity, passing the id of the item at the tapped position
 * in the owning fragment's list.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.marketing.activities.list.ActDataDetailActivity;

public final class ActivityItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final ActivityListFragment owner;

    public ActivityItemClickListener(ActivityListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        ActivityListFragment owner = this.owner;
        // The position must index owner.items, and that entry must be an ActivityManageList, or
        // the get or the cast throws.
        IntentUtils.startActivityWithArgs(owner.context, ActDataDetailActivity.class, ((ActivityManageList) owner.items.get(position)).getActivityId());
    }
}
