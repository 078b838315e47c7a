/*
 * One object implements six callback interfaces and forwards every call to the single target held
 * in unsupported. Item selection, refresh and list-result callbacks switch on the case number
 * given at construction and cast the target and argument to the types that case expects. Unmatched
 * numbers fall to each switch's default branch. The caller must therefore pair each number with a
 * target of the matching class, or the cast throws ClassCastException. The response, transform and
 * handle callbacks ignore the number and always cast the target to one fixed type.
 */
package unnamed;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.netease.nimlib.c.b_2;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.activity.CouponVerifyRecord;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.bean.coupon.MarketingInfo;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.coupon.detail.CouponDetailActivity;
import com.garvono.shop.share.customer.InstantVisitorActivity;
import com.garvono.shop.share.customer.detail.CallDetailActivity;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;
import com.garvono.shop.share.employee.TeachManageActivity;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.marketing.officialwebsite.project.ChooseProjectActivity;
import com.garvono.shop.share.marketing.verification.VerificationDetailActivity;
import com.garvono.shop.share.marketing.verification.VerificationRecordActivity;
import com.garvono.shop.share.member.MemberInfoActivityImpCombination;
import com.garvono.shop.share.mine.MineActivity;
import com.garvono.shop.share.platform.ShopSettingActivity;
import com.garvono.shop.share.platform.online.RelationProjectActivity;
import com.garvono.shop.share.room.bell.TechSelectActivity;
import com.garvono.shop.share.room.detail.JointRoomActivity;
import com.garvono.shop.share.room.list.RoomSearchActivity;
import com.garvono.shop.share.room.project.MultipleSelectProjectActivity;
import com.garvono.shop.share.sort.ungrouped.UngroupedTechListActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;

import java.util.ArrayList;
import java.util.HashMap;

