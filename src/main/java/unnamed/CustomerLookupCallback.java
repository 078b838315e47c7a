/*
 * Handles the result of a customer lookup for AddBookRoomActivity. A null customer only hides the
 * loading indicator. Otherwise the customer is stored on the activity, with its nickname taken
 * from its name and its id from its user id. Without a phone number the view is refreshed right
 * away. With one, a createCustomer request is sent and CustomerRequestCallback receives its
 * result, while this callback leaves the loading indicator showing.
 */
package unnamed;

import android.text.TextUtils;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.customer.MyCustomer;
import com.garvono.shop.share.room.book.AddBookRoomActivity;

import java.util.HashMap;

public final class CustomerLookupCallback extends HttpObserver {

    public final AddBookRoomActivity activity;

    public CustomerLookupCallback(AddBookRoomActivity addBookRoomActivity) {
        super(0);
        this.activity = addBookRoomActivity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        AddBookRoomActivity addBookRoomActivity = this.activity;
        // Loading is hidden before the error is reported.
        addBookRoomActivity.hideLoading();
        addBookRoomActivity.handleServerException(serverException);
    }

    @Override
    public final void onSuccess2(Object obj) {
        MyCustomer myCustomer = (MyCustomer) obj;
        AddBookRoomActivity addBookRoomActivity = this.activity;
        if (myCustomer == null) {
            addBookRoomActivity.hideLoading();
            return;
        }
        addBookRoomActivity.customer = myCustomer;
        myCustomer.setNickName(myCustomer.getName());
        // customer is the same object as myCustomer here, so this sets that object's id to its
        // user id.
        addBookRoomActivity.customer.setId(myCustomer.getUserId());
        if (TextUtils.isEmpty(myCustomer.getPhone())) {
            addBookRoomActivity.hideLoading();
            addBookRoomActivity.refreshCustomerView();
            return;
        }
        // Customer has a phone number: register it before continuing
        String phone = myCustomer.getPhone();
        String name = myCustomer.getName();
        // The request body carries the phone and uses the customer's name as the nickname remark.
        HashMap hashMap = new HashMap();
        hashMap.put("phone", phone);
        hashMap.put("nickNameRemark", name);
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopApi.class).createCustomer(HttpParamUtil.createBody(hashMap)), new CustomerRequestCallback(addBookRoomActivity));
    }
}
