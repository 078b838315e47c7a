/*
 * Shows project categories beside their projects and lets the user pick one project, or several
 * when the intent's "isMultiple" flag is true. Categories are requested as the screen opens. Item
 * taps reach selectItem, which updates the selection and enables the confirm button only while
 * something is chosen. The title icon background serves as the loading state.
 */
package com.garvono.shop.share.platform.online;

import android.widget.Button;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.AccountService;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher2;
import unnamed.CallbackDispatcher3;
import unnamed.ClickDispatcher;
import unnamed.CommonHelper;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.ProjectCategoryAdapter;
import unnamed.ProjectListAdapter2;
import unnamed.ItemCategoryCallback;

public class RelationProjectActivity extends BaseActivity5 implements ItemSelectListener {
  public static final int DEFAULT_VALUE = 0;
  public RecyclerView categoryRecycler;
  public RecyclerView projectRecycler;
  public Button confirmButton;
  public Group noContentGroup;
  /**
   * Read once in initViews. selectedItems exists only when this is true, and only the multiple
   * branch of selectItem touches it.
   */
  public boolean multiple = false;
  public ProjectCategoryAdapter categoryAdapter;
  public ProjectListAdapter2 projectAdapter;
  public TechOnlineInfo.ItemDetail selectedItem;
  public ArrayList<TechOnlineInfo.ItemDetail> selectedItems;
  public TitleView titleView;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_project;
  }

  @Override
  public final void onItemSelected(int position, Object data) {
    selectItem((TechOnlineInfo.ItemDetail) data);
  }

  /**
   * In multiple mode, the item's own isSelect flag decides whether it is added or removed, and
   * contains keeps duplicates out; confirm stays enabled while at least one item is chosen. In
   * single mode, the last tapped item replaces the previous one and its name goes into the button
   * text, so a project named Foot gives "确定 (Foot)". A null item disables the button and leaves
   * the text unchanged.
   */
  public final void selectItem(TechOnlineInfo.ItemDetail data) {
    if (multiple) {
      if (data.isSelect()) {
        if (!selectedItems.contains(data)) {
          selectedItems.add(data);
        }
      } else {
        selectedItems.remove(data);
      }

      if (selectedItems.size() > DEFAULT_VALUE) {
        updateConfirmButton(true);
      } else {
        updateConfirmButton(false);
      }

    } else {
      selectedItem = data;
      if (selectedItem != null) {
        updateConfirmButton(true);
      } else {
        updateConfirmButton(false);
        return;
      }

      if (selectedItem != null) {
        confirmButton.setText(String.format("确定 (%s)", selectedItem.getName()));
      }
    }
  }

  /**
   * 绑定视图监听器
   */
  @Override
  public final void bindListeners() {
    confirmButton.setOnClickListener(new ClickDispatcher(7, this));
  }

  public final void updateConfirmButton(boolean enable) {
    confirmButton.setEnabled(enable);
    // When disabled, an alpha of 130 out of 255 dims the background to about half.
    confirmButton.getBackground().setAlpha(enable ? 255 : 130);
  }

  /**
   * 初始化视图
   */
  @Override
  public final void initViews() {
    titleView = findViewById(R.id.title);
    categoryRecycler = findViewById(R.id.recycler_category);
    projectRecycler = findViewById(R.id.recycler_project);
    confirmButton = findViewById(R.id.btn_confirm);
    noContentGroup = findViewById(R.id.group_no_content);

    multiple = getIntent().getBooleanExtra("isMultiple", false);
    if (multiple) {
      selectedItems = new ArrayList<>();
    }
    // 项目类型
    categoryAdapter = new ProjectCategoryAdapter();
    categoryAdapter.listener = new CallbackDispatcher2(22, this);
    // 项目类型列表
    categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
    categoryRecycler.setHasFixedSize(true);
    CommonHelper.useDefaultItemAnimator(categoryRecycler);
    categoryRecycler.setAdapter(categoryAdapter);

    projectAdapter = new ProjectListAdapter2(multiple);
    projectAdapter.selectListener = new CallbackDispatcher3(19, this);
    projectRecycler.setLayoutManager(new LinearLayoutManager(this));
    projectRecycler.setHasFixedSize(true);
    CommonHelper.useDefaultItemAnimator(projectRecycler);
    // A zero change duration makes selection changes redraw at once, without a fade.
    projectRecycler.getItemAnimator().setChangeDuration(0L);
    projectRecycler.setAdapter(projectAdapter);

    showLoading();

    HttpRequest request = HttpEngine.getInstance()
            .getService(AccountService.class)
            .getItemCategories();
    HttpEngine.getInstance().request(request, new ItemCategoryCallback(this));
    // The confirm button starts disabled until a project is chosen.
    updateConfirmButton(false);
  }

  @Override
  public final void hideLoading() {
    titleView.clearIconBackground();
  }

  @Override
  public final void showLoading() {
    // Loading is signalled through the title view's icon background, which hideLoading clears.
    titleView.setIconBackground();
  }
}