/* Routes each callback to the target chosen by switchingField. */
public final class CallbackDispatcher3 implements MessageChannel.Handler2, com.netease.nimlib.net.a.d.b.a,
        com.netease.nimlib.r.e.a, ItemSelectListener, SwipeRefreshLayout.OnRefreshListener, ResultCallback2 {
    /**
     * Read by onItemSelected, onRefresh and onResult to pick a branch; the other three callbacks
     * never look at it.
     */
    public final int switchingField;
    /**
     * The one target every branch casts to its own expected type; its runtime class must fit every
     * callback that will actually be invoked for this case number.
     */
    public final Object unsupported;

    public CallbackDispatcher3(int caseId, Object targetObject) {
        this.switchingField = caseId;
        this.unsupported = targetObject;
    }

    /**
     * Only cases 7 and 17 use position. Any unlisted value falls to default, including values
     * meant for onRefresh or onResult, and then treats the target as an
     * AccountingSelectTechActivity.
     */
    @Override
    public final void onItemSelected(int position, Object item) {
        switch (this.switchingField) {
            case 3: {
                MarketingListFragment fragment = (MarketingListFragment) this.unsupported;
                MarketingInfo info = (MarketingInfo) item;
                Intent intent = new Intent(fragment.getContext(), CouponDetailActivity.class);
                intent.putExtra("activityId", info.getId());
                AppUtils.startActivityAnimated(fragment.getContext(), intent);
                return;
            }
            case 7:
                ((MyCustomerActivity) this.unsupported).onItemSelected(position, (CustomerTag) item);
                return;
            case 10: {
                TeachManageActivity activity = (TeachManageActivity) this.unsupported;
                ProjectCategoryInfo info = (ProjectCategoryInfo) item;
                // Records the chosen category id on the activity and then puts it into its loading
                // state.
                activity.employeeId = info.getCategoryId();
                activity.setLoading(true);
                return;
            }
            case 11: {
                AddEmployeeActivity activity = (AddEmployeeActivity) this.unsupported;
                BottomListData data = (BottomListData) item;
                // Closes the gender picker and shows the chosen entry, with its code kept as the
                // view's tag and its content as the visible text.
                activity.genderPicker.dismiss();
                activity.genderView.setTag(data.getCode());
                activity.genderView.setFormContent(data.getContent());
                return;
            }
            case 13:
                ((ChooseProjectActivity) this.unsupported).updateSelection((ProjectInfo.ProjectSubData) item);
                return;
            case 14: {
                VerificationRecordActivity activity = (VerificationRecordActivity) this.unsupported;
                CouponVerifyRecord record = (CouponVerifyRecord) item;
                Intent intent = new Intent(activity, VerificationDetailActivity.class);
                // The whole record goes into the intent as an extra, which putExtra accepts only
                // because its type is Parcelable or Serializable.
                intent.putExtra("couponVerifyInfo", record);
                AppUtils.startActivityAnimated(activity, intent);
                return;
            }
            case 15: {
                MemberInfoActivityImpCombination memberInfoActivityImpCombination = (MemberInfoActivityImpCombination) this.unsupported;
                // The item is an entered amount, checked first against the activity's remaining
                // payAmount and then against the card's total balance. For example, with payAmount
                // 100 and balance 80, an amount of 90 passes the first check but fails the second
                // with the balance toast.
                Integer amount = (Integer) item;
                if (amount.intValue() > memberInfoActivityImpCombination.payAmount) {
                    ToastUtils.showToast("输入的金额不能大于剩余金额");
                } else {
                    // The member comes from the shared MemberSession singleton, so that session
                    // must already hold a memberInfo when this branch runs.
                    MemberInfo memberInfo = MemberSession.getInstance().memberInfo;
                    if (memberInfo.getTotalBalance() < amount.intValue()) {
                        ToastUtils.showToast("会员卡余额不足");
                    } else {
                        // The amount is stored on the member before branching on the verification
                        // type, so all three paths run after it is set.
                        memberInfo.setPayAmount(amount);
                        // "2" and "3" choose the two verification modes of the recharge dialog
                        if ("2".equals(memberInfo.getConsumeVerifyType())) {
                            String cardNo = memberInfo.getCardNo();
                            String phone = memberInfo.getPhone();
                            // The two dialog modes differ only in the final boolean passed to
                            // showRechargeDialog.
                            memberInfoActivityImpCombination.showRechargeDialog(cardNo, amount, phone, true);
                        } else if ("3".equals(memberInfo.getConsumeVerifyType())) {
                            String cardNo = memberInfo.getCardNo();
                            String phone = memberInfo.getPhone();
                            memberInfoActivityImpCombination.showRechargeDialog(cardNo, amount, phone, false);
                        } else {
                            // Any other verification type, null included, skips the dialog.
                            memberInfoActivityImpCombination.returnMemberInfo();
                        }
                    }
                }
                return;
            }
            case 17:
                ((ShopSettingActivity) this.unsupported).onItemSelected(position, (BannerInfo) item);
                return;
            case 19:
                ((RelationProjectActivity) this.unsupported).selectItem((TechOnlineInfo.ItemDetail) item);
                return;
            case 20: {
                BaseMvpActivity activity = (TechSelectActivity) this.unsupported;
                // The picker value arrives as text and is parsed with Integer.parseInt, so a
                // non-numeric string throws NumberFormatException.
                String value = (String) item;
                ((RoomTechSelectPresenter) activity.presenter).setTechCount(Integer.parseInt(value));
                return;
            }
            // Ignores both position and item and only refreshes the confirm button.
            case 21:
                ((JointRoomActivity) this.unsupported).updateConfirmButton();
                return;
            case 22:
                ((RoomSearchActivity) this.unsupported).handleRoomSelected((RpRoomStatus) item);
                return;
            case 23:
                ((MultipleSelectProjectActivity) this.unsupported).toggleProject((ProjectInfo.ProjectSubData) item);
                return;
            case 24:
                ((UngroupedTechListActivity) this.unsupported).updateSelection((TechSortInfo) item);
                return;
            default: {
                // The selection list lives on the presenter and is changed in place, so the
                // presenter keeps the current picks between calls.
                BaseMvpActivity activity = (AccountingSelectTechActivity) this.unsupported;
                ServiceTechInfo info = (ServiceTechInfo) item;
                ServiceTechSelectPresenter presenter = (ServiceTechSelectPresenter) activity.presenter;
                boolean multiSelect = presenter.multiple;
                ArrayList<ServiceTechInfo> selectedTechs = presenter.selected;
                // In multi-select mode the item's own isSelect flag decides whether it is added or
                // removed; contains keeps it from being listed twice, and the whole list is then
                // handed to the view.
                if (multiSelect) {
                    if (info.isSelect()) {
                        if (!selectedTechs.contains(info)) {
                            selectedTechs.add(info);
                        }
                    } else {
                        selectedTechs.remove(info);
                    }
                    presenter.view.onDataLoaded(selectedTechs);
                } else {
                    // single selection replaces whatever was chosen before
                    selectedTechs.clear();
                    selectedTechs.add(info);
                    // Confirm is enabled only for a non-null tech whose id is not 0; a null item
                    // is still added to the list but leaves confirm disabled.
                    presenter.view.onEnabledChanged(info != null && info.getTechId() != 0L);
                }
                return;
            }
        }
    }

    /**
     * Unlisted switchingField values refresh through Refreshable.
     */
    @Override
    public final void onRefresh() {
        switch (this.switchingField) {
            case 4:
                ((InstantVisitorActivity) this.unsupported).loadCustomers(true);
                return;
            case 5:
                ((CallDetailActivity) this.unsupported).loadRecords(true);
                return;
            case 6: {
                UserDetailActivity activity = (UserDetailActivity) this.unsupported;
                CustomerInfo customerInfo = activity.customer;
                // Uses the id of the already loaded customer and falls back to customerId when
                // none is loaded yet; records reload in either case.
                activity.loadCustomer(customerInfo != null ? customerInfo.getId() : activity.customerId);
                activity.loadRecords(true);
                return;
            }
            case 8:
                ((TagCustomEditActivity) this.unsupported).loadTags();
                return;
            case 9:
                ((DataListFragment) this.unsupported).loadData(true);
                return;
            default:
                ((Refreshable) this.unsupported).refresh();
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Case 12 goes to the employee detail screen and every other value to MineActivity; both
        // expect the result to be an ArrayList.
        switch (this.switchingField) {
            case 12:
                ((EmployeeDetailActivity) this.unsupported).onResult((ArrayList) obj);
                return;
            default:
                MineActivity mineActivity = (MineActivity) this.unsupported;
                mineActivity.onResult((ArrayList) obj);
                return;
        }
    }

    @Override
    public final void onResponse(String str, int i, Throwable th) {
        // Passes the target and all three response arguments unchanged to a static helper.
        b_2.a((b_2) this.unsupported, str, i, th);
    }

    @Override
    public final Object transform(Object obj) {
        // Casts the input to MsgDeleteSelfOption and returns whatever the static helper returns
        // for the target and that option.
        return com.netease.nimlib.d.b.h.c.e((com.netease.nimlib.d.b.h.c) this.unsupported, (MsgDeleteSelfOption) obj);
    }

    @Override
    public final void handle(Object obj, EncodedBufferCallback replyCallback) {
        // The first element of the argument list becomes the native router host stored on the
        // plugin.
        RouterMessages.NativeRouterApi api = (RouterMessages.NativeRouterApi) this.unsupported;
        // The reply map gets exactly one key: a null result on success or the wrapped error on
        // failure.
        HashMap hashMap = new HashMap<>();
        try {
            RouterMessages.StackInfo host = (RouterMessages.StackInfo) ((ArrayList) obj).get(0);
            // A null host is turned into an exception so it reaches the error reply instead of
            // clearing the stored host.
            if (host == null) {
                throw new NullPointerException("stackArg unexpectedly null.");
            }
            ((FlutterRouterPlugin) api).nativeRouterHost = host;
            hashMap.put("result", null);
        } catch (Error | RuntimeException e) {
            // Catching Error as well as RuntimeException means an empty list or an element of the
            // wrong type still produces an error reply.
            hashMap.put("error", RouterMessages.wrapError(e));
        }
        // The reply is sent on both paths, so the caller gets an answer either way.
        replyCallback.onResult2(hashMap);
    }
}
