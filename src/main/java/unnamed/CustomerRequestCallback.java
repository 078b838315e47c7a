/*
 * Handles the server's reply to the request that creates the booking guest's customer record. On
 * success it hides the loading indicator, copies an id onto the activity's customer and redraws
 * the customer view. On failure it hides loading and passes the error to the activity.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.customer.MyCustomer;
import com.garvono.shop.share.room.book.AddBookRoomActivity;

/**
 * The customer record made for the booking's guest: its id is taken and the guest shown.
 */
public final class CustomerRequestCallback extends HttpObserver {
    public final AddBookRoomActivity activity;

    public CustomerRequestCallback(AddBookRoomActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        MyCustomer created = (MyCustomer) data;
        activity.hideLoading();
        if (created != null && activity.customer != null) {
            // The user id is preferred, and a zero user id falls back to the record's own id; for
            // example, userId 0 and id 57 give 57.
            activity.customer.setId(created.getUserId() != 0 ? created.getUserId() : created.getId());
        }
        // Runs even when no record came back or no customer is set, so the view always reflects
        // the current state.
        activity.refreshCustomerView();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.hideLoading();
        activity.handleServerException(e);
    }
}
