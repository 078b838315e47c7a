/*
 * Drives a technician picker. Callers open it with launch, passing preselected tech ids and a
 * multiple-selection flag, and it is started for result code 10001. ServiceTechSelectPresenter
 * feeds it: onItemsUpdated fills the main list, onDataLoaded fills the horizontal strip of
 * selected techs, onFlagsUpdated sets the load-more footer and onEnabledChanged sets the confirm
 * button. Typing in the serial-number field posts searchRunnable through handler, and onDestroy
 * removes any pending post. Single mode shows the bottom confirm group, while multiple mode shows
 * the selected strip and its sure button.
 */
package com.garvono.shop.share.statement.tech;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.ClearEditText;
import com.app.common.library.widget.DragRecyclerView.DragRefreshLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.statement.LoadMoreFooter;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountingTechSearchCallback;
import unnamed.AppUtils;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CallbackDispatcher3;
import unnamed.CallbackHolder;
import unnamed.ClickDispatcher;
import unnamed.CommonHelper;
import unnamed.DeferredAction2;
import unnamed.DensityUtil;
import unnamed.HeaderFooterAdapter;
import unnamed.ServiceTechSelectPresenter;
import unnamed.StatementFilterListener;
import unnamed.TechAdapter;
import unnamed.TechSelectAdapter2;
import unnamed.ViewActionListener;

public class AccountingSelectTechActivity extends BaseActivity4 implements StatementFilterListener {

    public static final int DEFAULT_VALUE = 0;

    public ClearEditText serialNoEdit;

    public Group bottomGroup;
    public Button confirmButton;

    public LinearLayout selectedContainer;
    public RecyclerView selectedRecycler;
    public TechAdapter selectedAdapter;
    public Button sureButton;

    public DragRefreshLayout refreshLayout;
    public RecyclerView techRecycler;
    public HeaderFooterAdapter techWrapperAdapter;
    public TechSelectAdapter2 techListAdapter;
    public LoadMoreFooter footerView;
    public LinearLayoutManager listLayoutManager;


    /**
     * The handler uses an AccountingTechSearchCallback as its callback and is bound to the looper
     * of the thread that creates the activity.
     */
    public Handler handler = new Handler(new AccountingTechSearchCallback(this));
    /**
     * One final runnable instance is used, so removeCallbacks can cancel exactly the search posted
     * before.
     */
    public final DeferredAction2 searchRunnable = new DeferredAction2(4, this);


    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    public static void launch(Context context, long[] techIds, boolean isMultiple) {
        Intent intent = new Intent(context, AccountingSelectTechActivity.class);
        intent.putExtra("techIds", techIds);
        intent.putExtra("multiple", isMultiple);
        AppUtils.startActivityForResultCode(((Activity) context), intent, 10001);
    }

    @Override
    public final int getLayoutResId() {
        // Runs ahead of returning the layout id, as in the other accounting screens.
        initBeforeLayout();
        return R.layout.activity_accounting_select_tech;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new ServiceTechSelectPresenter(this);
    }

