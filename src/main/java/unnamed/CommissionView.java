/*
 * Screen contract for one staff member's commission detail: a refresh indicator and the detail to
 * show.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.StaffCommissionDetail;

/**
 * View of one staff member's commission detail.
 */
public interface CommissionView extends BaseView {
    void showRefreshing(boolean refreshing);

    void showDetail(StaffCommissionDetail detail);
}
