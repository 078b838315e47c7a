/*
 * A single push method: the presenter hands the view one StaffCommissionBean to display.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.StaffCommissionBean;

/**
 * View of the staff commission list of an activity.
 */
public interface ProductView extends BaseView {
    void showCommission(StaffCommissionBean commission);
}
