/*
 * View side of the service item picker: it receives the loaded project categories and changes of
 * its enabled state.
 */
package unnamed;

import com.garvono.shop.share.bean.ProjectCategoryInfo;

import java.util.List;

/**
 * View contract of the service item picker.
 */
public interface ServiceItemView extends BaseView {
    void onCategoriesLoaded(List<ProjectCategoryInfo> categories);

    void onEnabledChanged(boolean enabled);
}
