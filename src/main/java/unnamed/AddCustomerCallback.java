package unnamed;

import android.content.Intent;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.customer.MyCustomer;
import com.garvono.shop.share.room.book.AddMyCustomerActivity;

public final class AddCustomerCallback extends HttpObserver {
    public final AddMyCustomerActivity activity;

    public AddCustomerCallback(AddMyCustomerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException e) {
        activity.hideLoading();
        activity.showError(e);
    }

    /**
     * Loading is hidden, the created customer is handed back under the "customer" extra with
     * result code 3226, and the screen is then finished.
     */
    @Override
    public void onSuccess2(Object o) {
        MyCustomer customer = (MyCustomer) o;
        activity.hideLoading();
        Intent data = new Intent();
        data.putExtra("customer", customer);
        activity.setResult(3226, data);
        activity.finish();
    }
}
