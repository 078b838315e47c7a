/*
 * Lets the user select consumer entries of one room, named by the "roomId" and "roomName" extras.
 * The room's entries are loaded into a selectable list. After every selection change and every
 * reload, selectedDetails and selectedIds are rebuilt from the select flags of the adapter's
 * items. The confirm button and a row of circular chips, one per selected entry's sn, are then
 * redrawn. Pull-to-refresh, the title's right menu and the confirm button all go through listeners
 * that are given this activity. When a request with code 10011 returns result 9898, that result
 * and its data are passed on to this activity's caller and the page closes.
 */
package com.garvono.shop.share.room.detail;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionClickListener;
import unnamed.HttpRequest;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher;
import unnamed.ColorResources;
import unnamed.CommonHelper;
import unnamed.CustomerDetailAdapter;
import unnamed.DensityUtil;
import unnamed.DispatchListener2;
import unnamed.HttpObserver;
import unnamed.ItemSelectListener;
import unnamed.Logger2;
import unnamed.ShopApi;
import unnamed.ToastUtils;
import unnamed.ViewActionListener;

public class ExChangeRoomActivity extends BaseActivity5 implements ItemSelectListener {

    public static final int defaultCode = 0;

    public CustomerDetailAdapter adapter;
    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public Button confirmButton;
    public LinearLayout selectedContainer;

    public long roomId;
    /**
     * Bill ids of the selected entries, as strings, in the same order as selectedDetails. Both
     * lists are always rebuilt together.
     */
    public final ArrayList<String> selectedIds = new ArrayList<>();
    public final ArrayList<ConsumerDetail> selectedDetails = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exchange_room;
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);
        selectedContainer = findViewById(R.id.recycler_selected);
        confirmButton = findViewById(R.id.btn_confirm);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        adapter = new CustomerDetailAdapter();
        adapter.itemListener = new DispatchListener2(20, this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // The animator installed just above is fetched so its change duration can be set to 0 ms,
        // which keeps a row from fading when it is redrawn. getItemAnimator() must not return null
        // at this point.
        animator.setChangeDuration(0L);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        String roomName = intent.getStringExtra("roomName");
        // A missing "roomId" extra leaves roomId at 0, and that value is then sent as the room to
        // load.
        roomId = intent.getLongExtra("roomId", 0L);

        titleView.setTitleText(String.format("%s房 转房", roomName));
        loadConsumers();
    }

    @Override
    public final void bindListeners() {
        titleView.setRightMenuListener(new ViewActionListener(14, this));
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(23, this));
        confirmButton.setOnClickListener(new ActionClickListener(23, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result leaves this page open.
        if (requestCode == 10011 && resultCode == 9898) {
            setResult(9898, data);
            closePage();
        }
    }

    @Override
    public final void onItemSelected(int position, Object model) {
        ConsumerDetail detail = (ConsumerDetail) model;
        // The selection is recomputed from every item's select flag rather than from the tapped
        // item alone.
        refreshSelection();
    }

    public final void refreshSelection() {
        // Both lists are cleared first, so they mirror the adapter's current flags instead of
        // building up across calls.
        selectedDetails.clear();
        selectedIds.clear();
        List<ConsumerDetail> details = adapter.details;
        // With no items, the method returns right after clearing, before the button and chips are
        // touched.
        if (details == null || details.isEmpty()) {
            return;
        }
        for (ConsumerDetail detail : details) {
            if (detail.isSelect()) {
                selectedDetails.add(detail);
                selectedIds.add(String.valueOf(detail.getBillId()));
            }
        }

        // Example: three selected entries enable the button, colour it colorPrimary, label it "确定
        // (3)" and draw three 36dp chips with 12dp left margins. With none selected, the button is
        // disabled, uses the text9 colour and shows plain "确定".
        boolean enabled = selectedDetails.size() > 0;
        confirmButton.setEnabled(enabled);
        int value = enabled ? R.color.colorPrimary : R.color.text9;
        confirmButton.setTextColor(ColorResources.Impl.getColor(this, value));
        String confirmText = selectedDetails.size() > 0 ? String.format("确定 (%d)", selectedDetails.size()) : "确定";
        confirmButton.setText(confirmText);

        // The chip row is rebuilt from scratch on every call, so deselected entries disappear.
        selectedContainer.removeAllViews();
        int padding = DensityUtil.dpToPx(this, 12.0F);
        int size = DensityUtil.dpToPx(this, 36.0F);
        for (ConsumerDetail detail : selectedDetails) {
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.shape_bg_circle_customer);
            textView.setText(detail.getSn());
            textView.setTextColor(ColorResources.Impl.getColor(this, R.color.text6));
            textView.setTextSize(14.0F);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = padding;
            params.width = size;
            params.height = size;
            selectedContainer.addView(textView, params);
        }
    }

    public final void loadConsumers() {
        // The spinner is turned on here as well, so the first load from initViews shows it the
        // same way a pull-to-refresh does.
        refreshLayout.setRefreshing(true);
        HttpRequest call = HttpEngine.getInstance()
                .getService(ShopApi.class)
                .getRoomChangeConsumers(roomId);
        HttpEngine
                .getInstance()
                .request(call, new HttpObserver(0) {
                    @Override
                    public final void onSuccess2(Object data) {
                        RpBasePage result = (RpBasePage) data;
                        refreshLayout.setRefreshing(false);
                        // The adapter's list is replaced as a whole and the selection recomputed,
                        // so the button and chips match the newly loaded items and their select
                        // flags.
                        adapter.details = result.getList();
                        adapter.notifyDataSetChanged();
                        refreshSelection();
                    }

                    @Override
                    public final void onFailure(ServerException e) {
                        // On failure, the spinner stops and the previous list and selection stay
                        // in place.
                        refreshLayout.setRefreshing(false);
                        Logger2.log(Log.ERROR, tag, e.getMessage());
                        ToastUtils.showToast(e.getLocalizedMessage());
                    }
                });
    }

}
