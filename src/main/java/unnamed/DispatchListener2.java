/*
 * Routes callbacks from many UI, network, polling and messaging interfaces to one target object,
 * with the int selector choosing the target type and branch wherever one method serves several
 * screens. Only onRefresh, onCalendarRange and onItemSelected switch on the selector; the other
 * callbacks cast target straight to a single type. run polls an order's status over HTTP and turns
 * each reply into a Handler message, handle decodes a router message and answers through its
 * callback, and onTypeSelected builds a recharge request from controller and member session state.
 * Selector and target must match, or the cast in the chosen branch fails.
 */
package unnamed;

import android.os.Message;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.OrderStatus;

import android.content.Intent;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.ServiceItemInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.activity.CouponVerifyRecord;
import com.garvono.shop.share.bean.customer.NewsRecord;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.member.RqMemberAuthPay;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.bean.tech.TechListInfo;
import com.garvono.shop.share.customer.detail.CallDetailActivity;
import com.garvono.shop.share.customer.detail.SmsRecordDetailActivity;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.customer.sms.SmsTemplateActivity;
import com.garvono.shop.share.customer.user.UserListActivity;
import com.garvono.shop.share.data.AllStatisticsActivity;
import com.garvono.shop.share.data.calendar.CalendarDayView;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarMonthAdapter;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.data.calendar.DayCalendarAdapter;
import com.garvono.shop.share.data.calendar.MonthRangeCalendarAdapter;
import com.garvono.shop.share.employee.edit.TechEditActivity;
import com.garvono.shop.share.main.CallFragment1;
import com.garvono.shop.share.marketing.officialwebsite.message.MessageActivity;
import com.garvono.shop.share.marketing.pay.CodePayActivity;
import com.garvono.shop.share.marketing.verification.VerificationDetailActivity;
import com.garvono.shop.share.member.list.MemberListActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;
import com.garvono.shop.share.member.transaction.MemberRefundDialog;
import com.garvono.shop.share.room.bell.SelectUpperBellActivity;
import com.garvono.shop.share.room.bell.TechSelectActivity;
import com.garvono.shop.share.room.detail.ExChangeRoomActivity;
import com.garvono.shop.share.room.list.WaitListActivity;
import com.garvono.shop.share.room.pay.CombinationPayActivity1;
import com.garvono.shop.share.room.project.SelectProjectTechActivity;
import com.garvono.shop.share.sort.ungrouped.SelectGroupActivity;
import com.garvono.shop.share.statement.StatementFragment;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.project.AccountingSelectProjectActivity;
import com.garvono.shop.share.tech.TechSearchActivity;
import com.garvono.shop.share.tech.detail.TechDetailActivity;
import com.garvono.shop.share.widget.common.CalculationMoneyView1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Construction does no checking, so a target of the wrong type for the selector only fails, with a
 * ClassCastException, when a callback casts it.
 */
public final class DispatchListener2 implements MessageChannel.Handler2, ItemSelectListener, SwipeRefreshLayout.OnRefreshListener, CalendarListener, CalendarMonthAdapter.OnDateSelectListener, DayCalendarAdapter.OnDayClickListener, ResultCallback2, com.garvono.shop.share.widget.recycler.AutoLoadMoreView.OnLoadMoreListener, RemarkDialog.RemarkConfirmListener, OperationDialog.OperationDialogListener, MemberRefundDialog.RefundDialogListener, ActivityResultListener, PollManager.Task {
   /**
    * Branch key for the switch statements; any value with no case falls to that switch's default
    * branch, which still casts target to the default type.
    */
   public final int selector;
   /**
    * Receiver of every callback, kept as Object and cast per method or per selector case.
    */
   public final Object target;

