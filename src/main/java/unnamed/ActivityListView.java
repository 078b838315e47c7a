/*
 * Callbacks a presenter uses to drive the activity list: deliver a page of activities, end a load,
 * and ask for a reload after a change.
 */
package unnamed;

import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.ActivityManageList;

/**
 * Screen contract of the online activity list: one page of activities, the end of a load, and a
 * reload after a change.
 */
public interface ActivityListView extends BaseView {
    void onPageLoaded(RpBasePage<ActivityManageList> rpBasePage);

    void finishLoading();

    void onRefresh();
}
