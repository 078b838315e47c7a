/*
 * Lets the user pick one goods item from goods grouped by category. setupViews wires a category
 * list whose selection loads that category's goods into the goods list, and registers this
 * activity as the goods adapter's select listener. It then sends the category request handled by
 * GoodsListCallback and starts the confirm button disabled and dimmed. Each goods selection stores
 * selectedGoods and enables the button only for a non-null item.
 */
package com.garvono.shop.share.marketing.activities.award;

import android.view.View;
import android.widget.Button;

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
import unnamed.ClickHandler;
import unnamed.CommonHelper;
import unnamed.GoodsListCallback;
import unnamed.GoodsSelectAdapter3;
import unnamed.HttpRequest;
import unnamed.ItemSelectListener;
import unnamed.ShopApi;

public class ChooseGoodsActivity extends BaseActivity5 implements ItemSelectListener{

    public final ArrayList selectedItems = new ArrayList<>();
    public List<ProjectCategoryInfo> categories;
    public CategoryAdapter categoryAdapter;
    public GoodsSelectAdapter3 goodsAdapter;
    /**
     * Last goods item reported by the goods adapter; null means none, and the confirm button is
     * disabled while it is null.
     */
    public GoodsInfo selectedGoods;

    public TitleView titleView;
    public RecyclerView categoryRecycler, goodsRecycler;
    public ViewNoContent noContentView;
    public Button confirmButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_award_select_goods;
    }

    @Override
    public final void setupViews() {
        titleView = findViewById(R.id.title);
        categoryRecycler = findViewById(R.id.recycler_category);
        goodsRecycler = findViewById(R.id.recycler_goods);
        noContentView = findViewById(R.id.view_no_content);
        confirmButton = findViewById(R.id.btn_confirm);
        categoryAdapter = new CategoryAdapter();
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this));
        categoryRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(categoryRecycler);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.listener = new ItemSelectListener() {
            @Override
            public void onItemSelected(int position, Object item) {
                ProjectCategoryInfo category = (ProjectCategoryInfo) item;
                // A category without a goods list shows the empty view and hides the goods list.
                if (category.getGoodsList() == null){
                    noContentView.setVisibility(View.VISIBLE);
                    goodsRecycler.setVisibility(View.GONE);
                    return;
                }
                noContentView.setVisibility(View.GONE);
                goodsRecycler.setVisibility(View.VISIBLE);
                // A non-null but empty list shows the goods list with no rows, and the empty view
                // stays hidden.
                goodsAdapter.goods = category.getGoodsList();
                goodsAdapter.notifyDataSetChanged();
            }
        };
        goodsAdapter = new GoodsSelectAdapter3(this);
        goodsRecycler.setLayoutManager(new LinearLayoutManager(this));
        goodsRecycler.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(goodsRecycler);
        // Fails fast with NullPointerException if the recycler has no item animator; a zero change
        // duration stops selected rows from cross-fading.
        Objects.requireNonNull(goodsRecycler.getItemAnimator()).setChangeDuration(0);
        goodsRecycler.setAdapter(goodsAdapter);
        goodsAdapter.selectListener = this;
        //获取商品数据
        showLoading();
        getCardList();
        confirmButton.setEnabled(false);
        // Alpha 130 of 255, about half opacity, marks the button as disabled; onItemSelected
        // restores 255 once goods are chosen.
        confirmButton.getBackground().setAlpha(130);
    }

    private void getCardList() {
        HttpRequest request = HttpEngine.getInstance().getService
                (ShopApi.class).getCategoryList(3);
        // The response goes to GoodsListCallback, which is given this activity.
        HttpEngine.getInstance().request(request, new GoodsListCallback(this));
    }

    @Override
    public final void onItemSelected(int position, Object item) {
        selectedGoods = (GoodsInfo) item;
        // A null item turns the button off again, so clearing the selection returns it to the
        // disabled look.
        boolean enable = selectedGoods != null;
        confirmButton.setEnabled(enable);
        confirmButton.getBackground().setAlpha(enable ? 255 : 130);
    }

    @Override
    public final void initListeners() {
        // 完成选择
        confirmButton.setOnClickListener(new ClickHandler(10, this));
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
