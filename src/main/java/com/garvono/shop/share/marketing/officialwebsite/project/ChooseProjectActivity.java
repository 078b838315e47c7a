/*
 * Lets the user pick service projects from a category list and a project list, and returns result
 * 9898 once the presenter reports success. initView wires both adapters, reads recommended items
 * from the intent, shows the loading state and requests the item list for orderType, handing the
 * response to ChooseProjectCallback. Choosing a category points the project adapter at that
 * category's sub-items. Selection changes on a project come back through onItemSelected and are
 * copied into every matching item in projects.
 */
package com.garvono.shop.share.marketing.officialwebsite.project;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.RecommendItem;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.CallbackDispatcher3;
import unnamed.ChooseProjectCallback;
import unnamed.ClickHandler2;
import unnamed.CommonHelper;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.ProjectCategoryAdapter;
import unnamed.ProjectListAdapter;
import unnamed.SaveTask;
import unnamed.ShopApi;
import unnamed.SuccessCallback3;

/**
 * Description :选择服务项目
 */
public class ChooseProjectActivity extends BaseActivity4 implements SuccessCallback3, ItemSelectListener {

    public TitleView titleView;
    public RecyclerView categoryRecycler;
    public RecyclerView projectRecycler;
    public Button confirmButton;
    public ViewNoContent noContentView;

    public ProjectCategoryAdapter categoryAdapter;
    public ProjectListAdapter projectAdapter;
    public List<ProjectInfo> projects;
    public List<RecommendItem> recommendItems;
    /**
     * Fixed order type sent as the first argument of getItemList; the second argument is null.
     */
    public final String orderType = "intranet_order";

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_choose_project;
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new SaveTask(this);
    }

    @Override
    public void initListener() {
        confirmButton.setOnClickListener(new ClickHandler2(22, this));
    }

    @Override
    public void initView() {
        titleView = (TitleView) findViewById(R.id.title);
        categoryRecycler = (RecyclerView) findViewById(R.id.recycler_category);
        projectRecycler = (RecyclerView) findViewById(R.id.recycler_project);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);

        categoryAdapter = new ProjectCategoryAdapter();
        // Swaps the project list's data for the chosen category and redraws it. The empty view
        // becomes INVISIBLE, keeping its space, when the list has items, and VISIBLE when it has
        // none. It is left unchanged when the category's list is null.
        categoryAdapter.listener = new ItemSelectListener() {
            @Override
            public void onItemSelected(int i, Object o) {
                ProjectInfo item = (ProjectInfo) o;
                List<ProjectInfo.ProjectSubData> projects = item.getList();
                projectAdapter.projects = item.getList();
                projectAdapter.notifyDataSetChanged();
                if (projects != null) {
                    noContentView.setVisibility(projects.size() > 0 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        };
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(categoryRecycler);
        categoryRecycler.setAdapter(categoryAdapter);

        projectAdapter = new ProjectListAdapter();
        projectAdapter.listener = new CallbackDispatcher3(13, this);
        projectRecycler.setLayoutManager(new LinearLayoutManager(this));
        projectRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(projectRecycler);
        // A change duration of 0 makes a toggled item redraw at once instead of cross-fading.
        projectRecycler.getItemAnimator().setChangeDuration(0);
        projectRecycler.setAdapter(projectAdapter);

        //获取推荐的项目
        Intent intent = getIntent();
        // Unchecked cast: the extra must be a serializable List of RecommendItem. When the extra
        // is absent, recommendItems is null.
        recommendItems = (List<RecommendItem>) intent.getSerializableExtra("recommendProject");

        showLoading();
        HttpRequest request = HttpEngine.getInstance()
                .getService(ShopApi.class)
                .getItemList(orderType, null);
        HttpEngine.getInstance().request(request, new ChooseProjectCallback(this));
    }

    /**
     * Loading is shown only through the title view's icon background, which hideLoading clears.
     */
    @Override
    public void showLoading() {
        titleView.setIconBackground();
    }

    @Override
    public void hideLoading() {
        titleView.clearIconBackground();
    }


    @Override
    public void onItemSelected(int position, Object data) {
        updateSelection((ProjectInfo.ProjectSubData) data);
    }

    /**
     * Does nothing until projects is set, and skips categories whose list is null. Items are
     * matched by id across all categories: selecting id 7 under category A also sets the flag on
     * id 7 under category B.
     */
    public void updateSelection(ProjectInfo.ProjectSubData dst) {
        if (projects == null) {
            return;
        }
        for (ProjectInfo src : projects) {
            List<ProjectInfo.ProjectSubData> list = src.getList();
            if (list == null) {
                continue;
            }
            for (ProjectInfo.ProjectSubData srcItem : list) {
                if (srcItem.getItemId() == dst.getItemId()) {
                    srcItem.setSelect(dst.isSelect());
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        // Sets result 9898 with an empty Intent before closing the page.
        setResult(9898, new Intent());
        finishPage();
    }
}
