/*
 * Display contract for a home screen: a presenter pushes a banner list, one employee record and a
 * project list to it for display.
 */
package unnamed;

import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;

import java.util.List;

public abstract interface HomeView extends BaseView
{

    public abstract void showBanners(List<BannerInfo> banners);

    public abstract void showEmployee(EmployeeInfo employee);

    public abstract void showProjects(List<ProjectInfo> projects);
}
