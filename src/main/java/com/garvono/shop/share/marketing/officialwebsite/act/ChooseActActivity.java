/*
 * Lets the user pick from the shop's activities for a club page. It reads a ClubDetail from the
 * launching intent, fetches activities of types 2 and 3 in one large page, and shows them in a
 * single-column list. Records whose ID matches one of the club's own activities are flagged with
 * setSelect(true) before display. Swipe-to-refresh re-runs the same fetch, and refreshView closes
 * the screen.
 */
package com.garvono.shop.share.marketing.officialwebsite.act;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.ClubDetail;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.ChooseActAdapter;
import unnamed.ClickHandler2;
import unnamed.ContextAdapter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.IntentUtils;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.RefreshableView;
import unnamed.ShopShareApi2;

public class ChooseActActivity extends BaseActivity4 implements RefreshableView {
    public LinearLayout emptyBlock;
    public RecyclerView recyclerView;
    public TextView saveButton;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Club passed in under the "key_1" extra; when it or its data part is null, clubActivities
     * stays null and no record is pre-flagged.
     */
    public ClubDetail clubDetail;
    public ChooseActAdapter adapter;
    /**
     * The club's current activities, used only to flag matching server records on each load.
     */
    public List<ActivityManageList> clubActivities;
    /**
     * Last non-empty record list received; a load that returns no records leaves it unchanged.
     */
    public List<ActivityManageList> loadedActivities;
    /**
     * Holds every loaded record, not only flagged ones; the adapter gets this instance at
     * construction, so it is cleared and refilled in place and the adapter is notified after each
     * refill.
     */
    public final ArrayList selectedActivities = new ArrayList();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_website_choose_act;
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new ContextAdapter(this);
    }

    @Override
    public void initViews() {
        emptyBlock = findViewById(R.id.empty_block);
        recyclerView = findViewById(R.id.choose_act_recycle_view);
        saveButton = findViewById(R.id.act_save_btn);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        clubDetail = (ClubDetail) getIntent().getSerializableExtra("key_1");
        Logger2.log(Log.INFO, "actTwoDetail", JsonBase.toJsonString(clubDetail));
        if (clubDetail != null && clubDetail.getDataVo() != null) {
            clubActivities = clubDetail.getDataVo().getActivityList();
        }

        loadActivities();
        // A one-column grid lays the rows out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ChooseActAdapter(this, selectedActivities);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(() -> loadActivities());
        saveButton.setOnClickListener(new ClickHandler2(20, this));
    }

    public void loadActivities() {
        // Fixed query: types "2,3", page 1, page size 999, so up to 999 records arrive in one
        // response and no further pages are requested.
        String types = "2,3";
        int page = 1;
        int size = 999;

        // The spinner shows for both the first load and pull-to-refresh; both the success and
        // failure callbacks turn it off.
        refreshLayout.setRefreshing(true);
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityManagePage(types, page, size);
        HttpEngine.getInstance().request(httpRequest, new HttpObserver<RpBasePage<ActivityManageList>>(0) {
            @Override
            public void onSuccess2(RpBasePage<ActivityManageList> data) {
                refreshLayout.setRefreshing(false);
                if (data != null) {
                    List<ActivityManageList> loaded = data.getRecords();
                    // Flags each server record whose activity ID equals that of any club activity.
                    // For example, club IDs {4, 7} against server IDs {3, 4, 7} flag the records
                    // with IDs 4 and 7. This step is skipped when either list is null or the club
                    // has no activities.
                    if (loaded != null && clubActivities != null && clubActivities.size() > 0) {
                        for (ActivityManageList fromServer : loaded) {
                            for (ActivityManageList selected : clubActivities) {
                                if (fromServer.getActivityId() == selected.getActivityId()) {
                                    fromServer.setSelect(true);
                                }
                            }
                        }
                    }

                    List<ActivityManageList> activities = data.getRecords();
                    // Clearing happens before the empty check, so an empty response also removes
                    // rows shown earlier.
                    selectedActivities.clear();
                    if (activities == null || activities.size() == 0) {
                        emptyBlock.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    } else {
                        emptyBlock.setVisibility(View.GONE);
                        selectedActivities.addAll(activities);
                        adapter.notifyDataSetChanged();
                        loadedActivities = activities;
                    }
                }
            }

            @Override
            public void onFailure(ServerException e) {
                refreshLayout.setRefreshing(false);
                // A failure only stops the spinner and logs; the list keeps whatever it already
                // showed.
                Logger3.error(4, ChooseActActivity.this.tag, e.getMessage(), e);
            }
        });
    }

    /**
     * Part of the RefreshableView contract; here it finishes the activity with its exit animation
     * instead of reloading.
     */
    @Override
    public void refreshView() {
        IntentUtils.finishActivityWithAnim(this);
    }
}
