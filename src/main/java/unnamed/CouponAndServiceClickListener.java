/*
 * Click handler whose three Object fields are cast according to kind. With kind 0 they must be an
 * award-coupon adapter, the row's view holder and the row's coupon bean; with any other kind, a
 * service-time view, an added-time record and a room service list. Objects of other types make the
 * casts in onClick throw ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.marketing.activities.award.AddAwardGoodsActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;
import com.garvono.shop.share.marketing.activities.set.AwardCouponAdapter;
import com.garvono.shop.share.marketing.activities.set.PrizeSetOneActivity;
import com.garvono.shop.share.room.detail.ViewServiceTimeInfo;

public final class CouponAndServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Object data;

    public CouponAndServiceClickListener(Object owner, Object item, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object data = this.data;
        Object item = this.item;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AwardCouponAdapter awardCouponAdapter = (AwardCouponAdapter) owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
                ActivityCouponConfigDTOSBean activityCouponConfigDTOSBean = (ActivityCouponConfigDTOSBean) data;
                awardCouponAdapter.getClass();
                // The row position is stored as editPosition on the adapter's activity before any
                // screen opens, and the bean is logged as JSON under the CouponDetail tag.
                int position = holder.getPosition();
                PrizeSetOneActivity prizeSetOneActivity = awardCouponAdapter.activity;
                prizeSetOneActivity.editPosition = position;
                Logger2.log(Log.INFO, "CouponDetail", JsonBase.toJsonString(activityCouponConfigDTOSBean));
                int couponType = activityCouponConfigDTOSBean.couponType;
                // couponType 1 opens AddAwardProjectActivity, and 2 or 15 open
                // AddAwardGoodsActivity, each called with 2, the type and the bean; any other type
                // opens nothing.
                if (couponType == 1) {
                    IntentUtils.startActivityForResultWithArgs(prizeSetOneActivity, AddAwardProjectActivity.class, 2, activityCouponConfigDTOSBean.couponType, activityCouponConfigDTOSBean);
                    return;
                } else if (couponType == 2 || couponType == 15) {
                    IntentUtils.startActivityForResultWithArgs(prizeSetOneActivity, AddAwardGoodsActivity.class, 2, activityCouponConfigDTOSBean.couponType, activityCouponConfigDTOSBean);
                    return;
                } else {
                    return;
                }
            default:
                ViewServiceTimeInfo viewServiceTimeInfo = (ViewServiceTimeInfo) owner;
                AddTimeInfo addTimeInfo = (AddTimeInfo) item;
                RoomServiceList roomServiceList = (RoomServiceList) data;
                // With no callback on the view the click does nothing; otherwise the callback
                // shows its restore-time dialog for this record and service list.
                ProjectCreateView projectCreateView = viewServiceTimeInfo.callback;
                if (projectCreateView != null) {
                    projectCreateView.showRestoreTimeDialog(addTimeInfo, roomServiceList);
                    return;
                }
                return;
        }
    }
}
