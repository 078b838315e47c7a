/*
 * View contract told when an activity status summary has loaded.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActivityStatusSummary;

public interface ActivityStatusListener extends BaseView {
    void onStatusLoaded(ActivityStatusSummary summary);
}
