package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.club.OnlineItemInfo;
import com.garvono.shop.share.bean.coupon.ServiceItemCardDetail;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.employee.EmployeeRole;
import com.garvono.shop.share.bean.im.RqCustomMessage;
import com.garvono.shop.share.bean.room.HandOrderUI;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.sort.RuleInfo;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;
import com.garvono.shop.share.employee.EmployeeManageActivity;
import com.garvono.shop.share.employee.EmployeeRoleListActivity;
import com.garvono.shop.share.employee.TeachManageActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;
import com.garvono.shop.share.marketing.activities.set.AwardCouponAdapter;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.room.detail.ViewServiceDetailInfo;
import com.garvono.shop.share.statement.accounting.AccountingActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 按 type 分发的点击监听，target 与 extra 是对应处理所需的对象
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * type selects the branch, and target and extra must be the classes that branch casts to, or
     * the click throws ClassCastException. Any type outside 0–17 falls to the default branch.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ServiceItemCardDetail detail = (ServiceItemCardDetail) target;
                TextView countText = (TextView) extra;
                // The count rises by one per click and stops at total minus used. Example: total
                // 5, used 2 gives at most 3, shown as "03".
                int remaining = detail.getTotalCount() - detail.getUsedCount();
                int selected = detail.getSelectCount();
                if (selected < remaining) {
                    detail.setSelectCount(selected + 1);
                    countText.setText(String.format("%02d", detail.getSelectCount()));
                }
                return;
            }
            case 1: {
                CustomerTagFilterPopup popup = (CustomerTagFilterPopup) target;
                CustomerTag tag = (CustomerTag) extra;
                // The background level marks the selection: 0 means unselected. Style and
                // selectedTagIds are flipped together so they stay in step.
                int level = v.getBackground().getLevel();
                ArrayList selectedTagIds = popup.selectedTagIds;
                if (level == 0) {
                    TextView textView = (TextView) v;
                    textView.getBackground().setLevel(1);
                    Context context = textView.getContext();
                    textView.setTextColor(ColorResources.Impl.getColor(context, R.color.colorPrimary));
                    selectedTagIds.add(Long.valueOf(tag.getId()));
                } else {
                    CustomerTagFilterPopup.resetTagStyle((TextView) v);
                    // Long.valueOf forces remove(Object), so the id value is removed rather than
                    // an entry at that index.
                    selectedTagIds.remove(Long.valueOf(tag.getId()));
                }
                return;
            }
            case 2: {
                EmployeeManageActivity activity = (EmployeeManageActivity) target;
                EmployeeRole role = (EmployeeRole) extra;
                Intent intent = new Intent();
                // Only the "tech" role opens TeachManageActivity. Both targets receive the role
                // code as the "role" extra.
                if ("tech".equals(role.getCode())) {
                    intent.setClass(activity, TeachManageActivity.class);
                } else {
                    intent.setClass(activity, EmployeeRoleListActivity.class);
                }
                intent.putExtra("role", role.getCode());
                AppUtils.startActivityAnimated(activity, intent);
                return;
            }
            case 3: {
                VideoMessageHolder holder = (VideoMessageHolder) target;
                RqCustomMessage message = (RqCustomMessage) extra;
                ChatView chatView = holder.chatView;
                // The click is ignored when the holder has no chatView.
                if (chatView != null) {
                    chatView.receptionCustomer(message.getUserId(), message);
                }
                return;
            }
            case 4: {
                CountCardTimeCallback callback = (CountCardTimeCallback) target;
                View itemView = (View) extra;
                // In cases 4–6 the clicked view's tag is the key in the disabled-time map. The
                // entry and its row view are removed together so the map matches what is
                // displayed.
                String tag = (String) v.getTag();
                AddAwardCountCardActivity activity = callback.activity;
                activity.disabledTimeMap.remove(tag);
                activity.disabledContainer.removeView(itemView);
                return;
            }
            case 5: {
                FullReduceTimeCallback callback = (FullReduceTimeCallback) target;
                View itemView = (View) extra;
                String tag = (String) v.getTag();
                AddAwardFullReduceActivity activity = callback.activity;
                activity.disableTimeMap.remove(tag);
                activity.containerDisabled.removeView(itemView);
                return;
            }
            case 6: {
                AddAwardMonthCardActivity activity = (AddAwardMonthCardActivity) target;
                View itemView = (View) extra;
                String tag = (String) v.getTag();
                activity.disabledTimeMap.remove(tag);
                activity.disabledContainer.removeView(itemView);
                return;
            }
            case 7: {
                GoodsSelectAdapter adapter = (GoodsSelectAdapter) target;
                GoodsInfo info = (GoodsInfo) extra;
                // The dialog is created once per adapter and reused. Title and text are set on
                // every click so the current goods are shown.
                if (adapter.headerHolder == null) {
                    adapter.headerHolder = new TipDialog(adapter.context);
                }
                TipDialog dialog = adapter.headerHolder;
                dialog.showTitle();
                dialog.titleText.setText("套餐详情");
                String containGoods = info.getContainGoods();
                dialog.tipText.setText(containGoods);
                dialog.show();
                return;
            }
            case 8: {
                DisabledTimeActivity activity = (DisabledTimeActivity) target;
                TextView[] views = (TextView[]) extra;
                // Cases 8 and 11 highlight the first passed view and set the value that goes with
                // it to 40.
                activity.highlightOption(0, views);
                activity.defaultDuration = 40;
                return;
            }
            case 9: {
                AwardCouponAdapter adapter = (AwardCouponAdapter) target;
                RecyclerView.ViewHolder holder = (CommonViewHolder) extra;
                // The holder's layout position is used as the list index. The full refresh
                // renumbers the rows after it.
                adapter.couponList.remove(holder.getLayoutPosition());
                adapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                CouponConfigBinder binder = (CouponConfigBinder) target;
                ActivityCouponConfigDTOSBean bean = (ActivityCouponConfigDTOSBean) extra;
                int count = bean.couponAmount;
                // The count drops by one but never below 1. Example: 3 becomes 2, and 1 or 0
                // becomes 1.
                bean.couponAmount = count > 1 ? count - 1 : 1;
                binder.owner.adapter.notifyDataSetChanged();
                return;
            }
            case 11: {
                UnavailableTimePeriodActivity activity = (UnavailableTimePeriodActivity) target;
                TextView[] views = (TextView[]) extra;
                activity.setSelectedItem(0, views);
                activity.maxCustomCount = 40;
                return;
            }
            case 12: {
                OnlineItemAdapter adapter = (OnlineItemAdapter) target;
                OnlineItemInfo info = (OnlineItemInfo) extra;
                ItemSelectListener<OnlineItemInfo> listener = adapter.itemSelectListener;
                if (listener != null) {
                    // Cases 12 and 16 pass 1 as the action code. A null listener makes the click
                    // do nothing.
                    listener.onItemSelected(1, info);
                }
                return;
            }
            case 13: {
                OpenRoomActivity activity = (OpenRoomActivity) target;
                JointRoom room = (JointRoom) extra;
                long roomId = room.getRoomId();
                // The loading dialog is shown before the room status request is sent.
                // RoomDetailCallback receives the result.
                activity.showLoadingDialog();
                HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getRoomStatusDetail(roomId);
                HttpEngine.getInstance().request(request, new RoomDetailCallback(activity));
                return;
            }
            case 14: {
                RoomServiceAdapter adapter = (RoomServiceAdapter) target;
                RoomServiceList service = (RoomServiceList) extra;
                ProjectCreateView callback = adapter.callback;
                if (callback != null) {
                    callback.onServiceClick(service);
                }
                return;
            }
            case 15: {
                ViewServiceDetailInfo detailInfo = (ViewServiceDetailInfo) target;
                RoomServiceList service = (RoomServiceList) extra;
                ProjectCreateView callback = detailInfo.callback;
                if (callback != null) {
                    callback.onServiceClick(service);
                }
                return;
            }
            case 16: {
                HandTechOrderAdapter adapter = (HandTechOrderAdapter) target;
                HandOrderUI order = (HandOrderUI) extra;
                ItemSelectListener<HandOrderUI> listener = adapter.itemClickListener;
                if (listener != null) {
                    listener.onItemSelected(1, order);
                }
                return;
            }
            case 17: {
                RuleAdapter adapter = (RuleAdapter) target;
                RuleInfo item = (RuleInfo) extra;
                if (adapter.optionPicker == null) {
                    // The picker is built and its title hidden only once. Items and the click
                    // listener are replaced on every click so they match the clicked rule.
                    adapter.optionPicker = new BottomListDialog<>(adapter.context);
                    adapter.optionPicker.hideTitle();
                }
                adapter.optionPicker.setItems(item.getOptionList());
                adapter.optionPicker.setItemClickListener(new RuleOptionClickListener(adapter, item));
                adapter.optionPicker.show();
                return;
            }
            default: {
                AccountingActivity activity = (AccountingActivity) target;
                StatementServiceItemInfo info = (StatementServiceItemInfo) extra;
                // An isModify of 2 is refused with a toast: type 1 names a project, any other type
                // names goods. Every other value opens the editor with the item's type.
                if (info.getIsModify() == 2) {
                    String itemType = info.getType() == 1 ? "项目" : "商品";
                    ToastUtils.showToast(String.format(Locale.CHINA, "App 暂不支持该%s修改，请到示例后台操作", itemType));
                } else {
                    ((BookkeepingPresenter) activity.presenter).openServiceEditor(info, info.getType());
                }
                return;
            }
        }
    }
}
