package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.TechUserInfo;
import com.garvono.shop.share.employee.add.AddTechActivity;

/**
 * Applies the result of a phone-number lookup to AddTechActivity's tip text, phone input tag and
 * SMS code layout.
 */
public final class TechInfoCallback extends HttpCallback {
	public final AddTechActivity activity;

	public TechInfoCallback(AddTechActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final void onSubscribeDirect(Disposable d) {
		AddTechActivity addTechActivity = this.activity;
		addTechActivity.disposable = d;
	}

	@Override
	public final void onFailure(ServerException e) {
		AddTechActivity activity = this.activity;
		activity.showServerError(e);
	}

	@Override
	public final void onSuccess2(Object obj) {
		AddTechActivity activity = this.activity;
		activity.techUserInfo = (TechUserInfo) obj;
		// A null result is treated like status 3 and 4: tip hidden, tag TRUE, SMS layout hidden.
		// Statuses other than 1 to 4 leave the views unchanged.
		if (activity.techUserInfo == null) {
			activity.phoneTipView.setText("");
			activity.phoneTipView.setVisibility(View.GONE);
			activity.phoneInput.setTag(Boolean.TRUE);
			activity.smsCodeLayout.setVisibility(View.GONE);
		} else {
			int status = activity.techUserInfo.getStatus();
			if (status == 1) {
				activity.phoneTipView.setText("手机号已存在，请重新输入");
				activity.phoneTipView.setVisibility(View.VISIBLE);
				activity.phoneTipView.setEnabled(false);
				activity.phoneInput.setTag(Boolean.FALSE);
				activity.smsCodeLayout.setVisibility(View.GONE);
			} else if (status == 2) {
				activity.phoneTipView.setText("手机号已经被注册，需要获取短信验证码");
				activity.phoneTipView.setVisibility(View.VISIBLE);
				activity.phoneTipView.setEnabled(true);
				activity.phoneInput.setTag(Boolean.FALSE);
				activity.smsCodeLayout.setVisibility(View.VISIBLE);
			} else if (status == 3) {
				activity.phoneTipView.setText("");
				activity.phoneTipView.setVisibility(View.GONE);
				activity.phoneInput.setTag(Boolean.TRUE);
				activity.smsCodeLayout.setVisibility(View.GONE);
			} else if (status == 0x4) {
				activity.phoneTipView.setText("");
				activity.phoneTipView.setVisibility(View.GONE);
				activity.phoneInput.setTag(Boolean.TRUE);
				activity.smsCodeLayout.setVisibility(View.GONE);
			}
		}
	}
}
