/*
 * Logs the result of a request for the mine screen: the failure's localized message or a fixed
 * success note. Both are logged at ERROR level under the activity's tag, and the UI is left
 * unchanged.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.mine.MineActivity;

public final class UnbindPushCallback2 extends HttpObserver {

    public final MineActivity activity;

    public UnbindPushCallback2(MineActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        MineActivity activity = this.activity;
        Logger2.log(Log.ERROR, activity.tag, exception.getLocalizedMessage());
    }

    @Override
    public void onSuccess2(Object data) {
        Logger2.log(Log.ERROR, activity.tag, "解除绑定push cid");
    }
}
