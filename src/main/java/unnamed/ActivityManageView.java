/*
 * View contract for a paged activity list screen, with progress show and hide plus a list refresh
 * hook.
 */
package unnamed;

import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.ActivityManageList;

public interface ActivityManageView extends BaseView {
    void showActivityList(RpBasePage<ActivityManageList> pageList);
    void hideProgress();
    void showProgress();

    void refreshList();
}
