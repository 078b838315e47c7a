/*
 * Handles the response of a goods-by-category request for the award goods picker. It hides the
 * loading indicator in both outcomes, marks previously chosen goods as selected, and builds a
 * leading category that holds every goods item before handing the list to the category adapter.
 * The activity's categoryList becomes the response's own list, so inserting the combined category
 * changes that list too.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.marketing.activities.award.AwardGoodsSetActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GoodsSetLoadCallback extends HttpObserver {
    public final AwardGoodsSetActivity activity;

    public GoodsSetLoadCallback(AwardGoodsSetActivity awardGoodsSetActivity) {
        super(0);
        activity = awardGoodsSetActivity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        activity.hideLoading();
        // Failures are only logged; the categories stay as they were.
        Logger3.log(Log.INFO, activity.tag, serverException.getMessage(), serverException);
    }

    @Override
    public final void onSuccess2(Object obj) {
        RpBasePage rpBasePage = (RpBasePage) obj;
        activity.hideLoading();
        // A null or empty page leaves the activity's categories untouched.
        if (rpBasePage.getList() != null && !rpBasePage.getList().isEmpty()) {
            activity.categoryList = rpBasePage.getList();
            // Goods from each category are appended to the activity's existing selectedGoods list
            // rather than to a fresh one, so whatever it already held stays at the front.
            ArrayList allGoods = activity.selectedGoods;
            Iterator it = rpBasePage.getList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ProjectCategoryInfo projectCategoryInfo = (ProjectCategoryInfo) it.next();
                List<GoodsInfo> list = activity.goodsEchoList;
                // mark goods that were already chosen before
                if (list != null && list.size() > 0) {
                    for (GoodsInfo goodsInfo : projectCategoryInfo.getGoodsList()) {
                        List<GoodsInfo> echoList = activity.goodsEchoList;
                        int size = echoList.size();
                        int i = 0;
                        while (true) {
                            if (i < size) {
                                GoodsInfo echoGoods = echoList.get(i);
                                // A match needs both the id and the type to be equal. The loop
                                // goes on after a match, so duplicates in the echo list only set
                                // the flag again.
                                if (goodsInfo.getGoodsId() == echoGoods.getGoodsId() && goodsInfo.getType() == echoGoods.getType()) {
                                    goodsInfo.setSelect(true);
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                allGoods.addAll(projectCategoryInfo.getGoodsList());
            }
            // With categories holding 3 and 2 goods and an empty selectedGoods, this combined
            // category gets 5 goods and the list ends with 3 entries, the combined one first.
            ProjectCategoryInfo allCategory = new ProjectCategoryInfo();
            allCategory.setSelect(true);
            allCategory.setCategoryName("全部");
            allCategory.setGoodsList(allGoods);
            activity.categoryList.add(0, allCategory);
            List<ProjectCategoryInfo> categoryList = activity.categoryList;
            if (categoryList != null && !categoryList.isEmpty()) {
                CategoryAdapter categoryAdapter = activity.categoryAdapter;
                List<ProjectCategoryInfo> categories = activity.categoryList;
                categoryAdapter.categories = categories;
                if (categories != null) {
                    // Index 0 is the combined category just inserted, so it starts out as the
                    // chosen one.
                    categoryAdapter.selectCategory(0);
                }
                categoryAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
    }
}
