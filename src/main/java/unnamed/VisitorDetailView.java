/*
 * View contract that shows one visitor detail and toggles loading.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.VisitorDetail;

public interface VisitorDetailView extends BaseView {
    void showVisitorDetail(VisitorDetail visitorDetail);

    void setLoading(boolean loading);
}
