/*
 * Club list presenter that only passes its context to the base presenter.
 */
package unnamed;

import android.content.Context;

public final class ClubListPresenter extends BasePresenter4<ClubListView, Object> {
    public ClubListPresenter(Context context) {
        super(context);
    }
}
