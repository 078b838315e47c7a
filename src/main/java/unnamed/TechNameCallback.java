/*
 * Observer for the name-check request: it stores its Disposable on the activity as nameRequest,
 * writes the result into nameView's tag and shows any failure.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;

/**
 * Checks a new tech's name for duplicates. nameView's tag holds the error, "" when the name is
 * free; error 31113 is a duplicate.
 */
public final class TechNameCallback extends HttpObserver {
    public final AddEmployeeActivity activity;

    public TechNameCallback(AddEmployeeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // Stored on subscribe, so the activity holds the request while it is in flight.
        activity.nameRequest = d;
    }

    @Override
    public final void onFailure(ServerException e) {
        // Other error codes leave the tag unchanged, so an earlier value stays.
        if (31113 == e.statusCode) {
            activity.nameView.setTag(e.getMessage());
        }
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object ok) {
        activity.nameView.setTag("");
    }
}
