/*
 * Adds nothing to its base presenter beyond passing the context on, so all behaviour comes from
 * BasePresenter4.
 */
package unnamed;

import android.content.Context;

/**
 * Presenter of the navigation address screen; the save request is built by the screen's save
 * button.
 */
public final class NavigationSetPresenter extends BasePresenter4<SuccessCallback, Object> {
    public NavigationSetPresenter(Context context) {
        super(context);
    }
}
