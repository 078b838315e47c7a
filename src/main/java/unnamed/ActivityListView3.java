/*
 * Callbacks for the template list: one delivers the category tabs and the other the templates of
 * the selected category.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActivityCategory;
import com.garvono.shop.share.bean.activity.ActivityCreateBean;

import java.util.List;

/**
 * Screen contract of the template list: the category tabs and the templates of one category.
 */
public interface ActivityListView3 extends BaseView {
    void showActivityCategories(List<ActivityCategory> activityCategories);

    void showCreateActivityList(List<ActivityCreateBean> createBeanList);

    /**
     * The default routes errors to BaseView's showToast, so implementers need not override it.
     */
    default void showError(String msg) {
        showToast(msg);
    }
}
