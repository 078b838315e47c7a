/*
 * Lists pending room reservations, 20 per page, filtered by the text in the phone field, and turns
 * the adapter's row actions into navigation or dialogs. The list view gets this activity as its
 * interface, and the adapter gets it as the BookRoomListener, so paging and row events both come
 * back here. Each load sends the list view's current page index together with the query. The
 * response's total page count and records then go back into the list view. The cancel and confirm
 * dialogs are built once and reused; only their listener changes for each row.
 */
package com.garvono.shop.share.room.book;

import android.content.Intent;
import android.util.Log;
import android.widget.Button;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.ReserveBillVO;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.room.detail.RoomDetailActivity;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.HashMap;

import unnamed.ActionClickListener3;
import unnamed.HttpRequest;
import unnamed.AppUtils;
import unnamed.BaseActivity3;
import unnamed.BookRoomAdapter;
import unnamed.BookRoomListener;
import unnamed.CancelReasonDialog;
import unnamed.ConfirmDialog;
import unnamed.DialogCancelListener;
import unnamed.DialogClickListener2;
import unnamed.HttpObserver;
import unnamed.Logger2;
import unnamed.ShopApi;
import unnamed.SearchActionListener;
import unnamed.ToastUtils;

public class PendingRoomActivity extends BaseActivity3 implements BookRoomListener {

    public ClearEditText phoneInput;
    public Button searchButton;
    public WidgetListView listView;
    public ConfirmDialog confirmDialog;
    public CancelReasonDialog cancelDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pending_room;
    }

    @Override
    public final void initViews() {
        phoneInput = findViewById(R.id.edt_phone);
        searchButton = findViewById(R.id.btn_search);
        listView = findViewById(R.id.list_view);
        listView.setAnInterface(this);
        // The first load runs as a refresh. It must come after the views are found, because
        // setLoading reads both the list view and the phone field.
        setLoading(true);
    }

    @Override
    public final void bindListeners() {
        phoneInput.setOnEditorActionListener(new SearchActionListener(this, 3));
        searchButton.setOnClickListener(new ActionClickListener3(25, this));
    }

    @Override
    public final BaseRecyclerAdapter<BookRoomInfo> getRecyclerAdapter() {
        return new BookRoomAdapter(this);
    }

    @Override
    public final void setLoading(boolean refresh) {
        showLoading();
        listView.startRefresh(refresh);
        HashMap<String, Object> map = new HashMap<>();
        // The page number is read from the list view after startRefresh has run. The query is the
        // phone field's current text, so an empty field sends an empty string rather than omitting
        // the key.
        map.put("page", listView.getPageIndex());
        map.put("pageSize", 20);
        map.put("query", phoneInput.getText().toString());
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class)
                .getTodoReserveRooms(HttpParamUtil.createBody(map));
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object result) {
                dismissLoading();
                RpBasePage rpBasePage = (RpBasePage) result;
                // A null page is still reported to the list view, as zero total pages and no
                // records, so both branches end the load through the same updateData call.
                if (rpBasePage == null) {
                    listView.updateData(0, null, refresh);
                } else {
                    listView.updateData(rpBasePage.getTotalPages(), rpBasePage.getRecords(), refresh);
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                // On failure the loading and the refresh indicator stop; rows already shown are
                // kept.
                dismissLoading();
                listView.stopRefresh(refresh);
                Logger2.log(Log.ERROR, tag, e.getLocalizedMessage());
                ToastUtils.showToast(e.getLocalizedMessage());
            }
        });
    }

    public static final int defaultValue = 0;

    @Override
    public final boolean hasMore() {
        return true;
    }

    @Override
    public final void onItemSelected(int position, BookRoomInfo bookRoomInfo) {
        Intent intent = new Intent(this, BookRoomDetailActivity.class);
        // The whole reservation travels as the "bookRoomInfo" extra, so BookRoomInfo has to be
        // Parcelable or Serializable for putExtra to accept it.
        intent.putExtra("bookRoomInfo", bookRoomInfo);
        AppUtils.startActivityAnimated(this, intent);
    }

    @Override
    public final void onRoomSelected(BookRoomInfo bookRoomInfo) {
        AddBookRoomActivity.start(this, bookRoomInfo);
    }

    @Override
    public final void onRoomUpdated(BookRoomInfo bookRoomInfo) {
        // The dialog and its texts are created only on the first cancel. Later calls reuse it,
        // replace the listener so it acts on the row just tapped, and reset the chosen reason to
        // the first entry.
        if (cancelDialog == null) {
            cancelDialog = new CancelReasonDialog(this);
            cancelDialog.titleText.setText("取消原因");
            cancelDialog.cancelText.setText("确认取消");
            cancelDialog.setConfirmText("我再想想");
        }
        cancelDialog.cancelListener = new DialogCancelListener(1, this, bookRoomInfo);
        cancelDialog.selectReason(0);
        cancelDialog.show();
    }

    @Override
    public final void onRoomRemoved(BookRoomInfo bookRoomInfo) {
        // Passes the reservation id and its user id to the room list screen.
        RoomListActivity.start2(this, bookRoomInfo.getId(), bookRoomInfo.getUserId());
    }

    @Override
    public final void onRoomBooked(BookRoomInfo bookRoomInfo) {
        // Built once, like the cancel dialog. Its confirm listener is replaced on every call, so
        // confirming acts on the current row and not on a row from an earlier tap.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.titleText.setText("确认订房");
            confirmDialog.contentText.setText("确认完成订房吗?");
            confirmDialog.cancelText.setText("取消");
            confirmDialog.setConfirmText("确定");
        }
        confirmDialog.confirmListener = new DialogClickListener2(this, bookRoomInfo, 0);
        confirmDialog.show();
    }

    @Override
    public final void onReserveBillLoaded(ReserveBillVO vo) {
        // getStatus() is dereferenced directly, so a bill without a status throws here.
        int code = vo.getStatus().getCode();
        // Status codes 4 and 5 open the payment record, others the room detail
        if (code != 5 && code != 4) {
            // Only the room id and name are copied into a fresh RpRoomStatus for the room detail
            // screen; every other status field keeps its default.
            RpRoomStatus status = new RpRoomStatus();
            status.setRoomId(vo.getRoomId());
            status.setRoomName(vo.getRoomName());
            RoomDetailActivity.start(this, status);
        } else {
            PayRecordDetailActivity.start(this, vo.getOrderId(), vo.getIntranetOrderId());
        }
    }

}
