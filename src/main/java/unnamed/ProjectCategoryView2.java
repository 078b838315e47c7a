/*
 * Push-only interface: the presenter sends categories, the picked count, a message and the seller
 * name, and no method returns a value.
 */
package unnamed;

import com.garvono.shop.share.bean.ProjectCategoryInfo;

import java.util.List;

/**
 * View of ordering goods for a room: the goods categories, the picked count, the order button's
 * text (empty when nothing is picked) and the chosen sellers.
 */
public interface ProjectCategoryView2 extends BaseView {
    void showCategories(List<ProjectCategoryInfo> list);

    void showStatus(int count);

    void showMessage(String message);

    void showSellerName(String sellerName);
}
