/*
 * Lets the user pick several technicians from a paged, searchable list, shows the picks in a
 * horizontal strip and puts their count on the confirm button. Typing in the keyword box schedules
 * one search 500 ms after the last keystroke, through searchHandler and searchRunnable. The
 * presenter from createPresenter reports back through three methods: onDataLoaded for list rows,
 * onListLoaded for the current picks and setOptions for the load-more footer state. onSuccess
 * hands result code 9898 back to the caller and closes the page.
 */
package com.garvono.shop.share.marketing.officialwebsite.tech;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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

import unnamed.BaseActivity4;
import unnamed.CallbackDispatcher;
import unnamed.ClickHandler;
import unnamed.BasePresenter4;
import unnamed.HeaderFooterAdapter;
import unnamed.OrderListView;
import unnamed.CommonHelper;
import unnamed.SearchRunnable;
import unnamed.SwitchListener;
import unnamed.TechAdapter;
import unnamed.TechPresenter;
import unnamed.TechSearchHandler;
import unnamed.TechSelectAdapter2;

/**
 * 配置技师
 */
public class ChooseTechActivity extends BaseActivity4 implements OrderListView {
    public static final int DEFAULT_VALUE = 0;

    public TechSelectAdapter2 techListAdapter;
    public TechAdapter selectedAdapter;
    public DragRefreshLayout mRefreshLayout;
    public RecyclerView mRecycler, mSelectedRecycler;
    public HeaderFooterAdapter techAdapter;
    public Button sureBtn;
    public LoadMoreFooter footerView;
    /**
     * Built during construction with no Looper argument, so it uses the looper of the thread that
     * creates the activity. Its messages go to TechSearchHandler, which is given this activity.
     */
    public Handler searchHandler = new Handler(new TechSearchHandler(this));
    /**
     * One fixed instance, so removeCallbacks can find and cancel the copy posted by the previous
     * keystroke.
     */
    public final SearchRunnable searchRunnable = new SearchRunnable(4, this);
    public ClearEditText mTagEditText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_website_choose_tech;
    }

    @Override
    public final void onSuccess() {
        // The caller has to check for code 9898, because the Intent carries no extras.
        setResult(9898, new Intent());
        closePage();
    }

    @Override
    public final void initViews() {
        TitleView mTitleView = findViewById(R.id.title);
        mTagEditText = findViewById(R.id.edt_serial_no);
        Group group = findViewById(R.id.group_bottom_btn);
        LinearLayout mLyContainerSelected = findViewById(R.id.ly_container_selected);
        mSelectedRecycler = findViewById(R.id.recycler_selected);
        sureBtn = findViewById(R.id.btn_sure);
        mRefreshLayout = findViewById(R.id.rcy_layout);
        mRecycler = findViewById(R.id.rcy);
        techListAdapter = new TechSelectAdapter2();
        // The recycler gets the wrapper, while rows and change notifications go to techListAdapter
        // itself.
        techAdapter = new HeaderFooterAdapter(techListAdapter);
        footerView = new LoadMoreFooter();
        mRefreshLayout.setFooterView(footerView);
        mRecycler.setAdapter(techAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        selectedAdapter = new TechAdapter();
        mSelectedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mSelectedRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(mSelectedRecycler);
        mSelectedRecycler.setAdapter(selectedAdapter);
        techListAdapter.multiSelect = true;
    }

    @Override
    public final void bindListeners() {
        mRefreshLayout.setDragHandler(new TechDragHandler());
        mRefreshLayout.setOnLoadMoreListener(new SwitchListener(18, this));
        techListAdapter.selectionCallback = new CallbackDispatcher(16, this);
        mTagEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change drops the pending search and posts it again. Typing "abc"
                // quickly therefore runs one search, 500 ms after the "c".
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sureBtn.setOnClickListener(new ClickHandler(26, this));
    }

    @Override
    public final void onListLoaded(ArrayList list) {
        // The list is stored as given, so a null list reaches the adapter as null.
        selectedAdapter.techs = list;
        selectedAdapter.notifyDataSetChanged();
        // The button text carries the pick count: three picks give "确定 (3)", while a null or empty
        // list shows plain "确定".
        String sureStr = "确定";
        if (list != null && list.size() > 0) {
            sureStr = String.format("确定 (%d)", list.size());
        }
        sureBtn.setText(sureStr);
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new TechPresenter(this);
    }

    @Override
    public final void setOptions(boolean isComplete, boolean isReload, boolean isSearch) {
        mRefreshLayout.setLoadMoreEnable(true);
        // Passes true for a reload or a search, and false for a plain next-page load.
        mRefreshLayout.stopLoading(isReload || isSearch);
        LoadMoreFooter.FooterView controller = (LoadMoreFooter.FooterView) footerView.getController();
        // Footer cases: a complete search shows the empty block; a complete non-search calls
        // onStop; an incomplete reload with search shows a network-error message; an incomplete
        // reload without search calls onStart; any other incomplete load leaves the footer as it
        // is.
        if (isComplete) {
            if (isSearch) {
                controller.showBlock(controller.emptyBlock);
            } else {
                controller.onStop();
            }
        } else if (isReload) {
            if (isSearch) {
                controller.showError(new Exception(getString(R.string.foot_view_network_broken)));
            } else {
                controller.onStart();
            }
        }
    }

    @Override
    public final void onDataLoaded(String keyword, int curPage, List list) {
        // Every page replaces the rows and keyword; it is not appended. A null or empty page
        // clears the rows.
        techListAdapter.items = list != null ? list : new ArrayList();
        techListAdapter.keyword = keyword;
        techListAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (searchHandler != null) {
            // Drops a search still waiting in the 500 ms window, so it does not run after the page
            // is gone.
            searchHandler.removeCallbacks(searchRunnable);
            searchHandler = null;
        }
    }
}
