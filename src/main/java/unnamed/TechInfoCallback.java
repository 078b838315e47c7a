/*
 * Callback for the phone lookup: it hands its subscription to the activity, reports failures
 * through showError, and on success stores the returned user and sets the tip, phone tag and SMS
 * group by status.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.TechUserInfo;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;

/**
 * Applies the result of a phone-number lookup to AddEmployeeActivity's tip text, phone input tag and
 * SMS code layout.
 */
public final class TechInfoCallback extends HttpCallback {
	public final AddEmployeeActivity activity;

	public TechInfoCallback(AddEmployeeActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final void onSubscribeDirect(Disposable d) {
		AddEmployeeActivity addTechActivity = this.activity;
		// Gives the activity a handle to the request in flight.
		addTechActivity.phoneRequest = d;
	}

	@Override
	public final void onFailure(ServerException e) {
		AddEmployeeActivity activity = this.activity;
		activity.showError(e);
	}

	@Override
	public final void onSuccess2(Object obj) {
		AddEmployeeActivity activity = this.activity;
		activity.phoneTechUser = (TechUserInfo) obj;
		// A null user is treated like statuses 3 and 4: no tip, tag TRUE, SMS group hidden. The
		// tag is TRUE exactly when no tip shows.
		if (activity.phoneTechUser == null) {
			activity.phoneTipsText.setText("");
			activity.phoneTipsText.setVisibility(View.GONE);
			activity.phoneEdit.setTag(Boolean.TRUE);
			activity.smsGroup.setVisibility(View.GONE);
		} else {
			int status = activity.phoneTechUser.getStatus();
			// Status 1 shows a disabled tip with the SMS group hidden; status 2 shows an enabled
			// tip and the SMS group; both set the tag FALSE. Statuses outside 1 to 4 leave the
			// views unchanged.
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
			} else if (status == 0x4) {
				activity.phoneTipsText.setText("");
				activity.phoneTipsText.setVisibility(View.GONE);
				activity.phoneEdit.setTag(Boolean.TRUE);
				activity.smsGroup.setVisibility(View.GONE);
			}
		}
	}
}
