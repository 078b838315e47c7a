/*
 * Shows a pull-to-refresh list of work sorts with a statistics row, filled by AtWorkSortPresenter
 * through the WorkSortView callbacks. onViewInit binds the views and the adapter, and
 * afterViewCreated then attaches the listeners that depend on them. A pull asks the presenter for
 * the list and the statistics together. showWorkSorts replaces the whole list, while
 * showStatistics redraws only the first item. Tapping a sort opens WorkSortDetailActivity for that
 * group.
 */
package com.garvono.shop.share.sort;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.sort.WorkSort;
import com.garvono.shop.share.bean.sort.WorkSortStatistics;
import com.garvono.shop.share.sort.detail.WorkSortDetailActivity;
import com.garvono.shop.share.sort.ungrouped.UngroupedTechListActivity;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.AtWorkSortPresenter;
import unnamed.BasePresenter4;
import unnamed.BasePresenterActivity;
import unnamed.CommonHelper;
import unnamed.DataTracker;
import unnamed.StringInputDialog;
import unnamed.WorkSortAdapter;
import unnamed.WorkSortView;

/**
 * 技师动牌
 * */
public class AtWorkSortActivity extends BasePresenterActivity implements WorkSortView {
    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public WorkSortAdapter adapter;
    public StringInputDialog dialog;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_at_work_sort;
    }

    @Override
    public final BasePresenter4 onCreatePresenter() {
        return new AtWorkSortPresenter(this);
    }

    @Override
    public final void onViewInit() {
        titleView = (TitleView) findViewById(R.id.title);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        adapter = new WorkSortAdapter();
        // The adapter reports item taps back to this activity, which handles them in
        // showWorkSortDetail.
        adapter.listener = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        // 设置下拉进度的主题颜色
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    public final void afterViewCreated() {
        // title
        titleView.setRightMenuListener(v -> UngroupedTechListActivity.start(AtWorkSortActivity.this, 0L, 3));

        // Both loads start at once, and each reply updates its own part of the list through a
        // separate callback.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ((AtWorkSortPresenter) presenter).loadWorkSorts();
                ((AtWorkSortPresenter) presenter).loadStatistics();

            }
        });

    }

    @Override
    public final void showWorkSortDetail(WorkSort groupInfo) {
        Intent i = new Intent(this, WorkSortDetailActivity.class);
        // WorkSortDetailActivity reads "groupId" with getLongExtra and falls back to 0, so these
        // key names must stay in step with that page.
        i.putExtra("groupName", groupInfo.getName());
        i.putExtra("groupId", groupInfo.getId());
        AppUtils.startActivityAnimated(this, i);
    }

    @Override
    public final void saveAtWorkPageState(boolean visible) {
        // Uses the same page key, "page_at_work", as the DataPoint annotation on onResume, so both
        // records refer to one page.
        DataTracker.getInstance().trackPage("page_at_work", visible);
    }

    /**
     * The body only calls super; the annotation tags each resume as an ENTER event for
     * page_at_work.
     */
    @DataPoint(event = DataEventType.ENTER, page = "page_at_work")
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void showWorkSorts(List<WorkSort> workSortList) {
        // The adapter keeps a reference to the presenter's list rather than a copy, and every row
        // is redrawn.
        adapter.workSorts = workSortList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void hideProgress() {
        UngroupedTechListActivity.start(this, 0L, 3);
    }

    @Override
    public final void showStatistics(WorkSortStatistics statistics) {
        adapter.statistics = statistics;
        // Only item 0 is redrawn, so the statistics must be drawn by the first row for the change
        // to show.
        adapter.notifyItemChanged(0);
    }

    @Override
    public final void showLoading(boolean show) {
        // show is used directly as the on/off switch for the spinner.
        refreshLayout.setRefreshing(show);
    }

}
