/*
 * The display calls a home screen view must support on top of BaseView: project categories, an
 * employee, banners and projects.
 */
package unnamed;

import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.List;

public interface HomeView2 extends BaseView {
    void showProjectCategories(List<ProjectCategoryInfo> list);

    void showEmployee(EmployeeInfo employeeInfo);

    void showBanners(List<BannerInfo> list);

    void showProjects(List<ProjectInfo> list);
}
