/*
 * Routes clicks from many screens through one listener class. The creator passes an integer kind
 * plus two objects, and onClick casts those objects to the types that kind expects, then runs the
 * matching action: dismissing a dialog, opening a detail screen, removing a list row, switching
 * view groups, or sending a request. Instances hold no mutable state of their own. Kinds 0 to 15
 * have explicit cases, and every other value falls to the default branch.
 */
package unnamed;

import com.garvono.shop.share.marketing.activities.set.AwardCouponAdapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.activity.AchievementMonth;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.order.DetailListBean;
import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.bean.room.RoomDetailMenuInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.WaitInfo;
import com.garvono.shop.share.bean.statistics.PayRecordStatistics;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;
import com.garvono.shop.share.marketing.activities.achievement.VerifyRecordActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardRedPacketActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetOneActivity;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;
import com.garvono.shop.share.room.detail.ViewServiceTimeInfo;
import com.garvono.shop.share.room.list.WaitListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

// Shared click listener; kind selects which handler runs on target with payload
public final class ClickDispatcher6 implements View.OnClickListener {

    /**
     * Fixed at construction. Any value outside 0 to 15, negatives included, runs the default
     * branch.
     */
    public final int kind;
    /**
     * Cast on each click to the type the kind expects. A mismatched object throws
     * ClassCastException only when the view is clicked, not when the listener is built.
     */
    public final Object target;
    public final Object payload;

