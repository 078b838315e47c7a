/*
 * View contract for toggling loading and showing the project category list.
 */
package unnamed;

import com.garvono.shop.share.bean.ProjectCategoryInfo;

import java.util.List;

public interface ProjectCategoryView extends BaseView {
	void showLoading(boolean show);

	void showCategories(List<ProjectCategoryInfo> categories);
}
