/*
 * Acts as one click listener for many screens. The integer given at construction selects a case,
 * and that case casts the stored target and data to the types it expects before acting on them. A
 * target/data pair that does not match the chosen case fails with a ClassCastException when
 * clicked, not when the listener is built. Several cases only forward to a listener held by an
 * adapter or view; others change activity state and refresh views directly. Any clickType outside
 * 0 to 15 falls into the default case.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.bean.activity.AchievementMonth;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.call.QualifiedTechInfo;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.statistics.RevenueDataStatistics;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;
import com.garvono.shop.share.marketing.activities.achievement.ReceiveRecordActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;
import com.garvono.shop.share.marketing.activities.list.DraftListActivity;
import com.garvono.shop.share.marketing.activities.set.AwardCouponAdapter;
import com.garvono.shop.share.marketing.activities.set.PrizeAwardAdapter;
import com.garvono.shop.share.marketing.activities.set.PrizeSetMultiActivity;
import com.garvono.shop.share.member.MemberInfoActivity;
import com.garvono.shop.share.room.detail.ViewServiceDetailInfo;

public final class ClickDispatcher5 implements View.OnClickListener {
    /**
     * Selects which case of onClick runs; it is fixed for the life of the listener.
     */
    public final int clickType;
    /**
     * Object that owns the state or listener the click acts on; its type depends on clickType.
     */
    public final Object target;
    /**
     * Value tied to the clicked row, such as a bean, a view or a view holder, depending on
     * clickType.
     */
    public final Object data;

    public ClickDispatcher5(int clickType, Object target, Object data) {
        this.clickType = clickType;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (clickType) {
            case 0: {
                QualifiedTechAdapter holder = (QualifiedTechAdapter) target;
                QualifiedTechInfo techInfo = (QualifiedTechInfo) data;

                // The technician is only forwarded to the view listener; nothing happens when none
                // is attached.
                QualifiedTechView listener = holder.qualifiedTechView;
                if (listener != null) {
                    listener.activateTech(techInfo);
                }
                break;
            }
            case 1: {
                RevenueDataFragment fragment = (RevenueDataFragment) target;
                RevenueDataStatistics.RevenueData data = (RevenueDataStatistics.RevenueData) this.data;
                // The pay tool code and bookkeeping type id travel as extras, with the fragment's
                // current period, so the opened statistics list can filter by them.
                Bundle bundle = new Bundle();
                bundle.putInt("payToolCode", data.getCode());
                bundle.putLong("bookkeepingTypeId", data.getBookkeepingTypeId());
                StatisticsActivity.startWithTime(fragment.getContext(), "内网账单", StatisticsListFragment.class, fragment.period, bundle);
                break;
            }
            case 2: {
                ImageMessageHolder holder = (ImageMessageHolder) target;
                View view = (ImageView) this.data;
                // Wraps the single image URL in a mutable one-item list for the gallery launcher;
                // the context comes from the image view passed as data.
                AlbumGalleryLauncher.launch(view.getContext(), new java.util.ArrayList<>(java.util.Collections.singletonList(holder.imageUrl)));
                break;
            }
            case 3: {
                MonthSaleAdapter adapter = (MonthSaleAdapter) target;
                AchievementMonth.AchievementDateStatistics statistics = (AchievementMonth.AchievementDateStatistics) data;

                // The activity is reached through the adapter's owner, and its display mode and
                // activity id are passed on with the statistics' detail date range.
                AchievementActivity activity = adapter.owner.activity;
                IntentUtils.startActivityWithArgs(activity, ReceiveRecordActivity.class,
                        statistics.getDetailStartDate(), statistics.getDetailEndDate(), activity.displayMode, activity.activityId);
                break;
            }
            case 4: {
                AddAwardProjectActivity activity = (AddAwardProjectActivity) target;
                View view = (View) data;
                // The delete icon's tag holds the map key of its row, so removing that key and the
                // row view keeps the map and the container in step.
                String tag = (String) v.getTag();
                activity.disabledMap.remove(tag);
                activity.disabledContainer.removeView(view);
                break;
            }
            case 5: {
                AddProjectCallback callback = (AddProjectCallback) target;
                View view = (View) data;
                String tag = (String) v.getTag();
                // Same removal as the previous case, but the activity is reached through the
                // callback that built the row.
                AddAwardProjectActivity activity = callback.activity;
                activity.disabledMap.remove(tag);
                activity.disabledContainer.removeView(view);
                break;
            }
            case 6: {
                VerifyLimitCallback callback = (VerifyLimitCallback) target;
                View view = (View) data;
                String tag = (String) v.getTag();
                // Here the row's key is removed from the ticket-package activity's disable-time
                // map.
                AddAwardTicketPackageActivity activity = (AddAwardTicketPackageActivity) callback.activity;
                activity.disableTimeMap.remove(tag);
                activity.disabledContainer.removeView(view);
                break;
            }
            case 7: {
                DraftListAdapter adapter = (DraftListAdapter) target;
                ActivityManageList item = (ActivityManageList) data;
                // The pair carries both the adapter and the item into the action dialog, so the
                // dialog's choices can act on either.
                ActivityManagePair pair = new ActivityManagePair(adapter, item);
                DraftListActivity activity = adapter.activity;
                new ActionDialog2(activity, pair).show();
                break;
            }
            case 8: {
                ActivityListAdapter adapter = (ActivityListAdapter) target;
                ActivityManageList item = (ActivityManageList) data;
                // The host fragment opens the share (promotion) dialog for the item.
                adapter.host.onPromotionClick(item);
                break;
            }
            case 9: {
                PrizeAwardAdapter adapter = (PrizeAwardAdapter) target;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) data;
                PrizeSetMultiActivity activity = adapter.activity;
                // Removes the item at the holder's layout position, so that position must equal
                // the list index. The full refresh then rebinds every row, because the positions
                // after it shift.
                activity.prizeList.remove(viewHolder.getLayoutPosition());
                activity.adapter.notifyDataSetChanged();
                break;
            }
            case 10: {
                AwardCouponAdapter adapter = (AwardCouponAdapter) target;
                ActivityCouponConfigDTOSBean item = (ActivityCouponConfigDTOSBean) data;
                // Decrease the amount, but never below 1
                int count = item.couponAmount;
                item.couponAmount = count > 1 ? count - 1 : 1;
                // Refreshes the whole adapter so the new amount is shown.
                adapter.notifyDataSetChanged();
                break;
            }
            case 11: {
                CouponInfoV2 item = (CouponInfoV2) target;
                TextView countView = (TextView) data;
                int selectCount = item.getSelectCount();
                // At 1 the click does nothing, so the count never drops below 1; for example, 3
                // becomes 2 and is shown as "02".
                if (selectCount > 1) {
                    selectCount--;
                    item.setSelectCount(selectCount);
                    countView.setText(String.format("%02d", Integer.valueOf(item.getSelectCount())));
                }
                break;
            }
            case 12: {
                MemberInfoActivity activity = (MemberInfoActivity) target;
                MemberInfo item = (MemberInfo) data;
                MemberPayPresenter presenter = (MemberPayPresenter) activity.presenter;
                long id = item.getId();
                String remarkName = item.getRemarkName();
                // The remark dialog is created once per presenter and reused; later clicks only
                // refill it for the new member.
                if (presenter.orderHandler == null) {
                    Context context = presenter.getContext();
                    presenter.orderHandler = new RemarkDialog(context);
                }
                RemarkDialog dialog = presenter.orderHandler;
                dialog.memberId = id;
                EditText remarkInput = dialog.remarkInput;
                remarkInput.setText(remarkName);
                // Puts the cursor after the prefilled remark; this is skipped when the remark is
                // empty or null.
                if (!TextUtils.isEmpty(remarkName)) {
                    remarkInput.setSelection(remarkName.length());
                }
                // The confirm listener is replaced each time the dialog opens, so the dialog
                // reports to this presenter.
                presenter.orderHandler.confirmListener = new DispatchListener2(13, presenter);
                presenter.orderHandler.show();
                break;
            }
            case 13: {
                RoomDetailAdapter adapter = (RoomDetailAdapter) target;
                RoomUserInfo roomUserInfo = (RoomUserInfo) data;
                // Cases 13 to 15 and the default case only forward to an optional listener, and
                // they ignore the click when it is null.
                ProjectCreateView listener = adapter.listener;
                if (listener != null) {
                    listener.reprintGoodsReceipt(roomUserInfo);
                }
                break;
            }
            case 14: {
                RoomDetailAdapter adapter = (RoomDetailAdapter) target;
                JointRoom joinRoom = (JointRoom) data;
                ProjectCreateView listener = adapter.listener;
                if (listener != null) {
                    // Only the joint room's id is passed on to open its detail.
                    listener.showRoomDetail(joinRoom.getRoomId());
                }
                break;
            }
            case 15: {
                RoomServiceAdapter adapter = (RoomServiceAdapter) target;
                RoomServiceList roomService = (RoomServiceList) data;
                ProjectCreateView listener = adapter.callback;
                if (listener != null) {
                    listener.showEndTimeMenu(roomService);
                }
                break;
            }
            default: {
                // Reached for every clickType not handled above.
                ViewServiceDetailInfo info = (ViewServiceDetailInfo) target;
                RoomServiceList roomService = (RoomServiceList) data;
                ProjectCreateView listener = info.callback;
                if (listener != null) {
                    listener.showServiceMenu(roomService);
                }
                break;
            }
        }
    }
}
