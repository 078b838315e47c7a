/*
 * A view contract that adds to BaseView the display of project categories and one employee's data.
 */
package unnamed;

import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.employee.EmployeeInfo;

import java.util.List;

public interface TechSelectView extends BaseView {
    void showProjectCategories(List<ProjectCategoryInfo> categories);

    void showEmployee(EmployeeInfo data);
}
