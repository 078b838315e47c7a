/*
 * A single click listener that runs one of twelve behaviours chosen by `kind`: one each for kinds
 * 0 to 10, and a default for any other value. Each branch casts `target` and `payload` to the
 * types it expects, so the creator must pair each kind with matching objects or the click throws
 * ClassCastException. The branches delete bank cards, toggle or add customer tags, dismiss
 * dialogs, open statistics screens, remove rows keyed by view tags, show package details, step
 * coupon amounts, switch accounts and open a service update menu.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawSetting;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.statistics.RevenueDataStatistics;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.garvono.shop.share.customer.tag.TagCustomActivity;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;
import com.garvono.shop.share.marketing.activities.set.AwardCouponAdapter;
import com.garvono.shop.share.mine.AccountListAdapter;
import com.garvono.shop.share.mine.AccountManagerActivity;
import com.garvono.shop.share.platform.activity.UseSettingActivity;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It also fixes what `target` and `payload` must be.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ActionClickListener2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int one = 1;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Asks for confirmation before a bank card is deleted. The dialog is created
                    // once and cached on the activity, so the title ("please confirm") and text
                    // (asking whether to delete the card) are set only on that first creation.
                    // Every click replaces the confirm listener with one bound to this card.
                    BankCardAdapter adapter = (BankCardAdapter) target;
                    WalletWithdrawSetting.BankCardInfo info = (WalletWithdrawSetting.BankCardInfo) payload;
                    BankCardListener listener = adapter.listener;
                    if (listener != null) {
                        WalletWithdrawSettingActivity activity = (WalletWithdrawSettingActivity) listener;
                        if (activity.cachedHelper == null) {
                            ConfirmDialog newDialog = new ConfirmDialog(activity);
                            activity.cachedHelper = newDialog;
                            newDialog.titleText.setText("请确认");
                            newDialog.setContentText("是否确认删除该银行卡？");
                        }
                        ConfirmDialog dialog = activity.cachedHelper;
                        dialog.confirmListener = new BankCardConfirmListener(0, activity, info);
                        dialog.show();
                    }
                    return;
                }
            case 1:
                {
                    // A tag id of -1 is the add entry. It reuses or creates the add dialog, clears
                    // both inputs and wires a fresh confirm handler. Any other tag toggles
                    // selection using the background drawable level as state.
                    TagCustomActivity activity = (TagCustomActivity) target;
                    CustomerTag tag = (CustomerTag) payload;
                    int defaultValue = TagCustomActivity.DEFAULT_VALUE;
                    activity.getClass();
                    if (tag.getId() == -1L) {
                        if (activity.editDialog == null) {
                            activity.editDialog = new AddTagDialog(activity);
                        }
                        AddTagDialog dialog = activity.editDialog;
                        dialog.tagNameInput.setText("");
                        dialog.tagDescInput.setText("");
                        AddTagDialog editDialog = activity.editDialog;
                        ActionClickListener6 listener = new ActionClickListener6(12, activity);
                        editDialog.confirmButton.setOnClickListener(new ClickDispatcher6(0, editDialog, listener));
                        activity.editDialog.show();
                    } else {
                        int level = view.getBackground().getLevel();
                        ArrayList selectedIds = activity.selectedTagIds;
                        // Level 2 means unselected. For example, clicking tag 7 at level 2 sets
                        // level 1, uses the primary colour and adds 7. A second click sets level
                        // 2, uses text6 and removes 7.
                        if (level == 2) {
                            TextView tagView = (TextView) view;
                            tagView.getBackground().setLevel(1);
                            Context context = tagView.getContext();
                            Object colorResources = ColorResources.instance;
                            tagView.setTextColor(ColorResources.resolver.resolve(context, R.color.colorPrimary));
                            selectedIds.add(Long.valueOf(tag.getId()));
                        } else {
                            TextView tagView = (TextView) view;
                            tagView.getBackground().setLevel(2);
                            Context context = tagView.getContext();
                            Object colorResources = ColorResources.instance;
                            tagView.setTextColor(ColorResources.resolver.resolve(context, R.color.text6));
                            // Long.valueOf boxes the id, so the remove(Object) overload runs
                            // rather than remove by index.
                            selectedIds.remove(Long.valueOf(tag.getId()));
                        }
                        // Runs after every toggle, whether it selected or deselected the tag.
                        activity.setConfirmEnabled(true);
                    }
                    return;
                }
            case 2:
                {
                    // Dismisses the dialog first, then forwards the click to the optional
                    // listener, which may be null.
                    Dialog dialog = (ClickListenerHost) target;
                    View.OnClickListener listener = (View.OnClickListener) payload;
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    return;
                }
            case 3:
                {
                    // Code 1 opens the internal billing list with payToolCode. Code 2 opens member
                    // transactions with tradeType 1. Any other code does nothing. Both screens
                    // receive the fragment's current period.
                    RevenueDataFragment fragment = (RevenueDataFragment) target;
                    RevenueDataStatistics.RevenueData data = (RevenueDataStatistics.RevenueData) payload;
                    fragment.getClass();
                    if (data.getCode() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("payToolCode", data.getCode());
                        StatisticsActivity.startWithTime(fragment.context, "内网账单", StatisticsListFragment.class, fragment.period, bundle);
                    } else if (data.getCode() == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tradeType", 1);
                        StatisticsActivity.startWithTime(fragment.context, "会员交易", MemberTransactionFragment.class, fragment.period, bundle);
                    }
                    return;
                }
            case 4:
                {
                    AddAwardFullReduceActivity activity = (AddAwardFullReduceActivity) target;
                    View rowView = (View) payload;
                    int defaultValue = AddAwardFullReduceActivity.defaultValue;
                    activity.getClass();
                    // The delete view's String tag is the key of the row. It is removed from the
                    // activity's collection before the row view leaves the container.
                    String tag = (String) view.getTag();
                    activity.disableTimeMap.remove(tag);
                    activity.containerDisabled.removeView(rowView);
                    return;
                }
            case 5:
                {
                    AddAwardTicketPackageActivity activity = (AddAwardTicketPackageActivity) target;
                    View rowView = (View) payload;
                    int defaultValue = AddAwardTicketPackageActivity.DEFAULT_STATE;
                    activity.getClass();
                    // Same removal as kind 4, for the ticket package screen.
                    String tag = (String) view.getTag();
                    activity.disableTimeMap.remove(tag);
                    activity.disabledContainer.removeView(rowView);
                    return;
                }
            case 6:
                {
                    // The TipDialog is created once and kept in the adapter's itemDecoration
                    // field. Each click runs setup, sets the "package details" title and shows the
                    // item's contained goods.
                    GoodsSelectAdapter3 adapter = (GoodsSelectAdapter3) target;
                    GoodsInfo info = (GoodsInfo) payload;
                    if (adapter.itemDecoration == null) {
                        adapter.itemDecoration = new TipDialog(adapter.context);
                    }
                    TipDialog dialog = adapter.itemDecoration;
                    dialog.setup();
                    dialog.titleView.setText("套餐详情");
                    String containGoods = info.getContainGoods();
                    dialog.contentView.setText(containGoods);
                    dialog.show();
                    return;
                }
            case 7:
                {
                    RecyclerView.Adapter adapter = (AwardCouponAdapter) target;
                    ActivityCouponConfigDTOSBean bean = (ActivityCouponConfigDTOSBean) payload;
                    adapter.getClass();
                    // Decrements with a floor of 1: 3 becomes 2, 1 stays 1, and 0 becomes 1
                    // because 0 > 1 is false.
                    int amount = bean.couponAmount;
                    bean.couponAmount = amount > 1 ? amount - 1 : one;
                    // Rebinds every row rather than only the changed one.
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 8:
                {
                    AwardCouponAdapter adapter = (AwardCouponAdapter) target;
                    ActivityCouponConfigDTOSBean bean = (ActivityCouponConfigDTOSBean) payload;
                    // Increment has no upper bound.
                    bean.couponAmount = bean.couponAmount.intValue() + 1;
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 9:
                {
                    // Acts only when a listener is set, and that listener must be an
                    // AccountManagerActivity. It makes the clicked user the login user, then shows
                    // loading and reloads club info for that user.
                    AccountListAdapter adapter = (AccountListAdapter) target;
                    User user = (User) payload;
                    AccountListAdapter.AccountSelectListener listener = adapter.listener;
                    if (listener != null) {
                        AccountManagerActivity activity = (AccountManagerActivity) listener;
                        LoginUserManager.getInstance().getClass();
                        LoginUserManager.getInstance().setLoginUser(user);
                        activity.showDefaultLoading();
                        activity.loadClubInfo();
                    }
                    return;
                }
            case 10:
                {
                    UseSettingActivity activity = (UseSettingActivity) target;
                    View rowView = (View) payload;
                    int initialState = UseSettingActivity.INITIAL_STATE;
                    activity.getClass();
                    // Same tag-keyed removal as kinds 4 and 5, using the limit items of the usage
                    // settings screen.
                    String tag = (String) view.getTag();
                    activity.limitItems.remove(tag);
                    activity.disabledContainer.removeView(rowView);
                    return;
                }
            default:
                {
                    // Forwards the clicked service list to the callback's update menu. Nothing
                    // happens while no callback is set.
                    RoomServiceAdapter adapter = (RoomServiceAdapter) target;
                    RoomServiceList list = (RoomServiceList) payload;
                    ProjectCreateView callback = adapter.callback;
                    if (callback != null) {
                        callback.showUpdateGoodsMenu(list);
                    }
                    return;
                }
        }
    }
}
