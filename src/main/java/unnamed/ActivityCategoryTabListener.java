/*
 * Reloads the activity entrance list whenever a category tab is selected. The tab position indexes
 * the activity's categories list to get the category id. The presenter shows loading before the
 * request, and ListRequestCallback2 receives the response.
 */
package unnamed;

import com.android.app.http.lib.HttpEngine;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.marketing.activities.ActCreateActivity;

public final class ActivityCategoryTabListener implements TabLayout.OnTabSelectedListener {
    public final ActCreateActivity activity;

    public ActivityCategoryTabListener(ActCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        ActCreateActivity createActivity = activity;
        createActivity.getClass();
        TechAdapter2 presenter = (TechAdapter2) createActivity.presenter;
        // Tab order must match categories; a position past the list's end throws.
        int categoryId = createActivity.categories.get(position).getId();
        presenter.view.showLoading();
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityEntranceList(categoryId);
        HttpEngine.getInstance().request(call, new ListRequestCallback2(presenter));
    }

    /**
     * Leaving a tab needs no work.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the tab that is already selected does not reload.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {

    }
}
