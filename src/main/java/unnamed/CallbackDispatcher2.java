/*
 * Implements many listener interfaces in one object and forwards each callback to the object held
 * in target. Target is cast to whatever type the callback, and sometimes the kind code, expects.
 * Only onItemSelected, onResult, transform and onRefresh branch on kind; every other callback
 * assumes a single target type. A kind that doesn't match target's real class fails with a
 * ClassCastException at the cast. A kind missing from a switch falls to that switch's default
 * branch.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.SessionAckInfo;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.ClubSwitch;
import com.garvono.shop.share.bean.CommissionInfo;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.club.PendingOrderInfo;
import com.garvono.shop.share.bean.coupon.CouponListInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.bean.statement.RqStatement;
import com.garvono.shop.share.bean.statement.StatementServiceItemInfo;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.garvono.shop.share.customer.detail.SmsRecordDetailActivity;
import com.garvono.shop.share.data.AllMonthStatisticsActivity;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarMonthAdapter;
import com.garvono.shop.share.data.calendar.CalendarMonthView;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.data.calendar.MonthDayAdapter;
import com.garvono.shop.share.data.calendar.YearCalendarAdapter;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.add.UpdateServiceProjectActivity;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.employee.detail.TechPersonalActivity;
import com.garvono.shop.share.platform.AdvanceTimePicker;
import com.garvono.shop.share.platform.PlatformAppointActivity;
import com.garvono.shop.share.platform.ShopSettingActivity;
import com.garvono.shop.share.platform.online.RelationProjectActivity;
import com.garvono.shop.share.platform.order.PendingOrderActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.room.pay.BillDetailsActivity;
import com.garvono.shop.share.room.project.MultipleSelectProjectActivity;
import com.garvono.shop.share.statement.accounting.AccountingActivity;
import com.garvono.shop.share.statement.goods.AccountingAddGoodsActivity;
import com.garvono.shop.share.statement.project.AccountingAddProjectActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * @Description 回调派发器
 */
