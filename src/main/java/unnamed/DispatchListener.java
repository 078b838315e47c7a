/*
 * Routes callbacks from many unrelated listener interfaces into one class. Each instance pairs a
 * target object with a kind number, and each interface method casts the target to the screen,
 * fragment, presenter or adapter that kind expects, then forwards or handles the event there.
 * Methods that switch on kind treat any unlisted kind as the default target type, so a kind paired
 * with the wrong target fails with a ClassCastException at the cast. The methods with no switch
 * (run, handle, onResult, onItemClick, couponEdited) assume one target type whatever the kind.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.util.Pair;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.NotificationInfo;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.club.OnlineItemInfo;
import com.garvono.shop.share.bean.coupon.CouponListInfo;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.bean.room.OperateRecord;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.coupon.wallet.WithdrawApplicationActivity;
import com.garvono.shop.share.customer.detail.SmsRecordDetailActivity;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.customer.sms.SmsTemplateActivity;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.main.CallFragment1;
import com.garvono.shop.share.main.DataFragmentV2;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;
import com.garvono.shop.share.marketing.activities.achievement.ReceiveRecordActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;
import com.garvono.shop.share.marketing.activities.set.AwardCouponAdapter;
import com.garvono.shop.share.marketing.activities.set.PrizeAwardAdapter;
import com.garvono.shop.share.marketing.activities.set.PrizeSetMultiActivity;
import com.garvono.shop.share.marketing.verification.VerifyStatisticsActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;
import com.garvono.shop.share.mine.control.PaymentStatementActivity;
import com.garvono.shop.share.notification.ServiceNotificationActivity;
import com.garvono.shop.share.platform.PlatformAppointActivity;
import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;
import com.garvono.shop.share.platform.online.OnlineItemManageActivity;
import com.garvono.shop.share.room.bell.MultipleSelectTechActivity;
import com.garvono.shop.share.room.bell.UpdateTechActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.detail.OperateRecordActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public final class DispatchListener
        implements MessageChannel.Handler2, com.netease.nimlib.r.e.a, ItemSelectListener, ResultCallback2,
        SwipeRefreshLayout.OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, BusinessPickerDialog.SelectListener,
        AwardCouponAdapter.OnCouponEditListener, CalendarListener, PollManager.Task {

    /**
     * Selects the branch in onItemSelected, onSelected, onCalendarRange, onRefresh and transform.
     * The other callbacks never read it.
     */
    public final int kind;
    /**
     * Object that receives the event. The runtime type it must have depends on kind and on which
     * interface method fires.
     */
    public final Object target;

    public DispatchListener(int tag, Object data) {
        this.kind = tag;
        this.target = data;
    }

    /**
     * Each case casts both the target and the item to the types that kind expects before acting,
     * so a mismatched item also throws at the cast.
     */
    @Override
    public final void onItemSelected(int position, Object item) {
        switch (kind) {
            case 4:
                ((SelectCouponActivity) target).onItemSelected(position, (CouponListInfo) item);
                break;
            case 7:
                // Opens the user detail screen for the chosen SMS recipient, passing its id as the
                // "userId" extra.
                SmsRecordDetailActivity smsRecordActivity = (SmsRecordDetailActivity) target;
                SmsUserInfo userInfo = (SmsUserInfo) item;
                Intent intent = new Intent(smsRecordActivity, UserDetailActivity.class);
                intent.putExtra("userId", userInfo.getUserId());
                AppUtils.startActivityAnimated(smsRecordActivity, intent);
                break;
            case 8:
                UserDetailActivity userDetailActivity = (UserDetailActivity) target;
                PayOrderInfo payOrder = (PayOrderInfo) item;
                // Only orders whose business type is "intranet" open a pay-record detail, and
                // other types are ignored. Calling equals on the constant keeps a null type from
                // throwing.
                if ("intranet".equals(payOrder.getBusinessType())) {
                    PayRecordDetailActivity.start(userDetailActivity, payOrder.getId(), payOrder.getBusinessId());
                }
                break;
            case 9:
                SmsTemplateActivity templateActivity = (SmsTemplateActivity) target;
                SmsTemplate template = (SmsTemplate) item;
                templateActivity.template = template;
                // Confirm is enabled exactly when a template was picked. A null item clears the
                // stored template and disables the button, after which the button state is
                // refreshed against the current balance.
                boolean success = false;
                if (template != null) {
                    success = true;
                }
                templateActivity.setConfirmEnabled(success);
                templateActivity.updateButtonState(templateActivity.balance);
                break;
            case 10:
                AddEmployeeActivity addTechActivity = (AddEmployeeActivity) target;
                BottomListData data = (BottomListData) item;
                // The picker closes first. The chosen code is kept as the view's tag, while the
                // visible form text is the content.
                addTechActivity.categoryPicker.dismiss();
                addTechActivity.categoryView.setTag(data.getCode());
                addTechActivity.categoryView.setFormContent(data.getContent());
                break;
            case 11:
                ((EmployeeDetailActivity) target).onBannerSelected(position, (BannerInfo) item);
                break;
            case 18:
                RechargeActivity rechargeActivity = (RechargeActivity) target;
                Integer customAmount = (Integer) item;
                int flag = RechargeActivity.INITIAL_STATE;
                RechargeController controller = (RechargeController) rechargeActivity.presenter;
                // The amount is stored on the presenter, cast to RechargeController, before
                // display. Unboxing it on the next line throws if the item is null.
                controller.customAmount = customAmount;

                int amount = customAmount;
                rechargeActivity.tvRechargeAmount.setText(String.format("¥%s", MoneyFormatter.formatMoney(amount)));// 充值的金额
                // The receipt button is valid only for a positive amount, so 0 gives valid=false
                // and 50 gives valid=true.
                boolean valid = false;
                if (amount > 0)
                    valid = true;
                DisplayUtils.setReceiptButton(rechargeActivity.btnConfirm, customAmount, valid);
                break;
            case 20:
                ServiceNotificationActivity notificationActivity = (ServiceNotificationActivity) target;
                NotificationInfo notifyInfo = (NotificationInfo) item;
                break;
            case 23:
                ((OnlineItemManageActivity) target).onItemSelected(position, (OnlineItemInfo) item);
                break;
            case 24:
                ((MultipleSelectTechActivity) target).updateSelectedTechs((TechSortInfo) item);
                break;
            case 25:
                ((UpdateTechActivity) target).updateTech((TechSortInfo) item);
                break;
            case 26:
                SelectTimeFragment selectTimeFragment = (SelectTimeFragment) target;
                // The item is parsed only for the log line. A non-numeric string throws
                // NumberFormatException before any time is built.
                String min = (String) item;

                String msg = "分钟：" + Integer.parseInt(min);
                Logger2.log(Log.INFO, selectTimeFragment.simpleName, msg);

                NumberSelectAdapter numberSelectAdapter = selectTimeFragment.hourAdapter;
                if (numberSelectAdapter != null) {
                    // A selected-position value of -1 from the hour adapter means no hour is
                    // chosen, and then nothing happens.
                    int hour = numberSelectAdapter.selectedPosition;
                    if (hour != -1) {
                        // The minute comes from the list position, not from the item: position 3
                        // gives 30.
                        int minute = position * 10;

                        // 使用当前日期
                        String currentDate = DateFormatUtil.formatNow("yyyy-MM-dd");
                        boolean isToday = true;

                        // 如果是次日，则日期+1
                        if (selectTimeFragment.binding.tabBtnTomorrow.getState()) {
                            currentDate = DateFormatUtil.nextDay(currentDate, "yyyy-MM-dd");
                            isToday = false;
                        }

                        // No zero padding is applied: hour 9 at position 3 gives "<date> 9:30:00",
                        // and position 0 gives "<date> 9:0:00".
                        String date = String.format("%s %d:%d:00", currentDate, hour, minute);
                        // The time is delivered, and the fragment popped off the back stack, only
                        // when the host activity is AddBookRoomActivity. With any other host the
                        // pick has no effect.
                        if (selectTimeFragment.getActivity() instanceof AddBookRoomActivity) {
                            ((AddBookRoomActivity) selectTimeFragment.getActivity()).showReserveTime(date, isToday);
                            selectTimeFragment.getFragmentManager().popBackStack();
                        }
                    }
                }
                break;
            case 27:
                ((OperateRecordActivity) target).handleRecordClick((OperateRecord) item);
                break;
            default:
                // Any other kind is a goods pick. The list is redrawn and the total text is
                // rebuilt from RoomOrderPresenter state, not from the picked item.
                SelectGoodsActivity goodsActivity = (SelectGoodsActivity) target;
                GoodsInfo goodsInfo = (GoodsInfo) item;
                goodsActivity.goodsAdapter.notifyDataSetChanged();
                RoomOrderPresenter presenter = (RoomOrderPresenter) goodsActivity.presenter;
                goodsActivity.showMessage(presenter.buildPriceText());
                break;
        }
    }

    @Override
    public final boolean run() {
        PayOrderPresenter queryPresenter = (PayOrderPresenter) target;
        boolean isRecharge = "recharge".equals(queryPresenter.payType);
        boolean finished = true;
        String tag = queryPresenter.tag;
        if (isRecharge) {
            // A recharge with orderId 0 cannot be queried. It toasts, marks the presenter finished
            // and returns true.
            if (queryPresenter.orderId == 0L) {
                queryPresenter.view.showToast("缺少订单ID信息");
                queryPresenter.finished = true;
            } else {
                Logger2.log(Log.INFO, tag, "查询订单：" + queryPresenter.orderId);
                HttpEngine.getInstance().execute(HttpEngine.getInstance().getService(RechargeService.class)
                        .getRechargeOrder(queryPresenter.orderId), new OrderStatusCallback(queryPresenter));
                // The return value is the presenter's finished flag read straight after the
                // request is handed to the engine, so it reflects whatever OrderStatusCallback had
                // set by then.
                finished = queryPresenter.finished;
            }
        } else if ("intranet".equals(queryPresenter.payType) && queryPresenter.orderId == 0L
                || "bookkeeping".equals(queryPresenter.payType) && queryPresenter.bookkeepingId == 0L) {
            queryPresenter.view.showToast("缺少订单ID信息");
            queryPresenter.finished = true;
        } else {
            Logger2.log(Log.INFO, tag, "查询订单：" + queryPresenter.orderId);
            // Intranet queries use orderId. Every other pay type, bookkeeping included, sends
            // bookkeepingId together with the pay type string.
            HttpEngine.getInstance().execute(HttpEngine.getInstance().getService(OrderService.class).getOrderDetail(
                    "intranet".equals(queryPresenter.payType) ? queryPresenter.orderId : queryPresenter.bookkeepingId,
                    queryPresenter.payType), new OrderStatusCallback(queryPresenter));
            finished = queryPresenter.finished;
        }
        return finished;
    }

    @Override
    public final void onSelected(String startTime, String endTime) {
        // Both branches cut the minutes to "00" and keep only the hour. Each time string needs at
        // least one colon, or indexing [1] throws ArrayIndexOutOfBoundsException.
        switch (kind) {
            case 15:
                DisabledTimeActivity disabledTimeActivity = (DisabledTimeActivity) target;
                int flag = DisabledTimeActivity.DEFAULT_MODE;
                String[] startParts = startTime.split(":");
                String[] endParts = endTime.split(":");
                startParts[1] = "00";
                endParts[1] = "00";
                disabledTimeActivity.startTimeText = startParts[0] + ":" + startParts[1]; // 如 13:00
                disabledTimeActivity.endTimeText = endParts[0] + ":" + endParts[1];   // 如 12:00

                // A plain string comparison of the original times. It orders hours correctly only
                // when both are zero-padded to the same width. For start 13:20 and end 12:40 the
                // label becomes "13:00 ~ 次日12:00".
                if (startTime.compareTo(endTime) > 0) {// 开始时间大于结束时间
                    disabledTimeActivity.tvCustomTime.setText(
                            String.format(Locale.CHINA, "%s ~ %s",
                                    disabledTimeActivity.startTimeText, "次日" + disabledTimeActivity.endTimeText)); // 13:00 ~ 次日12:00
                } else {
                    disabledTimeActivity.tvCustomTime.setText(
                            String.format(Locale.CHINA, "%s ~ %s",
                                    disabledTimeActivity.startTimeText, disabledTimeActivity.endTimeText));
                }

                return;
            default:
                // The default kind stores the truncated times as startDate and endDate and shows
                // them with no next-day marker, whatever their order.
                UnavailableTimePeriodActivity unavailableTimePeriodActivity = (UnavailableTimePeriodActivity) target;

                String[] startFields = startTime.split(":");
                String[] endFields = endTime.split(":");

                String zeroMinutes = "00";
                startFields[1] = zeroMinutes;
                endFields[1] = zeroMinutes;
                unavailableTimePeriodActivity.startDate = startFields[0] + ":" + startFields[1];
                unavailableTimePeriodActivity.endDate = endFields[0] + ":" + endFields[1];
                unavailableTimePeriodActivity.customTimeView
                        .setText(String.format(Locale.CHINA, "%s ~ %s",
                                unavailableTimePeriodActivity.startDate,
                                unavailableTimePeriodActivity.endDate));

                return;
        }
    }

    @Override
    public final void handle(Object obj, EncodedBufferCallback encodedBufferCallback) {
        // A message-channel handler. The first element of the argument list carries the route
        // parameters, and each call answers exactly once through the callback, with either a
        // "result" key or an "error" key.
        RouterMessages.NativeRouterApi bridgeHolder = ((RouterMessages.NativeRouterApi) this.target);
        HashMap resultMap = new HashMap();
        try {
            RouterMessages.RouteParams bridgeParams =
                    (RouterMessages.RouteParams) ((ArrayList) obj).get(0);
            if (bridgeParams == null) {
                throw new NullPointerException("paramArg unexpectedly null.");
            }

            // The holder must be a FlutterRouterPlugin with a delegate set, or the call is
            // answered with an error.
            FlutterRouterPlugin plugin = (FlutterRouterPlugin) bridgeHolder;

            if (plugin.delegate == null) {
                throw new RuntimeException("FlutterBoostPlugin might *NOT* set delegate!");
            }

            String uniqueId = bridgeParams.uniqueId;
            if (uniqueId == null) {
                throw new RuntimeException("Oops!! The unique id is null!");
            }

            // Containers are looked up by unique id. An unknown id leaves h5Page null, the
            // arguments are not applied, and the reply is still a success.
            HashMap containers = ContainerManager.Holder.instance.allContainers;

            H5Page h5Page = null;

            if (containers.containsKey(uniqueId)) {
                h5Page = (H5Page) containers.get(uniqueId);
            }
            if (h5Page != null) {
                h5Page.setParams(bridgeParams.arguments);
            }

            // A success reply is the map {"result": null}.
            resultMap.put("result", null);

            encodedBufferCallback.onResult2(resultMap);

        } catch (Error | RuntimeException th) {
            resultMap.put("error", RouterMessages.wrapError(th));
            encodedBufferCallback.onResult2(resultMap);
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Forwards the result list to WithdrawApplicationActivity whatever the kind. The list is
        // cast without checking its element type.
        WithdrawApplicationActivity activity = (WithdrawApplicationActivity) target;
        activity.onResult((ArrayList) obj);
    }

    @Override
    public final void onCalendarRange(CalendarView.CalendarType calendarType,
                                          Calendar startDate, Calendar endDate) {
        // Kind 17 sends the range to VerifyStatisticsActivity, and every other kind sends it to
        // PaymentStatementActivity.
        switch (kind) {
            case 17:
                ((VerifyStatisticsActivity) target).onCalendarRange(calendarType, startDate, endDate);
                break;
            default:
                PaymentStatementActivity paymentStatementActivity = (PaymentStatementActivity) target;
                paymentStatementActivity.onCalendarRange(calendarType, startDate, endDate);
                break;
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Opens ReceiveRecordActivity for the clicked day. The start date, end date, display mode
        // and activity id are passed in that positional order. A position outside daySaleList
        // throws.
        AchievementActivity achievementActivity = (AchievementActivity) target;
        Object[] args =
                {achievementActivity.daySaleList.get(position).getDetailStartDate(),
                        achievementActivity.daySaleList.get(position).getDetailEndDate(),
                        achievementActivity.displayMode,
                        achievementActivity.activityId};

        IntentUtils.startActivityWithArgs(achievementActivity, ReceiveRecordActivity.class, args);
    }

    @Override
    public final void couponEdited(int position, ActivityCouponConfigDTOSBean couponConfig,
                                   ActivityPrizeConfigDTOBean prizeConfig) {
        // The target is the adapter, and the event goes to its owning activity. The prize config
        // and list index are stored before openAwardEditor runs, so they are already set while the
        // editor opens.
        PrizeSetMultiActivity activity = ((PrizeAwardAdapter) target).activity;
        activity.selectConfig = prizeConfig;
        activity.indexOnList = position;
        activity.openAwardEditor(couponConfig);
    }

    @Override
    public final void onRefresh() {
        // Each kind reloads the data behind its pull-to-refresh.
        switch (kind) {
            case 6:
                ((ActivityListView2) target).setLoading(true);
                break;
            case 12:
                CallFragment1 callFragment1 = (CallFragment1) target;
                JoinPoint.StaticPart joinPoint =
                        CallFragment1.uploadStaticPart;

                // The home screen re-runs its five loaders in turn: user count, qualified-tech
                // stats, home info, messages and home graph.
                callFragment1.loadUserCount();
                callFragment1.loadQualifiedTechStat();
                callFragment1.loadHomeInfo();
                callFragment1.loadMessageInfo();
                callFragment1.loadHomeGraph();

                break;
            case 13:
                MvpFragment baseMvpFragment = (DataFragmentV2) target;
                Presenter presenter = (Presenter) baseMvpFragment.presenter;
                // Kind 13 reloads the business amounts, the user counts and both trend charts.
                presenter.loadBusinessData();

                ((Presenter) baseMvpFragment.presenter).loadUserStatistics();
                ((Presenter) baseMvpFragment.presenter).loadIntranetChart();
                ((Presenter) baseMvpFragment.presenter).loadUserChart();
                break;
            default:
                PlatformAppointActivity platformAppointActivity = (PlatformAppointActivity) target;
                int defaultFlag = PlatformAppointActivity.DEFAULT_FLAG;

                // Any other kind reloads PlatformAppointActivity, passing true to loadData.
                platformAppointActivity.loadData(true);
                break;
        }
    }

    @Override
    public final Object transform(Object obj) {
        switch (kind) {
            case 1:
                return com.netease.nimlib.d.c.g.a.d((com.netease.nimlib.d.c.g.a) this.target, (Pair) obj);
            case 2:
                return ((Set) this.target).contains((String) obj);
            default:
                return com.netease.nimlib.session.j.c((Pair) this.target, (IMMessage) obj);
        }
    }
}
