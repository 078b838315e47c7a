/*
 * Handles the customer statistics response for CustomerFragment. Both outcomes hide the loading
 * indicator first. A success writes the four counts as text into the fragment's views, and a
 * failure logs the server message under the fragment's name and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.customer.CustomerStatData;
import com.garvono.shop.share.main.CustomerFragment;

/**
 * Fills the customer tab's counts: all customers, arrived in the shop, from marketing and from
 * 点点 shares.
 */
public final class ResponseCallback extends HttpObserver<CustomerStatData> {
    public final CustomerFragment fragment;

    public ResponseCallback(CustomerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess2(CustomerStatData data) {
        fragment.hideLoading();
        // A null body leaves the previous counts on screen; only the loading indicator changes.
        if (data == null) {
            return;
        }
        fragment.customerCount.setText(String.valueOf(data.getAllCount()));
        fragment.storeCount.setText(String.valueOf(data.getArriveCount()));
        fragment.marketingCount.setText(String.valueOf(data.getActivityCount()));
        fragment.callCount.setText(String.valueOf(data.getCallShareCount()));
    }

    @Override
    public final void onFailure(ServerException e) {
        fragment.hideLoading();
        Logger2.log(Log.ERROR, fragment.simpleName, e.getMessage());
        fragment.showToast(e.getMessage());
    }
}
