/*
 * Shows a paged list of past statements with pull-to-refresh and load-more. StatementListPresenter
 * owns the statement list and the selected index. It fetches pages (true from refresh, false from
 * load-more) and reports back through onItemsLoaded and onStateChanged, which update the adapter
 * and the footer's empty, error or loading block. Between onCreate and onDestroy the activity
 * listens on the EventBus for "event_statement_update" and swaps an updated statement into the
 * presenter's list in place.
 */
package com.garvono.shop.share.statement.history;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.common.library.widget.DragRecyclerView.DragRefreshLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.statement.StatementItemInfo;
import com.garvono.shop.share.statement.LoadMoreFooter;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;
import java.util.Map;

import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CouponListener;
import unnamed.DragHandler;
import unnamed.EventBus;
import unnamed.EventData;
import unnamed.EventFilter;
import unnamed.EventRouter;
import unnamed.HeaderFooterAdapter;
import unnamed.StatementAdapter;
import unnamed.StatementHistoryView;
import unnamed.StatementListPresenter;
import unnamed.TextItemBinding;

public class StatementHistoryActivity extends BaseActivity4<StatementListPresenter> implements StatementHistoryView, CouponListener {


    public static final int DEFAULT_VALUE = 0;

    public TitleView titleView;
    public DragRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public StatementAdapter listAdapter;
    public HeaderFooterAdapter listAdapterWrapper;
    public LoadMoreFooter footerView;


    public long pageOffset = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_statement_history;
    }

    @Override
    public void bindEvents() {
        // A tap anywhere on the title view closes the page, not only on its back icon.
        titleView.setOnClickListener(view -> closePage());
        refreshLayout.setDragHandler(new DragHandler() {
            @Override
            public void onRefresh() {
                // Refresh asks for the first page, then calls onDestroy on the footer controller.
                presenter.fetchPage(true);
                footerView.controller.onDestroy();
            }

            @Override
            public void onDragStart() {

            }
        });
        refreshLayout.setOnLoadMoreListener(() -> presenter.fetchPage(false));
        // Item taps are routed through an EventRouter built with this activity and code 2.
        listAdapter.selector = new EventRouter(this, 2);
    }

    @Override
    public void findViews() {
        titleView = (TitleView) findViewById(R.id.title);
        refreshLayout = (DragRefreshLayout) findViewById(R.id.rcy_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rcy);
        listAdapter = new StatementAdapter();
        listAdapter.showDateHeaders = true;
        // The RecyclerView shows the HeaderFooterAdapter wrapper, while data and change
        // notifications go to the inner StatementAdapter.
        listAdapterWrapper = new HeaderFooterAdapter(listAdapter);
        footerView = new LoadMoreFooter();
        refreshLayout.setFooterView(footerView);
        recyclerView.setAdapter(listAdapterWrapper);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setLoadMoreEnable(true);
        footerView.controller.onDestroy();
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new StatementListPresenter(this);
    }

    /**
     * The footer is visible when more pages exist or the last load failed. An empty list shows the
     * error block on failure and the empty block otherwise. A non-empty list with no more pages
     * changes nothing else. Otherwise the footer shows a network error on failure or starts
     * loading; for example, isEmpty false, hasMore true and isError false calls footer.onStart().
     */
    @Override
    public void onStateChanged(boolean isEmpty, boolean hasMore, boolean isError) {
        refreshLayout.setLoadMoreEnable(true);
        refreshLayout.setFooterVisible(hasMore || isError);
        LoadMoreFooter.FooterView footer = footerView.controller;
        if (isEmpty) {
            if (isError) {
                footer.showBlock(footer.errorBlock);
            } else {
                footer.showBlock(footer.emptyBlock);
            }
        } else {
            if (!hasMore) {
                return;
            }
            if (isError) {
                footer.showError(new Exception(getString(R.string.foot_view_network_broken)));
            } else {
                footer.onStart();
            }
        }

    }

    /**
     * A negative position redraws the whole list, and a non-negative one redraws only that row.
     * The list reference is replaced every time, and finishRefresh ends any pull-to-refresh still
     * showing.
     */
    @Override
    public void onItemsLoaded(int position, List<StatementItemInfo> list) {
        listAdapter.items = list;
        if (position < 0) {
            listAdapter.notifyDataSetChanged();
        } else {
            listAdapter.notifyItemChanged(position);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration made here is undone in onDestroy.
        EventBus eventBus = EventBus.getInstance();
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("event_statement_update");
        eventBus.register(this, eventFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onEvent(TextItemBinding event) {
        // The event's data must be the action string, and its view must be an EventData whose map
        // holds the new StatementItemInfo under "Event.DEFAULT_KEY"; the casts throw if the event
        // has any other shape.
        if ("event_statement_update".equals((String) event.data)) {
            StatementItemInfo statementItemInfo = (StatementItemInfo) ((Map) ((EventData) event.view).data)
                    .get("Event.DEFAULT_KEY");
            StatementListPresenter statementListPresenter = presenter;
            // replace the currently selected statement if it is the updated one
            if (statementListPresenter.statements.size() > 0
                    && statementListPresenter.statements.get(statementListPresenter.selectedIndex).getOrderId() == statementItemInfo.getOrderId()) {
                // Matching is by order id only. Removing and then adding at selectedIndex keeps
                // both the list length and the position, so onItemsLoaded can redraw just that
                // row.
                statementListPresenter.statements.remove(statementListPresenter.selectedIndex);
                statementListPresenter.statements.add(statementListPresenter.selectedIndex, statementItemInfo);
                StatementHistoryView view = statementListPresenter.view;
                List<StatementItemInfo> statementList = statementListPresenter.statements;
                view.onItemsLoaded(statementListPresenter.selectedIndex, statementList);
            }
        }
    }

}
