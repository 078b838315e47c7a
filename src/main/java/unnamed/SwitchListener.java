/*
 * One listener class stands in for many callback interfaces; kind picks the behaviour and target
 * is the screen, fragment or API object it acts on. Each callback switches on kind, casts target
 * to the type that kind expects, and forwards the event, for example by starting a detail
 * activity, updating a form field or calling a presenter reload. Any kind not listed in a method
 * falls to that method's default branch, which casts target to the default type. onLoadMore,
 * onResult2 and handle ignore kind entirely. kind and target must therefore be paired consistently
 * when the listener is built.
 */
package unnamed;

import android.content.Intent;

import android.view.View;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.bean.BottomListData;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.bean.customer.CallRecord;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.NewsRecord;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.call.QualifiedTechPresenter;
import com.garvono.shop.share.coupon.share.ActivityShareActivity;
import com.garvono.shop.share.coupon.wallet.UploadBankCardActivity;
import com.garvono.shop.share.customer.InstantVisitorActivity;
import com.garvono.shop.share.customer.detail.CallDetailActivity;
import com.garvono.shop.share.customer.detail.SmsRecordDetailActivity;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.data.calendar.CalendarListener;
import com.garvono.shop.share.data.calendar.CalendarView;
import com.garvono.shop.share.employee.detail.EmployeeDetailActivity;
import com.garvono.shop.share.employee.edit.TechEditActivity;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.main.CallFragment;
import com.garvono.shop.share.marketing.activities.award.AwardProjectSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;
import com.garvono.shop.share.marketing.officialwebsite.tech.ChooseTechActivity;
import com.garvono.shop.share.member.open.OpenCardActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;
import com.garvono.shop.share.platform.AdvanceTimePicker;
import com.garvono.shop.share.platform.online.OnlineItemManageActivity;
import com.garvono.shop.share.platform.online.TechOnlineAddActivity;
import com.garvono.shop.share.platform.online.TechOnlineListActivity;
import com.garvono.shop.share.room.bell.TechSelectActivity;
import com.garvono.shop.share.room.goods.SelectGoodsActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.room.pay.CheckoutActivity;
import com.garvono.shop.share.room.project.ProjectActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class SwitchListener implements MessageChannel.ReplyCallback, MessageChannel.Handler2, SwipeRefreshLayout.OnRefreshListener, ResultCallback2, ItemSelectListener, CalendarListener, ActivityResultListener, AdvanceTimePicker.AdvanceTimeListener, com.app.common.library.widget.DragRecyclerView.DragRefreshLayout.OnLoadMoreListener {
    /**
     * Selects the branch in every kind-dependent callback; the same value must fit each callback
     * this instance is registered for.
     */
    public final int kind;
    /**
     * Cast on each callback to the type the kind expects; a mismatched pairing fails with
     * ClassCastException only when the callback fires.
     */
    public final Object target;

    public SwitchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        // Only case 19 uses this: it stays VISIBLE unless that branch switches it to GONE.
        int visibility = View.VISIBLE;
        switch (this.kind) {
            case 5:
                InstantVisitorActivity visitorActivity = (InstantVisitorActivity) this.target;
                CustomerInfo customerInfo = (CustomerInfo) item;
                Intent intent = new Intent(visitorActivity, UserDetailActivity.class);
                // Copies userId into id on the selected item itself before it is passed on, so the
                // detail screen receives the user id in the id field.
                customerInfo.setId(customerInfo.getUserId());
                intent.putExtra("userInfo", customerInfo);
                AppUtils.startActivityAnimated(visitorActivity, intent);
                return;
            case 6:
                NewsRecordFragment smsFragment = (NewsRecordFragment) this.target;
                NewsRecord newsRecord = (NewsRecord) item;
                // Fragments have no Activity of their own here, so the stored context both builds
                // the intent and starts it.
                Intent smsIntent = new Intent(smsFragment.context, SmsRecordDetailActivity.class);
                smsIntent.putExtra("record", newsRecord);
                AppUtils.startActivityAnimated(smsFragment.context, smsIntent);
                return;
            case 7:
                NewsRecordFragment2 callFragment = (NewsRecordFragment2) this.target;
                CallRecord callRecord = (CallRecord) item;
                Intent callIntent = new Intent(callFragment.context, CallDetailActivity.class);
                callIntent.putExtra("record", callRecord);
                AppUtils.startActivityAnimated(callFragment.context, callIntent);
                return;
            // Category picked on the employee detail screen: close the picker, show the label and
            // keep the code as the view's tag before saving.
            case 12:
                EmployeeDetailActivity detailActivity = (EmployeeDetailActivity) this.target;
                BottomListData listData = (BottomListData) item;
                detailActivity.categoryPicker.dismiss();
                detailActivity.categoryItem.setFormContent(listData.getContent());
                detailActivity.categoryItem.setTag(listData.getCode());
                EmployeeEditPresenter employeeEditPresenter = (EmployeeEditPresenter) detailActivity.presenter;
                String cateId = listData.getCode();
                // The update is sent only once the presenter has loaded its employee, because the
                // serial number is copied from it; before that, only the form changes.
                if (employeeEditPresenter.employee != null) {
                    EmployeeInfo employeeInfo = new EmployeeInfo();
                    employeeInfo.setEmployeeId(employeeEditPresenter.employeeId);
                    // The category code must be numeric; for example "12" becomes 12L, while a
                    // non-numeric code throws NumberFormatException here.
                    employeeInfo.setCategoryId(Long.valueOf(Long.parseLong(cateId)));
                    employeeInfo.setRoleType(employeeEditPresenter.employeeType);
                    employeeInfo.setSerialNo(employeeEditPresenter.employee.getSerialNo());
                    employeeEditPresenter.updateEmployee(employeeInfo);
                    return;
                }
                return;
            case 13:
                // Same category flow as case 12 for the tech edit screen, saved through
                // saveEmployee with the presenter's type as the role.
                TechEditActivity editActivity = (TechEditActivity) this.target;
                BottomListData data = (BottomListData) item;
                editActivity.categoryPicker.dismiss();
                editActivity.categoryField.setFormContent(data.getContent());
                editActivity.categoryField.setTag(data.getCode());
                EmployeePresenter presenter = (EmployeePresenter) editActivity.presenter;
                String categoryCode = data.getCode();
                if (presenter.employee != null) {
                    EmployeeInfo techEmployeeInfo = new EmployeeInfo();
                    techEmployeeInfo.setEmployeeId(presenter.employeeId);
                    techEmployeeInfo.setCategoryId(Long.valueOf(Long.parseLong(categoryCode)));
                    techEmployeeInfo.setRoleType(presenter.type);
                    techEmployeeInfo.setSerialNo(presenter.employee.getSerialNo());
                    presenter.saveEmployee(techEmployeeInfo);
                    return;
                }
                return;
            case 16:
                ((AwardProjectSetActivity) this.target).syncSelection((ProjectInfo.ProjectSubData) item);
                return;
            case 19:
                // Consume verification type chosen: close the picker, store its code and show its
                // content and remark.
                OpenCardActivity openCardActivity = (OpenCardActivity) this.target;
                BottomListData verifyData = (BottomListData) item;
                openCardActivity.consumeTypes.cancel();
                openCardActivity.consumeVerifyType = verifyData.getCode();
                openCardActivity.consumePwdView.setText(verifyData.getContent());
                openCardActivity.pwdTipsView.setText(verifyData.getRemark());
                // Only code "2" keeps the password group visible; for example, code "1" hides it.
                if (!verifyData.getCode().equals("2")) {
                    visibility = View.GONE;
                }
                openCardActivity.pwdGroup.setVisibility(visibility);
                // Runs after the type and visibility change, so the confirm state is computed from
                // the new selection.
                openCardActivity.updateConfirmState();
                return;
            case 20:
                RechargeActivity rechargeActivity = (RechargeActivity) this.target;
                Integer amount = (Integer) item;
                int rechargeDefault = RechargeActivity.INITIAL_STATE;
                ((RechargeController) rechargeActivity.presenter).giftAmount = amount;
                rechargeActivity.tvGiftAmount.setText(String.format("¥%s", MoneyFormatter.formatAmount(amount.intValue())));
                return;
            case 24:
                TechOnlineListActivity onlineListActivity = (TechOnlineListActivity) this.target;
                TechOnlineInfo techOnlineInfo = (TechOnlineInfo) item;
                // The selected entry is passed as "techInfo" to the add screen.
                Intent techIntent = new Intent(onlineListActivity, TechOnlineAddActivity.class);
                techIntent.putExtra("techInfo", techOnlineInfo);
                AppUtils.startActivityAnimated(onlineListActivity, techIntent);
                return;
            case 25:
                TechSelectActivity selectActivity = (TechSelectActivity) this.target;
                TechSortInfo techInfo = (TechSortInfo) item;
                ((RoomTechSelectPresenter) selectActivity.presenter).onTechSelected(techInfo, selectActivity.multiple);
                return;
            case 26:
                SelectGoodsActivity goodsActivity = (SelectGoodsActivity) this.target;
                GoodsInfo goodsInfo = (GoodsInfo) item;
                                // Only a message built from the presenter's current price text is
                                // shown; the selected goods item is not read here.
                                goodsActivity.showMessage(((RoomOrderPresenter) goodsActivity.presenter).buildPriceText());
                return;
            case 27:
                ((RoomListActivity) this.target).handleRoomClick((RpRoomStatus) item);
                return;
            case 28:
                ((CheckoutActivity) this.target).onItemSelected(position, item);
                return;
            // Catches every kind not listed above, so the target must then be a ProjectActivity.
            default:
                ((ProjectActivity) this.target).updateSelectedProject((ProjectInfo.ProjectSubData) item);
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Every branch receives the result as a raw ArrayList; only the receiving method differs
        // by kind.
        switch (this.kind) {
            case 4:
                ((UploadBankCardActivity) this.target).onResult((ArrayList) obj);
                return;
            case 14:
                ((ChatActivity) this.target).onResult((ArrayList) obj);
                return;
            case 17:
                ((WebsiteEditActivity) this.target).onImagesSelected((ArrayList) obj);
                return;
            // Any kind other than 4, 14 and 17 delivers the list to an AlbumHost.
            default:
                ((AlbumHost) this.target).onImagesPicked((ArrayList) obj);
                return;
        }
    }

    @Override
    public final void onCalendarRange(CalendarView.CalendarType calendarType, Calendar startCalendar, Calendar endCalendar) {
        // Kind 9 forwards the range to the statistics screen, and any other kind forwards it to
        // CallFragment.
        switch (this.kind) {
            case 9:
                ((StatisticsActivity) this.target).onCalendarRange(calendarType, startCalendar, endCalendar);
                return;
            default:
                ((CallFragment) this.target).onCalendarRange(calendarType, startCalendar, endCalendar);
                return;
        }
    }

    /**
     * Completes the Flutter router call with a null value, whatever result arrived.
     */
    @Override
    public final void onResult2(Object obj) {
        ((RouterMessages.FlutterRouterApi.Reply) this.target).reply(null);
    }

    /**
     * Independent of kind: the target is always a ChooseTechActivity, and load-more calls the
     * presenter's refresh.
     */
    @Override
    public final void onLoadMore() {
        int i = ChooseTechActivity.DEFAULT_VALUE;
        ((TechPresenter) ((ChooseTechActivity) this.target).presenter).refresh();
    }

    @Override
    public final void onRefresh() {
        // Kinds 2, 8 and default pass true to their loaders and kind 3 passes false; kinds 10 and
        // 11 use their own reload methods.
        switch (this.kind) {
            case 2:
                ((QualifiedTechPresenter) ((QualifiedTechActivity) this.target).presenter).loadRecords(true);
                return;
            case 3:
                int shareType = ActivityShareActivity.DEFAULT_TYPE;
                ((ActivityShareActivity) this.target).loadShareInfo(false);
                return;
            case 8:
                int recordType = NewsRecordFragment.MODE_DEFAULT;
                ((NewsRecordFragment) this.target).loadRecords(true);
                return;
            case 10:
                ((BusinessIncomeFragment) this.target).requestStatistics(true);
                return;
            case 11:
                ((UserStatisticsFragment) this.target).lazyLoad();
                return;
            default:
                int manageDefault = OnlineItemManageActivity.DEFAULT_VALUE;
                ((OnlineItemManageActivity) this.target).loadData(true);
                return;
        }
    }

    @Override
    public final void handle(Object message, EncodedBufferCallback reply) {
        // Router messages arrive as a list whose first element is the RouteParams.
        RouterMessages.NativeRouterApi hostApi = (RouterMessages.NativeRouterApi) this.target;
        HashMap wrapped = new HashMap();
        try {
            // A malformed message, such as an empty list or a wrong element type, throws a
            // RuntimeException that the catch below turns into an error reply.
            RouterMessages.RouteParams paramArg = (RouterMessages.RouteParams) ((ArrayList) message).get(0);
            if (paramArg != null) {
                ((FlutterRouterPlugin) hostApi).openNativePage(paramArg);
                // A successful call replies with a map holding "result" as null.
                wrapped.put("result", null);
            } else {
                // Null params become an error reply instead of a call to openNativePage.
                throw new NullPointerException("paramArg unexpectedly null.");
            }
        } catch (Error | RuntimeException e) {
            // Errors and runtime exceptions are both caught, so the reply below is still sent,
            // carrying "error" in place of "result".
            wrapped.put("error", RouterMessages.wrapError(e));
        }
        // Reached on both paths, so each incoming message gets exactly one reply.
        reply.onResult2(wrapped);
    }
}
