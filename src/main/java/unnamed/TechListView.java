/*
 * Display calls made to the tech board: the category and status filter options, the tech list and
 * the refresh spinner.
 */
package unnamed;

import com.garvono.shop.share.bean.tech.CategoryInfo;
import com.garvono.shop.share.bean.tech.StatusInfo;

import java.util.List;

/**
 * View of the technician board: the filter lists, the (filtered) techs and the refresh state.
 */
public interface TechListView extends BaseView {
    void showCategoryList(List<CategoryInfo> categories);

    void showStatusList(List<StatusInfo> statuses);

    /**
     * A raw List, so its elements are not type-checked here.
     */
    void showTechList(List techList);

    void setRefreshing(boolean refreshing);
}
