/*
 * Lists verify records for a date range and id passed in the launching intent, with
 * pull-to-refresh and paged loading. initView requires the two dates and a code extra before it
 * requests page 1 and attaches an adapter over the records list. initListener sends both gestures
 * to the presenter's fetchPage. Results come back through showVerifyRecords, where the current
 * pageNumber decides between replacing the list and appending to it.
 */
package com.garvono.shop.share.marketing.activities.achievement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.VerifyRecord;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BasePresenter4;
import unnamed.VerifyRecordAdapter;
import unnamed.VerifyRecordView;
import unnamed.BaseActivity4;
import unnamed.RecordPresenter;
import unnamed.LoadMoreListener2;

public class VerifyRecordActivity extends BaseActivity4<RecordPresenter> implements VerifyRecordView {


    public LinearLayout emptyBlock;
    public RecyclerView recyclerView;
    public VerifyRecordAdapter adapter;
    /**
     * Final and only mutated in place; showVerifyRecords clears or extends it and then notifies
     * the adapter built over it.
     */
    public final ArrayList<VerifyRecord> records = new ArrayList<>();

    public SmartRefreshLayout refreshLayout;
    public TextView timeText;

    public long id;
    public String startDate;
    public String endDate;
    public String verifyCode;

    /**
     * Last page asked for. Refresh sets it to 1 and load-more increments it before the request, so
     * the response handler can tell a reload from a continuation.
     */
    public int pageNumber = 1;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final BasePresenter4 createPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_achievement_verify_record;
    }

    @Override
    public final void initView() {
        recyclerView =  findViewById(R.id.verify_record_recycle);
        refreshLayout = findViewById(R.id.refresh);
        emptyBlock =  findViewById(R.id.empty_block);
        timeText = findViewById(R.id.tv_verify_time);

        startDate = getIntent().getStringExtra("key_1");
        endDate = getIntent().getStringExtra("key_2");
        id = getIntent().getLongExtra("key_3", DEFAULT_VALUE);
        verifyCode = getIntent().getStringExtra("key_4");

        // nothing is loaded unless all extras were passed
        if (startDate == null || endDate == null || verifyCode == null) {
            return;
        }

        timeText.setText(String.format(Locale.CHINA, "%s ~ %s", startDate, endDate));

        pageNumber = 1;
        presenter.fetchPage(pageNumber, startDate, endDate, id);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new VerifyRecordAdapter(this, records);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initListener() {
        refreshLayout.U = new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                presenter.fetchPage(pageNumber, startDate, endDate, id);
            }
        };
        refreshLayout.r(new LoadMoreListener2() {
            @Override
            public void onLoadMore() {
                // For example, after page 1 this sends 2 and leaves the field at 2 for the reply.
                presenter.fetchPage(++pageNumber, startDate, endDate, id);
            }
        });
    }


    @Override
    public void showVerifyRecords(RpBasePage<VerifyRecord> verifyRecordRpBasePage) {
        // A page-1 reply replaces everything. A later reply with null or no records returns
        // without touching the list or the empty block.
        if (pageNumber == 1) {
            records.clear();
            refreshLayout.i(200);
        } else {
            refreshLayout.h(200);
            if (verifyRecordRpBasePage.getRecords() == null || verifyRecordRpBasePage.getRecords().size() == 0) {
                return;
            }
        }

        if (verifyRecordRpBasePage.getRecords() != null && !verifyRecordRpBasePage.getRecords().isEmpty()) {
            records.addAll(verifyRecordRpBasePage.getRecords());
        }
        adapter.notifyDataSetChanged();

        // Counts every loaded row. Empty later pages never reach this line, so the block shows
        // only when page 1 came back empty.
        if (records.size() == 0) {
            emptyBlock.setVisibility(View.VISIBLE);
        } else {
            emptyBlock.setVisibility(View.GONE);
        }
    }



}
