/*
 * Applies the result of a phone-number lookup to AddEmployeeActivity by writing straight into its
 * public fields and views. The subscription is kept as the activity's phoneRequest, and a
 * ServerException goes to showError. A successful result is stored as phoneTechUser, and its
 * status then sets the tip text, the Boolean tag on phoneEdit and whether smsGroup shows.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.TechUserInfo;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;

final public class AddEmployeeCallback extends HttpObserver {
        public final AddEmployeeActivity activity;
        
        public AddEmployeeCallback(AddEmployeeActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public void onSubscribeDirect(Disposable disposable) {
            activity.phoneRequest = disposable;
        }

        @Override
        public void onFailure(ServerException e) {
            activity.showError(e);
        }

        @Override
        public void onSuccess2(Object o) {
            // The result must be a TechUserInfo or null; any other type throws ClassCastException
            // here, before the activity is touched.
            TechUserInfo data = (TechUserInfo) o;
            activity.phoneTechUser = data;
            // A null result counts as a free number: the tip is hidden, phoneEdit is tagged TRUE
            // and smsGroup is hidden, the same outcome as status 3 or 4.
            if (activity.phoneTechUser == null) {
                activity.phoneTipsText.setText("");
                activity.phoneTipsText.setVisibility(View.GONE);
                activity.phoneEdit.setTag(Boolean.TRUE);
                activity.smsGroup.setVisibility(View.GONE);
                return;
            }
            int status = activity.phoneTechUser.getStatus();
            // Status 1 (number already exists) and status 2 (already registered, SMS code needed)
            // both tag phoneEdit FALSE, but only 2 enables the tip and shows smsGroup. A status
            // outside 1 to 4 changes no view, so the previous tip and tag stay.
            if (status == 1) {
                activity.phoneTipsText.setText("手机号已存在，请重新输入");
                activity.phoneTipsText.setVisibility(View.VISIBLE);
                activity.phoneTipsText.setEnabled(false);
                activity.phoneEdit.setTag(Boolean.FALSE);
                activity.smsGroup.setVisibility(View.GONE);
            } else if (status == 2) {
                activity.phoneTipsText.setText("手机号已经被注册，需要获取短信验证码");
                activity.phoneTipsText.setVisibility(View.VISIBLE);
                activity.phoneTipsText.setEnabled(true);
                activity.phoneEdit.setTag(Boolean.FALSE);
                activity.smsGroup.setVisibility(View.VISIBLE);
            } else if (status == 3) {
                activity.phoneTipsText.setText("");
                activity.phoneTipsText.setVisibility(View.GONE);
                activity.phoneEdit.setTag(Boolean.TRUE);
                activity.smsGroup.setVisibility(View.GONE);
            } else if (status == 4) {
                activity.phoneTipsText.setText("");
                activity.phoneTipsText.setVisibility(View.GONE);
                activity.phoneEdit.setTag(Boolean.TRUE);
                activity.smsGroup.setVisibility(View.GONE);
            }
        }
    }
