/*
 * Delivers a technician list reply to the view held by TechAdapter2. Success casts the data to a
 * List and passes it to showActivityCategories; failure logs the message at INFO under the
 * presenter's tag and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

import java.util.List;

public final class TechListCallback2 extends HttpObserver {
    public final TechAdapter2 presenter;

    public TechListCallback2(TechAdapter2 presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        List techList = (List) data;
        presenter.view.showActivityCategories(techList);
    }


    @Override
    public void onFailure(ServerException e) {
        Logger2.logError(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
