/*
 * Lists the website's compose sections and lets the user reorder them by dragging. Sections come
 * from ComposeTypePresenter.loadComposes and arrive in showComposes, which refills the list passed
 * to ComposeTypeAdapter. An ItemTouchHelper with ComposeItemTouchCallback drives the drag, and
 * this activity is set as that callback's listener. onListRefreshed posts the order it receives as
 * an ID list to updateComposeSort, handled by a ComposeSortObserver. dismissLoading shows a saved
 * toast and reloads the sections.
 */
package com.garvono.shop.share.marketing.officialwebsite.edit;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ComposeBean;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.ClickHandler3;
import unnamed.ComposeItemTouchCallback;
import unnamed.ComposeListView;
import unnamed.ComposeSortObserver;
import unnamed.ComposeTypePresenter;
import unnamed.HttpRequest;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.SelectionListener;
import unnamed.ShopShareApi2;
import unnamed.ToastUtils;

public class WebsiteEditTypeSetActivity extends BaseActivity4 implements ComposeListView, SelectionListener<List<ComposeBean>>, ComposeTypeAdapter.ComposeTypeListener<ComposeBean> {
    public static final int defaultType = 0;
    public RecyclerView typeList;
    public TitleView titleView;
    public ComposeTypeAdapter typeAdapter;
    /**
     * Backing list handed to the adapter at construction; showComposes refills it in place and
     * never reassigns it.
     */
    public final ArrayList<ComposeBean> types = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_website_edit_type_set;
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new ComposeTypePresenter(this);
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.website_type_set_title);
        // The views are looked up before the presenter load is started; results are delivered to
        // showComposes, which notifies the adapter created below.
        typeList = findViewById(R.id.website_type_set_recyclerview);
        ((ComposeTypePresenter)presenter).loadComposes();

        //网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        typeList.setLayoutManager(gridLayoutManager);
        typeAdapter = new ComposeTypeAdapter<>(types, this);
        typeList.setAdapter(typeAdapter);

        ComposeItemTouchCallback callback = new ComposeItemTouchCallback(typeAdapter);
        // Routes the callback's SelectionListener calls, such as onListRefreshed, to this
        // activity.
        callback.callback = this;
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(typeList);
    }

    @Override
    public void bindListeners() {
        titleView.setBackListener(new ClickHandler3(23, this));
    }

    @Override
    public void showComposes(List<ComposeBean> composeBeans) {
        // Clearing first makes a reload replace the list rather than append to it; an empty result
        // leaves the list empty.
        types.clear();
        types.addAll(composeBeans);
        for (ComposeBean composeBean : types){
            Logger2.log(Log.INFO, "compose", JsonBase.toJsonString(composeBean));
        }
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListRefreshed(int start, List<ComposeBean> items) {
        // Item order becomes ID order. For example, items with IDs 5, 2 and 9 send composeIdList
        // [5, 2, 9].
        ArrayList<Integer> list = new ArrayList<>();
        for (ComposeBean composeBean : items){
            Logger2.log(Log.INFO, "composeBean", JsonBase.toJsonString(composeBean));
            list.add(composeBean.getId());
        }
        // The cast holds because createPresenter always returns a ComposeTypePresenter, which the
        // sort observer is given.
        ComposeTypePresenter composePresenter = (ComposeTypePresenter) presenter;
        HashMap<String, Object> map = new HashMap<>();
        map.put("composeIdList", list);
        RequestBody body = HttpParamUtil.createBody(map);
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareApi2.class).updateComposeSort(body);
        HttpEngine.getInstance().request(httpRequest, new ComposeSortObserver(composePresenter));
    }

    @Override
    public void onListAppended(int start, List<ComposeBean> items) {
        //nothing
    }

    @Override
    public void dismissLoading() {
        // After the toast, the reload runs showComposes again so the list is rebuilt from fresh
        // data.
        ToastUtils.showToast("保存成功");
        ((ComposeTypePresenter)presenter).loadComposes();
    }

    @Override
    public void onEditItemSelected(TechEditAdapter.TechViewHolder holder) {
        // no need
    }
}
