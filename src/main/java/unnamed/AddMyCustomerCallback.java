/*
 * Handles the result of a customer lookup for AddMyCustomerActivity. Either way it first hides the
 * loading indicator. On success it reveals the nickname input and the next button, then picks one
 * of two screen states based on whether a customer came back. On failure it shows the server error
 * instead.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.MyCustomer;
import com.garvono.shop.share.room.book.AddMyCustomerActivity;

public final class AddMyCustomerCallback extends HttpObserver {
    public final AddMyCustomerActivity activity;

    public AddMyCustomerCallback(AddMyCustomerActivity addMyCustomerActivity) {
        super(0);
        this.activity = addMyCustomerActivity;
    }

    @Override
    public final void onSuccess2(Object obj) {
        MyCustomer myCustomer = (MyCustomer) obj;
        AddMyCustomerActivity addMyCustomerActivity = this.activity;
        addMyCustomerActivity.hideLoading();
        addMyCustomerActivity.binding.nickNameInput.setVisibility(View.VISIBLE);
        addMyCustomerActivity.bottomBar.btnNext.setVisibility(View.VISIBLE);
        // A null result means no existing customer matched. The customer card stays hidden and the
        // button reads "添加并选择".
        if (myCustomer == null) {
            addMyCustomerActivity.bottomBar.btnNext.setText("添加并选择");
            addMyCustomerActivity.binding.customerLayout.setVisibility(View.GONE);
            return;
        }
        addMyCustomerActivity.bottomBar.btnNext.setText("添加到我的客户");
        addMyCustomerActivity.binding.customerLayout.setVisibility(View.VISIBLE);
        // Falls back to the default avatar resource.
        ImageLoader2.getInstance().display(addMyCustomerActivity.binding.avatarView, myCustomer.getAvatarUrl(), R.mipmap.icon_avatar_default);
        addMyCustomerActivity.binding.nicknameView.setText(myCustomer.getNickName());
        addMyCustomerActivity.binding.phoneView.setText(myCustomer.getPhone());
        addMyCustomerActivity.binding.creatorView.setText(myCustomer.getCreateByName());
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.activity.hideLoading();
        this.activity.showError(serverException);
    }
}
