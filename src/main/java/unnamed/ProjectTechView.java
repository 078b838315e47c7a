/*
 * Push-only interface: the presenter sends the category tabs and one display string for the chosen
 * project and tech.
 */
package unnamed;

import com.garvono.shop.share.bean.ProjectCategoryInfo;

import java.util.List;

/**
 * View of choosing a project and its tech: the category tabs and the chosen pair.
 */
public interface ProjectTechView extends BaseView {
    void showCategories(List<ProjectCategoryInfo> categories);

    void showProjectTech(String text);
}
