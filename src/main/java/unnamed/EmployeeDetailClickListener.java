/*
 * Opens the employee detail screen when a commission row is clicked, passing the activity's staff
 * id and the clicked row's commission id as arguments.
 */
package unnamed;

import com.garvono.shop.share.marketing.activities.achievement.EmployeeCommissionActivity;
import com.garvono.shop.share.marketing.activities.achievement.EmployeeDetailActivity;

public final class EmployeeDetailClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    public final EmployeeCommissionActivity activity;

    public EmployeeDetailClickListener(EmployeeCommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        IntentUtils.startActivityWithArgs(
                activity,
                EmployeeDetailActivity.class,
                new Object[]{
                        activity.staffId,
                        activity.commissionList.get(position).getId()
                });
    }
}
