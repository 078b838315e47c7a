/*
 * Drives a two-pane picker: categories on the left, the service items of the selected category on
 * the right. ServiceItemPresenter delivers categories through onCategoriesLoaded, which shows the
 * first category's items and marks index 0 selected. This activity is the category adapter's
 * itemClickListener, so a category tap arrives in onItemSelected and swaps the right-hand list.
 * The presenter toggles the confirm button through onEnabledChanged.
 */
package com.garvono.shop.share.statement.project;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;

import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ClickDispatcher3;
import unnamed.CommonHelper;
import unnamed.DispatchListener2;
import unnamed.ItemSelectListener;
import unnamed.ProjectCategoryAdapter3;
import unnamed.ServiceItemAdapter2;
import unnamed.ServiceItemPresenter;
import unnamed.ServiceItemView;

public class AccountingSelectProjectActivity extends BaseActivity4 implements ServiceItemView, ItemSelectListener {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView categoryRecycler;
    public ProjectCategoryAdapter3 categoryAdapter;

    public RecyclerView projectRecycler;
    public ServiceItemAdapter2 projectAdapter;

    public Button confirmButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_accounting_select_project;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new ServiceItemPresenter(this);
    }

    @Override
    public final void initViews() {
        TitleView title = findViewById(R.id.title);
        categoryRecycler = findViewById(R.id.recycler_category);
        projectRecycler = findViewById(R.id.recycler_project);
        confirmButton = findViewById(R.id.btn_confirm);
        FrameLayout shoppingContainer = findViewById(R.id.fl_container_shopping);
        TextView itemCountText = findViewById(R.id.tv_count);

        categoryAdapter = new ProjectCategoryAdapter3();
        categoryAdapter.itemClickListener = this;
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(categoryRecycler);
        categoryRecycler.setAdapter(categoryAdapter);

        projectAdapter = new ServiceItemAdapter2();
        projectRecycler.setLayoutManager(new LinearLayoutManager(this));
        projectRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(projectRecycler);
        RecyclerView.ItemAnimator itemAnimator = projectRecycler.getItemAnimator();
        // A zero change duration makes a selection change in the project list redraw instantly
        // instead of animating.
        itemAnimator.setChangeDuration(0L);
        projectRecycler.setAdapter(projectAdapter);
    }

    @Override
    public final void initListeners() {
        confirmButton.setOnClickListener(new ClickDispatcher3(1, this));

        projectAdapter.selectionListener = new DispatchListener2(27, this);

    }

    @Override
    public final void onCategoriesLoaded(List<ProjectCategoryInfo> categories) {
        // A null or empty category list leaves both lists as they are.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        // The right list is filled from category 0, the same index selected just below, so both
        // panes start on the first category.
        projectAdapter.items = categories.get(0).getServiceItemTechList();
        projectAdapter.notifyDataSetChanged();
        categoryAdapter.categories = categories;
        categoryAdapter.selectCategory(0);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemSelected(int index, Object item) {
        ProjectCategoryInfo category = (ProjectCategoryInfo) item;
        // Replaces the right-hand list with the tapped category's items and redraws it.
        projectAdapter.items = category.getServiceItemTechList();
        projectAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        confirmButton.setEnabled(enabled);
        // A disabled button has its background alpha lowered from 255 to 155.
        confirmButton.getBackground().setAlpha(enabled ? 255 : 155);
    }

}
