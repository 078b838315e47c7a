/*
 * Lists activity templates that can be created, grouped under category tabs. initData finds the
 * views and requests the category list through the HTTP engine, with a callback bound to the
 * presenter. It also sets up a two-column grid whose adapter reads the shared createBeans list.
 * showActivityCategories and showCreateActivityList fill the tabs and the grid. showLoading and
 * hideLoading toggle the title-bar icon.
 */
package com.garvono.shop.share.marketing.activities;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.activity.ActivityCategory;
import com.garvono.shop.share.bean.activity.ActivityCreateBean;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActCreateAdapter;
import unnamed.ActivityCategoryTabListener;
import unnamed.ActivityItemClickListener3;
import unnamed.ActivityListView3;
import unnamed.HttpRequest;
import unnamed.BasePresenter4;
import unnamed.BasePresenterActivity;
import unnamed.DataTracker;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.ShopShareApi2;
import unnamed.TechAdapter2;
import unnamed.TechListCallback2;

public class ActCreateActivity extends BasePresenterActivity implements ActivityListView3 {

    /**
     * Holds every category received so far, and tabs are added from this list.
     */
    public final ArrayList<ActivityCategory> categories = new ArrayList<>();

    /**
     * The adapter is given this same list, so refilling it in place keeps the adapter's reference
     * valid.
     */
    public final ArrayList<ActivityCreateBean> createBeans = new ArrayList<>();

    public TitleView titleView;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public ActCreateAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_act_create;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new TechAdapter2(this);
    }

    @Override
    public final void initData() {
        titleView = (TitleView) findViewById(R.id.act_create_title);
        tabLayout = (TabLayout) findViewById(R.id.act_create_tab_layout);
        recyclerView = findViewById(R.id.act_create_recycler);
        // The presenter field is cast to the type that createPresenter returns, and the category
        // request's callback is bound to it.
        TechAdapter2 techAdapter = (TechAdapter2) presenter;
        HttpRequest call = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityCategories();
        HttpEngine.getInstance().request(call, new TechListCallback2(techAdapter));
        tabLayout.addOnTabSelectedListener(new ActivityCategoryTabListener(this));
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ActCreateAdapter(this, createBeans);
        recyclerView.setAdapter(adapter);
        // The item-click listener is set on the adapter's field once the adapter exists.
        adapter.onItemClickListener = new ActivityItemClickListener3(this);
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void trackPageVisibility(boolean isVisible) {
        DataTracker.getInstance().trackPage("page_template_list", isVisible);
    }

    @DataPoint(
            event = DataEventType.ENTER,
            page = "page_template_list"
    )
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void showActivityCategories(List<ActivityCategory> activityCategories) {
        // The loop walks the whole stored list, not only the new argument, so each call adds a tab
        // for every category stored so far.
        categories.addAll(activityCategories);
        for (ActivityCategory category : categories) {
            Logger2.log(Log.INFO, "activityCategoryList", JsonBase.toJsonString(category));
            tabLayout.addTab(tabLayout.newTab().setText(category.getName()));
        }
    }

    @Override
    public final void showCreateActivityList(List<ActivityCreateBean> createBeanList) {
        //请求列表填充
        createBeans.clear();
        // Clearing first means the grid shows only the latest list, and notifyDataSetChanged then
        // redraws every item.
        createBeans.addAll(createBeanList);
        adapter.notifyDataSetChanged();

        new Gson();
        for (ActivityCreateBean item : createBeanList) {
            // Each received item is logged as JSON.
            Logger2.log(Log.INFO, "activityCreateList", JsonBase.toJsonString(item));
        }

    }

    @Override
    public final void hideLoading() {
        // The title-bar icon background acts as the loading indicator: showLoading sets it and
        // this method clears it.
        titleView.clearIconBackground();
    }

    @Override
    public final void showLoading() {
        // Sets the same icon background that hideLoading clears.
        titleView.setIconBackground();
    }
}
