/*
 * Shows one group's rotation rules. It reads the group id from the intent, gives it to the
 * RuleAdapter, and requests that group's rule list through HttpEngine, with a WorkSortRuleCallback
 * that holds this activity. All setup happens in afterViewCreated.
 */
package com.garvono.shop.share.sort.detail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;

import unnamed.BaseActivity;
import unnamed.CommonHelper;
import unnamed.HttpRequest;
import unnamed.RuleAdapter;
import unnamed.WorkSortRuleCallback;
import unnamed.WorkSortService;

/**
 * 技师排钟设置
 */
public class WorkSortRuleActivity extends BaseActivity {
    public RecyclerView recyclerView;

    public RuleAdapter adapter;
    public long groupId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_sort_rule;
    }


    @Override
    public final void initData() {

    }

    @Override
    public final void afterViewCreated() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        adapter = new RuleAdapter(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setAdapter(adapter);
        // Falls back to 0 when the extra is missing. The id reaches the adapter before the request
        // starts, so the adapter has it when results arrive.
        groupId = getIntent().getLongExtra("groupId", 0);
        adapter.groupId = groupId;
        HttpRequest request = HttpEngine
                .getInstance()
                .getService(WorkSortService.class)
                .getGroupRuleList(groupId);
        // The callback receives this activity, and it handles the reply.
        HttpEngine.getInstance().request(request, new WorkSortRuleCallback(this));

    }


}
