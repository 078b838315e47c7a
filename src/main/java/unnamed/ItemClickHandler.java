/*
 * Routes clicks from many unrelated rows and screens through one listener. The action code picks a
 * branch, and that branch casts target and payload to the types it expects before changing state
 * or opening a screen. Many branches first check an optional listener or callback on the target
 * and do nothing when it is null. Whoever creates the handler must pair each code with matching
 * objects, or the casts throw ClassCastException. Every code outside 0 to 16 falls to the default
 * branch, which opens a tech detail screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.AppVersionInfo;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.coupon.ActivityShareInfo;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawSetting;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.order.DetailListBean;
import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.bean.room.WaitInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.bean.sort.WorkSort;
import com.garvono.shop.share.bean.tech.TechListInfo;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardRedPacketActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;
import com.garvono.shop.share.marketing.activities.set.AwardCouponAdapter;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;
import com.garvono.shop.share.room.RemarkActivity;
import com.garvono.shop.share.room.detail.ViewServiceDetailInfo;
import com.garvono.shop.share.room.list.WaitListActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity;
import com.garvono.shop.share.tech.detail.TechDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemClickHandler implements View.OnClickListener {
    /**
     * The action picks the branch in onClick. target is the object the branch acts on, and payload
     * is the item it acts with. All three are fixed at construction.
     */
    public final int action;
    public final Object target;
    public final Object payload;

    public ItemClickHandler(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        Object payload = this.payload;
        Object target = this.target;
        switch (action) {
            case 0:
                // Forwards the share item, with the adapter's type, to the adapter's listener.
                // Without a listener the click is ignored.
                ActivityShareAdapter activityShareAdapter = (ActivityShareAdapter) target;
                ActivityShareInfo activityShareInfo = (ActivityShareInfo) payload;
                ItemSelectListener<ActivityShareInfo> itemSelectListener = activityShareAdapter.listener;

                if (itemSelectListener == null) {
                    return;
                }

                itemSelectListener.onItemSelected(activityShareAdapter.type, activityShareInfo);
                return;

            case 1:
                BankCardAdapter bankCardAdapter = (BankCardAdapter) target;
                WalletWithdrawSetting.BankCardInfo bankCardInfo = (WalletWithdrawSetting.BankCardInfo) payload;
                // getClass throws NullPointerException for a null target before any card changes.
                // The same call appears in several later branches.
                bankCardAdapter.getClass();
                // The clicked card becomes active (1), and every card with a different account
                // number becomes inactive (0). Example: with cards 11, 22 and 33, a click on 22
                // leaves only 22 at 1.
                bankCardInfo.setActivate(1);
                Iterator<WalletWithdrawSetting.BankCardInfo> it = bankCardAdapter.cards.iterator();
                while (it.hasNext()) {
                    WalletWithdrawSetting.BankCardInfo otherCard = it.next();

                    if (!otherCard.getBankAccountNo().equals(bankCardInfo.getBankAccountNo())) {
                        otherCard.setActivate(0);
                    }
                }
                // Rows are redrawn before the listener check, so the new active card shows even
                // when no listener is set.
                bankCardAdapter.notifyDataSetChanged();

                BankCardListener bankCardListener = bankCardAdapter.listener;
                if (bankCardListener == null) {
                    return;
                }

                // The listener is cast to the withdraw settings screen, which takes the card's
                // accountIn and submits the setting.
                WalletWithdrawSettingActivity walletWithdrawSettingActivity = (WalletWithdrawSettingActivity) bankCardListener;
                walletWithdrawSettingActivity.accountIn = bankCardInfo.getAccountIn();
                walletWithdrawSettingActivity.submitWithdrawSetting();
                return;

            case 2:
                TagSelectAdapter tagSelectAdapter = (TagSelectAdapter) target;
                CustomerTag customerTag = (CustomerTag) payload;

                tagSelectAdapter.getClass();
                // The background level doubles as selection state. At level 2 a click moves to
                // level 1, uses the primary text colour and adds the tag id. At any other level it
                // moves to 2, uses text6 and removes the id. Example: tag 7 at level 2 is added,
                // and a second click removes it.
                if (((TextView) view).getBackground().getLevel() == 2) {
                    ((TextView) view).getBackground().setLevel(1);
                    TextView textView = (TextView) view;
                    textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
                    tagSelectAdapter.selectedIds.add(Long.valueOf(customerTag.getId()));
                } else {
                    ((TextView) view).getBackground().setLevel(2);
                    TextView textView = (TextView) view;
                    textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.text6));
                    tagSelectAdapter.selectedIds.remove(Long.valueOf(customerTag.getId()));
                }

                // refresh runs after selectedIds has changed, so it sees the new selection.
                tagSelectAdapter.refresh(true);
                return;

            case 3:
                // Opens the remark screen for the row's remark, casting the adapter's callback to
                // the pay record detail screen. Without a callback nothing happens.
                DetailAdapter detailAdapter = (DetailAdapter) target;
                String remark = (String) payload;
                TypedCallback<DetailListBean> typedCallback = detailAdapter.callback;
                if (typedCallback == null) {
                    return;
                }

                RemarkActivity.launch((PayRecordDetailActivity) typedCallback, remark);
                return;

            case 4:
                BaseMessageHolder baseMessageHolder = (BaseMessageHolder) target;
                IMMessage message = (IMMessage) payload;
                // The message is revoked only when a chat view is attached, but the status holder
                // is dismissed either way.
                ChatView chatView = baseMessageHolder.chatView;
                if (chatView != null) {
                    chatView.revokeMessage(message);
                }

                baseMessageHolder.statusHolder.dismiss();
                return;

            case 5:
                DialogHost2 dialogHost = (DialogHost2) target;
                AppVersionInfo appVersionInfo = (AppVersionInfo) payload;
                ArrayList arrayList = DialogHost2.items;

                dialogHost.getClass();
                String localPath = appVersionInfo.getLocalPath();
                ArrayList pendingItems = DialogHost2.items;
                // The shared static item list is marked pending, then downloaded. The install
                // callback is given the version's local path.
                dialogHost.setPendingItems(pendingItems);
                dialogHost.downloadItems(pendingItems, true, new InstallApkCallback(dialogHost, localPath));
                return;

            case 6:
                AddAwardCountCardActivity addAwardCountCardActivity = (AddAwardCountCardActivity) target;
                View countCardRow = (View) payload;
                int i = AddAwardCountCardActivity.DEFAULT_VALUE;

                addAwardCountCardActivity.getClass();
                // The delete button's tag holds its row's map key, so removing that key and the
                // row keeps the disabled-time map and the visible rows in step. Actions 7 to 9 do
                // the same for the discount, red packet and voucher screens, reached through
                // helper objects.
                String countCardKey = (String) view.getTag();
                addAwardCountCardActivity.disableTimeMap.remove(countCardKey);
                addAwardCountCardActivity.disabledContainer.removeView(countCardRow);
                return;

            case 7:
                VerifyRequestCallback verifyRequestCallback = (VerifyRequestCallback) target;
                View discountRow = (View) payload;
                verifyRequestCallback.getClass();
                String discountKey = (String) view.getTag();
                AddAwardDiscountActivity addAwardDiscountActivity = verifyRequestCallback.activity;
                addAwardDiscountActivity.disabledTimeMap.remove(discountKey);
                addAwardDiscountActivity.containerDisabled.removeView(discountRow);
                return;

            case 8:
                AwardActivityDisableTimeBinder awardActivityDisableTimeBinder = (AwardActivityDisableTimeBinder) target;
                View redPacketRow = (View) payload;
                awardActivityDisableTimeBinder.getClass();
                String redPacketKey = (String) view.getTag();
                AddAwardRedPacketActivity addAwardRedPacketActivity = awardActivityDisableTimeBinder.activity;
                addAwardRedPacketActivity.disableTimeMap.remove(redPacketKey);
                addAwardRedPacketActivity.disabledContainer.removeView(redPacketRow);
                return;

            case 9:
                DisableTimeCallback disableTimeCallback = (DisableTimeCallback) target;
                View voucherRow = (View) payload;
                disableTimeCallback.getClass();
                String voucherKey = (String) view.getTag();
                AddAwardVoucherActivity addAwardVoucherActivity = disableTimeCallback.activity;
                addAwardVoucherActivity.disabledVerifyMap.remove(voucherKey);
                addAwardVoucherActivity.disabledContainer.removeView(voucherRow);
                return;

            case 10:
                DisabledTimeActivity disabledTimeActivity = (DisabledTimeActivity) target;
                TextView[] optionViews = (TextView[]) payload;
                int i2 = DisabledTimeActivity.DEFAULT_MODE;

                // Option 1 is highlighted, the system and fixed-date groups are hidden, and the
                // week group is shown.
                disabledTimeActivity.highlightOption(1, optionViews);
                disabledTimeActivity.groupSys.setVisibility(View.GONE);
                disabledTimeActivity.groupFixedDate.setVisibility(View.GONE);
                disabledTimeActivity.groupWeek.setVisibility(View.VISIBLE);
                disabledTimeActivity.defaultDuration = 10;
                return;

            case 11:
                AwardCouponAdapter awardCouponAdapter = (AwardCouponAdapter) target;
                ActivityCouponConfigDTOSBean activityCouponConfigDTOSBean = (ActivityCouponConfigDTOSBean) payload;

                awardCouponAdapter.getClass();
                // Raises the coupon quantity by one, for example 3 to 4, then redraws every row.
                activityCouponConfigDTOSBean.couponAmount = Integer.valueOf(activityCouponConfigDTOSBean.couponAmount.intValue() + 1);
                awardCouponAdapter.notifyDataSetChanged();
                return;

            case 12:
                UnavailableTimePeriodActivity unavailableTimePeriodActivity = (UnavailableTimePeriodActivity) target;
                TextView[] periodOptionViews = (TextView[]) payload;
                int i3 = UnavailableTimePeriodActivity.INITIAL_PERIOD;

                // Same switch as action 10, on the unavailable period screen: option 1 is
                // selected, only the week group is visible, and the custom count limit is set to
                // 10.
                unavailableTimePeriodActivity.setSelectedItem(1, periodOptionViews);
                unavailableTimePeriodActivity.sysGroup.setVisibility(View.GONE);
                unavailableTimePeriodActivity.fixedDateGroup.setVisibility(View.GONE);
                unavailableTimePeriodActivity.weekGroup.setVisibility(View.VISIBLE);
                unavailableTimePeriodActivity.maxCustomCount = 10;
                return;

            case 13:
                ViewServiceDetailInfo viewServiceDetailInfo = (ViewServiceDetailInfo) target;
                AddTimeInfo addTimeInfo = (AddTimeInfo) payload;
                // Asks the callback to show the cancel dialog for this added time. Without a
                // callback nothing happens.
                ProjectCreateView projectCreateView = viewServiceDetailInfo.callback;
                if (projectCreateView != null) {
                    projectCreateView.showCancelAddTimeDialog(addTimeInfo);
                    return;
                }
                return;

            case 14:
                WaitListAdapter waitListAdapter = (WaitListAdapter) target;
                WaitInfo waitInfo = (WaitInfo) payload;

                WaitListCallback waitListCallback = waitListAdapter.callback;
                if (waitListCallback != null) {
                    WaitListActivity waitListActivity = (WaitListActivity) waitListCallback;
                    // The clicked entry is stored before the menu opens, so later menu choices act
                    // on this waiting record. The menu is reset to the screen's list, with no
                    // title, on each click.
                    waitListActivity.waitInfo = waitInfo;
                    waitListActivity.menuDialog.hideTitle();
                    waitListActivity.menuDialog.setItems(waitListActivity.menuList);
                    Dialog dialog = waitListActivity.menuDialog;
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;

            case 15:
                CombinationPayActivity combinationPayActivity = (CombinationPayActivity) target;
                MemberInfo memberInfo = (MemberInfo) payload;

                PayPresenter payPresenter = (PayPresenter) combinationPayActivity.presenter;
                // Removal comes first, so both the redrawn member list and the recomputed total
                // leave out the dropped member.
                payPresenter.selectedMembers.remove(memberInfo);
                payPresenter.view.showCategories(payPresenter.selectedMembers);
                payPresenter.updateTotal();
                return;

            case 16:
                WorkSortAdapter workSortAdapter = (WorkSortAdapter) target;
                WorkSort workSort = (WorkSort) payload;
                // Shows the work sort detail through the adapter's listener, if one is set.
                WorkSortView workSortView = workSortAdapter.listener;
                if (workSortView != null) {
                    workSortView.showWorkSortDetail(workSort);
                    return;
                }
                return;

            default:
                // Reached by every action other than 0 to 16, negatives included. Copies the
                // tech's profile and service fields into a TechListInfo, passes it as the
                // "techData" extra, and starts the tech detail screen.
                TechSortAdapter3 techSortAdapter = (TechSortAdapter3) target;
                TechSortInfo techSortInfo = (TechSortInfo) payload;

                techSortAdapter.getClass();
                Intent intent = new Intent(techSortAdapter.context, TechDetailActivity.class);
                TechListInfo techListInfo = new TechListInfo();
                techListInfo.setAvatarUrl(techSortInfo.getAvatarUrl());
                techListInfo.setTechId(techSortInfo.getTechId());
                techListInfo.setSerialNo(techSortInfo.getSerialNo());
                techListInfo.setNickname(techSortInfo.getNickname());
                techListInfo.setPhone(techSortInfo.getPhone());
                techListInfo.setStatus(techSortInfo.getStatus());
                techListInfo.setCategoryId(techSortInfo.getCategoryId());
                techListInfo.setServiceStatus(techSortInfo.getServiceStatus());
                techListInfo.setServiceItem(techSortInfo.getServiceItem());
                techListInfo.setServiceEndTime(techSortInfo.getServiceEndTime());
                techListInfo.setServiceStartTime(techSortInfo.getServiceStartTime());
                intent.putExtra("techData", techListInfo);
                AppUtils.startActivityAnimated(techSortAdapter.context, intent);
                return;
        }
    }
}