   /**
    * When lastPollTime is 0 it sends no request, shows a toast that the order ID is missing and
    * returns true. Otherwise it starts queryOrder with lastPollTime as the order key and returns
    * polling as it stands once execute returns; the observer's callbacks set polling when a reply
    * or error arrives.
    */
   @Override
   public final boolean run() {
      CodePayActivity activity = (CodePayActivity)this.target;
      boolean result;
      if(activity.lastPollTime == 0L) {
         ToastUtils.showToast("缺少订单ID信息");
         activity.polling = true;
         result = true;
      } else {
         Logger2.log(Log.INFO, activity.tag, "查询订单：" + activity.lastPollTime);
         // Each run replaces the call kept in statusCall with its own.
         activity.statusCall = HttpEngine.getInstance().getService(MemberApi.class).queryOrder(activity.lastPollTime);
         HttpEngine.getInstance().execute(activity.statusCall, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
               // The status code becomes the message's what; codes 4 and 5 end the polling.
               OrderStatus status = (OrderStatus) o;
               Message message = activity.pollHandler.obtainMessage();
               message.what = status.getStatusCode();
               message.obj = status.getGeneralOrderVO();
               activity.pollHandler.sendMessage(message);
               activity.polling = status.getStatusCode() == 4 || status.getStatusCode() == 5;
            }

            @Override
            public final void onFailure(ServerException e) {
               // A server error only logs and sets polling to false; no message reaches
               // pollHandler.
               Logger2.log(Log.INFO, activity.tag, "查询订单 --> 失败：" + e.getLocalizedMessage());
               activity.polling = false;
            }
         });
         // If the observer has not run yet, this is the value left by an earlier run or by the
         // missing-ID branch.
         result = activity.polling;
      }

      return result;
   }

   /**
    * The message must be a list whose first element is RouteParams. A null element, an empty list
    * or a wrong type throws a RuntimeException that is caught below, like any error from
    * dispatchEvent, so the callback gets a single map: "result" mapped to null on success, or
    * "error" mapped to wrapError(e) on failure.
    */
   @Override
   public final void handle(Object message, EncodedBufferCallback callback) {
      RouterMessages.NativeRouterApi api = (RouterMessages.NativeRouterApi)this.target;
      HashMap<String, Object> response = new HashMap<>();

      try {
         RouterMessages.RouteParams params = (RouterMessages.RouteParams)((ArrayList)message).get(0);
         if(params == null) {
            throw new NullPointerException("paramsArg unexpectedly null.");
         }

         ((FlutterRouterPlugin)api).dispatchEvent(params);
         // The key is stored with a null value, so success shows as a map holding "result" and no
         // "error" key.
         response.put("result", null);
      } catch (Error | RuntimeException e) {
         response.put("error", RouterMessages.wrapError(e));
      }

      callback.onResult2(response);
   }

   /**
    * The raw ArrayList cast means element types are not checked here.
    */
   @Override
   public final void onResult(Object data) {
      ((MessageActivity)this.target).onMessagesLoaded((ArrayList)data);
   }

   /**
    * Requests the page after the presenter's current one, e.g. currentPage 2 loads page 3.
    */
   @Override
   public final void onLoadMore() {
      StatementFragment fragment = (StatementFragment)this.target;
      StatementListPresenter2 presenter = (StatementListPresenter2)fragment.presenter;
      presenter.loadStatementPage(presenter.currentPage + 1);
   }

   /**
    * Two reserved type ids choose a dedicated endpoint: 111222 goes to rechargeByAuthPay and
    * 111333 to rechargeByCash. Any other id goes to rechargeByBookkeeping and is also sent as the
    * bookkeeping type id. Otherwise the three branches build the same request and reply through
    * RechargeCashSuccessCallback, so a change to the request fields has to be made in all three.
    */
   @Override
   public final void onTypeSelected(BookkeepingType type) {
      RechargeActivity activity = (RechargeActivity)this.target;
      Logger2.log(Log.ERROR, activity.tag, "自定义记账类型：" + type.getName());
      if(type.getId() == 111222L) {
         RechargeController controller = (RechargeController)activity.presenter;
         controller.view.showLoading();
         RqMemberAuthPay request = new RqMemberAuthPay();
         // A sellerId of 0 means none, and the field is left unset.
         if(controller.sellerId != 0L) {
            request.setSellerId(controller.sellerId);
         }

         MemberInfo member = MemberSession.getInstance().memberInfo;
         // With no member in the session the account, phone, nickname and consume-password fields
         // stay unset, and the request is still sent.
         if(member != null) {
            request.setAccountId(member.getId());
            request.setPhone(member.getPhone());
            request.setNickname(member.getNickname());
            request.setConsumePassword(member.getPassword());
            request.setConsumeVerifyType(member.getConsumeVerifyType());
         }

         // rechargeType 1 with a selected package sends that package's id and recharge amount;
         // type 2 sends the custom, gift and commission amounts with no package. Any other case,
         // including type 1 with no package selected, sends no amount.
         if(controller.selectedPackage != null && controller.rechargeType == 1) {
            request.setPackageId(controller.selectedPackage.getId());
            request.setPayAmount(controller.selectedPackage.getRechargeAmount());
         } else if(controller.rechargeType == 2) {
            request.setPackageId(null);
            request.setPayAmount(controller.customAmount);
            request.setGiftAmount(controller.giftAmount);
            request.setCommissionAmount(controller.commissionAmount);
         }

         HttpRequest call = HttpEngine.getInstance().getService(MemberApi.class).rechargeByAuthPay(request);
         HttpEngine.getInstance().request(call, new RechargeCashSuccessCallback(controller));
      } else if(type.getId() == 111333L) {
         RechargeController controller = (RechargeController)activity.presenter;
         controller.view.showLoading();
         RqMemberAuthPay request = new RqMemberAuthPay();
         if(controller.sellerId != 0L) {
            request.setSellerId(controller.sellerId);
         }

         MemberInfo member = MemberSession.getInstance().memberInfo;
         if(member != null) {
            request.setAccountId(member.getId());
            request.setPhone(member.getPhone());
            request.setNickname(member.getNickname());
            request.setConsumePassword(member.getPassword());
            request.setConsumeVerifyType(member.getConsumeVerifyType());
         }

         if(controller.selectedPackage != null && controller.rechargeType == 1) {
            request.setPackageId(controller.selectedPackage.getId());
            request.setPayAmount(controller.selectedPackage.getRechargeAmount());
         } else if(controller.rechargeType == 2) {
            request.setPackageId(null);
            request.setPayAmount(controller.customAmount);
            request.setGiftAmount(controller.giftAmount);
            request.setCommissionAmount(controller.commissionAmount);
         }

         HttpRequest call = HttpEngine.getInstance().getService(MemberApi.class).rechargeByCash(request);
         HttpEngine.getInstance().request(call, new RechargeCashSuccessCallback(controller));
      } else {
         RechargeController controller = (RechargeController)activity.presenter;
         controller.view.showLoading();
         RqMemberAuthPay request = new RqMemberAuthPay();
         // Only this branch carries a bookkeeping type id; the two reserved ids send none.
         request.setBookkeepingTypeId(type.getId());
         if(controller.sellerId != 0L) {
            request.setSellerId(controller.sellerId);
         }

         MemberInfo member = MemberSession.getInstance().memberInfo;
         if(member != null) {
            request.setAccountId(member.getId());
            request.setPhone(member.getPhone());
            request.setNickname(member.getNickname());
            request.setConsumePassword(member.getPassword());
            request.setConsumeVerifyType(member.getConsumeVerifyType());
         }

         if(controller.selectedPackage != null && controller.rechargeType == 1) {
            request.setPackageId(controller.selectedPackage.getId());
            request.setPayAmount(controller.selectedPackage.getRechargeAmount());
         } else if(controller.rechargeType == 2) {
            request.setPackageId(null);
            request.setPayAmount(controller.customAmount);
            request.setGiftAmount(controller.giftAmount);
            request.setCommissionAmount(controller.commissionAmount);
         }

         HttpRequest call = HttpEngine.getInstance().getService(MemberApi.class).rechargeByBookkeeping(request);
         HttpEngine.getInstance().request(call, new RechargeCashSuccessCallback(controller));
      }

   }

   /**
    * Selector 3 clears the chosen template and disables confirm before reloading, so nothing from
    * the old list stays selected; selectors 4 and 14 reload with true; every other selector
    * expects a WaitListActivity target.
    */
   @Override
   public final void onRefresh() {
      switch(this.selector) {
      case 3: {
         SmsTemplateActivity activity = (SmsTemplateActivity)this.target;
         activity.template = null;
         activity.setConfirmEnabled(false);
         activity.loadTemplates(true);
         return;
      }
      case 4: {
         UserListActivity activity = (UserListActivity)this.target;
         activity.loadUsers(true);
         return;
      }
      case 14: {
         MemberListActivity activity = (MemberListActivity)this.target;
         activity.loadData(true);
         return;
      }
      default: {
         WaitListActivity activity = (WaitListActivity)this.target;
         activity.loadWaitList();
         return;
      }
      }
   }

   /**
    * Only selector 5 goes to AllStatisticsActivity; every other value expects a CallFragment1
    * target.
    */
   @Override
   public final void onCalendarRange(CalendarView.CalendarType calendarType, Calendar start, Calendar end) {
      switch(this.selector) {
      case 5:
         ((AllStatisticsActivity)this.target).onCalendarRange(calendarType, start, end);
         return;
      default:
         ((CallFragment1)this.target).onCalendarRange(calendarType, start, end);
      }
   }

   /**
    * No selector check: target must be a CalendarDayView whatever the selector is.
    */
   @Override
   public final void onDateSelected(Calendar calendar) {
      ((CalendarDayView)this.target).onDateSelected(calendar);
   }

   /**
    * No selector check: target must be a MonthRangeCalendarAdapter whatever the selector is.
    */
   @Override
   public final void onDayClick(Calendar calendar) {
      ((MonthRangeCalendarAdapter)this.target).onDayClick(calendar);
   }

   /**
    * Only selector 19 uses position. Each branch casts item to the type its screen lists, and a
    * selector with no case falls to the CalculationMoneyView1 branch, which expects item to be a
    * String.
    */
   @Override
   public final void onItemSelected(int position, Object item) {
      switch(this.selector) {
      case 1: {
         CallDetailActivity activity = (CallDetailActivity)this.target;
         SmsUserInfo info = (SmsUserInfo)item;
         Intent intent = new Intent(activity, UserDetailActivity.class);
         intent.putExtra("userId", info.getUserId());
         AppUtils.startActivityAnimated(activity, intent);
         return;
      }
      case 2: {
         NewsRecordFragment fragment = (NewsRecordFragment)this.target;
         NewsRecord record = (NewsRecord)item;
         Intent intent = new Intent(fragment.context, SmsRecordDetailActivity.class);
         intent.putExtra("record", record);
         AppUtils.startActivityAnimated(fragment.context, intent);
         return;
      }
      case 8: {
         TechEditActivity activity = (TechEditActivity)this.target;
         BottomListData data = (BottomListData)item;
         // The picker closes and the field shows the pick before any save, so the screen updates
         // even when no save follows.
         activity.genderPicker.dismiss();
         activity.genderField.setTag(data.getCode());
         activity.genderField.setFormContent(data.getContent());
         EmployeePresenter presenter = (EmployeePresenter)activity.presenter;
         String code = data.getCode();
         // A save is sent only once presenter.employee is loaded. The code must be numeric,
         // because parseInt throws NumberFormatException otherwise; e.g. code "2" saves gender 2
         // together with the id, role type and serial number.
         if(presenter.employee != null) {
            EmployeeInfo info = new EmployeeInfo();
            info.setEmployeeId(presenter.employeeId);
            info.setGender(Integer.parseInt(code));
            info.setRoleType(presenter.type);
            info.setSerialNo(presenter.employee.getSerialNo());
            presenter.saveEmployee(info);
         }

         return;
      }
      case 12: {
         CouponVerifyListFragment fragment = (CouponVerifyListFragment)this.target;
         CouponVerifyRecord record = (CouponVerifyRecord)item;
         Intent intent = new Intent(fragment.context, VerificationDetailActivity.class);
         intent.putExtra("couponVerifyInfo", record);
         AppUtils.startActivityAnimated(fragment.context, intent);
         return;
      }
      case 18: {
         SelectUpperBellActivity activity = (SelectUpperBellActivity)this.target;
         activity.selectedType = (UpperBellType)item;
         return;
      }
      case 19: {
         TechSelectActivity activity = (TechSelectActivity)this.target;
         // Tab positions 0, 1, 2 map to filter types 3, 2, 1; anything else is 0.
         int filterType = 0;
         if(position == 0) {
            filterType = 3;
         } else if(position == 1) {
            filterType = 2;
         } else if(position == 2) {
            filterType = 1;
         }

         ((RoomTechSelectPresenter)activity.presenter).gender = filterType;
         return;
      }
      case 20: {
         ExChangeRoomActivity activity = (ExChangeRoomActivity)this.target;
         ConsumerDetail detail = (ConsumerDetail)item;
         activity.refreshSelection();
         return;
      }
      case 22: {
         CombinationPayActivity1 activity = (CombinationPayActivity1)this.target;
         PaymentType paymentType = (PaymentType)item;
         // Only CODE and POS start an order, each mapped to its combination variant; any other
         // payment type does nothing here.
         if(PaymentType.CODE.equals(paymentType)) {
            ((RoomBillPresenter)activity.presenter).createOrder(PaymentType.COMBINATION_USER_SCAN_PAY);
         } else if(PaymentType.POS.equals(paymentType)) {
            ((RoomBillPresenter)activity.presenter).createOrder(PaymentType.COMBINATION_POS_PAY);
         }

         return;
      }
      case 23: {
         SelectProjectTechActivity activity = (SelectProjectTechActivity)this.target;
         ServiceItemInfo info = (ServiceItemInfo)item;
         ((ServiceSelectPresenter)activity.presenter).selectedItem = info;
         List<ServiceTechInfo> techs = info.getServiceTechList();
         TechSelectAdapter adapter = activity.techAdapter;
         adapter.techs = techs;
         // The adapter takes the item's tech list as it is. A null list skips clearing the
         // selection with selectItem(-1), but notifyDataSetChanged runs in both cases.
         if(null != techs) {
            adapter.selectItem(-1);
         }

         adapter.notifyDataSetChanged();
         return;
      }
      case 24: {
         SelectGroupActivity activity = (SelectGroupActivity)this.target;
         activity.selectedGroup = (GroupInfo)item;
         activity.changeButtonState();
         return;
      }
      case 26: {
         AccountingActivity activity = (AccountingActivity)this.target;
         PaymentType paymentType = (PaymentType)item;
         ((BookkeepingPresenter)activity.presenter).submitStatement(false, paymentType);
         return;
      }
      case 27: {
         AccountingSelectProjectActivity activity = (AccountingSelectProjectActivity)this.target;
         ServiceItemInfo info = (ServiceItemInfo)item;
         ((ServiceItemPresenter)activity.presenter).setServiceItem(info);
         return;
      }
      case 28: {
         TechSearchActivity activity = (TechSearchActivity)this.target;
         TechListInfo info = (TechListInfo)item;
         // The search screen finishes with no transition before the detail screen opens, so going
         // back from the detail skips the search list.
         activity.finish();
         activity.overridePendingTransition(0, 0);
         Intent intent = new Intent(activity, TechDetailActivity.class);
         intent.putExtra("techData", info);
         AppUtils.startActivityAnimated(activity, intent);
         return;
      }
      default: {
         // The content is stored, the discount is reset and the pay amount is recomputed before
         // any coupon search. An empty or null string skips only the search, since
         // TextUtils.isEmpty treats both as empty.
         CalculationMoneyView1 view = (CalculationMoneyView1)this.target;
         String content = (String)item;
         Logger2.log(Log.INFO, "CalculationMoneyView1", "===>> \u624b\u673a\u53f7\u6216\u6838\u9500\u7801\uff1a" + content);
         view.setSearchContentMsg(content);
         view.resetDiscount();
         view.updatePayAmount();
         if(!TextUtils.isEmpty(content)) {
            view.searchCoupon(content);
         }

         return;
      }
      }
   }

   /**
    * Both values are stored as given; they are checked only by the casts in the callbacks.
    */
   public DispatchListener2(int selector, Object target) {
      this.selector = selector;
      this.target = target;
   }
}
