/*
 * Backs a goods picker whose chosen goods is returned to the calling screen. onStart takes the
 * goods passed in the intent, or a new empty one, and requests the category list. Counting goods
 * up or down goes through pick, which zeroes every goods in the loaded categories before setting
 * the chosen one. finishWithResult sends goodsInfo back with result code 9898.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.ProjectCategoryInfo;

import java.util.ArrayList;
import java.util.List;

public final class GoodsEditPresenter extends BasePresenter4<ProjectCategoryView, Object> {
    public GoodsInfo goodsInfo;
    public final ArrayList items = new ArrayList();
    public List<ProjectCategoryInfo> projectCategories;
    public ConfirmDialog adapter;

    public GoodsEditPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
        goodsInfo = (GoodsInfo) getIntent().getSerializableExtra("goodsInfo");
        if (goodsInfo == null) {
            goodsInfo = new GoodsInfo();
        }
        setGoodsInfo(goodsInfo);
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getCategoryList(3);
        HttpEngine.getInstance().request(request, new CategoryCallback(this));
    }

    public final void finishWithResult() {
        // The context must be the host Activity, since it is cast to set the result.
        Intent intent = new Intent();
        intent.putExtra("goodsInfo", goodsInfo);
        ((Activity) getContext()).setResult(9898, intent);
        view.exitWithAnimation();
    }

    /**
     * One goods is picked at a time: counting one up or down clears the count of the others.
     */
    public final void onAdd(int position, GoodsInfo goods) {
        pick(goods, goods.getNum() + 1);
    }

    public final void onReduce(int position, GoodsInfo goods) {
        // Counts never go below zero: reducing a goods at 0 leaves it at 0, while one at 2 drops
        // to 1.
        pick(goods, Math.max(0, goods.getNum() - 1));
    }

    public final void pick(GoodsInfo goods, int num) {
        if (projectCategories != null) {
            for (ProjectCategoryInfo category : projectCategories) {
                if (category.getGoodsList() != null) {
                    for (GoodsInfo other : category.getGoodsList()) {
                        other.setNum(0);
                    }
                }
            }
        }
        // The chosen goods is set after the loop, because the loop also zeroes it when it belongs
        // to a category.
        goods.setNum(num);
        setGoodsInfo(goods);
    }

    /**
     * A goods package lists what it contains.
     */
    public final void onDetailClick(GoodsInfo goods) {
        view.showAlert(goods.getContainGoods());
    }

    public final void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        // The flag passed to the view is true only when both goodsId and num are non-zero.
        view.showLoading((goodsInfo.getGoodsId() == 0 || goodsInfo.getNum() == 0) ? false : true);
    }
}
