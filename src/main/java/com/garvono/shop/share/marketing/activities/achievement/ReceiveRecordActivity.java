/*
 * Shows a paged list of prize records for a date range passed in the launching intent, with
 * pull-to-refresh and load-more. initView reads the range, record type and id from the intent,
 * then requests page 1 and builds the adapter over the records list. initListener routes both
 * gestures to the same presenter fetchPage call. The presenter answers through showPrizeRecords,
 * which reads pageNumber to decide whether a response replaces or extends the list, so pageNumber
 * has to be set before every fetch.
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
import com.garvono.shop.share.bean.activity.PrizeRecord;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.ReceiveRecordAdapter;
import unnamed.PrizeRecordView;
import unnamed.ReceiveRecordPresenter;
import unnamed.LoadMoreListener2;

public class ReceiveRecordActivity extends BaseActivity4<ReceiveRecordPresenter> implements PrizeRecordView {

    public static final int DEFAULT_VALUE = 0;
    public TitleView titleView;
    public RecyclerView recyclerView;
    public TextView timeText;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyBlock;

    public ReceiveRecordAdapter adapter;
    /**
     * Final, so it is only mutated in place: showPrizeRecords clears or extends it and then
     * notifies the adapter that was built over it.
     */
    public final ArrayList<PrizeRecord> records = new ArrayList<>();

    public String startDate;
    public String endDate;
    public int type;
    public long id;

    /**
     * Page last requested, starting at 1. Refresh resets it to 1 and load-more pre-increments it,
     * so when a response arrives it still says which kind of request that response answers.
     */
    public int pageNumber = 1;

    @Override
    public final BasePresenter4 createPresenter() {
        return new ReceiveRecordPresenter(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_receive_record;
    }

    @Override
    public final void initView() {
    titleView= (TitleView) findViewById(R.id.receive_title);
    recyclerView= (RecyclerView) findViewById(R.id.record_recycle);
    timeText= (TextView) findViewById(R.id.tv_record_time);
    refreshLayout= (SmartRefreshLayout) findViewById(R.id.refresh);
    emptyBlock= (LinearLayout) findViewById(R.id.empty_block);

        startDate = getIntent().getStringExtra("key_1");
        endDate = getIntent().getStringExtra("key_2");
        type = getIntent().getIntExtra("key_3", DEFAULT_VALUE);
        id = getIntent().getLongExtra("key_4", DEFAULT_VALUE);

        // nothing is loaded without a date range
        if (startDate == null || endDate == null) {
            return;
        }
        timeText.setText(String.format(Locale.CHINA, "%s ~ %s", startDate, endDate));
        // Types other than 1 and 2 leave the title untouched here.
        if (type == 1) {
            titleView.setTitleText("购买记录");
        } else if (type == 2) {
            titleView.setTitleText("领取记录");
        }

        pageNumber = 1;
        presenter.fetchPage(pageNumber, startDate, endDate, id);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new ReceiveRecordAdapter(this, records);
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
                // Pre-increment: after page 1 the next request is for page 2, and the field
                // already holds 2 when that response comes back.
                presenter.fetchPage(++pageNumber, startDate, endDate, id);
            }
        });
    }

    @Override
    public void showPrizeRecords(RpBasePage<PrizeRecord> prizeRecordRpBasePage) {
        // Page 1 is a first load or a refresh, so the old rows are dropped before new ones are
        // added. For a later page, an empty or null record list returns early and leaves the list
        // and the empty block as they were.
        if (pageNumber == 1) {
            records.clear();
            refreshLayout.i(200);
        } else {
            refreshLayout.h(200);
            if (prizeRecordRpBasePage.getRecords() == null || prizeRecordRpBasePage.getRecords().size() == 0) {
                return;
            }
        }

        if (prizeRecordRpBasePage.getRecords() != null && !prizeRecordRpBasePage.getRecords().isEmpty()) {
            records.addAll(prizeRecordRpBasePage.getRecords());
        }
        adapter.notifyDataSetChanged();

        // The check uses the whole accumulated list. Later empty pages return early, so the block
        // can only become visible after a page-1 response with no records.
        if (records.size() == 0) {
            emptyBlock.setVisibility(View.VISIBLE);
        } else {
            emptyBlock.setVisibility(View.GONE);
        }
    }

}
