/*
 * Shows the user's room bookings for a chosen period as a paged list, plus a summary card with the
 * closed order count and commission. lazyLoad and onPeriodChanged each send both the list request
 * and the summary request. Paging and refresh come back through setLoading. A status choice stores
 * the filter and posts an ActionRunnable to the list. Item callbacks open detail, room list,
 * add-booking or order pages, or show the cancel and confirm dialogs, whose listeners capture the
 * booking they act on. Both requests do nothing while period is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.google.gson.internal.LinkedTreeMap;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.ReserveBillVO;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.StatusBookRoom;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.room.book.AddBookRoomActivity;
import com.garvono.shop.share.room.book.BookRoomDetailActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.HashMap;
import java.util.Iterator;

/*
 * "我的订房"页面
 * */
public final class MyBookRoomFragment extends PeriodSelectorBase implements TabSelectionCallback {

    public static final int INITIAL_PAGE = 0;
    /**
     * Holds the root and list view built in onCreateView; later methods reach the list through
     * binding.data.
     */
    public DataViewHolder binding;
    /**
     * Assigned in getRecyclerAdapter; the summary callback writes its texts into this adapter.
     */
    public BookRoomAdapter2 adapter;
    /**
     * UNKNOWN means no filter: the list request then leaves out the status parameter.
     */
    public StatusBookRoom statusFilter = StatusBookRoom.UNKNOWN;
    /**
     * Created on first use and then reused; each show replaces its listener so it acts on the
     * latest booking.
     */
    public ConfirmDialog confirmDialog;
    public CancelReasonDialog cancelDialog;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_book_room, container, false);
        // The list view is required; if it is missing, inflation fails at once with the resource
        // name in the message.
        WidgetListView listView = (WidgetListView) MoneyFormatter.findChildViewById(R.id.list_view, root);
        if (listView == null) {
            String resourceName = root.getResources().getResourceName(R.id.list_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root is cast to ConstraintLayout, which both the binding and onViewCreated
        // rely on.
        ConstraintLayout layout = (ConstraintLayout) root;
        binding = new DataViewHolder(layout, listView);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The submit button comes from binding the same root with WithdrawBottomBinding; its click
        // goes to a ViewActionListener built with this fragment.
        View button = WithdrawBottomBinding.bind((ConstraintLayout) binding.root).btnSubmit;
        ((Button) button).setText("去订房");
        ((Button) button).setOnClickListener(new ViewActionListener(12, this));
        ((WidgetListView) binding.data).setAnInterface(this);
        // 空白页面不留底部边距
        ((WidgetListView) binding.data).getViewNoContent().setBottomMargin(0);
    }

    @Override
    public void lazyLoad() {
        Logger2.log(Log.INFO, this.simpleName, "页面加载数据: " + this.getSettlementPeriodText());

        // The list and summary requests are sent one after another without waiting; each returns
        // at once if no period is selected.
        loadBookRoomList(true);
        loadRoomSummary();

        // 关闭除首页和当前页面以外的其他页面
        AppApplication app = AppApplication.instance;
        FragmentActivity activity = getActivity();
        // Other activities are removed through the iterator while activityLock is held; removing
        // through the list inside the loop would throw ConcurrentModificationException.
        synchronized (app.activityLock) {
            Iterator<Activity> iterator = app.activities.iterator();
            while (iterator.hasNext()) {
                Activity other = iterator.next();
                // MainActivity instances and this fragment's own activity are kept. For example,
                // with [MainActivity, RoomList, this activity] only RoomList is finished and
                // removed.
                if (!(other instanceof MainActivity) && other != activity) {
                    other.finish();
                    iterator.remove();
                }
            }
        }
    }

    // ====================================================
    // 小卡片 UI
    // ====================================================
    @Override
    public boolean hasMore() {
        return true;
    }

    // 发送请求, 加载小卡片数据
    public void loadRoomSummary() {
        if (this.period == null) return;

        // 参数映射
        final HashMap<String, Object> map = new HashMap<>();
        // The period bounds go out under startTime and endTime, the same keys the list request
        // uses.
        map.put("startTime", this.period.start);
        map.put("endTime", this.period.end);

        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopApi.class).getAiReserveTotalData(HttpParamUtil.createBody(map));
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public void onSuccess2(Object result) {
                // A result that is not a LinkedTreeMap is ignored; its values are then read as
                // Double.
                if (!(result instanceof LinkedTreeMap)) return;
                @SuppressWarnings("unchecked")
                LinkedTreeMap<String, Double> resultMap = (LinkedTreeMap<String, Double>) result;
                final Double 订单数 = resultMap.get("closedCount");
                final Double 预定订房佣金 = resultMap.get("reserveRoomCommission");
                BookRoomAdapter2 a = adapter;
                // If the adapter has not been created yet, the result is dropped.
                if (a == null) return;

                // The count is printed with no decimals, so 12.0 becomes "12"; a missing count is
                // printed as "null".
                String labelText = String.format("%.0f", 订单数);
                // A missing commission counts as 0; otherwise intValue truncates it, so 1234.9
                // becomes 1234 before formatting.
                String valueText = MoneyFormatter.formatMoney(预定订房佣金 == null ? 0 : 预定订房佣金.intValue());
                a.labelText = labelText;
                a.valueText = valueText;
                // Only position 0 is redrawn to show the new texts.
                a.notifyItemChanged(0);
            }

            @Override
            public void onFailure(@NonNull ServerException e) {
                Logger2.log(Log.ERROR, simpleName, e.getLocalizedMessage());
                showToast(e.getLocalizedMessage());
            }
        });
    }

    // ====================================================
    // ListView
    // ====================================================
    @Override
    public BaseRecyclerAdapter<BookRoomInfo> getRecyclerAdapter() {
        // The adapter is stored as it is created so the summary callback can update it.
        return adapter = new BookRoomAdapter2(this.context);
    }

    @Override
    public void setLoading(boolean refresh) {
        // Forwards the refresh flag unchanged to loadBookRoomList.
        loadBookRoomList(refresh);
    }

    // 发送请求 & 加载 List
    public void loadBookRoomList(final boolean refresh) {
        if (period == null) return;
        ((WidgetListView) binding.data).startRefresh(refresh);

        // 参数映射
        final HashMap<String, Object> map = new HashMap<>();
        // The page index comes from the list view's paging state; each page asks for 20 records.
        map.put("page", ((WidgetListView) binding.data).getPageIndex());
        map.put("pageSize", 20);
        map.put("startTime", this.period.start);
        map.put("endTime", this.period.end);
        // 订房状态
        if (!StatusBookRoom.UNKNOWN.equals(this.statusFilter))
            map.put("status", this.statusFilter.getCode());

        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopApi.class).getMyRoomPage(HttpParamUtil.createBody(map));
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public void onFailure(@NonNull ServerException e) {
                ((WidgetListView) binding.data).stopRefresh(refresh);
                String localizedMessage = e.getLocalizedMessage();
                Logger2.log(Log.ERROR, simpleName, localizedMessage);
                showToast(e.getLocalizedMessage());
            }

            @Override
            public void onSuccess2(Object result) {
                // A null body is passed on as 0 total pages and no records, with the same refresh
                // flag.
                RpBasePage resultBody = (RpBasePage) result;
                if (resultBody == null)
                    ((WidgetListView) binding.data).updateData(0, null, refresh);
                else ((WidgetListView) binding.data).updateData(resultBody.getTotalPages(), resultBody.getRecords(), refresh);
            }
        });
    }

    @Override
    public void onStatusSelected(StatusBookRoom filterStatus) {
        // A selection made during layout is dropped: statusFilter keeps its old value.
        if (((WidgetListView) binding.data).getRecycler().isComputingLayout()) {
            // RecyclerView 正在计算布局时不更新列表
            Logger2.log(Log.ERROR, this.simpleName, "list ===>> layout");
            return;
        }

        Logger2.log(Log.ERROR, this.simpleName, "订房状态 ===>>" + filterStatus.getName());
        this.statusFilter = filterStatus;

        ((WidgetListView) binding.data).getRecycler().post(new ActionRunnable(5, this));
    }

    @Override
    public void onPeriodChanged(DateRange2 period) {
        Logger2.log(Log.INFO, this.simpleName, "更改筛选时间: " + period.formatMinutes());

        // 刷新数据
        loadBookRoomList(true); // 更新数据
        loadRoomSummary(); // 更新小卡片
    }

    @Override
    public void onItemSelected(int pos, BookRoomInfo itemData) {
        BookRoomInfo bookRoomInfo = itemData;
        final Context context = this.context;
        int launchCode = BookRoomDetailActivity.DEFAULT_CODE;
        final Intent intent = new Intent(context, BookRoomDetailActivity.class);
        // The whole booking goes to the detail page as the bookRoomInfo extra.
        intent.putExtra("bookRoomInfo", bookRoomInfo);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public void onRoomUpdated(BookRoomInfo bookRoomInfo) {
        if (cancelDialog == null) {
            cancelDialog = new CancelReasonDialog(this.context);
            cancelDialog.titleText.setText("取消原因");
            cancelDialog.cancelText.setText("确认取消");
            cancelDialog.setConfirmText("我再想想");
        }
        // The listener is rebuilt on every call so the reused dialog acts on this booking, not the
        // one it was created for.
        cancelDialog.cancelListener = new DialogCancelListener(0, this, bookRoomInfo);
        // The first reason is preselected each time the dialog opens.
        cancelDialog.selectReason(0);
        cancelDialog.show();
    }

    @Override
    public void onRoomRemoved(BookRoomInfo bookRoomInfo) {
        // The room list receives the booking's id and the id of its user.
        RoomListActivity.start2(this.context, bookRoomInfo.getId(), bookRoomInfo.getUserId());
    }

    @Override
    public void onRoomSelected(BookRoomInfo bookRoomInfo) {
        AddBookRoomActivity.start(this.context, bookRoomInfo);
    }

    // 弹出框 - 确认订房
    @Override
    public void onRoomBooked(BookRoomInfo bookRoomInfo) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(context);
            confirmDialog.titleText.setText("确认订房");
            confirmDialog.contentText.setText("确认完成订房吗?");
            confirmDialog.cancelText.setText("取消");
            confirmDialog.setConfirmText("确定");
        }
        // Rebuilt on each call so the reused confirm dialog acts on the current booking.
        confirmDialog.confirmListener = new DialogConfirmListener(1, this, bookRoomInfo);
        confirmDialog.show();
    }

    // 打开订房单详情
    @Override
    public void onReserveBillLoaded(ReserveBillVO item) {
        // 状态码为 4 或 5 时跳转订单详情页面, 否则跳转房间详情页面
        int code = item.getStatus().getCode();
        if (code == 4 || code == 5)
            PayRecordDetailActivity.start(this.context, item.getOrderId(), item.getIntranetOrderId()); // 订单详情页面
        else {
            // Only the room id and name are copied into a new RpRoomStatus for the room detail
            // page.
            RpRoomStatus room = new RpRoomStatus();
            room.setRoomId(item.getRoomId());
            room.setRoomName(item.getRoomName());
            RoomDetailActivity.start(this.context, room);
        }
    }
}
