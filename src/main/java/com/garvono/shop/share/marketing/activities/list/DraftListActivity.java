/*
 * Shows the draft activities as a paged, pull-to-refresh list. The presenter loads the page given
 * by pageNo, and showActivityList merges the records into the drafts list the adapter reads, then
 * toggles the empty-state group. Pull-to-refresh, refreshList, onNewIntent and initViews all reset
 * pageNo to 1 before loading, while load-more increments it first. Item clicks go to a
 * DraftItemClickListener.
 */
package com.garvono.shop.share.marketing.activities.list;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ActivityManageView;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.DraftListAdapter;
import unnamed.DraftItemClickListener;
import unnamed.IntentUtils;
import unnamed.ListPagePresenter;
import unnamed.LoadMoreListener2;
import unnamed.ToastUtils;

/**
 * 描述：活动草稿箱
 */
public class DraftListActivity extends BaseActivity4 implements ActivityManageView {
    public static final int DEFAULT_CODE = 0;
    public RecyclerView draftRecycler;
    public Group emptyGroup;
    public SmartRefreshLayout refreshLayout;
    public DraftListAdapter draftAdapter;

    /**
     * Shared with DraftListAdapter; page 1 replaces its contents and later pages append to it.
     */
    public final ArrayList<ActivityManageList> drafts = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1; showActivityList reads it to choose
     * between replacing and appending.
     */
    public int pageNo = 1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_draft_list;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new ListPagePresenter(this);
    }

    @Override
    public final void bindListeners() {
        refreshLayout.U = new OnRefreshListener() {
            @Override
            public final void onRefresh() {
                pageNo = 1;
                ((ListPagePresenter) presenter).loadPage(pageNo);
            }
        };
        refreshLayout.r(new LoadMoreListener2() {
            @Override
            public final void onLoadMore() {
                ((ListPagePresenter) presenter).loadPage(++pageNo);
            }
        });

    }

    @Override
    public final void initViews() {
        AppApplication.instance.finishActivitiesExceptWhitelist();
        TitleView titleView = findViewById(R.id.draft_list_title);
        draftRecycler = findViewById(R.id.draft_act_recycle);
        emptyGroup = findViewById(R.id.group_no_content);
        refreshLayout = findViewById(R.id.refresh);

        pageNo = 1;
        ((ListPagePresenter) presenter).loadPage(pageNo);

        draftRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        draftAdapter = new DraftListAdapter(this, drafts);
        draftRecycler.setAdapter(draftAdapter);
        draftAdapter.onItemClickListener = new DraftItemClickListener(this);
    }

    @Override
    public final void showProgress() {
        refreshLayout.i(200);
        refreshLayout.h(200);
    }

    @Override
    public final void hideProgress() {
        IntentUtils.startActivityWithAnim(this, ActListActivity.class);
        finish();
    }

    @Override
    public final void refreshList() {
        pageNo = 1;
        ((ListPagePresenter) presenter).loadPage(pageNo);
    }

    /**
     * On page 1 the old drafts are cleared before adding. A later page with no records shows an
     * end-of-list toast and returns early, leaving the list and the empty state unchanged.
     */
    @Override
    public final void showActivityList(RpBasePage<ActivityManageList> basePage) {
        if (pageNo == 1) {
            drafts.clear();
            refreshLayout.i(200);
        } else {
            refreshLayout.h(200);

            if (basePage.getRecords() == null || basePage.getRecords().size() == 0) {
                ToastUtils.showToast("我是有底线的");
                return;
            }
        }
        // Null or empty records add nothing; on page 1 this leaves drafts empty, so the empty
        // group becomes visible.
        if (basePage.getRecords() != null && !basePage.getRecords().isEmpty()) {
            drafts.addAll(basePage.getRecords());
        }

        draftAdapter.notifyDataSetChanged();
        if (drafts.size() == 0) {
            emptyGroup.setVisibility(View.VISIBLE);
        } else {
            emptyGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Arriving with a new intent reloads from page 1 and replaces whatever was listed.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pageNo = 1;
        ((ListPagePresenter) presenter).loadPage(pageNo);
    }


}
