/*
 * Ends a MineActivity request the same way on success and on failure. Both outcomes call
 * MineActivity.onRequestFinished, and the response body and the error are ignored.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.mine.MineActivity;

public final class MineActivityCallback extends HttpObserver {
    public final MineActivity activity;

    public MineActivityCallback(MineActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        MineActivity.onRequestFinished(activity);
    }

    @Override
    public void onSuccess2(Object object) {
        MineActivity.onRequestFinished(activity);
    }
}