public final class CallbackDispatcher2
    implements MessageChannel.Handler2, com.netease.nimlib.r.e.a,
    SwipeRefreshLayout.OnRefreshListener,
    ItemSelectListener, ResultCallback2,
    CalendarListener, MonthDayAdapter.OnDaySelectListener, YearCalendarAdapter.OnDateSelectListener,
    TimePickerDialog.DateSelectListener, OperationDialog.OperationDialogListener {

  /**
   * 种类
   */
  public final int kind;

  /**
   * 持有对象
   */
  public final Object target;

  /**
   * 构造函数
   *
   * @param kind   种类
   * @param target 持有对象
   */
  public CallbackDispatcher2(int kind, Object target) {
    // Nothing here checks that kind and target agree; the caller must pair them for whichever
    // callback will fire.
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onItemSelected(int position, Object itemData) {
    // Kinds not listed, including any unexpected code, reach the default branch, which treats
    // target as an AccountingAddProjectActivity and itemData as a BottomListData.
    switch (kind) {
      case 14: {
        final AddEmployeeActivity activity = (AddEmployeeActivity) target;
        final BottomListData data = (BottomListData) itemData;
        activity.categoryPicker.dismiss();
        activity.categoryView.setFormContent(data.getContent());
        // The code is kept as the view's tag so it can be read back, while the visible text is the
        // content; the picker is dismissed first.
        activity.categoryView.setTag(data.getCode());
        break;
      }
      case 15: {
        final AddEmployeeActivity activity = (AddEmployeeActivity) target;
        final BottomListData data = (BottomListData) itemData;
        activity.genderPicker.dismiss();
        activity.genderView.setFormContent(data.getContent());
        activity.genderView.setTag(data.getCode());
        break;
      }
      case 16:
        ((UpdateServiceProjectActivity) target)
            .updateProjectSelection((ProjectInfo.ProjectSubData) itemData);
        break;
      case 17: {
        final EmployeeDetailActivity activity = (EmployeeDetailActivity) target;
        final BottomListData data = (BottomListData) itemData;
        activity.bottomListPicker.dismiss();
        activity.genderForm.setTag(data.getCode());
        activity.genderForm.setFormContent(data.getContent());
        final EmployeeEditPresenter presenter = (EmployeeEditPresenter) activity.presenter;
        final String code = data.getCode();
        // The update is sent only once the presenter holds an employee; otherwise just the form
        // changes. Integer.parseInt throws NumberFormatException if the code is not numeric.
        if (presenter.employee != null) {
          final EmployeeInfo info = new EmployeeInfo();
          info.setEmployeeId(presenter.employeeId);
          info.setGender(Integer.parseInt(code));
          info.setRoleType(presenter.employeeType);
          info.setSerialNo(presenter.employee.getSerialNo());
          presenter.updateEmployee(info);
        }
        break;
      }
      case 20: {
        final PlatformAppointActivity activity = (PlatformAppointActivity) target;
        final PendingOrderInfo info = (PendingOrderInfo) itemData;
        final long userOrderId = info.getUserOrderId();
        final Intent intent = new Intent(activity, RoomListActivity.class);
        // The user order id is handed to RoomListActivity under the key "chosenOrderId".
        intent.putExtra("chosenOrderId", userOrderId);
        AppUtils.startActivityAnimated(activity, intent);
        break;
      }
      case 21: {
        final ShopSettingActivity activity = (ShopSettingActivity) target;
        final BottomListData data = (BottomListData) itemData;
        activity.orderModeDialog.dismiss();
        final ClubSwitch clubSwitch = new ClubSwitch();
        clubSwitch.setConfigKey("chosen_appt_order_config");
        // The selected item's code is saved as the value of the chosen_appt_order_config key.
        clubSwitch.setConfigValue(data.getCode());
        activity.saveConfig(clubSwitch);
        break;
      }
      case 22: {
        final RelationProjectActivity activity = (RelationProjectActivity) target;
        final ProjectInfo info = (ProjectInfo) itemData;
        final List<ProjectInfo.ProjectSubData> list = info.getList();
        final ProjectListAdapter2 adapter = activity.projectAdapter;
        // The adapter shows getItemRelationList(), while the empty view follows getList(); when
        // getList() is null the empty view keeps whatever visibility it had.
        adapter.items = info.getItemRelationList();
        adapter.notifyDataSetChanged();
        if (list != null) {
          activity.noContentGroup.setVisibility(list.size() <= 0 ? View.VISIBLE : View.INVISIBLE);
        }
        break;
      }
      case 24: {
        final SelectGoodsActivity activity = (SelectGoodsActivity) target;
        final ProjectCategoryInfo info = (ProjectCategoryInfo) itemData;
        final GoodsSelectAdapter4 adapter = activity.goodsAdapter;
        final List<GoodsInfo> goodsList = info.getGoodsList();
        final ArrayList items = adapter.goods;
        items.clear();
        if (goodsList != null) {
          items.addAll(goodsList);
        }
        adapter.notifyDataSetChanged();
        break;
      }
      case 26: {
        final MultipleSelectProjectActivity activity = (MultipleSelectProjectActivity) target;
        final ProjectInfo info = (ProjectInfo) itemData;
        final List<ProjectInfo.ProjectSubData> list = info.getList();
        if (list != null) {
          // 根据已选项目标记选中状态
          for (final ProjectInfo.ProjectSubData data : list) {
            final ArrayList<ProjectInfo.ProjectSubData> selected = activity.selectedProjects;
            if (selected.size() == 0) {
              data.setSelect(false);
              continue;
            }
            for (final ProjectInfo.ProjectSubData selectedData : selected) {
              if (data.getItemId() == selectedData.getItemId()) {
                data.setSelect(true);
                break;
              }
              data.setSelect(false);
            }
          }
        }
        final ProjectAdapter3 adapter = activity.projectAdapter;
        adapter.items = list;
        adapter.notifyDataSetChanged();
        if (list != null) {
          activity.binding.viewNoContent
              .setVisibility(list.size() <= 0 ? View.VISIBLE : View.INVISIBLE);
        }
        break;
      }
      case 27: {
        final BaseMvpActivity activity = (AccountingActivity) target;
        final String remark = (String) itemData;
        final BookkeepingPresenter presenter = (BookkeepingPresenter) activity.presenter;
        // A positive statement id sends the remark to the server behind a loading indicator, and
        // the response is handled by SaveRemarkCallback. Otherwise the remark is stored only on
        // the in-memory item, the request object is rebuilt from it, and the detail view is
        // redrawn.
        if (presenter.statementItem.getStatementId() > 0L) {
          final Map<String, Object> paramMap = new HashMap<>();
          paramMap.put("statementId", presenter.statementItem.getStatementId());
          paramMap.put("remark", remark);
          final RequestBody body = HttpParamUtil.createBody(paramMap);
          presenter.view.showLoading();
          final HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class)
              .updateStatement(body);
          HttpEngine.getInstance().request(request, new SaveRemarkCallback(presenter, remark));
        } else {
          presenter.statementItem.setRemark(remark);
          presenter.statementRequest = new RqStatement(presenter.statementItem);
          presenter.view.showItemDetail(presenter.statementItem, presenter.payOrder, false);
        }
        break;
      }
      case 28: {
        final BaseMvpActivity activity = (AccountingAddGoodsActivity) target;
        final String remark = (String) itemData;
        ((StatementServiceItemLoader) activity.presenter).saveRemark(remark);
        break;
      }
      case 6:
        ((SelectCouponActivity) target).onItemSelected(position, (CouponListInfo) itemData);
        break;
      default: {
        final AccountingAddProjectActivity activity = (AccountingAddProjectActivity) target;
        final BottomListData data = (BottomListData) itemData;
        activity.bottomListPicker.dismiss();
        final StatementServicePresenter presenter =
            (StatementServicePresenter) activity.presenter;
        // Long.parseLong throws if the code is not numeric. The item's bell id, name and code are
        // taken from the row's code, content and remark.
        final long bellId = Long.parseLong(data.getCode());
        final String content = data.getContent();
        final String remark = data.getRemark();
        presenter.serviceItem.setBellId(bellId);
        presenter.serviceItem.setBellName(content);
        presenter.serviceItem.setBellCode(remark);
        final List<CommissionInfo> commissionList = presenter.commissionList;
        // Commission details are fetched only when no commission list is present yet and the
        // service item has a non-zero object id. That request is asynchronous, so
        // calculateCommission below still runs on the current list before any response arrives.
        if (commissionList == null || commissionList.size() == 0) {
          final StatementServiceItemInfo serviceItem = presenter.serviceItem;
          if (serviceItem != null) {
            final long objectId = serviceItem.getObjectId();
            if (objectId != 0L) {
              presenter.view.showLoading();
              final HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class)
                  .getCommissionDetail(objectId);
              HttpEngine.getInstance().request(request, new CommissionCallback(presenter));
            }
          }
        }
        presenter.calculateCommission();
        presenter.view.onServiceItemChosen(presenter.serviceItem, presenter.orderType);
        break;
      }
    }
  }

  @Override
  public final void onResult(Object result) {
    // Kinds 7 and 8 go to the upload and wallet-setting screens; every other kind treats target as
    // TechPersonalActivity. In all cases the result is cast to a raw ArrayList.
    switch (kind) {
      case 7:
        ((UploadIDCardActivity) target).onResult((ArrayList) result);
        break;
      case 8:
        ((WalletWithdrawSettingActivity) target).onResult((ArrayList) result);
        break;
      default:
        ((TechPersonalActivity) target).onDataLoaded((ArrayList) result);
        break;
    }
  }

  @Override
  public final void onCalendarRange(CalendarView.CalendarType type, Calendar start, Calendar end) {
    ((AllMonthStatisticsActivity) target).onCalendarRange(type, start, end);
  }

  @Override
  public final void onDaySelected(Calendar calendar) {
    ((CalendarMonthAdapter) target).onDaySelected(calendar);
  }

  @Override
  public final void onDateSelected(Date date) {
    final AdvanceTimePicker picker = (AdvanceTimePicker) target;
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // 换算为分钟数
    final String minutes = String.valueOf(
        calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE));
    final AdvanceTimePicker.AdvanceTimeListener listener = picker.listener;
    if (listener != null) {
      // A disabled picker saves "-1" in place of the minutes. The listener is assumed to be a
      // SwitchListener whose target is a ShopSettingActivity. The picker is dismissed even when no
      // listener is set.
      final String value = !picker.enabled ? "-1" : minutes;
      final ShopSettingActivity activity =
          (ShopSettingActivity) ((SwitchListener) listener).target;
      final ClubSwitch clubSwitch = new ClubSwitch();
      clubSwitch.setConfigKey("chosen_service_advance_time");
      clubSwitch.setConfigValue(value);
      activity.saveConfig(clubSwitch);
    }
    picker.pickerView.dismiss();
  }

  @Override
  public final Object transform(Object packed) {
    // Kinds 1 and 2 pass target and the packed value to library static helpers. Any other kind
    // treats target as a set of strings and returns a boxed Boolean for membership.
    switch (kind) {
      case 1:
        return com.netease.nimlib.m.b.c((com.netease.nimlib.m.b) target, (SessionAckInfo) packed);
      case 2:
        return com.netease.nimlib.m.j.c((List) target, (IMMessage) packed);
      default:
        return ((Set) target).contains((String) packed);
    }
  }

  @Override
  public final void handle(Object message, EncodedBufferCallback reply) {
    final RouterMessages.NativeRouterApi api = (RouterMessages.NativeRouterApi) target;
    final Map<String, Object> resultMap = new HashMap<>();
    try {
      RouterMessages.StackInfo stackInfo = ((FlutterRouterPlugin) api).nativeRouterHost;
      // With no host set, the reply carries a new StackInfo whose ids and containers are null,
      // because the empty map has no entries.
      if (stackInfo == null) {
        final Map<String, Object> emptyMap = new HashMap<>();
        final RouterMessages.StackInfo created = new RouterMessages.StackInfo();
        created.ids = (List) emptyMap.get("ids");
        created.containers = (Map) emptyMap.get("containers");
        stackInfo = created;
      }
      resultMap.put("result", stackInfo);
    } catch (Error | RuntimeException e) {
      resultMap.put("error", RouterMessages.wrapError(e));
    }
    reply.onResult2(resultMap);
  }

  @Override
  public final void onMonthSelected(Calendar calendar) {
    ((CalendarMonthView) target).onMonthSelected(calendar);
  }

  @Override
  public final void onTypeSelected(BookkeepingType bookkeepingType) {
    final BaseMvpActivity activity = (BillDetailsActivity) target;
    final String message = "自定义记账类型：" + bookkeepingType.getName();
    // The chosen type's name is logged at error level under the activity's tag, and the type is
    // stored on the presenter before createOrder is called.
    LogUtils.log(Log.ERROR, activity.tag, message);
    final RoomBillPresenter presenter = (RoomBillPresenter) activity.presenter;
    presenter.bookkeepingType = bookkeepingType;
    presenter.createOrder(PaymentType.BOOKKEEPING);
  }

  @Override
  public final void onRefresh() {
    // Kinds 4, 5, 9 and 13 reload their own screens. Any other kind reloads pending orders, and
    // the true argument is passed to both loadRecords and loadOrders.
    switch (kind) {
      case 4: {
        final CallStatisticsFragment fragment = (CallStatisticsFragment) target;
        fragment.loadHomeInfo();
        fragment.loadMessageInfo();
        fragment.loadGraphData();
        break;
      }
      case 5:
        ((BaseClubActivity) target).refreshData();
        break;
      case 9:
        ((SmsRecordDetailActivity) target).loadRecords(true);
        break;
      case 13: {
        final PayRecordDetailActivity activity = (PayRecordDetailActivity) target;
        activity.loadOrderInfo();
        activity.loadDetailList();
        break;
      }
      default: {
        final BaseMvpActivity activity = (PendingOrderActivity) target;
        ((PendingOrderPresenter) activity.presenter).loadOrders(true);
        break;
      }
    }
  }

}
