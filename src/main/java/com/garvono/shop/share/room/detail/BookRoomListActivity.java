/*
 * Shows all reservations of one room as a single page in two parts: the room's own reservations
 * first, then the other reservations fetched for the same room id. Loading is chained. The first
 * request fills bookRooms and, whether it succeeds or fails, starts loadRoomBills for the second
 * list, whose callback receives this activity and the refresh flag. refreshList merges both lists
 * and hands the section decoration the two counts along with the list. The view tree is inflated
 * in createRootView rather than taken from a layout id.
 */
package com.garvono.shop.share.room.detail;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.room.OpenRoomActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityListView2;
import unnamed.HttpRequest;
import unnamed.BaseActivity3;
import unnamed.BookRoomCallback3;
import unnamed.BookRoomListAdapter;
import unnamed.HttpObserver;
import unnamed.WrappedTransform;
import unnamed.ShopApi;
import unnamed.MoneyFormatter;
import unnamed.RoomSectionDecoration;
import unnamed.RootViewProvider;

public class BookRoomListActivity extends BaseActivity3 implements ActivityListView2 {

    public WrappedTransform binding;
    public RpRoomStatus roomStatus;
    public List<BookRoomInfo> bookRooms;
    public List<BookRoomInfo> otherBookRooms;
    public RoomSectionDecoration decoration;
    public BookRoomListAdapter adapter;

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initViews() {
        // Without the "roomData" extra, roomStatus stays null and setLoading returns at once, so
        // no request is made and no rows appear.
        roomStatus = getIntent().getParcelableExtra("roomData");
        decoration = new RoomSectionDecoration(this);
        ((WidgetListView) binding.sdkInfo).getRecycler().addItemDecoration(decoration);
        ((WidgetListView) binding.sdkInfo).setAnInterface(this);
        setLoading(true);
    }

    @Override
    public final void bindListeners() {
    }

    @Override
    public final void setLoading(boolean refresh) {
        if (roomStatus == null) {
            return;
        }
        ((WidgetListView) binding.sdkInfo).startRefresh(refresh);
        HashMap<String, Object> map = new HashMap<>();
        map.put("roomId", roomStatus.getRoomId());
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).getReserveRoomList(HttpParamUtil.createBody(map));
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object result) {
                bookRooms = (List<BookRoomInfo>) result;
                // The second request is sent only after this one answers, so bookRooms already
                // holds this response by then.
                loadRoomBills(BookRoomListActivity.this, refresh);
            }

            @Override
            public final void onFailure(ServerException e) {
                // On failure, bookRooms keeps its earlier value (null on the first load). The
                // other list is still requested, so its rows can load even when this request
                // fails.
                loadRoomBills(BookRoomListActivity.this, refresh);
                showError(e);
            }
        });

    }

    /**
     * Static, with the activity passed in explicitly. It reads roomStatus without a null check;
     * this works because its only caller in this class runs after setLoading's check.
     */
    public static void loadRoomBills(BookRoomListActivity that, boolean refresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("roomId", that.roomStatus.getRoomId());
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).getOtherRoomList(HttpParamUtil.createBody(map));
        HttpEngine.getInstance().request(call, new BookRoomCallback3(that, refresh));
    }

    /**
     * Example: 2 own and 3 other reservations give 5 rows, own ones first, with counts 2 and 3 on
     * the decoration; a null list counts as 0 and adds no rows. The merged list is passed as page
     * 1 with refresh set to true.
     */
    public static void refreshList(BookRoomListActivity that) {
        List<BookRoomInfo> roomInfos = new ArrayList<>();
        int currentRoomCount = 0;
        int otherRoomCount = 0;
        if (that.bookRooms != null) {
            roomInfos.addAll(that.bookRooms);
            currentRoomCount = that.bookRooms.size();
        }
        if (that.otherBookRooms != null) {
            roomInfos.addAll(that.otherBookRooms);
            otherRoomCount = that.otherBookRooms.size();
        }
        RoomSectionDecoration decoration = that.decoration;
        decoration.bookRooms = that.bookRooms;
        decoration.currentRoomCount = currentRoomCount;
        decoration.otherRoomCount = otherRoomCount;
        that.adapter.data = that.bookRooms;
        ((WidgetListView) that.binding.sdkInfo).updateData(1, roomInfos, true);
    }

    @Override
    public final RootViewProvider createRootView() {
        View view = getLayoutInflater().inflate(R.layout.activity_book_room_list, null, false);
        // missingId follows the lookup order, so the exception names the first view not found:
        // list_view, or title once the list view exists.
        int missingId = R.id.list_view;
        WidgetListView listView = (WidgetListView) MoneyFormatter.findChildViewById(R.id.list_view, view);
        if (listView != null) {
            missingId = R.id.title;
            TitleView titleView = (TitleView) MoneyFormatter.findChildViewById(R.id.title, view);
            if (titleView != null) {
                return binding = new WrappedTransform((ConstraintLayout) view, listView, titleView, 2);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Throws with the missing view's resource name instead of building a binding that holds a
        // null view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final BaseRecyclerAdapter<BookRoomInfo> getRecyclerAdapter() {
        // The adapter is kept in a field as well as returned, because refreshList writes to it
        // later.
        this.adapter = new BookRoomListAdapter(this);
        return adapter;
    }

    @Override
    public final boolean hasMore() {
        // Both lists arrive in full, so there is never another page to request.
        return false;
    }

    @Override
    public final void onItemSelected(int position, Object model) {
        BookRoomInfo bookRoomInfo = (BookRoomInfo) model;
        // Starts OpenRoomActivity with this room's status, a fixed 0L and the tapped reservation's
        // id.
        OpenRoomActivity.launch(this, roomStatus, 0L, bookRoomInfo.getId());
    }

}