    public ClickDispatcher6(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                // Dismisses first, so the forwarded listener runs with the dialog already closed.
                // A null listener leaves just the dismissal.
                Dialog dialog = (AddTagDialog) target;
                View.OnClickListener listener = (View.OnClickListener) payload;
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
                break;
            }
            case 1: {
                PayRecordAdapter adapter = (PayRecordAdapter) target;
                PayRecordStatistics statistics = (PayRecordStatistics) payload;
                // Both ids come from the clicked record, and the adapter's context launches the
                // detail screen.
                long orderId = statistics.getOrderId();
                long id = statistics.getId();
                PayRecordDetailActivity.start(adapter.context, orderId, id);
                break;
            }
            case 2:
                // All work goes to the host's static handler, which also receives the clicked
                // view.
                ClickListenerHost.handleClick((ClickListenerHost) target, (View.OnClickListener) payload, v);
                break;
            case 3: {
                DialogHost2 host = (DialogHost2) target;
                String text = (String) payload;
                // The list is a static field of DialogHost2, shared across instances. prepareList
                // runs on it first, then processList gets the same list, the flag true, and a
                // callback holding the host and the payload text.
                ArrayList list = DialogHost2.sharedList;
                host.prepareList(list);
                host.processList(list, true, new InstallApkCallback(host, text));
                break;
            }
            case 4: {
                MonthVerifyAdapter adapter = (MonthVerifyAdapter) target;
                AchievementMonth.AchievementDateStatistics statistics = (AchievementMonth.AchievementDateStatistics) payload;
                AchievementActivity activity = adapter.host.activity;
                // Positional arguments: start date, end date, the activity's id and its trigger
                // code, in that order. Swapping slots changes which value each receiving position
                // gets.
                Object[] extras = new Object[4];
                extras[0] = statistics.getDetailStartDate();
                extras[1] = statistics.getDetailEndDate();
                extras[2] = activity.activityId;
                extras[3] = activity.triggerCode;
                IntentUtils.startActivityWithArgs(activity, VerifyRecordActivity.class, extras);
                break;
            }
            case 5: {
                AddAwardDiscountActivity activity = (AddAwardDiscountActivity) target;
                View itemView = (View) payload;
                // The clicked view's tag is the map key for this entry. Removing the key and the
                // row view together keeps the map and the container in step. A non-String tag
                // throws ClassCastException.
                String tag = (String) v.getTag();
                activity.disabledTimeMap.remove(tag);
                activity.containerDisabled.removeView(itemView);
                break;
            }
            case 6: {
                AddAwardRedPacketActivity activity = (AddAwardRedPacketActivity) target;
                View itemView = (View) payload;
                String tag = (String) v.getTag();
                // Same pattern as kind 5, on the red-packet screen's map and container.
                activity.disableTimeMap.remove(tag);
                activity.disabledContainer.removeView(itemView);
                break;
            }
            case 7: {
                AddAwardVoucherActivity activity = (AddAwardVoucherActivity) target;
                View itemView = (View) payload;
                String tag = (String) v.getTag();
                // Same pattern as kind 5, on the voucher screen's map and container.
                activity.disabledVerifyMap.remove(tag);
                activity.disabledContainer.removeView(itemView);
                break;
            }
            case 8: {
                DisabledTimeActivity activity = (DisabledTimeActivity) target;
                TextView[] views = (TextView[]) payload;
                // Highlights option index 0 among the passed text views, then shows only the sys
                // group and hides the week and fixed-date groups.
                activity.highlightOption(0, views);
                activity.groupSys.setVisibility(View.VISIBLE);
                activity.groupWeek.setVisibility(View.GONE);
                activity.groupFixedDate.setVisibility(View.GONE);
                // This option also resets defaultDuration to 40. Kind 11 does the same view switch
                // without touching any duration.
                activity.defaultDuration = 40;
                break;
            }
            case 9: {
                CommissionContext context = (CommissionContext) target;
                ActivityManageList item = (ActivityManageList) payload;
                // A new dialog is built on every click, bound to the host's context and to a
                // holder carrying this context and the clicked item.
                CommissionDialogRef dialog = new CommissionDialogRef(context.host.context, new CommissionHolder(context, item));
                dialog.show();
                break;
            }
            case 10: {
                AwardCouponAdapter adapter = (AwardCouponAdapter) target;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) payload;
                int position = holder.getAdapterPosition();
                // NO_POSITION is returned when the holder is no longer tied to an adapter
                // position, for example during a removal animation. Skipping then avoids removing
                // a wrong or out-of-range index. notifyDataSetChanged rebinds all rows, so later
                // positions shift.
                if (position != RecyclerView.NO_POSITION) {
                    adapter.data.remove(position);
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 11: {
                UnavailableTimePeriodActivity activity = (UnavailableTimePeriodActivity) target;
                TextView[] views = (TextView[]) payload;
                activity.updateSelection(0, views);
                activity.sysGroup.setVisibility(View.VISIBLE);
                activity.weekGroup.setVisibility(View.GONE);
                activity.fixedDateGroup.setVisibility(View.GONE);
                break;
            }
            case 12: {
                RoomServiceAdapter adapter = (RoomServiceAdapter) target;
                RoomServiceList service = (RoomServiceList) payload;
                ProjectCreateView callback = adapter.callback;
                // With no callback registered the click does nothing; kind 13 follows the same
                // rule.
                if (callback != null) {
                    callback.onChangeTech(service);
                }
                break;
            }
            case 13: {
                ViewServiceTimeInfo info = (ViewServiceTimeInfo) target;
                AddTimeInfo addTimeInfo = (AddTimeInfo) payload;
                ProjectCreateView callback = info.callback;
                if (callback != null) {
                    callback.showRemainingTime(addTimeInfo);
                }
                break;
            }
            case 14: {
                WaitListAdapter adapter = (WaitListAdapter) target;
                WaitInfo info = (WaitInfo) payload;
                WaitListCallback listener = adapter.callback;
                if (listener != null) {
                    // The callback must be the wait-list screen itself; any other implementation
                    // throws ClassCastException here.
                    WaitListActivity activity = (WaitListActivity) listener;
                    // Stored before branching, so both the plan request and the menu path see the
                    // clicked entry.
                    activity.waitInfo = info;
                    // getIsPlan() equal to 1 sends a plan request with the tech, service and
                    // tech-group ids. Any other value passes a menu item with the action key
                    // updateTech to handleMenuItem.
                    if (info.getIsPlan() == 1) {
                        if (activity.waitInfo != null) {
                            // The loading indicator is shown here and is not hidden anywhere in
                            // this method.
                            activity.showLoading();
                            HashMap map = new HashMap<>();
                            map.put("techId", activity.waitInfo.getTechId());
                            map.put("serviceId", activity.waitInfo.getServiceId());
                            map.put("techGroupId", activity.waitInfo.getTechGroupId());
                            // The map keys become the field names in the request body.
                            RequestBody body = HttpParamUtil.createBody(map);
                            HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).planServiceWait(body);
                            HttpEngine.getInstance().request(call, new TechPlanCallback(activity));
                        }
                    } else {
                        activity.handleMenuItem(new RoomDetailMenuInfo("修改技师", "updateTech"));
                    }
                }
                break;
            }
            case 15: {
                GoodsSelectAdapter2 adapter = (GoodsSelectAdapter2) target;
                GoodsInfo info = (GoodsInfo) payload;
                // The detail dialog is created lazily on first use, then kept on the adapter and
                // reused for every later click.
                if (adapter.detailDialog == null) {
                    adapter.detailDialog = new GoodsDetailDialog(adapter.context);
                }
                GoodsDetailDialog dialog = adapter.detailDialog;
                // prepare runs before the texts are set. The title is a fixed string, and the body
                // is the clicked goods' contained-goods text.
                dialog.prepare();
                dialog.titleText.setText("套餐详情");
                String containGoods = info.getContainGoods();
                dialog.contentText.setText(containGoods);
                dialog.show();
                break;
            }
            default: {
                // Fallback for every kind not matched above.
                PayDetailRow row = (PayDetailRow) target;
                DetailListBean bean = (DetailListBean) payload;
                // The row's callback is cast to the pay-record detail screen and given index 0
                // with the clicked bean. A null callback skips the call.
                TypedCallback<DetailListBean> listener = row.callBack;
                if (listener != null) {
                    ((PayRecordDetailActivity) listener).onItemSelected(0, bean);
                }
                break;
            }
        }
    }
}
