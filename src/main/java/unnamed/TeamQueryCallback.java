/*
 * Adapts a NIM team query to a wrapped callback: success forwards the Team with code 200 and a
 * null third argument, while exceptions and failure codes are only logged at INFO and toasted,
 * never passed on.
 */
package unnamed;

import android.util.Log;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.Team;

public final class TeamQueryCallback implements RequestCallback {
	public final NimChatHelper owner;
	public final RequestCallbackWrapper callback;

	public TeamQueryCallback(NimChatHelper owner, TeamInfoCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onException(Throwable e) {
		String msg = "异步查询群资料，e=" + e;
		Logger2.log(Log.INFO, owner.tag, msg);
		ToastUtils.showToast(msg);
	}

	@Override
	public final void onFailed(int code) {
		String msg = Interpolation.format("异步查询群资料，code=", code);
		Logger2.log(Log.INFO, owner.tag, msg);
		ToastUtils.showToast(msg);
	}

	@Override
	public final void onSuccess(Object param) {
		Team team = (Team) param;
		callback.onResult(200, team, null);
	}
}
