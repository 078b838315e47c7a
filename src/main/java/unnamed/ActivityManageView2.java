/*
 * View contract for a screen that shows a page of activities and ends its loading state.
 */
package unnamed;

import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.ActivityManageList;

public interface ActivityManageView2 extends BaseView {

    void showActivities(RpBasePage<ActivityManageList> activityManageList);

    void finishLoading();
}
