/*
 * Response handler for the customer request that reports the outcome through the shared
 * presenter's view. Success hands the customer data to the view for display. Failure logs the
 * server message under the presenter's tag and shows the same message as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.CustomerData;

public final class CustomerDataCallback extends HttpObserver<CustomerData> {

    public final CustomerListLoader presenter;

    public CustomerDataCallback(CustomerListLoader customerListPresenter) {
        super(0);
        this.presenter = customerListPresenter;
    }

    @Override
    public final void onSuccess(final CustomerData result) {
        CustomerListLoader presenter = this.presenter;
        // The loading indicator is dismissed first on both paths, so it never stays on screen
        // after a response.
        presenter.view.dismissLoading();
        presenter.view.showCustomer(result);
    }

    @Override
    public final void onFailure(ServerException e) {
        CustomerListLoader presenter = this.presenter;
        presenter.view.dismissLoading();
        Logger.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }

}
