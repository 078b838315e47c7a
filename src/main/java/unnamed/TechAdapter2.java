/*
 * A presenter over ActivityListView3 that adds nothing beyond building its base with a context.
 */
package unnamed;

import android.content.Context;

public final class TechAdapter2 extends BasePresenter4<ActivityListView3, Object> {
    public TechAdapter2(Context context) {
        super(context);
    }
}
