/*
 * Lets the user pick which service projects an employee offers. A category list sits on the left
 * and the projects of the chosen category on the right. The screen is started through launch with
 * the employee and its current service list, and it loads every item through ShopApi.getItemList,
 * with ServiceItemsCallback receiving the activity. Tapping a project reports the project to
 * onItemSelected, which copies its selected flag onto every project with the same item id across
 * all loaded categories.
 */
package com.garvono.shop.share.employee.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher2;
import unnamed.ClickDispatcher4;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.ProjectAdapter;
import unnamed.ProjectCategoryAdapter;
import unnamed.ServiceItemsCallback;
import unnamed.ShopApi;

public class UpdateServiceProjectActivity extends BaseActivity implements ItemSelectListener {
    public TitleView titleView;
    public ViewNoContent noContentView;

    public EmployeeInfo employee;
    /**
     * Current service projects of the employee, read from the "serviceList" extra set by launch.
     */
    public ArrayList<ProjectInfo.ProjectSubData> serviceList;
    /**
     * All categories with their projects. updateProjectSelection does nothing while this is null.
     */
    public List<ProjectInfo> projectList;
    public ProjectCategoryAdapter categoryAdapter;
    public ProjectAdapter projectAdapter;

    /**
     * Order source passed to getItemList as its first argument, with null as the second.
     */
    public final String orderSource = "intranet_order";

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException. The screen is opened for a result.
     */
    public static void launch(Context context, EmployeeInfo employeeInfo, ArrayList<ProjectInfo.ProjectSubData> serviceList) {
        Intent intent = new Intent(context, UpdateServiceProjectActivity.class);
        intent.putExtra("employee", employeeInfo);
        intent.putParcelableArrayListExtra("serviceList", serviceList);
        AppUtils.startActivityForResultAnim((Activity) context, intent);
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        RecyclerView categoryView = (RecyclerView) findViewById(R.id.recycler_category);
        RecyclerView projectView = (RecyclerView) findViewById(R.id.recycler_project);
        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);

        Intent intent = getIntent();
        employee = intent.getParcelableExtra("employee");
        serviceList = intent.getParcelableArrayListExtra("serviceList");
        categoryAdapter = new ProjectCategoryAdapter();
        // Selecting a category swaps the project list to that category's items. The empty view is
        // updated only when that list is non-null: a null list leaves the empty view as it was,
        // and an empty list shows it.
        categoryAdapter.listener = new ItemSelectListener() {
            @Override
            public final void onItemSelected(int position, Object item) {
                ProjectInfo info = (ProjectInfo) item;
                List<ProjectInfo.ProjectSubData> list = info.getList();
                projectAdapter.items = info.getList();
                projectAdapter.notifyDataSetChanged();
                if (list != null) {
                    noContentView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }
        };
        categoryView.setLayoutManager(new LinearLayoutManager(this));
        categoryView.setHasFixedSize(true);
        categoryView.setItemAnimator(new DefaultItemAnimator());
        categoryView.setAdapter(categoryAdapter);

        projectAdapter = new ProjectAdapter();
        projectAdapter.clickListener = new CallbackDispatcher2(16, this);
        projectView.setLayoutManager(new LinearLayoutManager(this));
        projectView.setHasFixedSize(true);
        projectView.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration stops DefaultItemAnimator from cross-fading a row when its
        // selection is rebound.
        projectView.getItemAnimator().setChangeDuration(0);
        projectView.setAdapter(projectAdapter);

        setTitleIcon();
        ShopApi apiService = HttpEngine.getInstance().getService(ShopApi.class);
        HttpRequest request = apiService.getItemList(orderSource, null);
        HttpEngine.getInstance().request(request, new ServiceItemsCallback(this));
    }

    @Override
    public final void initListeners() {
        titleView.setRightMenuListener(new ClickDispatcher4(24, this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_update_service_project;
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        ProjectInfo.ProjectSubData data = (ProjectInfo.ProjectSubData) item;
        updateProjectSelection(data);
    }

    /**
     * Matches by item id rather than by object, so a project listed under several categories keeps
     * the same selected state in each. For example, with item id 7 under two categories, selecting
     * it in one also marks the copy in the other. Categories with a null list are skipped.
     */
    public final void updateProjectSelection(ProjectInfo.ProjectSubData changedData) {
        if (projectList == null) {
            return;
        }
        for (ProjectInfo info : projectList) {
            List<ProjectInfo.ProjectSubData> list = info.getList();
            if (list == null) {
                continue;
            }
            for (ProjectInfo.ProjectSubData data : list) {
                if (data.getItemId() == changedData.getItemId()) {
                    data.setSelect(changedData.isSelect());
                }
            }
        }
    }

    @Override
    public final void setTitleIcon() {
        titleView.setIconBackground();
    }

    @Override
    public final void clearTitleIcon() {
        titleView.clearIconBackground();
    }
}
