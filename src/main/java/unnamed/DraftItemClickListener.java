/*
 * Turns a tap on a draft row into opening ActDataDetailActivity with that draft's activity id.
 */
package unnamed;

import com.garvono.shop.share.marketing.activities.list.ActDataDetailActivity;
import com.garvono.shop.share.marketing.activities.list.DraftListActivity;

/**
 * Opens the configuration detail of the tapped draft.
 */
public final class DraftItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    public final DraftListActivity activity;

    public DraftItemClickListener(DraftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // position must still index activity.drafts, so that list must match the adapter's rows.
        IntentUtils.startActivityWithArgs(activity, ActDataDetailActivity.class, activity.drafts.get(position).getActivityId());
    }
}
