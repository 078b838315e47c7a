/*
 * Lets the user pick goods from lists grouped by category. A category list on one side drives a
 * goods list on the other: selecting a category replaces the goods list with that category's
 * goods. GoodsEditPresenter supplies categories through showCategories, receives goods taps as the
 * goods adapter's select listener, and is asked for finishWithResult when confirm is tapped.
 */
package com.garvono.shop.share.statement.goods;

import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.widget.TitleView;

import java.util.List;
import java.util.Objects;

import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CommonHelper;
import unnamed.GoodsEditPresenter;
import unnamed.GoodsSelectAdapter2;
import unnamed.ItemSelectListener;
import unnamed.ProjectCategoryAdapter2;
import unnamed.ProjectCategoryView;

public class AccountingSelectGoodsActivity extends BaseActivity4<GoodsEditPresenter> implements ProjectCategoryView,
        ItemSelectListener {


    public static final int DEFAULT_VALUE = 0;

    public RecyclerView categoryRecycler;
    public RecyclerView goodsRecycler;
    public ProjectCategoryAdapter2 categoryAdapter;
    public GoodsSelectAdapter2 goodsAdapter;
    public Button confirmButton;

    /**
     * Confirm is enabled when show is true and dimmed to alpha 155 when it is false.
     */
    @Override
    public void showLoading(boolean show) {
        confirmButton.setEnabled(show);
        confirmButton.getBackground().setAlpha(show ? 0xFF : 155);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accounting_select_goods;
    }

    @Override
    public void bindEvents() {
        confirmButton.setOnClickListener(v -> {
            presenter.finishWithResult();
        });
        // Goods taps go to the presenter, not to this activity. findViews must run first so that
        // goodsAdapter exists.
        goodsAdapter.selectListener = presenter;
    }

    @Override
    public void findViews() {
        TitleView title = (TitleView) findViewById(R.id.title);
        categoryRecycler = (RecyclerView) findViewById(R.id.recycler_category);
        goodsRecycler = (RecyclerView) findViewById(R.id.recycler_goods);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        // adapter && initialization
        categoryAdapter = new ProjectCategoryAdapter2();
        categoryAdapter.itemSelectListener = this;
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(categoryRecycler);
        categoryRecycler.setAdapter(categoryAdapter);
        goodsAdapter = new GoodsSelectAdapter2(this);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(goodsRecycler);
        // A change duration of 0 makes notifyItemChanged redraw a goods row without the
        // cross-fade. requireNonNull fails at once if no item animator is installed.
        RecyclerView.ItemAnimator itemAnimator = goodsRecycler.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        itemAnimator.setChangeDuration(0);
        goodsRecycler.setAdapter(goodsAdapter);
    }


    @Override
    public void showCategories(List<ProjectCategoryInfo> categories) {
        // A null or empty list leaves both adapters unchanged.
        if (null == categories || categories.isEmpty()) {
            return;
        }
        // The goods adapter's selectedList is taken from the first category, and the category
        // adapter selects index DEFAULT_VALUE (0) before redrawing.
        goodsAdapter.selectedList = categories.get(0).getGoodsList();
        categoryAdapter.mDatas = categories;
        categoryAdapter.selectItem(DEFAULT_VALUE);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter4 createPresenter() {
        return new GoodsEditPresenter(this);
    }

    /**
     * Called by the category adapter. The object is cast to ProjectCategoryInfo, and its goods
     * list replaces the whole goods list.
     */
    @Override
    public void onItemSelected(int position, Object category) {
        ProjectCategoryInfo categoryInfo = (ProjectCategoryInfo) category;
        goodsAdapter.goodsList = categoryInfo.getGoodsList();
        goodsAdapter.notifyDataSetChanged();
    }
}
