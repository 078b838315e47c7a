/*
 * Shows the room status list as a single page where the user ticks several rooms, keeps the ticked
 * rooms in selectedRooms and echoes their names in the binding's subtitle text. Rooms passed in
 * the "roomData" extra are read in initViews, which then starts the first load. When the list
 * arrives, every loaded room whose id matches a passed room is marked and run through
 * toggleSelection, so it starts ticked. Taps on list items go through the same toggleSelection,
 * which also drops unticked rooms from roomData.
 */
package com.garvono.shop.share.room.list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.RpRoomListData;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.BaseRecyclerAdapter;
import com.garvono.shop.share.widget.recycler.WidgetListView;

import java.util.ArrayList;

import unnamed.ActivityBinding;
import unnamed.ActivityListView2;
import unnamed.HttpRequest;
import unnamed.BaseActivity3;
import unnamed.DensityUtil;
import unnamed.HttpCallback;
import unnamed.ShopApi;
import unnamed.RoomStatusAdapter2;
import unnamed.RootViewProvider;
import unnamed.ViewBindingUtils;
import unnamed.ViewClickDispatcher;

public class MultipleSelectRoomActivity extends BaseActivity3 implements ActivityListView2 {
    public static final int DEFAULT_VALUE;
    public ActivityBinding binding;
    /**
     * Rooms handed in through the "roomData" intent extra, or null when the extra is absent;
     * entries are removed when the user unticks them, so a later reload does not tick them again.
     */
    public ArrayList<RpRoomStatus> roomData;
    /**
     * Rooms currently ticked, in the order they were ticked; the subtitle is rebuilt from this
     * list on every toggle.
     */
    public final ArrayList<RpRoomStatus> selectedRooms = new ArrayList<>();

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final void onItemSelected(int position, Object object) {
        // toggleSelection reads the item's select flag to choose between add and remove, so the
        // flag must already hold the new state when this is called.
        toggleSelection((RpRoomStatus) object);
    }

    @Override
    public final RootViewProvider createRootView() {
        View view = getLayoutInflater().inflate(R.layout.activity_room_multiple_select, null, false);
        // id of the view currently looked up, reported if it is missing
        int id = R.id.bg_btn;
        // Views are looked up one after another; the first missing one ends the chain, and its id,
        // kept in id, becomes the resource name in the exception message.
        View bgButton = ViewBindingUtils.findChildViewById(R.id.bg_btn, view);
        if (bgButton != null) {
            id = R.id.btn_confirm;
            Button confirmButton = (Button) ViewBindingUtils.findChildViewById(R.id.btn_confirm, view);
            if (confirmButton != null) {
                id = R.id.divider;
                View divider = ViewBindingUtils.findChildViewById(R.id.divider, view);
                if (divider != null) {
                    id = R.id.list_view;
                    WidgetListView listView = (WidgetListView) ViewBindingUtils.findChildViewById(R.id.list_view, view);
                    if (listView != null) {
                        id = R.id.title;
                        TitleView titleView = (TitleView) ViewBindingUtils.findChildViewById(R.id.title, view);
                        if (titleView != null) {
                            id = R.id.tv_label_tips;
                            TextView labelTips = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_label_tips, view);
                            if (labelTips != null) {
                                id = R.id.tv_room;
                                TextView roomText = (TextView) ViewBindingUtils.findChildViewById(R.id.tv_room, view);
                                if (roomText != null) {
                                    return binding = new ActivityBinding((ConstraintLayout) view, bgButton,
                                            confirmButton, divider, listView, titleView, labelTips, roomText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final BaseRecyclerAdapter<RpRoomStatus> getRecyclerAdapter() {
        return new RoomStatusAdapter2(this);
    }

    @Override
    public final boolean hasMore() {
        return false;
    }

    @Override
    public final void bindListeners() {
        ((Button) binding.priceText).setOnClickListener(new ViewClickDispatcher(22, this));
    }

    @Override
    public final void initViews() {
        ((WidgetListView) binding.leftView).setAnInterface(this);
        // Top and bottom padding of 10 dp with clipToPadding off lets rows scroll through the
        // padded area; a zero change duration redraws a ticked row without the change animation.
        int padding = DensityUtil.dpToPx(this, 10.0F);
        ((WidgetListView) binding.leftView).getRecycler().setPadding(0, padding, 0, padding);
        ((WidgetListView) binding.leftView).getRecycler().setClipToPadding(false);
        ((WidgetListView) binding.leftView).getRecycler().getItemAnimator().setChangeDuration(0L);
        // Read before setLoading so the first response can pre-tick these rooms.
        roomData = getIntent().getParcelableArrayListExtra("roomData");
        setLoading(true);
    }

    /**
     * Adds or removes the room by its select flag, then rewrites the subtitle as each name
     * followed by "、"; for example, rooms A and B give "A、B、". Removal from selectedRooms uses
     * ArrayList.remove, which matches by equals.
     */
    public final void toggleSelection(RpRoomStatus status) {
        if (status.isSelect()) {
            selectedRooms.add(status);
        } else {
            selectedRooms.remove(status);
        }
        StringBuilder builder = new StringBuilder();
        for (RpRoomStatus room : selectedRooms) {
            builder.append(room.getRoomName()).append("、");
        }
        binding.subtitleText.setText(builder.toString());

        // Only an untick prunes roomData, removing the first entry with the same room id; the
        // break ends the loop right after the removal, since going on with a for-each over a list
        // just changed would throw ConcurrentModificationException.
        if (roomData != null && !status.isSelect()) {
            for (RpRoomStatus room : roomData) {
                if (room.getRoomId() == status.getRoomId()) {
                    roomData.remove(room);
                    break;
                }
            }
        }
    }

    @Override
    public final void setLoading(boolean refresh) {
        if (refresh) {
            // A full reload clears the selection first, because the response ticks rooms from
            // roomData again and would otherwise add them a second time.
            selectedRooms.clear();
            binding.subtitleText.setText("");
        }
        ((WidgetListView) binding.leftView).startRefresh(refresh);
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).getRoomStatusList(null);
        HttpEngine.getInstance().request(call, new HttpCallback(0) {
            @Override
            public final void onFailure(ServerException exception) {
                ((WidgetListView) binding.leftView).stopRefresh(refresh);
                showError(exception);
            }

            @Override
            public final void onSuccess(Object object) {
                RpRoomListData data = (RpRoomListData) object;
                if (data == null) {
                    ((WidgetListView) binding.leftView).updateData(0, null, refresh);
                } else {
                    // Each room in roomData is matched by id against the loaded list; a match gets
                    // its flag set and goes through toggleSelection, which with the flag set only
                    // adds and leaves roomData alone, so the outer loop is not disturbed. Example:
                    // roomData ids {3, 7} and loaded ids {1, 3, 7} leave rooms 3 and 7 in
                    // selectedRooms.
                    if (roomData != null && data.getList() != null) {
                        for (RpRoomStatus loaded : roomData) {
                            for (RpRoomStatus data1 : data.getList()) {
                                if (loaded.getRoomId() == data1.getRoomId()) {
                                    data1.setSelect(true);
                                    toggleSelection(data1);
                                }
                            }
                        }
                    }
                    ((WidgetListView) binding.leftView).updateData(1, data.getList(), refresh);
                }
            }
        });
    }
}
