/*
 * Lists qualified technicians with pull-to-refresh, load-more paging and four filter buttons (all,
 * online, quit line, offline) that show counts. start passes an int filter in the intent.
 * initViews wires the adapter and recycler view to the presenter, stores the filter as the
 * presenter's startPage, loads the first page and highlights the matching button. The
 * QualifiedTechView callbacks (showTechList, showStat and the load-more and refresh methods) then
 * update the screen.
 */
package com.garvono.shop.share.call;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.call.QualifiedTechInfo;
import com.garvono.shop.share.bean.call.QualifiedTechStat;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.ActivityClickListener;
import unnamed.BaseMvpActivity;
import unnamed.BasePresenter4;
import unnamed.Interpolation;
import unnamed.TechLoadMoreListener;
import unnamed.OffLineFilterClickListener;
import unnamed.ClickDispatcher4;
import unnamed.QualifiedTechAdapter;
import unnamed.QualifiedTechView;
import unnamed.ClickHandler4;
import unnamed.SwitchListener;

/**
 * 合格的技师
 */
public class QualifiedTechActivity extends BaseMvpActivity implements QualifiedTechView {


    public QualifiedTechAdapter adapter;
    public TextView quitLineCountText;
    public TextView onLineCountText;
    public TextView allCountText;
    public LinearLayout allBtnLayout;
    public LinearLayout onLineLayout;
    public LinearLayout quitLineLayout;
    public TextView offLineCountText;
    public LinearLayout offLineLayout;
    public ViewNoContent noContentView;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;

    @DataPoint(event = DataEventType.ENTER, page = "page_dd_tech_list")
    public static void start(Context context, int filter) {
        Intent intent = new Intent(context, QualifiedTechActivity.class);
        intent.putExtra("filter", filter);
        context.startActivity(intent);
    }

