/*
 * Binds each staff commission record on an employee detail screen into a list row. The row shows
 * avatar, nickname, commission, prize name, purchase time and order price, plus an order-status
 * view that is visible only for status 21. Each row holds a nested one-column list of the record's
 * prize coupons, and that list's adapter also receives the record itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.StaffCommissionDetail;
import com.garvono.shop.share.marketing.activities.achievement.EmployeeDetailActivity;

import java.util.ArrayList;

public final class EmployeeCommissionAdapter extends BaseRecyclerAdapter {
  public final EmployeeDetailActivity activity;

  public EmployeeCommissionAdapter(EmployeeDetailActivity activity, ArrayList data) {
    super(R.layout.item_list_employee_commision_detail, data);
    this.activity = activity;
  }

  @Override
  public final void convert(ViewHolder holder, Object o) {
    StaffCommissionDetail.ActivityStaffCommissionListVOList item =
        (StaffCommissionDetail.ActivityStaffCommissionListVOList) o;
    ImageLoader2.getInstance().loadAvatar(
        (ImageView) holder.findView(R.id.item_avatar), item.getAvatarUrl());
    holder.setText2(R.id.item_nickname, item.getNickname());
    holder.setText2(R.id.item_commission,
        "¥" + MoneyFormatter.formatMoney(item.getCommission()));
    holder.setText2(R.id.item_prize, item.getPrizeName());

    String time;
    // A null time leaves the time text empty; otherwise the time is converted to milliseconds,
    // passed through formatRelativeDate and suffixed with "购买".
    if (item.getTime() != null) {
      time = DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(item.getTime())) + "购买";
    } else {
      time = "";
    }
    holder.setText2(R.id.item_time, time);

    holder.setText2(R.id.item_order_price,
        "¥" + MoneyFormatter.formatMoney(item.getOrderPrice()));

    ((TextView) holder.findView(R.id.item_order_status))
        .setVisibility(item.getOrderStatus().intValue() == 21 ? View.VISIBLE : View.GONE);

    // A fresh layout manager and adapter on every bind keep a recycled row from showing an earlier
    // record's coupons; the status view above needs getOrderStatus to be non-null.
    RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.prize_recycler);
    recyclerView.setLayoutManager(new GridLayoutManager(this.activity, 1));
    recyclerView.setAdapter(
        new PrizeCouponAdapter(item.getUserPrizeCouponVOList(), item));
  }
}
