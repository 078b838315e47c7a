/*
 * Handles clicks for four kinds of list row, chosen by the kind field: picking one coupon type in
 * a dialog, opening the editor for an award, toggling an activity's selection, and opening a
 * bookkeeping dialog on the combination pay screen. host, item and holder are stored as Object and
 * cast in onClick to the types the chosen branch needs. A listener whose arguments don't match its
 * kind therefore fails with a ClassCastException on click. The three-argument constructor always
 * yields kind 2.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.CouponTypeData;
import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardGoodsActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardRedPacketActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;

public final class ActivityItemClickListener2 implements View.OnClickListener {

    public final Object host;

    public final Object item;

    public final Object holder;

    public final int kind;

    public ActivityItemClickListener2(ChooseActAdapter host, ActivityManageList item, ViewHolder holder) {
        this.kind = 2;
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    /**
     * Takes holder before item, unlike the field order, so callers must pass the arguments in this
     * order.
     */
    public ActivityItemClickListener2(Object host, Object holder, Object item, int kind) {
        this.kind = kind;
        this.host = host;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                CouponTypeAdapter adapter = (CouponTypeAdapter) host;
                ViewHolder viewHolder = (ViewHolder) holder;
                CouponTypeData data = (CouponTypeData) item;
                // The row's position becomes the dialog's selected position, which is logged
                // together with the clicked type as JSON.
                int position = viewHolder.getPosition();
                adapter.dialog.selectedPosition = position;
                Logger2.log(Log.INFO, "currentPosition", adapter.dialog.selectedPosition + "," + JsonBase.toJsonString(data));
                int clickedPosition = viewHolder.getPosition();
                // Exactly one type ends up selected. With three types and a click on position 1,
                // entries 0 and 2 get false and entry 1 gets true. The whole list is then redrawn
                // so the old selection clears too.
                for (int i = 0; i < adapter.dialog.types.size(); i++) {
                    if (i == clickedPosition) {
                        adapter.dialog.types.get(i).setSelect(true);
                    } else {
                        adapter.dialog.types.get(i).setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                AwardItemAdapter adapter = (AwardItemAdapter) host;
                ViewHolder viewHolder = (ViewHolder) holder;
                ActivityCouponConfigDTOSBean bean = (ActivityCouponConfigDTOSBean) item;
                int position = viewHolder.getPosition();
                // Records the edited row's position on the activity before the editor opens.
                adapter.activity.editIndex = position;
                // The coupon type picks the editor, and each launch passes the fixed 2, the type
                // and the bean. Types 2 and 15 share the goods editor. A type not listed opens
                // nothing, though editIndex is still set.
                switch (bean.couponType) {
                    case 1: {
                        IntentUtils.startActivityForResultWithArgs(adapter.activity, AddAwardProjectActivity.class,
                                2, bean.couponType, bean);
                        break;
                    }
                    case 3: {
                        IntentUtils.startActivityForResultWithArgs(adapter.activity, AddAwardCountCardActivity.class,
                                2, bean.couponType, bean);
                        break;
                    }
                    case 5: {
                        IntentUtils.startActivityForResultWithArgs(adapter.activity, AddAwardRedPacketActivity.class,
                                2, bean.couponType, bean);
                        break;
                    }
                    case 4: {
                        IntentUtils.startActivityForResultWithArgs(adapter.activity, AddAwardFullReduceActivity.class,
                                2, bean.couponType, bean);
                        break;
                    }
                    case 6: {
                        IntentUtils.startActivityForResultWithArgs(adapter.activity, AddAwardDiscountActivity.class,
                                2, bean.couponType, bean);
                        break;
                    }
                    case 2:
                    case 15: {
                        IntentUtils.startActivityForResultWithArgs(adapter.activity, AddAwardGoodsActivity.class,
                                2, bean.couponType, bean);
                        break;
                    }
                }
                break;
            }
            case 2: {
                ChooseActAdapter adapter = (ChooseActAdapter) host;
                ActivityManageList activityItem = (ActivityManageList) item;
                ViewHolder viewHolder = (ViewHolder) holder;
                // Flips the tapped row's flag and redraws just that row.
                activityItem.setSelect(!activityItem.isSelect());
                adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                // The same activity may also sit in loadedActivities as a separate object. Every
                // entry with the same activityId gets the new flag so both lists agree.
                for (ActivityManageList entry : adapter.activity.loadedActivities) {
                    if (entry.getActivityId() == activityItem.getActivityId()) {
                        entry.setSelect(activityItem.isSelect());
                    }
                }
                break;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                CombinationPayActivity1 payActivity = (CombinationPayActivity1) host;
                TextView typeView = (TextView) holder;
                BookkeepingType type = (BookkeepingType) item;
                // When nothing remains to pay and the view's tag is 0, a toast asks the user to
                // finish collecting and no dialog opens. Otherwise the dialog for this bookkeeping
                // type opens on the tapped view.
                if (payActivity.remainingAmount <= 0 && typeView.getTag() == Integer.valueOf(0)) {
                    ToastUtils.showToast("剩余应付金额为0，请点击完成收款");
                    return;
                }
                payActivity.showBookkeepingDialog(typeView, type);
                break;
            }
        }
    }
}
