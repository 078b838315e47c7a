/*
 * Observer for CallFragment's user-count request. It writes the total into the fragment's count
 * view, or logs and toasts the error.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.call.CallMyUserCount;
import com.garvono.shop.share.main.CallFragment;

/**
 * Shows the number of the club's users on CallFragment.
 */
public final class ConsumerCountCallback extends HttpObserver<CallMyUserCount> {
    public final CallFragment fragment;

    public ConsumerCountCallback(CallFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess2(CallMyUserCount data) {
        if (data == null) {
            // A null body is replaced by an empty CallMyUserCount, so the view shows what an empty
            // bean reports and getTotalCount is never called on null.
            data = new CallMyUserCount();
        }
        fragment.userCountView.setText(String.valueOf(data.getTotalCount()));
    }

    @Override
    public final void onFailure(ServerException e) {
        // Logged at ERROR under the fragment's simpleName before the toast.
        Logger2.log(Log.ERROR, fragment.simpleName, e.getMessage());
        fragment.showToast(e.getMessage());
    }
}
