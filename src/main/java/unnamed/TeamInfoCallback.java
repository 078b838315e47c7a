/*
 * Receives a team lookup result and passes the team's isMyTeam flag to the callback; the result
 * code and throwable are not examined.
 */
package unnamed;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.model.Team;

public final class TeamInfoCallback extends RequestCallbackWrapper {
    public final BasePresenter2.Callback callback;

    public TeamInfoCallback(BasePresenter2.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int code, Object result, Throwable throwable) {
        Boolean isMyTeam = ((Team) result).isMyTeam();
        callback.onSuccess(isMyTeam);
    }
}