    @Override
    public final void showTechList(List<QualifiedTechInfo> data, boolean loadFirstPage) {
        // A first page replaces the adapter list even when data is null. Later pages are appended
        // only when both lists exist, so a null page is dropped. Appends change the very list
        // handed in by the first-page call.
        if (loadFirstPage) {
            adapter.techList = data;
            adapter.notifyDataSetChanged();
        } else if (data != null && adapter.techList != null) {
            adapter.techList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_qualified_tech;
    }

    @Override
    public final void showLoadMoreStart() {
        adapter.resetState();
    }

    @Override
    public final void setNoContentVisible(boolean show) {
        noContentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes only the technician id on to the presenter, which must be a QualifiedTechPresenter or
     * the cast fails.
     */
    @Override
    public final void activateTech(QualifiedTechInfo tech) {
        ((QualifiedTechPresenter) presenter).activationTech(tech.getTechId());
    }

    @Override
    public final void showLoadMoreEnd() {
        adapter.showNoMoreData();
    }

    @Override
    public final void showStat(QualifiedTechStat data) {
        // A null stat leaves the four counts as they were.
        if (data == null) {
            return;
        }
        // Counts are shown as plain numbers, e.g. an all count of 12 becomes the text "12".
        allCountText.setText(String.valueOf(data.getAllNum()));
        onLineCountText.setText(String.valueOf(data.getOnLineTechNum()));
        quitLineCountText.setText(String.valueOf(data.getExitTechNum()));
        offLineCountText.setText(String.valueOf(data.getOffLineTechNum()));
    }

    @Override
    public final void initListeners() {
        refreshLayout.setOnRefreshListener(new SwitchListener(2, this));
        allBtnLayout.setOnClickListener(new ActivityClickListener(0, this));
        onLineLayout.setOnClickListener(new ClickDispatcher4(0, this));
        quitLineLayout.setOnClickListener(new ClickHandler4(0, this));
        offLineLayout.setOnClickListener(new OffLineFilterClickListener(1, this));
    }

    @Override
    public final void initViews() {
        TitleView title = findViewById(R.id.title);
        allBtnLayout = findViewById(R.id.ll_all_btn);
        allCountText = findViewById(R.id.tv_all_count);
        onLineLayout = findViewById(R.id.ll_on_line);
        onLineCountText = findViewById(R.id.tv_on_line_count);
        quitLineLayout = findViewById(R.id.ll_quit_line);
        quitLineCountText = findViewById(R.id.tv_quit_line_count);
        offLineLayout = findViewById(R.id.ll_off_line);
        offLineCountText = findViewById(R.id.tv_off_line_count);
        noContentView = findViewById(R.id.view_no_content);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        adapter = new QualifiedTechAdapter(this);
        adapter.qualifiedTechView = this;
        // Relies on this.presenter being set already; a null presenter fails when startPage is
        // assigned below.
        QualifiedTechPresenter presenter = (QualifiedTechPresenter) this.presenter;
        TechLoadMoreListener loadMoreListener = new TechLoadMoreListener(presenter);
        // The adapter gets its own load-more listener, separate from the one set on the recycler
        // view below; both point at the same presenter.
        adapter.loadMoreListener = loadMoreListener;

        recyclerView.setHasFixedSize(true);
        Interpolation.setupRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AutoLoadMoreView autoLoadMoreView = recyclerView;
        QualifiedTechPresenter listPresenter = presenter;
        TechLoadMoreListener listener = new TechLoadMoreListener(listPresenter);
        autoLoadMoreView.setListener(listener);
        recyclerView.setAdapter(adapter);
        // These tags are what updateFilterSelection switches on, so a tag renamed here must be
        // renamed there too.
        allBtnLayout.setTag("all");
        onLineLayout.setTag("online");
        quitLineLayout.setTag("quitline");
        offLineLayout.setTag("offline");

        int filter = getIntent().getIntExtra("filter", 0);
        // startPage is set before loadRecords(true) runs, so the presenter already holds the
        // filter when the first load starts.
        presenter.startPage = filter;
        presenter.loadRecords(true);
        // Maps the filter to a button: 3 selects online, 7 quit line and 4 offline; any other
        // value, including the default 0, selects all.
        switch (filter) {
            case 3:
                updateFilterSelection(onLineLayout);
                break;
            case 7:
                updateFilterSelection(quitLineLayout);
                break;
            case 4:
                updateFilterSelection(offLineLayout);
                break;
            default:
                updateFilterSelection(allBtnLayout); //全部
                break;
        }
    }

    @Override
    public final void onLoadFinished() {
        super.onLoadFinished();
        // Stops the pull-to-refresh spinner once loading ends, after the base class has done its
        // own handling.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // Returns the existing presenter if there is one, so repeated calls share a single
        // instance; otherwise it creates a new one bound to this view.
        BasePresenter4 presenter = this.presenter;
        if (presenter != null) {
            return (QualifiedTechPresenter) presenter;
        }
        return new QualifiedTechPresenter(this);
    }

    @Override
    public final void showLoadMoreError() {
        adapter.showLoadFailed();
    }

    /**
     * Resets all four buttons to the plain background, then marks only the one whose tag matches;
     * a view with no tag becomes "null" and leaves none selected.
     */
    public final void updateFilterSelection(View selectedView) {
        allBtnLayout.setBackgroundResource(R.drawable.state_btn_white_2dp);
        onLineLayout.setBackgroundResource(R.drawable.state_btn_white_2dp);
        quitLineLayout.setBackgroundResource(R.drawable.state_btn_white_2dp);
        offLineLayout.setBackgroundResource(R.drawable.state_btn_white_2dp);
        Object tag = selectedView.getTag();
        switch (String.valueOf(tag)) {
            case "offline":
                offLineLayout.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                break;
            case "quitline":
                quitLineLayout.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                break;
            case "online":
                onLineLayout.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
                break;
            case "all":
                allBtnLayout.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
        }

    }

    @Override
    public final void hideLoading() {
        // Does the same adapter reset as showLoadMoreStart.
        adapter.resetState();
    }

    @Override
    public final int getPageSize() {
        // Page size comes from the adapter, so the adapter is the single source for how many rows
        // a page holds.
        return adapter.pageSize;
    }

    @Override
    public final void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }
}
