/*
 * Lets the user pick goods for a room order: taps on a category list fill the goods list, and a
 * count badge plus a slide-up panel show what has been picked. RoomOrderPresenter, created by
 * createPresenter, gets the room status from the intent's "roomData" extra in initViews. It
 * reports back through showCategories, showMessage, showStatus and showSellerName. The count badge
 * doubles as the selection flag: showStatus hides it at zero, and showSelectedPanel will not open
 * while it is hidden. bindListeners attaches listeners to adapters that initViews creates, so
 * initViews has to run first.
 */
package com.garvono.shop.share.room.goods;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.ActionClickListener9;
import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.CallbackDispatcher2;
import unnamed.ProjectCategoryAdapter3;
import unnamed.CommonHelper;
import unnamed.ConfirmDialog;
import unnamed.DispatchListener;
import unnamed.GoodsSelectAdapter4;
import unnamed.ItemSelectListener;
import unnamed.ProjectCategoryView2;
import unnamed.RoomOrderPresenter;
import unnamed.SwitchListener;
import unnamed.ViewClickDispatcher;

public class SelectGoodsActivity extends BaseActivity4
        implements ProjectCategoryView2, ItemSelectListener {

    public static final int NO_FLAG = 0;

    public Button confirmButton;
    public FrameLayout shoppingContainer;
    public TextView countText;
    public ViewGroup selectedContainer;
    public LinearLayout sellerContainer;
    public TextView sellerNameText;
    public RecyclerView categoryList;
    public RecyclerView goodsList;
    public RecyclerView selectedList;

    public ProjectCategoryAdapter3 categoryAdapter;
    public GoodsSelectAdapter4 goodsAdapter;
    public GoodsSelectAdapter4 selectedAdapter;

    public ConfirmDialog helper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_goods;
    }

    @Override
    public final void bindListeners() {
        confirmButton.setOnClickListener(new ClickHandler5(19, this));
        shoppingContainer.setOnClickListener(new ClickDispatcher(16, this));
        goodsAdapter.listener = new SwitchListener(26, this);
        selectedContainer.setOnClickListener(new ActionClickListener9(0, this));
        selectedAdapter.listener = new DispatchListener(28, this);
        sellerContainer.setOnClickListener(new ViewClickDispatcher(20, this));
    }


    @Override
    public final void initViews() {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        categoryList = (RecyclerView) findViewById(R.id.recycler_category);
        goodsList = (RecyclerView) findViewById(R.id.recycler_goods);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        shoppingContainer = (FrameLayout) findViewById(R.id.fl_container_shopping);
        countText = (TextView) findViewById(R.id.tv_count);
        selectedContainer = (ViewGroup) findViewById(R.id.ly_container_selected);
        selectedList = (RecyclerView) findViewById(R.id.recycler_selected);
        sellerContainer = (LinearLayout) findViewById(R.id.ly_container_seller);
        sellerNameText = (TextView) findViewById(R.id.tv_seller_name);

        categoryAdapter = new ProjectCategoryAdapter3();
        categoryAdapter.itemClickListener = new CallbackDispatcher2(24, this);
        categoryList.setLayoutManager(new LinearLayoutManager(this));
        categoryList.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(categoryList);
        categoryList.setAdapter(categoryAdapter);

        // Both goods lists use the same adapter class; the second constructor argument (1 here, 2
        // for the selected panel) is the only difference in how they are built.
        goodsAdapter = new GoodsSelectAdapter4(this, 1);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(goodsList);
        // A zero change duration makes item change updates, such as a selection toggle, apply at
        // once with no cross-fade.
        goodsList.getItemAnimator().setChangeDuration(0L);
        goodsList.setAdapter(goodsAdapter);

        selectedAdapter = new GoodsSelectAdapter4(this, 2);
        selectedList.setLayoutManager(new LinearLayoutManager(this));
        selectedList.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(selectedList);
        selectedList.getItemAnimator().setChangeDuration(0L);
        selectedList.setAdapter(selectedAdapter);

        // 房间状态
        RpRoomStatus roomStatus = getIntent().getParcelableExtra("roomData");
        ((RoomOrderPresenter) presenter).roomStatus = roomStatus;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new RoomOrderPresenter(this);
    }


    @Override
    public final void onItemSelected(int position, Object item) {
        // Replaces the goods list in place with the tapped category's goods. A category whose
        // goods list is null leaves the list empty rather than keeping the previous category's
        // items.
        ProjectCategoryInfo categoryInfo = (ProjectCategoryInfo) item;
        List<GoodsInfo> goods = categoryInfo.getGoodsList();
        ArrayList items = goodsAdapter.goods;
        items.clear();
        if (goods != null) {
            items.addAll(goods);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * The container is hidden at once, then plays a 300 ms fade from full to 0.1 opacity while the
     * list slides down by one of its own heights (toY 1).
     */
    public final void hideSelectedPanel() {
        // 隐藏多选面板
        selectedContainer.setVisibility(View.GONE);
        AlphaAnimation animation = new AlphaAnimation(1f, 0.1f);
        animation.setDuration(300L);
        selectedContainer.startAnimation(animation);

        TranslateAnimation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        slideAnimation.setDuration(300L);
        slideAnimation.setInterpolator(new DecelerateInterpolator());
        selectedContainer.findViewById(R.id.recycler_selected).startAnimation(slideAnimation);
    }

    /**
     * countText is GONE only after showStatus(0), so with nothing picked the panel stays closed;
     * after showStatus(3) the badge is visible and the panel can open.
     */
    public final void showSelectedPanel() {
        if (countText.getVisibility() == View.GONE) {
            // 没有选中的项目
            return;
        }

        // Without this check, a second tap would reload the panel's list and replay the entrance
        // animation.
        if (selectedContainer.getVisibility() == View.VISIBLE) {
            // 多选列表已经显示
            return;
        }
        // 多选列表显示
        ArrayList orderGoodsList = ((RoomOrderPresenter) presenter).collectOrderGoods();
        ArrayList items = selectedAdapter.goods;
        items.clear();
        if (orderGoodsList != null) {
            items.addAll(orderGoodsList);
        }
        selectedAdapter.notifyDataSetChanged();
        selectedContainer.setVisibility(View.VISIBLE);

        // Entrance is a quick 100 ms fade from 0.3 to full opacity on the container, while the
        // list slides up over 300 ms from one own height below (fromY 1 to toY 0).
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
        animation.setDuration(100L);
        selectedContainer.startAnimation(animation);

        TranslateAnimation slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        slideAnimation.setInterpolator(new DecelerateInterpolator());
        slideAnimation.setDuration(300L);
        selectedContainer.findViewById(R.id.recycler_selected).startAnimation(slideAnimation);
    }

    @Override
    public final void showCategories(List<ProjectCategoryInfo> list) {
        // Null or empty lists are ignored, so the previous categories stay on screen; otherwise
        // the first category is preselected before the redraw.
        if (list == null || list.isEmpty()) {
            return;
        }
        categoryAdapter.categories = list;
        categoryAdapter.selectCategory(0);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showMessage(String message) {
        // An empty message greys the button out (disabled, background alpha 130 of 255) and leaves
        // only the label. Any other message enables it and is appended to the label, so a message
        // of "(2)" gives "确定下单(2)".
        if (TextUtils.isEmpty(message)) {
            confirmButton.setEnabled(false);
            confirmButton.getBackground().setAlpha(130);
        } else {
            confirmButton.setEnabled(true);
            confirmButton.getBackground().setAlpha(255);
        }
        confirmButton.setText("确定下单" + message);
    }

    @Override
    public final void showStatus(int count) {
        // The number is still written when the count is zero, so the hidden badge holds "0".
        countText.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        countText.setText(String.valueOf(count));
    }

    @Override
    public final void showSellerName(String sellerName) {
        sellerNameText.setText(sellerName);
    }
}
