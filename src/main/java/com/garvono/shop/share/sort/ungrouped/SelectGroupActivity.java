/*
 * Shows the groups returned by the getAllGroups request in a vertical list and lets the user pick
 * one, keeping the confirm button disabled and faded until a pick exists. The technician ids
 * passed in by the starting Intent are held in techIds for later use, and the group response goes
 * to GroupListCallback along with this activity.
 */
package com.garvono.shop.share.sort.ungrouped;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.sort.GroupInfo;
import com.garvono.shop.share.widget.TitleView;

import unnamed.BaseActivity5;
import unnamed.ClickHandler5;
import unnamed.CommonHelper;
import unnamed.DispatchListener2;
import unnamed.GroupListCallback;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.TechGroupAdapter;
import unnamed.WorkSortService;

public class SelectGroupActivity extends BaseActivity5 implements ItemSelectListener {

    /**
     * Intent extra key under which the caller passes a long array; getLongArrayExtra yields null
     * when it is missing.
     */
    public static final String BUNDLE_KEY_TECH_IDS = "techIds";

    public RecyclerView recyclerView;
    public TechGroupAdapter groupAdapter;
    public GroupInfo selectedGroup;
    public Button confirmButton;
    public long[] techIds;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_group;
    }

    @Override
    public final void initViews() {
        TitleView titleView = (TitleView) findViewById(R.id.title);

        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        groupAdapter = new TechGroupAdapter();
        groupAdapter.selectListener = new DispatchListener2(24, this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setAdapter(groupAdapter);

        techIds = getIntent().getLongArrayExtra(BUNDLE_KEY_TECH_IDS);

        // Runs before the request so the button starts disabled, since selectedGroup is still null
        // at this point.
        changeButtonState();
        HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).getAllGroups();
        HttpEngine.getInstance().request(request, new GroupListCallback(this));
    }

    @Override
    public final void bindListeners() {
        confirmButton.setOnClickListener(new ClickHandler5(25, this));
    }

    /**
     * Stores the picked group, replacing any earlier pick, and refreshes the button so it becomes
     * enabled.
     */
    @Override
    public final void onItemSelected(int position, Object object) {
        GroupInfo group = (GroupInfo) object;
        selectedGroup = group;
        changeButtonState();
    }

    public final void changeButtonState() {
        confirmButton.setEnabled(selectedGroup != null);
        // Alpha 255 is fully opaque, while 130 dims the background to about half so the disabled
        // state is visible.
        confirmButton.getBackground().setAlpha(selectedGroup != null ? 255 : 130);
    }
}
