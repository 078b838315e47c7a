/*
 * Lets the user tick several projects, loaded over HTTP for the business type given in the intent.
 * createBinding builds the view binding, and initViews wires a category list and a project list
 * and then requests the item list. Each project tap reaches toggleProject through onItemSelected.
 * toggleProject keeps selectedProjects in step with the item's selection flag, rebuilds the
 * summary text from that list, and drops deselected items from the projectData list the caller
 * passed in.
 */
package com.garvono.shop.share.room.project;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;

import unnamed.BaseActivity3;
import unnamed.BookRoomHeaderBinding;
import unnamed.CallbackDispatcher2;
import unnamed.CallbackDispatcher3;
import unnamed.ClickDispatcher;
import unnamed.CommonHelper;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.MoneyFormatter;
import unnamed.ProjectAdapter3;
import unnamed.ProjectCategoryAdapter;
import unnamed.ProjectSelectCallback;
import unnamed.RootViewProvider;
import unnamed.ShopApi;

public class MultipleSelectProjectActivity extends BaseActivity3 implements ItemSelectListener {
    /**
     * Set in createBinding; every other method reaches its views through it, so createBinding must
     * have run before any of them.
     */
    public BookRoomHeaderBinding binding;
    public ProjectCategoryAdapter categoryAdapter;
    public ProjectAdapter3 projectAdapter;
    /**
     * Items passed in under the "projectData" extra; when the extra is absent this is null and
     * toggleProject skips its pruning step.
     */
    public ArrayList<ProjectInfo.ProjectSubData> projectData;

    /**
     * Replaced in initViews by the "businessType" extra; getStringExtra returns null when that
     * extra is missing, so the default does not survive then.
     */
    public String businessType = "intranet_order";
    /**
     * toggleProject adds an item only when no entry with the same item ID is present, so it never
     * creates a duplicate ID.
     */
    public final ArrayList<ProjectInfo.ProjectSubData> selectedProjects = new ArrayList<>();

    /**
     * The view tree is not given by layout ID here; createBinding inflates
     * activity_project_multiple_select itself.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void onItemSelected(int layoutPosition, Object obj) {
        ProjectInfo.ProjectSubData projectData = (ProjectInfo.ProjectSubData) obj;
        toggleProject(projectData);
    }

    /**
     * Looks up each required child in turn, nesting each check inside the previous one. id always
     * holds the ID looked up last, so a null lookup reaches the throw naming that view; for
     * example, a missing tv_project gives a message built from R.id.tv_project. The binding is
     * stored and returned only when all nine children are found.
     */
    @Override
    public final RootViewProvider createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_project_multiple_select, null, false);
        int id;
        id = R.id.bg_btn;
        View bgBtn = MoneyFormatter.findView(id, view);
        if (bgBtn != null) {
            id = R.id.btn_confirm;
            Button btnConfirm = (Button) MoneyFormatter.findView(id, view);
            if (btnConfirm != null) {
                id = R.id.divider;
                View divider = MoneyFormatter.findView(id, view);
                if (divider != null) {
                    id = R.id.recycler_category;
                    RecyclerView recyclerCategory = (RecyclerView) MoneyFormatter.findView(id, view);
                    if (recyclerCategory != null) {
                        id = R.id.recycler_project;
                        RecyclerView recyclerProject = (RecyclerView) MoneyFormatter.findView(id, view);
                        if (recyclerProject != null) {
                            id = R.id.title;
                            TitleView title = (TitleView) MoneyFormatter.findView(id, view);
                            if (title != null) {
                                id = R.id.tv_label_tips;
                                TextView tvLabelTips = (TextView) MoneyFormatter.findView(id, view);
                                if (tvLabelTips != null) {
                                    id = R.id.tv_project;
                                    TextView tvProject = (TextView) MoneyFormatter.findView(id, view);
                                    if (tvProject != null) {
                                        id = R.id.view_no_content;
                                        ViewNoContent viewNoContent = (ViewNoContent) MoneyFormatter.findView(id, view);
                                        if (viewNoContent != null) {
                                            binding = new BookRoomHeaderBinding(
                                                    (ConstraintLayout) view,
                                                    bgBtn, btnConfirm, divider,
                                                    recyclerCategory, recyclerProject,
                                                    title, tvLabelTips,
                                                    tvProject, viewNoContent);
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void bindListeners() {
        binding.btnConfirm.setOnClickListener(new ClickDispatcher(20, this));
    }

    @Override
    public final void initViews() {
        // Both lists use a vertical LinearLayoutManager with fixed size; category taps go to a
        // CallbackDispatcher2 and project taps to a CallbackDispatcher3, each holding this
        // activity.
        businessType = getIntent().getStringExtra("businessType");
        categoryAdapter = new ProjectCategoryAdapter();
        categoryAdapter.listener = new CallbackDispatcher2(26, this);
        binding.recyclerCategory.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerCategory.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(binding.recyclerCategory);
        binding.recyclerCategory.setAdapter(categoryAdapter);
        projectAdapter = new ProjectAdapter3();
        projectAdapter.clickListener = new CallbackDispatcher3(23, this);
        binding.recyclerProject.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerProject.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(binding.recyclerProject);
        binding.recyclerProject.setAdapter(projectAdapter);

        projectData = getIntent().getParcelableArrayListExtra("projectData");
        showLoading();
        // The item list is requested with null as the second argument, whereas ProjectActivity
        // sends the booking room ID when one is set.
        HttpRequest request = HttpEngine.getInstance()
                .getService(ShopApi.class).getItemList(businessType, null);
        HttpEngine.getInstance().request(request, new ProjectSelectCallback(this));
    }

    @Override
    public final void hideLoading() {
        binding.title.clearIconBackground();
    }

    // Keeps the selected list and the passed-in project data in step with the item's selection state
    public final void toggleProject(ProjectInfo.ProjectSubData project) {
        boolean exist = false;
        // On a matching item ID, a deselected item is removed, and the loop breaks right away so
        // the for-each never steps over the changed list.
        for (ProjectInfo.ProjectSubData data : selectedProjects) {
            if (data.getItemId() == project.getItemId()) {
                exist = true;
                if (!project.isSelect()) {
                    selectedProjects.remove(data);
                }
                break;
            }
        }

        // A selected item with no existing entry is appended; a selected item already listed, or a
        // deselected item never listed, leaves the list unchanged.
        if (!exist && project.isSelect()) {
            selectedProjects.add(project);
        }

        // Rebuilds the summary from scratch, putting "、" after every name: items A and B give
        // "A、B、", and an empty list gives empty text.
        StringBuilder builder = new StringBuilder();
        for (ProjectInfo.ProjectSubData data : selectedProjects) {
            builder.append(data.getItemName()).append("、");
        }
        binding.tvProject.setText(builder.toString());

        // The caller's list only shrinks here: the first entry with a deselected item's ID is
        // removed, and newly selected items are never added.
        if (projectData != null) {
            if (!project.isSelect()) {
                for (ProjectInfo.ProjectSubData data : projectData) {
                    if (data.getItemId() == project.getItemId()) {
                        projectData.remove(data);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void showLoading() {
        binding.title.setIconBackground();
    }
}
