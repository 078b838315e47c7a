/*
 * Shows a statement list beneath a summary header, with pull-to-refresh and a load-more footer,
 * while StatementListPresenter2 does the loading and calls back showList, showSummary,
 * setButtonsEnabled and showLoading. The list adapter is wrapped in HeaderFooterAdapter so the
 * header scrolls with the rows. A refresh, every onResume and setRefreshing(true) each reload the
 * summary and a page: a refresh asks for page 1, and the other two ask for the presenter's
 * currentPage. The fragment registers for two statement events in onCreate and unregisters in
 * onDestroy.
 */
package com.garvono.shop.share.statement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.DragRecyclerView.DragRefreshLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.statement.StatementSummaryData;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter4;
import unnamed.CategorySelectListener;
import unnamed.ClickHandler5;
import unnamed.CouponListener;
import unnamed.DataTracker;
import unnamed.DispatchListener2;
import unnamed.DragHandler;
import unnamed.EventBus;
import unnamed.EventFilter;
import unnamed.ForegroundTracker;
import unnamed.HeaderFooterAdapter;
import unnamed.LoadMoreListener3;
import unnamed.MvpFragment;
import unnamed.StatementAdapter;
import unnamed.StatementHeaderView;
import unnamed.StatementListPresenter2;
import unnamed.StatementView2;
import unnamed.TextItemBinding;
import unnamed.ViewClickDispatcher;

/**
 * 对账单
 * */
public class StatementFragment extends MvpFragment implements CouponListener, StatementView2 {

    public TitleView titleView;
    public DragRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public StatementHeaderView summaryHeader;
    public LoadMoreFooter footer;

    public HeaderFooterAdapter adapter;
    public StatementAdapter statementAdapter;
    public long pageIndex = 0;

    /**
     * 初始化view
     */
    @Override public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_statement, container, false);
    }

    @Override public final void initViews(View view) {
        titleView = (TitleView) view.findViewById(R.id.title);
        refreshLayout = (DragRefreshLayout) view.findViewById(R.id.rcy_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rcy);

        statementAdapter = new StatementAdapter();
        adapter = new HeaderFooterAdapter(statementAdapter);
        summaryHeader = new StatementHeaderView(getContext());
        ArrayList headers = adapter.headers;
        // The contains check keeps the header from being added twice; with no earlier headers it
        // lands at index 0, which is size minus one after the add.
        if (!headers.contains(summaryHeader)) {
            headers.add(summaryHeader);
            adapter.notifyItemInserted(headers.size() - 1);
        }
        footer = new LoadMoreFooter();
        // Later methods read footer.controller directly, and that field is null until
        // getController has been called.
        refreshLayout.setFooterView(footer);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setLoadMoreEnable(true);
        // Assigning the field makes this fragment the tracker's only listener, replacing whichever
        // listener was set before.
        ForegroundTracker.instance.listener = this;
    }

    /***
     * 事件注册
     * */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventFilter filter = new EventFilter();
        filter.addAction("event_statement_added");
        filter.addAction("event_statement_update");
        EventBus.getInstance().register(this, filter);
    }


    @Override
    public final BasePresenter4 createPresenter() {
        return new StatementListPresenter2(getContext());
    }

    @Override
    public final void initData() {
        titleView.setOnClickListener(new ViewClickDispatcher(28, this));
        titleView.setRightMenuListener(new ClickHandler5(27, this));
        refreshLayout.setDragHandler(new DragHandler() {
            @Override
            public void onDragStart() {

            }

            @Override
            public void onRefresh() {
                StatementFragment fragment = StatementFragment.this;
                ((StatementListPresenter2) fragment.presenter).loadSummary();
                ((StatementListPresenter2) fragment.presenter).loadStatementPage(1);
                fragment.footer.controller.onDestroy();
            }
        });
        refreshLayout.setOnLoadMoreListener(new DispatchListener2(25, this)::onLoadMore);
        summaryHeader.setItemInterface(new CategorySelectListener(this, 0));
        statementAdapter.selector = new LoadMoreListener3(0, this);
    }


    @Override
    public final void lazyLoad() {

    }


    /**
     * Events for both registered actions arrive here and are ignored.
     */
    @Override public final void onEvent(TextItemBinding eventItem) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public final void showList(int total, List list) {
        // Replaces the whole list with the given page rather than appending to it.
        statementAdapter.items = list;
        statementAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showSummary(StatementSummaryData summary, String timePeriod) {
        // Ends the pull-to-refresh indicator when summary data arrives, not when the list does.
        refreshLayout.finishRefresh();
        summaryHeader.allCount.setText(summary.getStatementCount());
        summaryHeader.labelledCount.setText(summary.getLabelledCount());
        summaryHeader.unlabelledCount.setText(summary.getUnlabelledCount());
        summaryHeader.otherCount.setText(summary.getElseCount());
        summaryHeader.timePeriodView.setText(timePeriod);
    }

    /**
     * With isEmpty true, the footer shows the full error or empty block. Otherwise, when
     * hasMore is true, it shows an error tip or the normal tip. When both are false, the footer
     * keeps its current state.
     */
    @Override
    public final void setButtonsEnabled(boolean isEmpty, boolean hasMore, boolean isError) {
        // hasMore is widened to hasMore || isError, so after a failed page load the layout still
        // accepts a load-more and the user can retry. For example, with isEmpty false, hasMore
        // false and isError true, load-more stays on but the footer is left as it was.
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setHasMore(hasMore || isError);
        LoadMoreFooter.FooterView footerView = footer.controller;
        if (isEmpty) {
            if (isError) {
                footerView.showBlock(footerView.errorBlock);
            } else {
                footerView.showBlock(footerView.emptyBlock);
            }
        } else if (hasMore) {
            if (isError) {
                footerView.showError(new Exception(getString(R.string.foot_view_network_broken)));
            } else {
                footerView.onStart();
            }
        }
    }

    @Override
    public final void showLoading() {
        // puts the footer into its loading state
        footer.controller.onDestroy();
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        // Does nothing when refreshing is false or no presenter exists yet.
        if (refreshing && presenter != null) {
            ((StatementListPresenter2) presenter).loadSummary();
            ((StatementListPresenter2) presenter).loadStatementPage(((StatementListPresenter2) presenter).currentPage);
        }
    }

    /**
     * The DataPoint annotation tags this method as the page_bill enter point, and Keep stops
     * shrinking tools from removing or renaming it.
     */
    @DataPoint(page = "page_bill", event = DataEventType.ENTER)
    @Override
    @Keep
    public void onResume() {
        super.onResume();
        ((StatementListPresenter2) presenter).loadSummary();
        StatementListPresenter2 statementPresenter = (StatementListPresenter2) presenter;
        statementPresenter.loadStatementPage(statementPresenter.currentPage);
    }

    /**
     * Reports the page_bill page with its foreground flag to the shared tracker each time
     * foreground status changes.
     */
    @Override
    public final void onForegroundChanged(boolean foreground) {
        DataTracker.getInstance().trackPage("page_bill", foreground);
    }
}
