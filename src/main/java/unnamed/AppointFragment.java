/*
 * Shows a paged list of appointments for the selected period, filtered by an optional appointment
 * status, and lets the user accept or reject an appointment or chat with its customer. A period
 * change and lazyLoad both go through loadData(true), which resets paging and, on that refresh
 * path only, also requests the appointment count summary. Paging requests read the page index from
 * the list widget and ask for 20 records. The status field is shared between onStatusChanged and
 * loadData, so a status change only affects the next request. Accepting sends status code 1
 * through updateStatus, whose reply goes to OrderResponseCallback.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.call.appoint.AppointInfo;
import com.garvono.shop.share.bean.call.appoint.StatusAppoint;
import com.garvono.shop.share.im.chat.ChatActivity;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.HashMap;
import java.util.List;

public final class AppointFragment extends PeriodSelectorBase
    implements AppointItemListener
{

    public static final int NO_VALUE;
    public AppointListBinding binding;
    public AppointmentListAdapter adapter;
    public ConfirmDialog rejectDialog;
    /**
     * Current status filter; while it stays UNKNOWN, loadData sends no "status" parameter and the
     * server list is unfiltered.
     */
    public StatusAppoint status;

    public AppointFragment()
    {
        status = StatusAppoint.UNKNOWN;
    }

    @Override
    public final void onItemSelected(int position, AppointInfo obj)
    {
        AppointInfo appointinfo = obj;
    }

    @Override
    public final BaseRecyclerAdapter<AppointInfo> getRecyclerAdapter()
    {
        // A new adapter replaces the field on each call, so the field holds whichever adapter this
        // method built last.
        adapter = new AppointmentListAdapter(context);
        return adapter;
    }

    @Override
    public final void onStatusChanged(StatusAppoint statusAppoint)
    {
        // If the recycler is in the middle of a layout pass, the new status is dropped: the field
        // keeps its old value and no task is posted.
        boolean computingLayout = binding.listView.getRecycler().isComputingLayout();
        String tag = simpleName;
        if (computingLayout)
        {
            Logger2.log(Log.ERROR, tag, "list ===>> layout");
            return;
        }
        Logger2.log(Log.ERROR, tag, "\u9884\u7EA6\u72B6\u6001 ===>>" + statusAppoint.getName());
        status = statusAppoint;
        // Posting to the recycler defers the task to the view's message queue, so it runs after
        // the current UI work rather than inside this callback.
        binding.listView.getRecycler().post(new DispatchTask2(1, this));
    }

    @Override
    public final boolean hasMore()
    {
        // Always true here, so this fragment never reports on its own that paging has reached the
        // end.
        return true;
    }

    @Override
    public final void showRejectDialog(AppointInfo appointInfo)
    {
        // The dialog and its texts are built only once and then reused across calls.
        if (rejectDialog == null)
        {
            ConfirmDialog confirmdialog = new ConfirmDialog(context);
            rejectDialog = confirmdialog;
            confirmdialog.titleText.setText("\u6E29\u99A8\u63D0\u793A");
            confirmdialog.contentText.setText("\u786E\u8BA4\u62D2\u7EDD\u63A5\u5355\u5417?");
            confirmdialog.cancelText.setText("\u53D6\u6D88");
            confirmdialog.setConfirmText("\u786E\u5B9A");
        }
        ConfirmDialog dialog = rejectDialog;
        // The confirm listener is replaced on every call, so confirming acts on the appointment
        // passed in most recently, not the one the dialog was first built for.
        dialog.confirmListener = new ActionClickListener8(0, this, appointInfo);
        dialog.show();
    }

    @Override
    public final void openChat(AppointInfo appointInfo)
    {
        // Opens a one-to-one chat whose session id is the consumer user id converted to a string.
        ChatActivity.start(getActivity(), String.valueOf(appointInfo.getConsumerUserId()), SessionTypeEnum.P2P, 0);
    }

    @Override
    public final void loadData(final boolean flag)
    {
        // flag true marks a refresh; only then is the count summary also requested, and only when
        // a period is set.
        if (flag)
        {
            DateRange2 range = period;
            if (range != null)
            {
                HttpRequest request = HttpEngine.getInstance().getService(BillService.class).getAppointCount(range.start, range.end);
                HttpEngine.getInstance().request(request, new SummaryCallback(this));
            }
        }
        DateRange2 range = period;
        // Without a period neither the list nor the summary is requested, and the refresh
        // indicator is never started.
        if (range == null)
        {
            return;
        }
        // Starting the refresh before reading getPageIndex lets the widget settle the page index
        // first: a refresh is expected to restart paging, while a load-more call keeps advancing
        // it.
        binding.listView.startRefresh(flag);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", binding.listView.getPageIndex());
        map.put("pageSize", 20);
        map.put("startTime", range.start);
        map.put("endTime", range.end);
        // UNKNOWN means no filter; any other status sends its code.
        if (!StatusAppoint.UNKNOWN.equals(status))
        {
            map.put("status", status.getCode());
        }
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).getAppointList(map);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {

            @Override
            public final void onFailure(ServerException serverException)
            {
                AppointFragment fragment = AppointFragment.this;
                fragment.binding.listView.stopRefresh(flag);
                String message = serverException.getLocalizedMessage();
                Logger2.log(Log.ERROR, fragment.simpleName, message);
                fragment.showToast(serverException.getLocalizedMessage());
            }

            @Override
            public final void onSuccess2(Object obj)
            {
                RpBasePage page = (RpBasePage)obj;
                AppointFragment fragment = AppointFragment.this;
                // A null page is treated as an empty result with zero total pages, so the list
                // still leaves its loading state.
                if (page == null)
                {
                    fragment.binding.listView.updateData(0, null, flag);
                } else
                {
                    WidgetListView listView = fragment.binding.listView;
                    List list = page.getRecords();
                    listView.updateData(page.getTotalPages(), list, flag);
                }
            }
        });
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        binding = AppointListBinding.inflate(layoutinflater, viewgroup, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        binding.listView.setAnInterface(this);
        binding.listView.getViewNoContent().setBottomMargin(0);
    }

    @Override
    public final void onAccept(AppointInfo appointInfo)
    {
        // Accepting an appointment is status code 1 for its business id.
        updateStatus(1, appointInfo.getBusinessId());
    }

    @Override
    public final void lazyLoad()
    {
        // Logs the settlement period text and then does a full refresh.
        String message = "\u9875\u9762\u52A0\u8F7D\u6570\u636E: " + getSettlementPeriodText();
        Logger2.log(Log.INFO, simpleName, message);
        loadData(true);
    }

    @Override
    public final void onPeriodChanged(DateRange2 dateRange)
    {
        // A new time range always triggers a full refresh, including the summary request.
        String message = "\u66F4\u6539\u7B5B\u9009\u65F6\u95F4: " + dateRange.formatMinutes();
        Logger2.log(Log.INFO, simpleName, message);
        loadData(true);
    }

    /**
     * Sends statusCode for businessId in a request body. OrderResponseCallback gets the same
     * status value.
     */
    public final void updateStatus(int statusCode, long businessId)
    {
        showLoading();
        HashMap params = new HashMap();
        params.put("businessId", Long.valueOf(businessId));
        params.put("status", Integer.valueOf(statusCode));
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).updateAppointStatus(HttpParamUtil.createBody(params));
        HttpEngine.getInstance().request(request, new OrderResponseCallback(this, statusCode));
    }

    static 
    {
        NO_VALUE = 0;
    }
}