    @Override
    public final void initViews() {
        TitleView titleView = findViewById(R.id.title);
        serialNoEdit = findViewById(R.id.edt_serial_no);
        bottomGroup = findViewById(R.id.group_bottom_btn);
        confirmButton = findViewById(R.id.btn_confirm);
        selectedContainer = findViewById(R.id.ly_container_selected);
        selectedRecycler = findViewById(R.id.recycler_selected);
        sureButton = findViewById(R.id.btn_sure);
        refreshLayout = findViewById(R.id.rcy_layout);
        techRecycler = findViewById(R.id.rcy);


        techListAdapter = new TechSelectAdapter2();
        techWrapperAdapter = new HeaderFooterAdapter(techListAdapter);
        footerView = new LoadMoreFooter();
        refreshLayout.setFooterView(footerView);
        techRecycler.setAdapter(techWrapperAdapter);
        // Kept in a field so onItemsUpdated can scroll with an offset.
        listLayoutManager = new LinearLayoutManager(this);
        techRecycler.setLayoutManager(listLayoutManager);

        selectedAdapter = new TechAdapter();
        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(selectedRecycler);
        selectedRecycler.setAdapter(selectedAdapter);

        // A missing extra defaults to false, which means single selection with the bottom confirm
        // group.
        boolean isMultiple = getIntent().getBooleanExtra("multiple", false);
        techListAdapter.multiSelect = isMultiple;
        if (isMultiple) {
            bottomGroup.setVisibility(View.GONE);
            selectedContainer.setVisibility(View.VISIBLE);
        } else {
            bottomGroup.setVisibility(View.VISIBLE);
            selectedContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initListeners() {
        refreshLayout.setDragHandler(new DragHandler());
        // Load-more requests from the refresh layout go to onNavigateBack of a CallbackHolder
        // bound to this activity.
        refreshLayout.setOnLoadMoreListener(new CallbackHolder(this)::onNavigateBack);
        techListAdapter.selectionCallback = new CallbackDispatcher3(25, this);

        // Search is run 500 ms after the last change to the serial number.
        serialNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing before posting keeps at most one search waiting in the queue.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 500L);
            }
        });

        confirmButton.setOnClickListener(new ClickDispatcher(24, this));
        sureButton.setOnClickListener(new ViewActionListener(25, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The pending search is removed before the reference is dropped, so none runs after
        // destroy.
        if (handler != null) {
            handler.removeCallbacks(searchRunnable);
            handler = null;
        }
    }

    @Override
    public final void onDataLoaded(ArrayList dataList) {
        selectedAdapter.techs = dataList;
        selectedAdapter.notifyDataSetChanged();

        String buttonText = "确定";
        // A null or empty list leaves the plain label. For example, three selected techs give "确定
        // (3)".
        if (dataList != null && dataList.size() > 0) {
            buttonText = String.format("确定 (%d)", dataList.size());
        }

        sureButton.setText(buttonText);
    }

    @Override
    public final void onItemsUpdated(String keyword, int topPosition, List dataList) {
        // Empty or null results keep the previous list and keyword on screen.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        techListAdapter.items = dataList;
        techListAdapter.keyword = keyword;
        techListAdapter.notifyDataSetChanged();

        // A topPosition of -1 means the list is refreshed without scrolling.
        if (topPosition == -1) {
            return;
        }

        // Scrolls to three rows above the target, clamped at 0, with that row 20 dp below the top.
        // For example, topPosition 10 scrolls to 7, and topPosition 2 scrolls to 0.
        int targetPosition = Math.max(topPosition - 3, 0);
        if (refreshLayout != null) {
            listLayoutManager.scrollToPositionWithOffset(targetPosition, DensityUtil.dpToPx(this, 20.0F));
        }
    }

    @Override
    public final void onFlagsUpdated(boolean isEmpty, boolean hasMore, boolean isError) {
        // Footer states: isEmpty with isError shows the error block, and isEmpty alone
        // shows the empty block. hasMore with isError shows the network error, hasMore alone
        // shows progress, and neither leaves the footer as is.
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setLoadFinished(hasMore || isError);

        // All footer state changes go through this controller of the footer view.
        LoadMoreFooter.FooterView loadView = footerView.controller;
        if (isEmpty) {
            if (isError) {
                loadView.showBlock(loadView.errorBlock);
            } else {
                loadView.showBlock(loadView.emptyBlock);
            }
        } else {
            if (!hasMore) {
                return;
            }
            if (isError) {
                // The network-error text comes from a string resource and is wrapped in an
                // Exception because showError takes one.
                loadView.showError(new Exception(getString(R.string.foot_view_network_broken)));
            } else {
                loadView.onStart();
            }
        }
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        confirmButton.setEnabled(enabled);
        confirmButton.getBackground().setAlpha(enabled ? 255 : 155);
    }

}
