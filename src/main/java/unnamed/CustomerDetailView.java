/*
 * Declares a view callback that receives one customer's data to display.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.CustomerData;

public interface CustomerDetailView extends BaseView {
    void showCustomer(CustomerData data);
}
