/*
 * Presenter for a WifiSetView that adds no behaviour; it only passes the context to
 * BasePresenter4.
 */
package unnamed;

import android.content.Context;

public final class NotificationPresenter extends BasePresenter4<WifiSetView, Object> {

    public NotificationPresenter(Context context) {
        super(context);
    }
}
