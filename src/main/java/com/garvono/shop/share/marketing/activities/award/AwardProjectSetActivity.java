/*
 * Shows service projects as two linked lists: picking a category puts its project list into the
 * second list, and project toggles reported back to this activity are copied into the loaded
 * category data. setupViews finds the views, reads the intent extras and wires both adapters. It
 * then starts loading by showing the title-bar indicator and requesting the item list for a fixed
 * order source, whose response goes to AwardProjectSetCallback. projectInfos holds the loaded
 * categories, and syncSelection does nothing until it is assigned.
 */
package com.garvono.shop.share.marketing.activities.award;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AwardProjectSetCallback;
import unnamed.BaseActivity5;
import unnamed.ClickHandler2;
import unnamed.CommonHelper;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.ProjectCategoryAdapter;
import unnamed.ProjectListAdapter;
import unnamed.ShopApi;
import unnamed.SwitchListener;

public class AwardProjectSetActivity extends BaseActivity5 implements ItemSelectListener {

    /**
     * Fixed order source sent with every item-list request from loadProject.
     */
    public final String orderSource = "intranet_order";
    public List<ProjectInfo> projectInfos;
    public ArrayList<ProjectInfo.ProjectSubData> serviceList;
    public ProjectCategoryAdapter categoryAdapter;
    public ProjectListAdapter projectAdapter;

    public TitleView titleView;
    public RecyclerView categoryRecycler, projectRecycler;
    public ViewNoContent noContentView;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_award_project_set;
    }

    @Override
    public final void setupViews() {
        titleView = findViewById(R.id.title);
        categoryRecycler = findViewById(R.id.recycler_category);
        projectRecycler = findViewById(R.id.recycler_project);
        noContentView = findViewById(R.id.view_no_content);

        String aString = getIntent().getStringExtra("titleName");
        // Null when the intent carries no such extra.
        serviceList = getIntent().getParcelableArrayListExtra("serviceList");
        if (!TextUtils.isEmpty(aString)) {
            // The title is replaced only when the extra equals the literal "titleName"; any other
            // non-empty value leaves the layout's title unchanged.
            if ("titleName".equals(aString)) {
                titleView.setTitleText("服务项目");
            }
        }

        //添加服务项目分类recycleview
        categoryAdapter = new ProjectCategoryAdapter();
        categoryAdapter.listener = new ItemSelectListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                ProjectInfo projectCategoryInfo = (ProjectInfo) item;
                List<ProjectInfo.ProjectSubData> list = projectCategoryInfo.getList();
                // The adapter takes the category's list even when it is null, but the empty view
                // is updated only for a non-null list, so a null list keeps whatever visibility
                // the previous category left.
                projectAdapter.projects = projectCategoryInfo.getList();
                projectAdapter.notifyDataSetChanged();
                if (list != null) {
                    // Example: an empty list shows the empty view; a list with 3 projects hides
                    // it.
                    noContentView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        };

        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(categoryRecycler);
        categoryRecycler.setAdapter(categoryAdapter);

        //添加服务项目recycleview
        projectAdapter = new ProjectListAdapter();
        projectAdapter.listener = new SwitchListener(16, this);

        projectRecycler.setLayoutManager(new LinearLayoutManager(this));
        projectRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(projectRecycler);
        // A zero change duration makes a toggled row redraw at once instead of cross-fading.
        projectRecycler.getItemAnimator().setChangeDuration(0);
        projectRecycler.setAdapter(projectAdapter);

        // 网络请求数据
        showLoading();
        loadProject(orderSource);
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        // The item must be a ProjectSubData; any other type throws ClassCastException.
        ProjectInfo.ProjectSubData selectProjectSubData = (ProjectInfo.ProjectSubData) item;
        syncSelection(selectProjectSubData);
    }

    /**
     * Copies the select flag of the given project onto every entry with the same item id in every
     * loaded category, so a project listed under several categories shows one state. Example: id 7
     * listed under categories A and B and toggled on in A is also marked selected in B.
     */
    public final void syncSelection(ProjectInfo.ProjectSubData selectProjectSubData) {
        List<ProjectInfo> projectInfos = this.projectInfos;
        if (projectInfos == null) {
            return;
        }

        for (ProjectInfo projectInfo : projectInfos) {
            List<ProjectInfo.ProjectSubData> subDataList = projectInfo.getList();
            // Categories without a sub-list are skipped rather than failing the loop.
            if (subDataList == null) {
                continue;
            }
            for (ProjectInfo.ProjectSubData data : subDataList) {
                if (data.getItemId() == selectProjectSubData.getItemId()) {
                    data.setSelect(selectProjectSubData.isSelect());
                }
            }
        }
    }

    private void loadProject(String orderSource) {
        HttpRequest request = HttpEngine.getInstance().getService
                (ShopApi.class).getItemList(orderSource, null);
        // The response is delivered to AwardProjectSetCallback, which is given this activity.
        HttpEngine.getInstance().request(request, new AwardProjectSetCallback(this));
    }

    @Override
    public final void initListeners() {
        titleView.setRightMenuListener(new ClickHandler2(8, this));
    }

    @Override
    public final void hideLoading() {
        // Loading state is shown through the title view's icon background: showLoading sets it and
        // hideLoading clears it.
        titleView.clearIconBackground();
    }

    @Override
    public final void showLoading() {
        titleView.setIconBackground();
    }

}
