/*
 * Lets goods be picked by category. initData binds the views and wires a category list whose
 * selection swaps the contents of the goods list. It then requests the categories with
 * getCategoryList(3) and hands the response to GoodsSetLoadCallback. Goods clicks arrive in
 * onItemSelected, which copies the new select flag onto matching entries of selectedGoods.
 * showLoading and hideLoading only set and clear the title view's icon background.
 */
package com.garvono.shop.share.marketing.activities.award;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.BaseActivity5;
import unnamed.CategoryAdapter;
import unnamed.ContextMenuClickListener;
import unnamed.GoodsSelectAdapter;
import unnamed.GoodsSetLoadCallback;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.CommonHelper;
import unnamed.ShopApi;

public class AwardGoodsSetActivity extends BaseActivity5 implements ItemSelectListener {
    public TitleView titleView;
    public RecyclerView categoryRecycler;
    public RecyclerView goodsRecycler;
    public CategoryAdapter categoryAdapter;
    public GoodsSelectAdapter goodsAdapter;
    public List<ProjectCategoryInfo> categoryList;
    public List<GoodsInfo> goodsEchoList;
    public ViewNoContent noContentView;
    /**
     * Raw list of GoodsInfo; onItemSelected updates only entries already here and never adds or
     * removes one.
     */
    public final ArrayList selectedGoods = new ArrayList();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_award_goods_set;
    }

    /**
     * Matches by goods id, so every entry with the clicked id takes its select flag, while a click
     * on goods absent from the list changes nothing.
     */
    @Override
    public final void onItemSelected(int i, Object obj) {
        // 点击商品回调事件
        GoodsInfo goodsInfo = (GoodsInfo) obj;
        if (this.selectedGoods != null) {
            for (GoodsInfo tmp : (ArrayList<GoodsInfo>) this.selectedGoods) {
                if (tmp.getGoodsId() == goodsInfo.getGoodsId()) {
                    tmp.setSelect(goodsInfo.isSelect());
                }
            }
        }
    }

    @Override
    public final void initListener() {
        this.titleView.setRightMenuListener(new ContextMenuClickListener(this, 7));
    }

    @Override
    public final void initData() {
        this.titleView = findViewById(R.id.title);
        this.categoryRecycler = findViewById(R.id.recycler_category);
        this.goodsRecycler = findViewById(R.id.recycler_goods);
        this.noContentView = findViewById(R.id.view_no_content);
        // Goods handed in by the caller under the extra "goodsEchoList".
        this.goodsEchoList = (List<GoodsInfo>) getIntent().getSerializableExtra("goodsEchoList");
        this.categoryAdapter = new CategoryAdapter();
        this.categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.categoryRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(this.categoryRecycler);
        this.categoryRecycler.setAdapter(this.categoryAdapter);
        this.categoryAdapter.listener = new ItemSelectListener() {
            @Override
            public final void onItemSelected(int i, Object obj) {
                // 选择分类
                ProjectCategoryInfo categoryInfo = (ProjectCategoryInfo) obj;
                // A category whose goods list is null shows the empty view and leaves the goods
                // adapter on its previous list. A non-null list, even an empty one, hides the
                // empty view and replaces the adapter's list.
                if (categoryInfo.getGoodsList() == null) {
                    AwardGoodsSetActivity awardGoodsSetActivity = AwardGoodsSetActivity.this;
                    awardGoodsSetActivity.noContentView.setVisibility(View.VISIBLE);
                } else {
                    AwardGoodsSetActivity.this.noContentView.setVisibility(View.GONE);
                    GoodsSelectAdapter adapter = AwardGoodsSetActivity.this.goodsAdapter;
                    adapter.goodsList = categoryInfo.getGoodsList();
                    adapter.notifyDataSetChanged();
                }
            }
        };
        this.goodsAdapter = new GoodsSelectAdapter(this);
        this.goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.goodsRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(this.goodsRecycler);
        RecyclerView.ItemAnimator itemAnimator = this.goodsRecycler.getItemAnimator();
        // requireNonNull fails at once if no animator is installed; a zero change duration makes
        // item updates, such as toggling a selection, redraw without the change animation.
        Objects.requireNonNull(itemAnimator);
        itemAnimator.setChangeDuration(0L); // 动画时长置 0
        this.goodsRecycler.setAdapter(this.goodsAdapter);
        this.goodsAdapter.selectListener = this;
        // The loading state is shown before the request, and the callback receives this activity.
        showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getCategoryList(3);
        HttpEngine.getInstance().request(request, new GoodsSetLoadCallback(this));
    }

    @Override
    public final void hideLoading() {
        this.titleView.clearIconBackground();
    }

    @Override
    public final void showLoading() {
        this.titleView.setIconBackground();
    }
}
