/*
 * Binds one staff row from StaffCommissionBean to the staff commission layout, showing the
 * nickname, prize count, achievement and commission, and gives one row a closing style.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.StaffCommissionBean;
import com.garvono.shop.share.marketing.activities.achievement.EmployeeCommissionActivity;

import java.util.ArrayList;

public final class StaffCommissionAdapter extends BaseRecyclerAdapter {

    public final EmployeeCommissionActivity activity;

    public StaffCommissionAdapter(EmployeeCommissionActivity activity, ArrayList list) {
        super(R.layout.item_list_staff_commission, list);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder helper, Object m) {
        // Rows must be StaffAchievementVOListBean instances, or the cast throws.
        final StaffCommissionBean.StaffAchievementVOListBean item = (StaffCommissionBean.StaffAchievementVOListBean) m;
        helper.setText2(R.id.tv_staff, item.getNickname());
        // The prize count is shown as its plain decimal string.
        helper.setText2(R.id.tv_number, item.getPrizeNum() + "");
        helper.setText2(R.id.tv_achievement, MoneyFormatter.formatMoney(item.getAchievement()));
        helper.setText2(R.id.tv_commission, MoneyFormatter.formatMoney(item.getCommission()));
        // Only the row whose adapter position equals the size of the activity's commissionList
        // loses its divider and gets the white 4dp background; no other row is changed.
        if (helper.getAdapterPosition() == activity.commissionList.size()) {
            helper.findView(R.id.view_line).setVisibility(View.GONE);
            helper.itemView.setBackgroundResource(R.drawable.state_btn_white_4dp);
        }
    }
}
