/*
 * Handles the goods-category page for ChooseGoodsActivity. It stores the categories and gathers
 * the goods of every category into the activity's selected list. It then prepends an "All"
 * category that holds that list and refreshes the category adapter with the first entry selected.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.marketing.activities.award.ChooseGoodsActivity;

public final class GoodsListCallback extends HttpObserver {
    public final ChooseGoodsActivity act;

    public GoodsListCallback(ChooseGoodsActivity chooseGoodsActivity) {
        super(0);
        this.act = chooseGoodsActivity;
    }

    @Override
    public final void onSuccess2(Object data) {
        RpBasePage rpBasePage = (RpBasePage) data;
        this.act.hideProgress();
        // A null or empty list only hides progress and leaves the categories and the adapter as
        // they were.
        if (!(rpBasePage.getList() == null || rpBasePage.getList().isEmpty())) {
            this.act.categories = rpBasePage.getList();
            for (Object goodsEntrys : rpBasePage.getList()) {
                if (((ProjectCategoryInfo) goodsEntrys).getGoodsList() != null) {
                    // Goods are appended to the existing selectedItems, so a second successful
                    // load adds them again on top of the first.
                    this.act.selectedItems.addAll(((ProjectCategoryInfo) goodsEntrys).getGoodsList());
                }
            }
            ProjectCategoryInfo entity = new ProjectCategoryInfo();
            entity.setSelect(true);
            entity.setCategoryName("全部");
            // The "全部" entry shares the selectedItems list itself, so later changes to that list
            // also appear under it.
            entity.setGoodsList(this.act.selectedItems);
            this.act.categories.add(0, entity);
            if (!(this.act.categories == null || this.act.categories.isEmpty())) {
                if ((this.act.categoryAdapter.categories = this.act.categories) != null) {
                    // Selecting index 0 makes the prepended "全部" entry the active category.
                    this.act.categoryAdapter.selectCategory(0);
                }
                this.act.categoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        this.act.hideProgress();
        Logger2.log(Log.INFO, this.act.tag, e.getMessage(), e);
    }
}
