/*
 * Handles the reply to a customer tag-count request for the pool list screen. On success it writes
 * the total, call-share and phone counts into the screen's label and count fields. On failure it
 * turns select-all off, reruns selectAll and logs the error.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.customer.CustomerTagCount;
import com.garvono.shop.share.customer.pool.UserPoolListActivity;

import java.util.Locale;

//计算客户数量的Observer
public final class CustomerTagCountObserver extends HttpObserver {
    public final UserPoolListActivity activity;

    public CustomerTagCountObserver(UserPoolListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object o) {
        CustomerTagCount response = (CustomerTagCount) o;
        // A null response leaves the label and all three stored counts unchanged.
        if (response != null) {
            // Locale.CHINA fixes how the three %d values are formatted, whatever the device
            // locale.
            activity.selectedCountView.setText(String.format(Locale.CHINA, "已选中：%d人 (点点用户%d人，短信用户%d人)", response.getAllCount(),
                    response.getCallshareCount(), response.getPhoneCount()));
            activity.totalCount = response.getAllCount();
            activity.callCount = response.getCallshareCount();
            activity.smsCount = response.getPhoneCount();
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        int responseGetCustomerTagCountFail = UserPoolListActivity.NO_VALUE;
        // Select-all is switched off before selectAll() is called, and the stored counts keep
        // their earlier values.
        activity.setSelectAllState(false);
        activity.selectAll();
        String errorMsg = e.getMessage();
        Logger4.log(Log.ERROR, activity.tag, errorMsg, e);
    }
}
