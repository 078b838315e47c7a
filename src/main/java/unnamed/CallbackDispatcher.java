/*
 * Routes many unrelated UI, router and network callbacks through one class. Each instance pairs a
 * kind number with a target object, and each interface method casts the target to the type it
 * expects and forwards the call. onItemSelected and onRefresh switch on kind to choose both the
 * target type and the handling, while the other methods assume one fixed target type. Several
 * branches do more than forward: they update presenter state, start payment screens with room and
 * bill extras, or send HTTP requests through HttpEngine with a callback object that handles the
 * reply. A target whose type does not match the chosen branch fails at the cast with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.netease.nimlib.network.NetworkBroadcastReceiver;
import com.netease.nimlib.network.a_2;
import com.garvono.shop.share.bean.ServiceItemInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.coupon.ActivityShareInfo;
import com.garvono.shop.share.bean.coupon.CouponListInfo;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.order.RqCreateIntranetOrder;
import com.garvono.shop.share.bean.room.HandInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.coupon.share.ActivityShareActivity;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardInfoActivity;
import com.garvono.shop.share.customer.tag.TagCustomEditActivity;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarRangeView;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.data.calendar.MonthCalendarAdapter;
import com.garvono.shop.share.data.calendar.MonthRangeCalendarAdapter;
import com.garvono.shop.share.data.calendar.YearCalendarAdapter;
import com.garvono.shop.share.data.record.RevokeRefundDialog;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;
import com.garvono.shop.share.marketing.activities.set.AwardCouponAdapter;
import com.garvono.shop.share.marketing.activities.set.PrizeAwardAdapter;
import com.garvono.shop.share.marketing.activities.set.PrizeSetMultiActivity;
import com.garvono.shop.share.marketing.officialwebsite.tech.ChooseTechActivity;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.member.open.OpenCardActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;
import com.garvono.shop.share.platform.online.TechOnlineListActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.detail.ExChangeRoomActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.room.detail.UpdateProjectActivity;
import com.garvono.shop.share.room.hand.HandListActivity;
import com.garvono.shop.share.room.pay.BillDetailsActivity;
import com.garvono.shop.share.room.pay.CheckoutActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;
import com.garvono.shop.share.sort.detail.WorkSortDetailActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.RequestBody;

public final class CallbackDispatcher implements MessageChannel.ReplyCallback, MessageChannel.Handler2,
        com.netease.nimlib.r.e.a, NetworkBroadcastReceiver.a, ItemSelectListener,
        TimePickerDialog.DateSelectListener, MonthCalendarAdapter.OnMonthClickListener,
        MonthRangeCalendarAdapter.OnRangeSelectListener, RevokeRefundDialog.RevokeCallback,
        SwipeRefreshLayout.OnRefreshListener, AwardCouponAdapter.OnCouponEditListener, CalendarListener {
    // Selects which target and which handling a callback is forwarded to.
    public final int kind;
    /**
     * The target is stored untyped, so whoever constructs the dispatcher must pass an object of
     * the exact type that the branch for this kind casts to.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(int index, Object item) {
        // Kinds 4, 5, 7, 14 and 28 hand the item to a method on the target, kind 8 ignores it, and
        // the remaining listed kinds change screen or presenter state here. Any kind not listed
        // falls into the default branch, including kinds meant for other callbacks, and the target
        // must then be a WorkSortDetailActivity.
        switch (this.kind) {
            case 4:
                ((ActivityShareActivity) this.target).onItemSelected(index, (ActivityShareInfo) item);
                break;
            case 5:
                ((SelectCouponActivity) this.target).onItemSelected(index, (CouponListInfo) item);
                break;
            case 7:
                ((TagCustomEditActivity) this.target).onItemSelected(index, (CustomerTag) item);
                break;
            case 8:
                // Picking a customer in the user list needs no further handling.
                break;
            case 14:
                ((TechPersonalActivity) this.target).onBannerClick(index, (BannerInfo) item);
                break;
            case 16: {
                BaseMvpActivity chooseTechActivity = (ChooseTechActivity) this.target;
                ServiceTechInfo techInfo = (ServiceTechInfo) item;
                TechPresenter chooseTechPresenter = (TechPresenter) chooseTechActivity.presenter;
                // Keeps the presenter's selected list in step with the item's own flag. A newly
                // selected technician goes to the front unless it is already present, and a
                // deselected one is removed. The whole list is then pushed to the view. Selecting
                // A and then B gives [B, A], and selecting A twice still leaves a single A.
                boolean select = techInfo.isSelect();
                ArrayList<ServiceTechInfo> selectedTechs = chooseTechPresenter.selectedTechs;
                if (select) {
                    if (!selectedTechs.contains(techInfo)) {
                        selectedTechs.add(0, techInfo);
                    }
                } else {
                    selectedTechs.remove(techInfo);
                }
                chooseTechPresenter.view.onListLoaded(selectedTechs);
                break;
            }
            case 17: {
                OpenCardActivity openCardActivity = (OpenCardActivity) this.target;
                String selectedText = (String) item;
                openCardActivity.memberNameView.setText(selectedText);
                openCardActivity.updateConfirmState();
                break;
            }
            case 18: {
                RechargeActivity rechargeActivity = (RechargeActivity) this.target;
                // The amount is unboxed with intValue below, so a null item would throw
                // NullPointerException. The same value is stored on the presenter as the custom
                // amount and formatted by MoneyFormatter for the label.
                Integer amount = (Integer) item;
                ((RechargeController) rechargeActivity.presenter).customAmount = amount;
                rechargeActivity.tvRechargeAmount.setText(String.format("\u00a5%s", MoneyFormatter.formatAmount(amount.intValue())));
                break;
            }
            case 21: {
                // Booking form: a cell of the head-count grid ("1" to "8") was picked.
                AddBookRoomActivity addBookRoomActivity = (AddBookRoomActivity) this.target;
                // parseInt throws NumberFormatException for any text that is not a plain integer,
                // so only numeric labels may be sent to this kind.
                addBookRoomActivity.personCount = Integer.parseInt((String) item);
                break;
            }
            case 22: {
                BookHourFragment bookHourFragment = (BookHourFragment) this.target;
                String hours = (String) item;
                // The hour text is parsed to an int for both the label and setHours. A value such
                // as "03" therefore shows as 3, and non-numeric text throws NumberFormatException.
                String hoursLabel = "\u5c0f\u65f6\uff1a" + Integer.parseInt(hours);
                bookHourFragment.hourText.setText(hoursLabel);
                bookHourFragment.setHours(Integer.parseInt(hours));
                break;
            }
            case 25: {
                UpdateProjectActivity updateProjectActivity = (UpdateProjectActivity) this.target;
                // selectedService must be assigned before updateConfirmButton runs, because that
                // call is given the service's item name.
                updateProjectActivity.selectedService = (ServiceItemInfo) item;
                updateProjectActivity.updateConfirmButton(updateProjectActivity.selectedService.getItemName());
                break;
            }
            case 26: {
                HandListActivity handListActivity = (HandListActivity) this.target;
                HandInfo handInfo = (HandInfo) item;
                // Removing a hand first clears its selected flag and drops it from selectedHands.
                // Both adapters are then refreshed so the full list and the selected list redraw,
                // and the confirm button is updated last.
                handInfo.setSelected(false);
                handListActivity.selectedHands.remove(handInfo);
                handListActivity.handAdapter.notifyDataSetChanged();
                handListActivity.selectedAdapter.notifyDataSetChanged();
                handListActivity.updateConfirmButton();
                break;
            }
            case 27: {
                BaseMvpActivity checkoutActivity = (CheckoutActivity) this.target;
                PaymentType paymentType = (PaymentType) item;
                OrderPresenter checkoutPresenter = (OrderPresenter) checkoutActivity.presenter;
                PaymentType complete = PaymentType.COMPLETE;
                // COMPLETE sends an order straight to the server. MEMBER, COMBINATION and every
                // other type instead open a payment screen that receives the room status under
                // "roomData" and the consumer details under "billData".
                if (complete.equals(paymentType)) {
                    if (complete.equals(paymentType)) {
                        // The order carries every bill id from consumerDetails, the room id and
                        // remark from roomStatus, and the payment code. All amounts are zero and
                        // the verify list is empty. With details holding bill ids 11 and 12, the
                        // request sends bills [11, 12] and payAmount 0.
                        RqCreateIntranetOrder order = new RqCreateIntranetOrder();
                        ArrayList<Long> billIds = new ArrayList<>();
                        for (ConsumerDetail detail : checkoutPresenter.consumerDetails) {
                            billIds.add(Long.valueOf(detail.getBillId()));
                        }
                        order.setBills(billIds);
                        order.setRoomId(checkoutPresenter.roomStatus.getRoomId());
                        order.setPayChannel(paymentType.code);
                        order.setTotalAmount(0);
                        order.setReduceAmount(0);
                        order.setNonDiscountAmount(0);
                        order.setPayAmount(0);
                        order.setRemark(checkoutPresenter.roomStatus.getRemark());
                        order.setVerifyParamList(new ArrayList<>());
                        // Progress is shown before the request is sent. The server reply goes to
                        // IntranetOrderCallback, which is built with the presenter and the payment
                        // type.
                        checkoutPresenter.view.showProgress("\u751f\u6210\u8ba2\u5355\u4e2d...");
                        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).createIntranetOrder(order);
                        HttpEngine.getInstance().request(request, new IntranetOrderCallback(checkoutPresenter, paymentType));
                    }
                } else if (PaymentType.MEMBER.equals(paymentType)) {
                    Context context = checkoutPresenter.getContext();
                    RpRoomStatus roomStatus = checkoutPresenter.roomStatus;
                    ArrayList<ConsumerDetail> consumerDetails = checkoutPresenter.consumerDetails;
                    Intent intent = new Intent(context, MemberPayActivity.class);
                    intent.putExtra("roomData", roomStatus);
                    intent.putParcelableArrayListExtra("billData", consumerDetails);
                    // No order is created on this path, so the member payment screen receives an
                    // orderId of 0.
                    intent.putExtra("orderId", 0L);
                    AppUtils.startActivityAnimated(context, intent);
                } else {
                    PaymentType combination = PaymentType.COMBINATION;
                    if (combination.equals(paymentType)) {
                        Context context = checkoutPresenter.getContext();
                        RpRoomStatus roomStatus = checkoutPresenter.roomStatus;
                        ArrayList<ConsumerDetail> consumerDetails = checkoutPresenter.consumerDetails;
                        Intent intent = new Intent(context, CombinationPayActivity1.class);
                        intent.putExtra("roomData", roomStatus);
                        intent.putParcelableArrayListExtra("billData", consumerDetails);
                        // Unlike the member screen, the combination screen and the bill details
                        // screen also receive the chosen payment type under "payType".
                        intent.putExtra("payType", combination);
                        AppUtils.startActivityAnimated(context, intent);
                    } else {
                        // Any other payment type reaches this branch, including null, because each
                        // equals check above returns false for null. It opens the bill details
                        // screen with that type.
                        Intent intent = new Intent(checkoutPresenter.getContext(), BillDetailsActivity.class);
                        intent.putParcelableArrayListExtra("billData", checkoutPresenter.consumerDetails);
                        intent.putExtra("roomData", checkoutPresenter.roomStatus);
                        intent.putExtra("payType", paymentType);
                        AppUtils.startActivityAnimated(checkoutPresenter.getContext(), intent);
                    }
                }
                break;
            }
            case 28:
                ((PayPresenter) this.target).selectPayType((PaymentType) item);
                break;
            default: {
                BaseMvpActivity workSortDetailActivity = (WorkSortDetailActivity) this.target;
                String groupName = (String) item;
                WorkSortPresenter workSortPresenter = (WorkSortPresenter) workSortDetailActivity.presenter;
                // TextUtils.isEmpty treats null and "" alike. Either one shows a toast, and no
                // request is sent.
                if (TextUtils.isEmpty(groupName)) {
                    workSortPresenter.view.showToast("\u8bf7\u8f93\u5165\u5206\u7ec4\u540d\u79f0");
                } else {
                    workSortPresenter.view.showLoading();
                    // The request body pairs the presenter's groupId with the new name.
                    // showLoading runs before the request, and UpdateGroupNameCallback receives
                    // the result.
                    HashMap map = new HashMap<>();
                    map.put("id", workSortPresenter.groupId);
                    map.put("name", groupName);
                    RequestBody body = HttpParamUtil.createBody(map);
                    HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).updateGroup(body);
                    HttpEngine.getInstance().request(request, new UpdateGroupNameCallback(workSortPresenter));
                }
                break;
            }
        }
    }

    @Override
    public final void onCalendarRange(CalendarView.CalendarType calendarType, Calendar startCalendar, Calendar endCalendar) {
        ((ClearDataControlActivity) this.target).onCalendarRange(calendarType, startCalendar, endCalendar);
    }

    /**
     * The incoming value is ignored, and the router reply is completed with null.
     */
    @Override
    public final void onResult2(Object obj) {
        ((RouterMessages.FlutterRouterApi.Reply) this.target).reply(null);
    }

    @Override
    public final void onDateSelected(Date date) {
        UploadIDCardInfoActivity uploadIDCardInfoActivity = (UploadIDCardInfoActivity) this.target;
        // The picked date is formatted as a four-digit year, a month and a day joined by hyphens,
        // then written into the date field of the ID card form.
        String dateText = DateFormatUtil.formatDate("yyyy-MM-dd", date);
        uploadIDCardInfoActivity.infoBinding.inputDate.setFormContent(dateText);
    }

    @Override
    public final void couponEdited(int position, ActivityCouponConfigDTOSBean couponConfig, ActivityPrizeConfigDTOBean prizeConfig) {
        // The prize config and the list position are stored on the adapter's activity before
        // openAwardEditor runs, so both are already set when the editor opens for this coupon.
        PrizeSetMultiActivity prizeSetMultiActivity = ((PrizeAwardAdapter) this.target).activity;
        prizeSetMultiActivity.selectConfig = prizeConfig;
        prizeSetMultiActivity.indexOnList = position;
        prizeSetMultiActivity.openAwardEditor(couponConfig);
    }

    @Override
    public final void onRefresh() {
        // Each kind reloads the data shown on its screen. Kinds 12 and 13 start four separate
        // loads one after another. Any kind other than 12, 13, 20 and 23 reloads the operate
        // record list.
        switch (this.kind) {
            case 12: {
                IntranetRevenueFragment intranetRevenueFragment = (IntranetRevenueFragment) this.target;
                intranetRevenueFragment.loadUserChart();
                intranetRevenueFragment.loadIntranetChart();
                intranetRevenueFragment.loadDetail();
                intranetRevenueFragment.loadIncome();
                break;
            }
            case 13: {
                UserStatisticsFragment userStatisticsFragment = (UserStatisticsFragment) this.target;
                userStatisticsFragment.loadUserStatistics();
                userStatisticsFragment.loadUserChart();
                userStatisticsFragment.loadAddChart();
                userStatisticsFragment.loadHotRank();
                break;
            }
            case 20: {
                TechOnlineListActivity techOnlineListActivity = (TechOnlineListActivity) this.target;
                techOnlineListActivity.loadTechPage(true);
                break;
            }
            case 23: {
                ExChangeRoomActivity exChangeRoomActivity = (ExChangeRoomActivity) this.target;
                exChangeRoomActivity.loadConsumers();
                break;
            }
            default: {
                OperateRecordActivity operateRecordActivity = (OperateRecordActivity) this.target;
                operateRecordActivity.loadRecords(true);
                break;
            }
        }
    }

    @Override
    public final void onMonthClick(Calendar calendar) {
        ((YearCalendarAdapter) this.target).onMonthClick(calendar);
    }

    @Override
    public final void onRangeSelected(Calendar startCalendar, Calendar endCalendar) {
        ((CalendarRangeView) this.target).onRangeSelected(startCalendar, endCalendar);
    }

    @Override
    public void handle(Object obj, EncodedBufferCallback encodedBufferCallback) {
        RouterMessages.NativeRouterApi callHandler = (RouterMessages.NativeRouterApi) this.target;
        HashMap<String, Object> resultMap = new HashMap<>();
        // Any Error or RuntimeException raised while unpacking or pushing the route is stored
        // under "error" instead of propagating. This covers the explicit NullPointerException for
        // a missing argument, a message that is not a list, and an empty list. As a result, the
        // callback below receives exactly one result map.
        try {
            RouterMessages.RouteParams methodCall = (RouterMessages.RouteParams) ((ArrayList) obj).get(0);
            if (methodCall == null) {
                throw new NullPointerException("paramArg unexpectedly null.");
            }
            ((FlutterRouterPlugin) callHandler).pushToDelegate(methodCall);
            // A null value under "result" marks success, and the map then has no "error" key.
            resultMap.put("result", null);
        } catch (Error | RuntimeException e) {
            resultMap.put("error", RouterMessages.wrapError(e));
        }
        encodedBufferCallback.onResult2(resultMap);
    }

    @Override
    public final void onNetworkBroadcastCallback(boolean available, com.netease.nimlib.network.a.a networkInfo) {
        a_2.b((a_2) this.target, available, networkInfo);
    }

    @Override
    public final Object transform(Object obj) {
        return com.netease.nimlib.d.b.h.k.d((ArrayList) this.target, (com.netease.nimlib.push.packet.b.c) obj);
    }
}
