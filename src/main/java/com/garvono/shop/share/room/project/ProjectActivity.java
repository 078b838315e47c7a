/*
 * Shows project categories with their items for one business type and lets the user pick a single
 * project. Callers open it with start, which also passes room, user and booking data, or with
 * launchForResult, which passes only the business type and a request code. initViews reads the
 * extras, makes a category tap swap the project list, and requests the item list. Project taps
 * reach updateSelectedProject through onItemSelected; it enables the confirm button and shows the
 * chosen name on it.
 */
package com.garvono.shop.share.room.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;

import unnamed.ActionClickListener9;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.CommonHelper;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.ProjectAdapter;
import unnamed.ProjectCallback;
import unnamed.ProjectCategoryAdapter;
import unnamed.ShopApi;
import unnamed.SwitchListener;

public class ProjectActivity extends BaseActivity5 implements ItemSelectListener {
    /**
     * Used by startForResult; ProjectOrderActivity checks for this same value, 8989, in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 8989;

    public TitleView titleView;
    public Group noContentGroup;
    public RecyclerView categoryRecycler;
    public RecyclerView projectRecycler;
    public Button confirmButton;
    public ProjectCategoryAdapter categoryAdapter;
    public ProjectAdapter projectAdapter;
    public String businessType = "intranet_order";

    public ProjectInfo.ProjectSubData selectedProject;
    public RpRoomStatus roomStatus;
    public boolean isSelectTech = false;
    public boolean isMultiple = false;
    public long userId;
    public long bookRoomId;

    /**
     * Always sets isSelectTech to true and the business type to intranet_order, whatever the
     * caller is doing.
     */
    public static void start(Context context, RpRoomStatus roomStatus, long userId, long bookRoomId,
                             boolean isMultiple) {
        Intent _intent = new Intent(context, ProjectActivity.class);
        _intent.putExtra("businessType", "intranet_order");
        _intent.putExtra("isSelectTech", true);
        _intent.putExtra("isMultiple", isMultiple);
        _intent.putExtra("roomData", roomStatus);
        _intent.putExtra("userId", userId);
        _intent.putExtra("bookRoomId", bookRoomId);
        AppUtils.startActivityAnimated(context, _intent);
    }

    public static void startForResult(Context activity) {
        launchForResult(REQUEST_CODE, "intranet_order", activity);
    }

    /**
     * The context must be an Activity because it is cast to one for the launch. Only the business
     * type is sent, so the other extras fall back to their defaults in initViews, and bookRoomId
     * reads as 0.
     */
    public static void launchForResult(int requestCode, String businessType, Context activity) {
        Intent _intent = new Intent(activity, ProjectActivity.class);
        _intent.putExtra("businessType", businessType);
        AppUtils.startActivityForResultCode(((Activity) activity), _intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_project;
    }

    @Override
    public final void onItemSelected(int layoutPosition, Object obj) {
        ProjectInfo.ProjectSubData projectSubData = (ProjectInfo.ProjectSubData) obj;
        updateSelectedProject(projectSubData);
    }

    @Override
    public final void bindListeners() {
        confirmButton.setOnClickListener(new ActionClickListener9(5, this));
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        categoryRecycler = findViewById(R.id.recycler_category);
        projectRecycler = findViewById(R.id.recycler_project);
        confirmButton = findViewById(R.id.btn_confirm);
        noContentGroup = findViewById(R.id.group_no_content);

        businessType = getIntent().getStringExtra("businessType");
        isSelectTech = getIntent().getBooleanExtra("isSelectTech", false);
        roomStatus = getIntent().getParcelableExtra("roomData");
        isMultiple = getIntent().getBooleanExtra("isMultiple", false);
        userId = getIntent().getLongExtra("userId", 0);
        bookRoomId = getIntent().getLongExtra("bookRoomId",0);

        categoryAdapter = new ProjectCategoryAdapter();
        // A category tap replaces the project list with that category's items. A null list leaves
        // the no-content group as it was, an empty list shows it, and a list with any items hides
        // it.
        categoryAdapter.listener = new ItemSelectListener() {
            @Override
            public void onItemSelected(int layoutPosition, Object obj) {
                ProjectInfo projectInfo = (ProjectInfo) obj;
                List<ProjectInfo.ProjectSubData> items = projectInfo.getList();
                projectAdapter.items = projectInfo.getList();
                projectAdapter.notifyDataSetChanged();
                if (items != null) {
                    if (items.size() > 0) {
                        noContentGroup.setVisibility(View.INVISIBLE);
                    } else {
                        noContentGroup.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(categoryRecycler);
        categoryRecycler.setAdapter(categoryAdapter);

        projectAdapter = new ProjectAdapter();
        projectAdapter.clickListener = new SwitchListener(29, this);
        projectRecycler.setLayoutManager(new LinearLayoutManager(this));
        projectRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(projectRecycler);
        projectRecycler.setAdapter(projectAdapter);

        showLoading();
        HttpRequest request = HttpEngine.getInstance()
                .getService(ShopApi.class).getItemList(businessType, bookRoomId == 0 ? null : bookRoomId );
        HttpEngine.getInstance().request(request, new ProjectCallback(this));
        // The confirm button starts disabled and dimmed to alpha 130 out of 255 until a project is
        // chosen.
        confirmButton.setEnabled(false);
        confirmButton.getBackground().setAlpha(130);
    }

    /**
     * Passing null disables and dims the button but keeps its last text. A project named X sets
     * the text to "确定 (X)" and restores full alpha.
     */
    public final void updateSelectedProject(ProjectInfo.ProjectSubData selected) {
        selectedProject = selected;
        confirmButton.setEnabled(selectedProject != null);
        confirmButton.getBackground().setAlpha(selectedProject != null ? 255 : 130);

        if (selectedProject != null) {
            confirmButton.setText(String.format("确定 (%s)", selectedProject.getItemName()));
        }
    }

    @Override
    public final void hideLoading() {
        titleView.clearIconBackground();
    }

    @Override
    public final void showLoading() {
        titleView.setIconBackground();
    }
}
